/*
 * When the side bar letter changes, looks up a list position for the letter's first character. If
 * one exists (not -1), it redraws the list and scrolls there; otherwise nothing happens.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.view.SideBar;

class SideBarListener implements SideBar.LetterChangedListener {
    private final LocalMusicListActivity activity;

    SideBarListener(LocalMusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = activity.findPositionByLetter(letter.charAt(0));
        if (position != -1) {
            activity.adapter.notifyDataSetChanged();
            activity.binding.playListQueue.scrollToPosition(position);
        }
    }
}
