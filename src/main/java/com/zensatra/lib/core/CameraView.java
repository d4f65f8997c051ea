/*
 * Runs a camera preview on this surface with the old android.hardware.Camera API. open() sets the
 * largest picture and preview sizes, continuous focus where it is offered, the display orientation
 * and the kept flash mode. The preview starts only when the camera is open and the surface exists,
 * whichever happens last. The zoom bar, touches and picture or video requests all act on the open
 * camera. Pictures are saved on a worker thread and reported on the main thread. Recording hands
 * the camera to a MediaRecorder and stopRecord locks it back, so close() stops any recording
 * before it releases the camera.
 */
package com.zensatra.lib.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.zensatra.lib.FocusImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The camera preview over android.hardware.Camera: open and close with the screen, switch camera,
 * flash mode, zoom, touch to focus, a picture to a JPEG file (turned upright and cut to the chosen
 * ratio) and a video to an MP4 file.
 */
@SuppressWarnings("deprecation")
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraView";

    public interface PictureCallback {
        void onPicture(File file);
    }

    /**
     * Posts picture results back to the main thread from the saving thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private int cameraId;
    /**
     * Set by the surface callbacks; startPreview does nothing without it, so an open() that runs
     * before the surface exists leaves starting the preview to surfaceCreated.
     */
    private boolean surfaceReady;
    /**
     * Outlives each camera, so open() and switchCamera reapply the last chosen mode to the new
     * camera.
     */
    private String flashMode = Camera.Parameters.FLASH_MODE_AUTO;
    /**
     * Height over width used to crop saved pictures; 0 keeps the whole frame.
     */
    private float ratio;
    /**
     * The layout height from before the first setRatio call, restored when the ratio goes back to
     * 0; null until then.
     */
    private Integer fullHeight;
    private SeekBar zoomBar;
    private FocusImageView focusView;
    private MediaRecorder recorder;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** The zoom bar and the focus mark that go with this preview. */
    public void attach(SeekBar zoom, FocusImageView focus) {
        zoomBar = zoom;
        focusView = focus;
        zoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Zoom changes while no camera is open are ignored. The progress is clamped to the
                // camera's maximum because the bar's range may come from a different camera.
                Camera.Parameters p = camera == null ? null : camera.getParameters();
                if (p != null && p.isZoomSupported()) {
                    p.setZoom(Math.min(progress, p.getMaxZoom()));
                    camera.setParameters(p);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void open() {
        try {
            // Camera.open throws when the camera is busy or missing. camera then stays null, which
            // every other method checks before using it.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open", e);
            return;
        }
        Camera.Parameters p = camera.getParameters();
        // The largest size by pixel count, so saved pictures have the sensor's full resolution
        // before save crops them.
        Camera.Size picture = largest(p.getSupportedPictureSizes());
        p.setPictureSize(picture.width, picture.height);
        Camera.Size preview = largest(p.getSupportedPreviewSizes());
        p.setPreviewSize(preview.width, preview.height);
        // Continuous picture focus is used only where the camera lists it; otherwise the driver's
        // default mode stays. A touch later switches to auto focus.
        if (p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(p);
        // false selects the preview orientation, which for a front camera is mirrored back (see
        // rotation).
        camera.setDisplayOrientation(rotation(false));
        // Runs after setParameters above, because setFlashMode reads the parameters again and
        // writes them back.
        setFlashMode(flashMode);
        // The bar is reset on each open because a switched camera may have a different zoom range
        // or none at all; without zoom the bar is hidden and its maximum set to 0.
        if (zoomBar != null) {
            zoomBar.setProgress(0);
            zoomBar.setMax(p.isZoomSupported() ? p.getMaxZoom() : 0);
            zoomBar.setVisibility(p.isZoomSupported() ? VISIBLE : INVISIBLE);
        }
        startPreview();
    }

    public void close() {
        // A recording holds the unlocked camera, so it is stopped before the camera is released.
        if (recorder != null) {
            stopRecord();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void switchCamera() {
        // With one camera there is nothing to switch to, and it stays open. Otherwise the index
        // wraps: with two cameras, 0 becomes 1 and 1 becomes 0.
        if (Camera.getNumberOfCameras() > 1) {
            close();
            cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
            open();
        }
    }

    /** One of Camera.Parameters.FLASH_MODE_*; kept for the next camera when this one lacks it. */
    public void setFlashMode(String mode) {
        flashMode = mode;
        Camera.Parameters p = camera == null ? null : camera.getParameters();
        // getSupportedFlashModes can be null on cameras without a flash, so both checks are
        // needed. An unsupported mode is only remembered.
        if (p != null && p.getSupportedFlashModes() != null && p.getSupportedFlashModes().contains(mode)) {
            p.setFlashMode(mode);
            camera.setParameters(p);
        }
    }

    /** Height over width of the preview and of the pictures; 0 fills the space given. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Captured only once, so repeated calls with ratios above 0 do not overwrite the original
        // height with a derived one.
        if (fullHeight == null) {
            fullHeight = lp.height;
        }
        // The height comes from the current width. For example, width 1080 with ratio 4/3 gives
        // (int) 1440. Before layout, getWidth() is 0 and so is the height.
        lp.height = ratio > 0 ? (int) (getWidth() * ratio) : fullHeight;
        setLayoutParams(lp);
    }

    /** Saves the picture off the main thread and reports the file on it. */
    public void takePicture(File file, PictureCallback callback) {
        if (camera == null) {
            return;
        }
        // The rotation and ratio are read now, on the main thread, so a later rotation or setRatio
        // does not change a picture already being taken.
        int rotation = rotation(true);
        float cut = ratio;
        camera.takePicture(null, null, (data, cam) -> {
            // The camera stops its preview after a capture, so it is restarted here before the
            // slow save.
            cam.startPreview();
            // Decoding, rotating and compressing a full-size JPEG is too slow for the main thread.
            // The callback is posted back with the same file even if save only logged an error.
            new Thread(() -> {
                save(data, file, rotation, cut);
                handler.post(() -> callback.onPicture(file));
            }).start();
        });
    }

    /** Records to an MP4 file in the supported size nearest below the given height. */
    public void startRecord(File file, int height) throws IOException {
        Camera.Parameters p = camera.getParameters();
        // Some cameras return null for video sizes, meaning that video uses the preview sizes.
        List<Camera.Size> sizes = p.getSupportedVideoSizes() != null ? p.getSupportedVideoSizes() : p.getSupportedPreviewSizes();
        Camera.Size size = null;
        // Keeps the tallest size that is not taller than height, and the smallest size as a
        // fallback. For heights 480, 720 and 1080: asking for 720 gives 720, asking for 1000 gives
        // 720, and asking for 240 finds no match and falls back to 480.
        Camera.Size smallest = sizes.get(0);
        for (Camera.Size s : sizes) {
            if (s.height <= height && (size == null || s.height > size.height)) {
                size = s;
            }
            if (s.height < smallest.height) {
                smallest = s;
            }
        }
        size = size == null ? smallest : size;
        // MediaRecorder fails to create the file when its folder does not exist.
        file.getParentFile().mkdirs();
        // MediaRecorder can use the camera only after this process unlocks it. stopRecord calls
        // lock() to take it back.
        camera.unlock();
        recorder = new MediaRecorder();
        // MediaRecorder requires the setters in this order: camera and sources, then output
        // format, then encoders, sizes and output file, before prepare().
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoSize(size.width, size.height);
        // About four bits per pixel each second; 1280 × 720 gives 3,686,400 bit/s.
        recorder.setVideoEncodingBitRate(size.width * size.height * 4);
        recorder.setVideoFrameRate(30);
        // true selects the upright turn used for pictures, so players show the video the right way
        // up without rotating the camera output.
        recorder.setOrientationHint(rotation(true));
        recorder.setPreviewDisplay(getHolder().getSurface());
        recorder.setOutputFile(file.getPath());
        // A failed prepare or start still has to release the recorder and lock the camera again.
        // The error is then rethrown to the caller.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            stopRecord();
            throw e;
        }
    }

    /** False when nothing usable was recorded. */
    public boolean stopRecord() {
        try {
            // stop() throws when nothing valid was recorded, for example when it is called right
            // after start.
            recorder.stop();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecord", e);
            return false;
        } finally {
            recorder.release();
            recorder = null;
            // Runs in all cases, so the camera is locked back even when stop() failed.
            camera.lock();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touching focuses only while the preview runs and no recording is active. Changing focus
        // parameters during recording could disturb the recorder.
        if (event.getAction() == MotionEvent.ACTION_UP && camera != null && recorder == null) {
            focus(event.getX(), event.getY());
        }
        // Always consumes the touch, so that the ACTION_UP of the same gesture reaches this view.
        return true;
    }

    /** Focuses on the touched area: the view's point mapped to the driver's -1000..1000 space. */
    private void focus(float x, float y) {
        Camera.Parameters p = camera.getParameters();
        // Without auto focus, autoFocus cannot run, so the touch does nothing.
        if (!p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            return;
        }
        // The matrix maps the driver's -1000..1000 square onto the view: mirror for a front
        // camera, turn by the display orientation, scale 2000 units to the view size, then move
        // the origin to the view centre. Inverting it maps a touch back. A touch at the centre of
        // the view gives (0, 0).
        if (p.getMaxNumFocusAreas() > 0) {
            Matrix matrix = new Matrix();
            matrix.setScale(info().facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
            matrix.postRotate(rotation(false));
            matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            matrix.invert(matrix);
            float[] point = {x, y};
            matrix.mapPoints(point);
            // Clamped to ±900 so the 200-unit square around the point stays inside -1000..1000,
            // which the driver requires. A touch at the far right edge gives cx 900 and the rect
            // 800..1000.
            int cx = (int) Math.max(-900, Math.min(900, point[0]));
            int cy = (int) Math.max(-900, Math.min(900, point[1]));
            p.setFocusAreas(Collections.singletonList(new Camera.Area(new Rect(cx - 100, cy - 100, cx + 100, cy + 100), 1000)));
        }
        p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // Cancels any focus run still going before the new mode and area are set.
        camera.cancelAutoFocus();
        camera.setParameters(p);
        if (focusView != null) {
            // The mark is placed in the parent's coordinates, so the view's own left and top are
            // added to the touch point.
            focusView.startFocus(getLeft() + x, getTop() + y);
        }
        camera.autoFocus((success, cam) -> {
            if (focusView != null) {
                focusView.onFocusResult(success);
            }
        });
    }

    private Camera.CameraInfo info() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    /** The preview's display orientation, or the clockwise turn that makes a picture upright. */
    private int rotation(boolean picture) {
        Camera.CameraInfo info = info();
        int degrees = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation() * 90;
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A back camera subtracts the display rotation and a front camera adds it. Back camera,
        // orientation 90, display turned 90: (90 - 90 + 360) % 360 = 0. Front camera, orientation
        // 270, display at 0: 270.
        int turn = front ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        // The preview of a front camera is mirrored, so its display turn is the complement: 270
        // becomes (360 - 270) % 360 = 90. Pictures keep 270.
        return front && !picture ? (360 - turn) % 360 : turn;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            // Compares by area. On equal areas the earlier size in the list stays.
            if (size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    /** Writes the JPEG turned upright and cut to the ratio; data that does not decode is written as it is. */
    private static void save(byte[] data, File file, int rotation, float ratio) {
        file.getParentFile().mkdirs();
        // decodeByteArray returns null for data it cannot read. The raw bytes are then written
        // unchanged, with no rotation or crop.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap == null) {
                out.write(data);
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // The passed matrix turns the bitmap by the given degrees. A 90 or 270 turn swaps
            // width and height.
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The crop height is the width times the ratio, but never more than the height. For a
            // 3000 × 4000 picture at ratio 1, the height is min(4000, 3000) = 3000.
            int height = ratio > 0 ? Math.min(upright.getHeight(), (int) (upright.getWidth() * ratio)) : upright.getHeight();
            // Cuts the middle strip: for the example above, it starts at (4000 - 3000) / 2 = 500
            // and keeps rows 500 to 3499. Quality 90 of 100.
            Bitmap.createBitmap(upright, 0, (upright.getHeight() - height) / 2, upright.getWidth(), height)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "save", e);
        }
    }

    private void startPreview() {
        // Called both from open() and from surfaceCreated. It goes on only when both have
        // happened.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            // The surface is set again on every start because it is new after each surfaceCreated.
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "startPreview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is gone, so the preview must stop. The camera stays open until close().
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
