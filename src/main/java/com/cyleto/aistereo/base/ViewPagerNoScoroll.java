/*
 * Gates the pager's touch handling and page-change animation on one flag, false by default, so it
 * behaves as a normal ViewPager until setNoscroll(true).
 */
package com.cyleto.aistereo.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose scrolling can be turned off with setNoscroll(true): no swiping, and
 * setCurrentItem shows the page at once instead of scrolling to it.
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
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !noScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here lets child views keep their touches, so taps inside pages still
        // work while swiping is off.
        return !noScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noScroll && super.onTouchEvent(event);
    }
}
