package com.cyleto.aistereo.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off with setNoscroll(true); pages then change only
 * through setCurrentItem.
 */
public class ViewPagerNoScoroll extends ViewPager {

    private boolean noScroll;

    public ViewPagerNoScoroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoscroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !noScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noScroll && super.onTouchEvent(event);
    }
}
