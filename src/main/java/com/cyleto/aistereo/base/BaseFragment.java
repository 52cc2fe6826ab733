/*
 * Calls refreshData from two entry points, resume and pager visibility, each guarded by the
 * other's condition, so a page refreshes once both hold.
 */
package com.cyleto.aistereo.base;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base of the app's pages. onShown runs whenever the page comes into view: when it resumes while
 * visible, and when its pager makes it the current page.
 */
public abstract class BaseFragment extends Fragment {

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Reloads what the page shows. Called from onShown.
     */
    protected void refreshData() {
    }

    protected void onShown() {
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages a pager keeps off screen are resumed too; the hint stops them from loading until
        // shown.
        if (getUserVisibleHint()) {
            onShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onShown();
        }
    }
}
