/*
 * Runs the camera screen in photo and video mode on Robolectric's camera, recorder and player
 * shadows, then the video player screen. The before-method sets up two cameras and 3-second media
 * and records each player created. The preview helper fires the surface callbacks by hand, camera
 * reads the view's open Camera, click runs pending main-looper work, and upload checks the
 * hand-over that ends each capture. One test installs JpegCamera so that a taken picture has known
 * pixels.
 */
package com.zensatra.lib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.ui.fileupload.FileUploadActivity;
import com.qualanix.notarize.ui.videoPlayer.VideoPlayerActivity;
import com.zensatra.lib.core.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Photo and video evidence through the camera screen, and playing a clip. */
public class CameraTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every media player created during the test, in creation order, so that a test can wait for
     * playback.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** The device: a back and a front camera, granted, and media that plays for 3 s. */
    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Each id is also its facing value: camera 0 faces back with the sensor turned 90 degrees,
        // and camera 1 faces front turned 270.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
        // Every source reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static CameraView preview(Activity activity) {
        CameraView preview = activity.findViewById(R.id.preview_view);
        // Each callback registered on the holder gets surfaceCreated, after which the camera is
        // previewing, as the photo test asserts.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) preview.getHolder()).getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return preview;
    }

    private static Camera camera(CameraView preview) {
        // The private field camera is read by name, so renaming it breaks these tests.
        return ReflectionHelpers.getField(preview, "camera");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent upload(Activity activity, String type) {
        // The test waits for the start instead of expecting it right after the click. The intent
        // must target FileUploadActivity with the given fileType, and the camera screen must be
        // finishing. Photos pass 3 and videos pass 4.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileUploadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("fileType"));
        assertTrue(activity.isFinishing());
        return intent;
    }

    @Test
    public void photoIsTakenShownAndConfirmedForUpload() {
        CameraActivity activity = start(CameraActivity.class, CameraActivity.getIntent(app, CameraActivity.MODE_PHOTO));
        assertTrue(shadowOf(camera(preview(activity))).isPreviewing());
        click(activity, R.id.take_photo);
        // The confirm button exists only once the taken photo is shown for review.
        waitFor(() -> activity.findViewById(R.id.confirm_select) != null);
        File first = new File(activity.getExternalFilesDir(null), "photo").listFiles()[0];
        // Cancel deletes the file just saved and brings the preview back for a second photo.
        click(activity, R.id.cancel);
        assertFalse(first.exists());

        assertTrue(shadowOf(camera(preview(activity))).isPreviewing());
        click(activity, R.id.take_photo);
        waitFor(() -> activity.findViewById(R.id.confirm_select) != null);
        click(activity, R.id.confirm_select);
        String path = upload(activity, "3").getStringExtra("filePath");
        assertTrue(path.endsWith(".jpg") && new File(path).exists());
    }

    @Test
    public void cameraControlsReachTheCamera() {
        // Zoom support with a maximum of 10 is set on camera 0 before the screen opens it, and the
        // seek bar then takes it as its maximum.
        Camera.Parameters device = Camera.open(0).getParameters();
        device.set("zoom-supported", "true");
        device.set("max-zoom", "10");
        CameraActivity activity = start(CameraActivity.class, CameraActivity.getIntent(app, CameraActivity.MODE_PHOTO));
        CameraView preview = preview(activity);
        Camera back = camera(preview);

        // The light button opens the flash menu; choosing on sets the flash mode and hides the
        // menu.
        click(activity, R.id.camera_light_btn);
        click(activity, R.id.open_light);
        assertEquals(Camera.Parameters.FLASH_MODE_ON, back.getParameters().getFlashMode());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_light).getVisibility());
        click(activity, R.id.camera_size_btn);
        click(activity, R.id.square_size);
        assertEquals(preview.getWidth(), preview.getLayoutParams().height);

        SeekBar zoom = activity.findViewById(R.id.seekBar_zoom);
        assertEquals(10, zoom.getMax());
        zoom.setProgress(4);
        assertEquals(4, back.getParameters().getZoom());

        // The top left of the portrait preview is the driver's bottom left for a sensor turned 90°.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        // Camera focus areas span -1000 to 1000 on each axis, so the expected area is a 200-unit
        // square held in the corner at x -1000 and y 1000.
        assertEquals(new Rect(-1000, 800, -800, 1000), back.getParameters().getFocusAreas().get(0).rect);
        View focus = activity.findViewById(R.id.focus_view);
        assertEquals(View.VISIBLE, focus.getVisibility());
        // A successful focus leaves the marker shown until a second of main-looper time has run,
        // and then it turns invisible.
        shadowOf(back).invokeAutoFocusCallback(true, back);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, focus.getVisibility());

        // Switching releases the back camera, opens camera 1, and sets the flash mode chosen
        // earlier on the new camera.
        click(activity, R.id.switch_camera);
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera(preview).getParameters().getFlashMode());
    }

    /** A camera whose pictures are 640x480 JPEGs, red on the sensor's left half and blue on its right. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @RealObject
        private Camera real;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            // Blue fills the whole picture, and red is then drawn only inside the clip of the left
            // 320 columns.
            canvas.drawColor(Color.BLUE);
            canvas.clipRect(0, 0, 320, 480);
            canvas.drawColor(Color.RED);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 100 keeps both colors near pure after compression.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The bytes go straight to the JPEG callback on the calling thread; the shutter and
            // raw callbacks are never called.
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    @Test
    @Config(shadows = JpegCamera.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void squarePictureIsTurnedUprightAndCut() throws Exception {
        CameraActivity activity = start(CameraActivity.class, CameraActivity.getIntent(app, CameraActivity.MODE_PHOTO));
        preview(activity);
        click(activity, R.id.camera_size_btn);
        click(activity, R.id.square_size);
        click(activity, R.id.take_photo);
        waitFor(() -> activity.findViewById(R.id.confirm_select) != null);
        byte[] jpeg = Files.readAllBytes(new File(activity.getExternalFilesDir(null), "photo").listFiles()[0].toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A 640x480 picture turned a quarter is 480x640, and the square cut keeps 480x480.
        assertEquals(480, saved.getWidth());
        assertEquals(480, saved.getHeight());
        // Turned a quarter clockwise: the sensor's left is the top.
        int top = saved.getPixel(240, 10);
        int bottom = saved.getPixel(240, 470);
        // Thresholds of 200 and 50 leave room for JPEG error around pure red and blue.
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 50 && Color.blue(bottom) > 200 && Color.red(bottom) < 50);
    }

    @Test
    public void videoIsRecordedPlayedAndConfirmedForUpload() {
        CameraActivity activity = start(CameraActivity.class, CameraActivity.getIntent(app, CameraActivity.MODE_VIDEO));
        // Video mode opens with a tips dialog. Ticking the box before confirming keeps the dialog
        // from showing on the second start below.
        Dialog tips = dialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.ckb_unTips).performClick();
        tips.findViewById(R.id.btn_positive).performClick();
        assertFalse(tips.isShowing());
        CameraView preview = preview(activity);

        // Quality option 1 sets the label checked below and a recorder video height of 480.
        click(activity, R.id.tv_quality);
        click(activity, R.id.tv_quality1);
        assertEquals("流畅", ((TextView) activity.findViewById(R.id.tv_quality)).getText().toString());
        click(activity, R.id.take_video);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(preview, "recorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(480, recorder.getVideoHeight());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.counter_view)).getText().toString());

        // The second press stops and releases the recorder, and the clip then plays in the single
        // player created.
        click(activity, R.id.take_video);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        click(activity, R.id.confirm_select);
        // The upload receives the recorder's own output path.
        assertEquals(recorder.getOutputPath(), upload(activity, "4").getStringExtra("filePath"));

        start(CameraActivity.class, CameraActivity.getIntent(app, CameraActivity.MODE_VIDEO));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void playerPlaysALocalFileAndBackCloses() {
        // A plain activity launches the player so that next can take the started activity from it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayerActivity.startActivity(home, "/sdcard/clip.mp4");
        Activity player = next(home);
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        // The player hides the confirm button that the camera screen shows during review.
        assertEquals(View.GONE, player.findViewById(R.id.confirm_select).getVisibility());
        click(player, R.id.btn_back);
        assertTrue(player.isFinishing());
    }
}
