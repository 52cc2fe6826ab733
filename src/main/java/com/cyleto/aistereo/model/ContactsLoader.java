package com.cyleto.aistereo.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import com.cyleto.aistereo.utils.CharacterParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人读取
 */
public class ContactsLoader {

    /**
     * Returns every contact along with its phone numbers, running one extra phone query per
     * contact. Null names and numbers become empty strings.
     */
    public static List<ContactInfo> loadContacts(Context context) {
        List<ContactInfo> list = new ArrayList<>();
        int idx0 = 0;
        int idx1 = 0;
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // Column indexes are looked up only when rows exist. With no rows the loop never runs, so
        // the 0 defaults go unused.
        if (cursor.getCount() > 0) {
            idx0 = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            idx1 = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        }
        while (cursor.moveToNext()) {
            final String contactId = cursor.getString(idx0);
            final String name = cursor.getString(idx1) == null ? "" : cursor.getString(idx1);
            ContactInfo contact = new ContactInfo();
            contact.setContactId(contactId);
            contact.setName(name);
            contact.setNameChars(CharacterParser.getInstance().getSpelling(name).toLowerCase());
            Log.e("TAG", "getContacts: " + contact.getNameChars());
            int idx = 0;
            // Selects phone rows for this contact's id. A contact without numbers gets an empty
            // list.
            Cursor cursor1 = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            List<String> phones = new ArrayList<>();
            if (cursor1.getCount() > 0) {
                idx = cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            }
            while (cursor1.moveToNext()) {
                final String phone = cursor1.getString(idx) == null ? "" : cursor1.getString(idx);
                phones.add(phone);
            }
            contact.setPhones(phones);
            // Closed before the next contact's query, so only one phone cursor is open at a time.
            cursor1.close();
            list.add(contact);
        }
        cursor.close();
        return list;
    }
}
