/*
 * A letter index column. onDraw lays out 27 labels in equal rows. onTouchEvent maps the touch's y
 * to a row, highlights it, reports its letter to the listener and shows it in the optional
 * TextView. chosen is the state the two share: -1 means no letter, and it returns to -1 when the
 * finger lifts or the gesture is cancelled.
 */
package com.cyleto.aistereo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index bar beside a list: touching or sliding over a letter reports it to the listener and
 * shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    public interface LetterChangedListener {
        void onLetterChanged(String letter);
    }

    /**
     * A row's position in this array is what a touch maps to, with "#" last.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterChangedListener listener;
    private TextView textView;
    private int chosen = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(LetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) LETTERS.length;
        // Text takes 80% of the smaller of row height and width, so it fits in a tall bar or a
        // narrow one.
        paint.setTextSize(Math.min(rowHeight * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.RED : Color.DKGRAY);
            // Align.CENTER makes x the label's centre, and the baseline sits a fifth of a row
            // above the row's lower edge.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Equal rows make y / height × 27 the row: height 540 and y 100 give 5, "F". Truncation
        // goes toward zero, so a y slightly above the top still gives 0, "A". A touch further
        // outside falls outside 0 to 26 and is ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of row notifies, so sliding within one letter calls the listener
                // once.
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Consuming ACTION_DOWN keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
