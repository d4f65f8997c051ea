package com.qualanix.notarize.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualanix.notarize.R;

/**
 * The recorder's waveform: the latest spectrum drawn as bands above the centre line in one style and
 * mirrored below it in another.
 */
public class AudioView extends View {
    private static final int BANDS = 32;

    public enum ShowStyle {
        STYLE_ALL, STYLE_NOTHING, STYLE_WAVE, STYLE_HOLLOW_LUMP;

        public static ShowStyle getStyle(String name) {
            for (ShowStyle style : values()) {
                if (style.name().equals(name)) {
                    return style;
                }
            }
            return STYLE_NOTHING;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShowStyle upStyle = ShowStyle.STYLE_WAVE;
    private ShowStyle downStyle = ShowStyle.STYLE_WAVE;
    private volatile byte[] waveData;

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setStyle(ShowStyle upStyle, ShowStyle downStyle) {
        this.upStyle = upStyle;
        this.downStyle = downStyle;
        invalidate();
    }

    /** May be called from any thread. */
    public void setWaveData(byte[] data) {
        waveData = data;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        byte[] data = waveData;
        if (data == null || data.length == 0) {
            return;
        }
        draw(canvas, data, upStyle, -1);
        draw(canvas, data, downStyle, 1);
    }

    private void draw(Canvas canvas, byte[] data, ShowStyle style, int direction) {
        boolean lumps = style == ShowStyle.STYLE_HOLLOW_LUMP || style == ShowStyle.STYLE_ALL;
        boolean wave = style == ShowStyle.STYLE_WAVE || style == ShowStyle.STYLE_ALL;
        float mid = getHeight() / 2f;
        float width = getWidth() / (float) BANDS;
        Path path = new Path();
        for (int i = 0; i < BANDS; i++) {
            float y = mid + direction * Math.max(1, data[i * data.length / BANDS]) * mid / 127;
            if (lumps) {
                canvas.drawRect(i * width + width / 4, Math.min(mid, y), (i + 1) * width - width / 4, Math.max(mid, y), paint);
            }
            if (i == 0) {
                path.moveTo(width / 2, y);
            } else {
                path.lineTo(i * width + width / 2, y);
            }
        }
        if (wave) {
            canvas.drawPath(path, paint);
        }
    }
}
