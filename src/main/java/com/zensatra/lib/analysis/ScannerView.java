/*
 * Draws a scanning frame: a green square two thirds of the view's shorter side, centred, with a
 * horizontal line that moves down it. Each draw moves the line on and schedules the next draw, so
 * the sweep runs for as long as the view keeps drawing.
 */
package com.zensatra.lib.analysis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The scanning frame over the preview: a centred square with a line sweeping down it. */
public class ScannerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float line;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 2 / 3f;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        canvas.drawRect(left, top, left + size, top + size, paint);
        canvas.drawLine(left, top + line * size, left + size, top + line * size, paint);
        // The line moves a hundredth of the square per frame and wraps to 0 at the bottom. With 20
        // ms between draws, one sweep takes about 100 × 20 ms, or two seconds.
        line = (line + 0.01f) % 1;
        postInvalidateDelayed(20);
    }
}
