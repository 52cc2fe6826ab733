/*
 * A LinearLayout that draws white circles centred on its top and bottom edges in onDraw, over its
 * background and under its children, to cut a row of coupon notches.
 */
package com.cyleto.aistereo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A coupon-shaped container: its children sit on the background, and a row of round notches is
 * cut along the top and bottom edges.
 */
public class CouponDisplayView extends LinearLayout {

    private static final float NOTCH_RADIUS_DP = 5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CouponDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        // ViewGroups skip onDraw by default, and without this the notches would never be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = NOTCH_RADIUS_DP * getResources().getDisplayMetrics().density;
        // Each notch needs a slot four radii wide, and the gap spreads the circles evenly with
        // equal space at both ends. Example: width 300 px at density 2 gives radius 10, so 7
        // notches, and a gap of (300 − 140) / 8 = 20.
        int count = (int) (getWidth() / (radius * 4));
        float gap = count > 0 ? (getWidth() - count * radius * 2) / (count + 1) : 0;
        for (int i = 0; i < count; i++) {
            float cx = gap + radius + i * (gap + radius * 2);
            // Centred at y 0 and y getHeight(), so only the half of each circle inside the view
            // shows.
            canvas.drawCircle(cx, 0, radius, paint);
            canvas.drawCircle(cx, getHeight(), radius, paint);
        }
    }
}
