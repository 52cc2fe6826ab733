/*
 * Reads the device address book into ContactInfo objects. An outer cursor walks every contact row,
 * and for each one a second query fetches that contact's phone numbers. A null name or number is
 * turned into an empty string before it is stored.
 */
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

    public static List<ContactInfo> loadContacts(Context context) {
        List<ContactInfo> list = new ArrayList<>();
        int idIndex = 0;
        int nameIndex = 0;
        // A null projection asks for all columns, and the column indexes are then looked up by
        // name.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // Indexes are looked up only when rows exist. With zero rows they stay 0, but the loop
        // below never runs, so they are never used.
        if (cursor.getCount() > 0) {
            idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        }
        while (cursor.moveToNext()) {
            final String contactId = cursor.getString(idIndex);
            // A null display name becomes "", so getSpelling and toLowerCase always receive a
            // non-null string.
            final String name = cursor.getString(nameIndex) == null ? "" : cursor.getString(nameIndex);
            ContactInfo contact = new ContactInfo();
            contact.setContactId(contactId);
            contact.setName(name);
            contact.setNameChars(CharacterParser.getInstance().getSpelling(name).toLowerCase());
            Log.e("TAG", "getContacts: " + contact.getNameChars());
            int numberIndex = 0;
            // This issues one phone query per contact, filtered by CONTACT_ID equal to this
            // contact's id. Ten contacts cost eleven queries in total.
            Cursor phoneCursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            List<String> phones = new ArrayList<>();
            if (phoneCursor.getCount() > 0) {
                numberIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            }
            while (phoneCursor.moveToNext()) {
                final String phone = phoneCursor.getString(numberIndex) == null ? "" : phoneCursor.getString(numberIndex);
                phones.add(phone);
            }
            contact.setPhones(phones);
            // Each phone cursor is closed before the next contact is read, so only one phone
            // cursor is open at a time.
            phoneCursor.close();
            list.add(contact);
        }
        cursor.close();
        return list;
    }
}
