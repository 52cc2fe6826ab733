/*
 * On subscription, loads the contacts with the application context and emits them as a single
 * list. It signals no completion, so subscribers receive one value and no onComplete.
 */
package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.model.ContactInfo;
import com.cyleto.aistereo.model.ContactsLoader;

import java.util.List;

class SongListSource implements io.reactivex.ObservableOnSubscribe<List<ContactInfo>> {
    private final MainActivity activity;

    SongListSource(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<ContactInfo>> emitter) {
        List<ContactInfo> contacts = ContactsLoader.loadContacts(activity.getApplicationContext());
        emitter.onNext(contacts);
    }
}
