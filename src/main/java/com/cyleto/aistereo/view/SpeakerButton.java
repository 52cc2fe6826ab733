/*
 * A round talk button. The status picks its colour and word from two parallel arrays. While status
 * is 1, a translucent ring behind the button grows with the volume. setSpeakerStatus and setVolume
 * store the state and redraw. onDraw uses entry 0 for any status outside 0 to 3.
 */
package com.cyleto.aistereo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The talk button of the voice screens. Its status is 0 idle, 1 listening, 2 waiting for the
 * answer, 3 speaking the answer; each has its own colour and word. While listening, a ring around
 * the button grows with the volume (0 to about 120).
 */
public class SpeakerButton extends View {

    /**
     * Indexed by status, in step with WORDS, so a new status needs an entry in both.
     */
    private static final int[] COLORS = {Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0x43, 0xA0, 0x47),
            Color.rgb(0xFB, 0x8C, 0x00), Color.rgb(0x8E, 0x24, 0xAA)};
    private static final String[] WORDS = {"按下说话", "正在听", "请稍候", "正在播报"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int status;
    private float volume;

    public SpeakerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public int getStatus() {
        return status;
    }

    public void setSpeakerStatus(int status) {
        this.status = status;
        // Leaving the listening state drops the volume, so the ring starts from nothing the next
        // time.
        if (status != 1) {
            volume = 0f;
        }
        invalidate();
    }

    public void setVolume(float volume) {
        // Clamped to 0 to 120, so 150 is stored as 120 and −5 as 0.
        this.volume = Math.max(0f, Math.min(120f, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        int color = COLORS[status >= 0 && status < COLORS.length ? status : 0];
        if (status == 1) {
            paint.setColor(color);
            paint.setAlpha(80);
            // The ring runs from 0.7 to 1.0 of the radius. With radius 100, volume 60 gives an 85
            // px ring around the 70 px button.
            canvas.drawCircle(cx, cy, radius * (0.7f + 0.3f * volume / 120f), paint);
            paint.setAlpha(255);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius * 0.7f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius / 4);
        // Text is a quarter of the radius high, with its baseline a twelfth of the radius below
        // the centre.
        canvas.drawText(WORDS[status >= 0 && status < WORDS.length ? status : 0], cx, cy + radius / 12, paint);
    }
}
