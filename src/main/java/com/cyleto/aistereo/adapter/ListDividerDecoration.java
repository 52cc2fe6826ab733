/*
 * Replaces the default divider drawable of DividerItemDecoration with one from resources;
 * orientation is VERTICAL or HORIZONTAL as in the base class.
 */
package com.cyleto.aistereo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Draws the given drawable as the divider between the rows of a list laid out in orientation.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
