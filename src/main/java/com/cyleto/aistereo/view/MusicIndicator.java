/*
 * Animates three bars by posting itself to its own message queue. startAnim schedules run, run
 * sets new heights and reschedules every FRAME ms while running is set, and stopAnim cancels and
 * resets the heights. running survives detaching: the loop is cancelled when the view leaves the
 * window and resumes when it is attached again.
 */
package com.cyleto.aistereo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Playing indicator: three bars that rise and fall while started and rest low when stopped.
 * Clickable, so it can open the player.
 */
public class MusicIndicator extends View implements Runnable {

    private static final int BARS = 3;
    private static final long FRAME = 120L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar heights as a share of the view's height, with 0.3 as the resting height.
     */
    private final float[] levels = {0.3f, 0.3f, 0.3f};
    private boolean running;
    private int frame;

    public MusicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        setClickable(true);
    }

    public void startAnim() {
        // The guard keeps a second start from posting a second loop, which would double the speed.
        if (!running) {
            running = true;
            post(this);
        }
    }

    public void stopAnim() {
        running = false;
        // Removing the pending callback stops the loop at once rather than after one more frame.
        removeCallbacks(this);
        for (int i = 0; i < BARS; i++) {
            levels[i] = 0.3f;
        }
        invalidate();
    }

    /** Stops the animation for good when the owner goes away. */
    public void release() {
        stopAnim();
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        frame++;
        for (int i = 0; i < BARS; i++) {
            // |sin| keeps every bar between 0.2 and 1.0, and the i * 2 shift puts the bars out of
            // step. At frame 1, bar 0 uses sin(0.6) ≈ 0.565, which gives 0.2 + 0.8 × 0.565 ≈ 0.65.
            levels[i] = 0.2f + 0.8f * Math.abs((float) Math.sin((frame + i * 2) * 0.6));
        }
        invalidate();
        postDelayed(this, FRAME);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three bars and two equal gaps fill the width: width 50 gives bars 10 wide at x 0, 20 and
        // 40.
        float barWidth = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            float left = i * barWidth * 2;
            // Bars grow up from the bottom edge, and level 1 reaches the top.
            canvas.drawRect(left, getHeight() * (1 - levels[i]), left + barWidth, getHeight(), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the loop while off screen, and running stays set so onAttachedToWindow can
        // restart it.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            post(this);
        }
    }
}
