/*
 * Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library), which no registry
 * serves. Only what the app calls: a vertical picker over displayed values that shows the picked
 * value between its neighbours, steps one row per row-height dragged and reports each change.
 * The values can come from the layout attribute app:npv_TextArray (declared in the app's attrs.xml).
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    /** Told the old and new value (an index into the displayed values when min is 0). */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int ROWS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] displayedValues = new String[0];
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrap = true;
    private OnValueChangeListener listener;
    private float downY;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                context.getResources().getIdentifier("npv_TextArray", "attr", context.getPackageName())});
        int textArray = a.getResourceId(0, 0);
        a.recycle();
        if (textArray != 0) {
            setDisplayedValues(context.getResources().getStringArray(textArray), true);
            maxValue = displayedValues.length - 1;
        }
    }

    public void setDisplayedValues(String[] newDisplayedValues, boolean needRefresh) {
        displayedValues = newDisplayedValues;
        if (needRefresh) {
            invalidate();
        }
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        value = Math.max(value, minValue);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        value = Math.min(value, maxValue);
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        wrap = wrapSelectorWheel;
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public String getContentByCurrValue() {
        return displayedValues[value - minValue];
    }

    public void setPickedIndexRelativeToRaw(int pickedIndexToRaw) {
        setValue(minValue + pickedIndexToRaw);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** The value that lies steps rows away from the picked one, or -1 past an end without wrap. */
    private int valueAt(int steps) {
        int count = maxValue - minValue + 1;
        int index = value - minValue + steps;
        if (index < 0 || index >= count) {
            if (!wrap || count <= 0) {
                return -1;
            }
            index = ((index % count) + count) % count;
        }
        return minValue + index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (displayedValues.length == 0) {
            return;
        }
        float rowHeight = getHeight() / (float) ROWS;
        for (int row = -1; row <= 1; row++) {
            int shown = valueAt(row);
            if (shown < 0 || shown - minValue >= displayedValues.length) {
                continue;
            }
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            paint.setTextSize(rowHeight * (row == 0 ? 0.5f : 0.4f));
            float baseline = rowHeight * (row + 1.5f) - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(displayedValues[shown - minValue], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = getHeight() / (float) ROWS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging up shows the next values, a tap below or above the middle row steps once.
                int steps = (int) ((downY - event.getY()) / rowHeight);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && steps == 0
                        && Math.abs(event.getY() - downY) < rowHeight / 4) {
                    steps = event.getY() > rowHeight * 2 ? 1 : event.getY() < rowHeight ? -1 : 0;
                }
                if (steps != 0) {
                    int next = valueAt(steps);
                    if (next >= 0) {
                        int old = value;
                        value = next;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(this, old, next);
                        }
                    }
                    downY = event.getY();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
