/*
 * A round scan button that draws a disc, a white beam at the current angle and a status word.
 * While searching, it turns the beam by posting itself every FRAME ms. setSearchStatus is the only
 * switch: it cancels any pending step, starts a new loop when searching, and redraws. Once
 * searching is false, run stops posting.
 */
package com.cyleto.aistereo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan button: a radar disc whose beam turns while searching and stands still otherwise, with a
 * word telling which state it is in. Clickable.
 */
public class ScanAnimationView extends View implements Runnable {

    private static final long FRAME = 50L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean searching;
    private float angle;

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setSearchStatus(boolean searching) {
        this.searching = searching;
        // Removing first means repeated calls with true never stack two loops.
        removeCallbacks(this);
        if (searching) {
            post(this);
        }
        invalidate();
    }

    public boolean isSearching() {
        return searching;
    }

    @Override
    public void run() {
        // 9 degrees every 50 ms makes one turn in 2 seconds, and the modulo keeps angle between 0
        // and 351.
        angle = (angle + 9) % 360;
        invalidate();
        if (searching) {
            postDelayed(this, FRAME);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(searching ? Color.rgb(0x43, 0xA0, 0x47) : Color.rgb(0x90, 0xA4, 0xAE));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        // Beam width and text size follow the radius: radius 100 gives a 5 px beam and text about
        // 33 px high.
        paint.setStrokeWidth(radius / 20);
        double rad = Math.toRadians(angle);
        // Angle 0 points right, and the beam turns clockwise because canvas y grows downward.
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), paint);
        paint.setTextSize(radius / 3);
        canvas.drawText(searching ? "搜索中" : "搜索", cx, cy + radius / 2, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending step. Nothing posts again on reattach, so the beam turns again only
        // after setSearchStatus(true).
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
