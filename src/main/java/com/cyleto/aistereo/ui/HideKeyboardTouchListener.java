/*
 * Hides the soft keyboard of the owner's activity on any touch; returning false leaves the touch
 * unconsumed, so the touched view still handles it normally.
 */
package com.cyleto.aistereo.ui;

import android.view.MotionEvent;
import android.view.View;

import com.cyleto.aistereo.utils.KeyboardUtils;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final WebFragment owner;

    HideKeyboardTouchListener(WebFragment web) {
        this.owner = web;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(owner.getActivity());
        return false;
    }
}
