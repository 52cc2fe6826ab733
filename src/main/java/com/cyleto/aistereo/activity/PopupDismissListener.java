/*
 * When the popup is dismissed, fades the translation content layout from half back to full opacity
 * over 500 ms, undoing the dim applied when the popup opened.
 */
package com.cyleto.aistereo.activity;

import android.animation.ObjectAnimator;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final LanguagePopupClickListener owner;

    PopupDismissListener(LanguagePopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        ObjectAnimator.ofFloat(owner.activity.binding.contentLayout, "alpha", 0.5f, 1f).setDuration(500).start();
    }
}
