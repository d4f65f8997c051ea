/*
 * A side index bar of 27 labels, "#" and then A to Z, drawn in equal vertical slots. A touch maps
 * its y position to a slot. Entering a new slot updates and shows the overlay text and scrolls the
 * list to that letter's start, taken from alphaIndexer. Lifting or cancelling clears the highlight
 * and hides the overlay. init, setListView and setAlphaIndexer wire it up, and any of them left
 * unset is skipped.
 */
package com.qualanix.notarize.ui.phoneEvidence;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The letter bar beside the phone book: touching a letter shows it in the overlay text and
 * selects the list position where that letter's section starts.
 */
public class QuickAlphabeticBar extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView dialogText;
    private ListView listView;
    /**
     * Starts empty, so a touch before setAlphaIndexer finds no position and leaves the list where
     * it is.
     */
    private HashMap<String, Integer> alphaIndexer = new HashMap<>();
    /**
     * -1 means no slot is touched; onDraw highlights the slot whose index equals this value.
     */
    private int touched = -1;

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp, converted to pixels for this display.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /** The overlay that shows the touched letter. */
    public void init(TextView dialogText) {
        this.dialogText = dialogText;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /** Section letter to the list position where it starts. */
    public void setAlphaIndexer(HashMap<String, Integer> alphaIndexer) {
        this.alphaIndexer = alphaIndexer;
    }

    public void setDialogTextVisibile(boolean visible) {
        if (dialogText != null) {
            dialogText.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            setDialogTextVisibile(false);
        } else {
            // The slot is y × 27 / height, clamped to 0..26, so a drag above or below the bar
            // picks the first or last label. On a 540 px bar, y = 100 gives 100 × 27 / 540 = 5,
            // the label "E".
            int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() * LETTERS.length / getHeight())));
            // Only a change of slot acts, so moving within one letter does not reselect the list
            // on each event.
            if (index != touched) {
                touched = index;
                String letter = LETTERS[index];
                if (dialogText != null) {
                    dialogText.setText(letter);
                }
                setDialogTextVisibile(true);
                // A letter with no section in the index is still shown in the overlay but does not
                // move the list.
                Integer position = alphaIndexer.get(letter);
                if (position != null && listView != null) {
                    listView.setSelection(position);
                }
            }
        }
        // Redraws on every event so the highlight follows touched, including its reset to -1.
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the same slot height the touch mapping divides by.
        float slot = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The touched label is drawn green, the others gray.
            paint.setColor(i == touched ? Color.rgb(0x17, 0xAF, 0x51) : Color.GRAY);
            // The baseline is the slot top plus half of slot height plus text size. With a 20 px
            // slot and 30 px text, label 1 is drawn at 20 + 25 = 45.
            canvas.drawText(LETTERS[i], getWidth() / 2f, slot * i + (slot + paint.getTextSize()) / 2, paint);
        }
    }
}
