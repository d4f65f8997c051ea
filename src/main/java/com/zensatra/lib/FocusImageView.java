package com.zensatra.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The focus mark: shown centred where the preview was touched, green or red with the result, then hidden. */
public class FocusImageView extends AppCompatImageView {
    private final Runnable hide = () -> setVisibility(INVISIBLE);

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_focus);
        setVisibility(INVISIBLE);
    }

    /** x and y in the parent's coordinates. */
    public void startFocus(float x, float y) {
        removeCallbacks(hide);
        clearColorFilter();
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        setVisibility(VISIBLE);
    }

    public void onFocusResult(boolean success) {
        setColorFilter(success ? Color.GREEN : Color.RED);
        postDelayed(hide, 800);
    }
}
