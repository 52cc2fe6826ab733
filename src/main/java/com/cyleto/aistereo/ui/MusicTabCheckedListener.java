/*
 * Maps the two tab buttons to pager pages, left to 0 and right to 1, and ignores other ids.
 * Changing the page this way fires onPageSelected, which runs the slide-in animation.
 */
package com.cyleto.aistereo.ui;

import android.widget.RadioGroup;

import com.cyleto.aistereo.R;

class MusicTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainMusicFragment owner;

    MusicTabCheckedListener(MainMusicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.music_title_left_button:
                owner.binding.musicViewPage.setCurrentItem(0);
                return;
            case R.id.music_title_right_button:
                owner.binding.musicViewPage.setCurrentItem(1);
                return;
        }
    }
}
