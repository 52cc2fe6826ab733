/*
 * Draws a volume meter as two circles in one colour: a fixed inner disc and a halo whose radius
 * and opacity follow the volume. setVolume clamps the volume and redraws.
 */
package com.cyleto.aistereo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the speaking volume (0 to 100) as a microphone disc with a halo whose size and opacity
 * grow with the volume.
 */
public class SpeakerMyselVolumeAlpha extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float volume;

    public SpeakerMyselVolumeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(100f, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // share runs from 0 to 1. Volume 50 gives alpha 130 and a halo 0.75 of the radius. Volume
        // 0 still leaves a faint halo at 0.5, just outside the 0.4 disc.
        float share = volume / 100f;
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        paint.setAlpha((int) (60 + 140 * share));
        canvas.drawCircle(cx, cy, radius * (0.5f + 0.5f * share), paint);
        // The disc is drawn opaque, and the next draw's setColor resets the alpha anyway.
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * 0.4f, paint);
    }
}
