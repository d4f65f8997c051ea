/*
 * Records audio into a file under the app's external files directory, named from the current time.
 * LuYin must run before stop. If setup fails, the recorder is released and left null, so a later
 * stop does nothing.
 */
package talvimex.sip.ui.utils;

import android.media.MediaRecorder;
import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import talvimex.sip.ui.MyApplication;

public class LuYinUtil {

	private MediaRecorder mr;

	public void LuYin() {
		// Names take the form YY plus date_time plus .amr, so two recordings started within the
		// same second share one path.
		String data = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
		String filepath = MyApplication.getContext().getExternalFilesDir(null)+"/YY"+data+".amr";
		File  myRecAudioFile = new File(filepath);
		mr = new MediaRecorder();
		// MediaRecorder needs source, then format, then encoder and output file set before prepare
		// and start.
		mr.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
		mr.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		mr.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
		mr.setOutputFile(myRecAudioFile.getAbsolutePath());
		try {
			myRecAudioFile.createNewFile();
			mr.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			mr.release();
			mr = null;
			return;
		} catch (IOException e) {
			e.printStackTrace();
			mr.release();
			mr = null;
			return;
		}
		mr.start();
	}

	public void stop() {
		if (mr!=null){
			try {
				mr.stop();
			} finally {
				// Release runs in finally, so the recorder is freed even if stop throws.
				mr.release();
				mr = null;
			}
		}
	}
}
