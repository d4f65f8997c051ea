package com.qualanix.notarize.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qualanix.notarize.AppTest;
import com.qualanix.notarize.R;
import com.qualanix.notarize.ui.signature.SignatureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Issue 5: the signature, certificate and notarization applications, records, real-name certification. */
public class ApplyTest extends AppTest {

    /** Draws a stroke across the view, as a finger would. */
    static void draw(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    @Test
    public void signatureSavesWhatIsDrawn() throws Exception {
        SignatureActivity a = start(SignatureActivity.class, new Intent());
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("签名文件保存失败", toast());
        draw(a.findViewById(R.id.signatureView));
        a.findViewById(R.id.btn_clear).performClick();
        ShadowToast.reset();
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("签名文件保存失败", toast());
        assertFalse(a.isFinishing());

        draw(a.findViewById(R.id.signatureView));
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        byte[] png = Files.readAllBytes(new File(shadowOf(a).getResultIntent().getStringExtra("filePath")).toPath());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }
}
