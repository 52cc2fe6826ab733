/*
 * Stores each contact list it receives in the shared player state's contacts field, replacing
 * whatever list was there before.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.base.AppContent;
import com.cyleto.aistereo.model.ContactInfo;

import java.util.List;

class SongListConsumer implements io.reactivex.functions.Consumer<List<ContactInfo>> {
    private final MainActivity activity;

    SongListConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void accept(List<ContactInfo> contacts) {
        AppContent.getInstance().playerState.contacts = contacts;
    }
}
