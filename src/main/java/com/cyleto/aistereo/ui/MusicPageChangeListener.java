/*
 * Plays a slide-in animation on the page just selected: page 0 enters from the left and page 1
 * from the right. The page views are looked up in the owner's fragment list. The scroll callbacks
 * do nothing.
 */
package com.cyleto.aistereo.ui;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyleto.aistereo.R;

class MusicPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainMusicFragment owner;

    MusicPageChangeListener(MainMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Animation animation = null;
        switch (position) {
            case 0:
                animation = AnimationUtils.loadAnimation(owner.getContext(), R.anim.in_from_left);
                // A page whose view is not yet created gets no animation, and the loaded animation
                // is dropped.
                if (owner.fragments.get(0).getView() == null) return;
                owner.fragments.get(0).getView().startAnimation(animation);
                break;
            case 1:
                animation = AnimationUtils.loadAnimation(owner.getContext(), R.anim.in_from_right);
                if (owner.fragments.get(1).getView() == null) return;
                owner.fragments.get(1).getView().startAnimation(animation);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
