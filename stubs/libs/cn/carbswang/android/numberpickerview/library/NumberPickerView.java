/*
 * Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library), which no registry
 * serves. Only what the app calls, written from its callers: a View that draws the picked value
 * with its neighbours and reports a change picked by touch (drag up or down by rows, or tap above
 * or below the middle). Values run from minValue to maxValue; value - minValue indexes the
 * displayed values. A layout may give the values as app:npv_TextArray="@array/..." when the app
 * declares that attribute (read by name, as this stand-in has no resources of its own).
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayedValues = new String[0];
    private int minValue;
    private int maxValue = -1;
    private int value;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private float downY;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        rowHeight = paint.getTextSize() * 2.5f;
        int attr = getResources().getIdentifier("npv_TextArray", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            CharSequence[] texts = a.getTextArray(0);
            a.recycle();
            if (texts != null) {
                String[] values = new String[texts.length];
                for (int i = 0; i < texts.length; i++) values[i] = texts[i].toString();
                setDisplayedValues(values, false);
            }
        }
    }

    /** Shows these values, for the value range 0 to length - 1 unless set otherwise afterwards. */
    public void setDisplayedValues(String[] newDisplayedValues, boolean needRefresh) {
        displayedValues = newDisplayedValues;
        minValue = 0;
        maxValue = newDisplayedValues.length - 1;
        value = Math.max(0, Math.min(value, maxValue));
        if (needRefresh) invalidate();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) value = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) value = maxValue;
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    /** Picks a value without telling the listener. */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    /** Picks the displayed value at this index without telling the listener. */
    public void setPickedIndexRelativeToRaw(int pickedIndexToRaw) {
        setValue(minValue + pickedIndexToRaw);
    }

    public String getContentByCurrValue() {
        return displayedValues[value - minValue];
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the pick by steps rows, wrapping or stopping at the ends, and reports a change. */
    private void pickBy(int steps) {
        int count = maxValue - minValue + 1;
        if (count <= 0) return;
        int index = value - minValue + steps;
        index = wrapSelectorWheel ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        int oldVal = value;
        value = minValue + index;
        invalidate();
        if (value != oldVal && listener != null) listener.onValueChange(this, oldVal, value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int steps = Math.round((downY - event.getY()) / rowHeight);
                if (steps == 0) steps = event.getY() < getHeight() / 2f - rowHeight / 2 ? -1
                        : event.getY() > getHeight() / 2f + rowHeight / 2 ? 1 : 0;
                pickBy(steps);
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = maxValue - minValue + 1;
        if (count <= 0 || displayedValues.length == 0) return;
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -1; offset <= 1; offset++) {
            int index = value - minValue + offset;
            if (wrapSelectorWheel) index = ((index % count) + count) % count;
            if (index < 0 || index >= count || index >= displayedValues.length) continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(displayedValues[index], getWidth() / 2f, centerY + offset * rowHeight, paint);
        }
    }
}
