// Stand-in for the XFrame library's ProgressButton: a button whose background fills from the left
// with the progress (0..100).
package com.youth.xframe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

public class ProgressButton extends Button {
    private final Paint paint = new Paint();
    private int progress;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x4D000000);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void reset() {
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > 0) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
