/*
 * Stand-in for the phone's own content that the app reads and that Robolectric doesn't hold: the
 * contacts (ContactsContract) and the songs of the media store (MediaStore.Audio), served by a
 * small content provider, with each song playable by Robolectric's MediaPlayer shadow. The start
 * command and the tests put the contacts and songs in.
 */
package com.cyleto.aistereo.hosts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PhoneStandIn extends ContentProvider {

    private static final List<String[]> contacts = new ArrayList<>(); // id, name, number...
    private static final List<Object[]> songs = new ArrayList<>();

    /** Registers the providers; call once per test before the app reads them. */
    public static void install() {
        contacts.clear();
        songs.clear();
        Robolectric.setupContentProvider(PhoneStandIn.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneStandIn.class, MediaStore.AUTHORITY);
    }

    public static void addContact(String name, String... numbers) {
        String[] row = new String[numbers.length + 2];
        row[0] = String.valueOf(contacts.size() + 1);
        row[1] = name;
        System.arraycopy(numbers, 0, row, 2, numbers.length);
        contacts.add(row);
    }

    /** A song file on the phone, playable for its duration. Returns its path. */
    public static String addSong(String title, String artist, int durationMs) {
        int id = songs.size() + 1;
        String path = "/sdcard/Music/song" + id + ".mp3";
        songs.add(new Object[]{id, title, artist, "专辑" + id, durationMs, path, id, 1});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return path;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            // The projection is ignored and these two columns always come back, unlike the real
            // contacts provider, which returns the requested columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            for (String[] contact : contacts) {
                cursor.addRow(new Object[]{contact[0], contact[1]});
            }
            return cursor;
        }
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] contact : contacts) {
                // A selection matches only as the literal text contact_id=N, and selectionArgs are
                // ignored. The real provider evaluates it as SQL.
                if (selection == null || selection.replace(" ", "").equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contact[0])) {
                    for (int i = 2; i < contact.length; i++) {
                        cursor.addRow(new Object[]{contact[0], contact[i]});
                    }
                }
            }
            return cursor;
        }
        if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.IS_MUSIC});
            List<Object[]> sorted = new ArrayList<>(songs);
            // sortOrder is ignored: songs always come back ordered by title.
            sorted.sort(Comparator.comparing(song -> (String) song[1]));
            for (Object[] song : sorted) {
                cursor.addRow(song);
            }
            return cursor;
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes always throw here, while the real contacts and media providers accept them when
        // the caller has permission.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
