package com.cyleto.aistereo.activity;

import com.cyleto.aistereo.model.ContactInfo;
import com.cyleto.aistereo.model.ContactsLoader;

import java.util.List;

/**
 * Loads contacts with the application context rather than the activity, then emits the list once.
 */
class ContactListSource implements io.reactivex.ObservableOnSubscribe<List<ContactInfo>> {
    private final MainActivity activity;

    ContactListSource(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<List<ContactInfo>> emitter) {
        List<ContactInfo> contacts = ContactsLoader.loadContacts(activity.getApplicationContext());
        emitter.onNext(contacts);
    }
}
