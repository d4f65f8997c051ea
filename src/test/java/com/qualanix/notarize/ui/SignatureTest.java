/*
 * Drives SignatureActivity with Robolectric, using Backend.draw to put strokes on the signature
 * view. The screen is saved three times: with an empty pad, after drawing then clearing, and after
 * drawing. The first two saves must only show a failure toast and keep the screen open. The last
 * must finish with RESULT_OK and a filePath extra naming a PNG file.
 */
package com.qualanix.notarize.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.Backend;
import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.signature.SignatureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Issue 5: the signature screen draws, clears and saves a PNG; with nothing drawn it saves nothing. */
public class SignatureTest extends AppTest {

    @Test
    public void signatureSavesWhatIsDrawn() throws Exception {
        SignatureActivity a = start(SignatureActivity.class, new Intent());
        a.findViewById(R.id.btn_save).performClick();
        // Nothing has been drawn yet, so saving fails.
        assertEquals("签名文件保存失败", toast());
        Backend.draw(a.findViewById(R.id.signatureView));
        // Clearing must empty the pad, so the next save fails just like one on an untouched pad.
        a.findViewById(R.id.btn_clear).performClick();
        // Drops the recorded toasts so the next toast() comes from this second save, not from the
        // earlier failure.
        ShadowToast.reset();
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("签名文件保存失败", toast());
        assertFalse(a.isFinishing());

        Backend.draw(a.findViewById(R.id.signatureView));
        a.findViewById(R.id.btn_save).performClick();
        // A successful save finishes the activity and hands the file path back as its result.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        byte[] png = Files.readAllBytes(new File(shadowOf(a).getResultIntent().getStringExtra("filePath")).toPath());
        // Every PNG file opens with 0x89 followed by ASCII PNG, so this proves a PNG was written,
        // not merely some bytes.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }
}
