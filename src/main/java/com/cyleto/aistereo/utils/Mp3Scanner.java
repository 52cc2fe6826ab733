/*
 * Queries the media store for external audio rows flagged as music and turns each row into an
 * MP3Info. The rows come back ordered by title. Each entry gets a sort letter from its title's
 * spelling through CharacterParser. The letters are limited to A to Z and "#", the same 27 values
 * the letter index bar shows.
 */
package com.cyleto.aistereo.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.cyleto.aistereo.bean.MP3Info;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's music from the media store.
 */
public class Mp3Scanner {

    /**
     * One MP3Info per audio file marked as music, with its file path as url and its album id as
     * pictureID. The sort letter is the upper-case first letter of the title's spelling, or "#"
     * when that is not a letter A to Z.
     */
    public static List<MP3Info> loadMp3List(Context context) {
        List<MP3Info> list = new ArrayList<>();
        // A null projection fetches every column, the selection keeps rows whose IS_MUSIC flag is
        // non-zero, and ordering by TITLE returns them by title.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // query may return null, and then the caller gets an empty list rather than an exception.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            MP3Info info = new MP3Info();
            info.setId(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
            info.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
            info.setSingerName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
            info.setAlbumName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)));
            info.setDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
            info.setUrl(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
            info.setPictureID(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
            // A null title gives an empty spelling and so "#". Otherwise only the spelling's first
            // character matters: a spelling starting "zhou" gives "Z", while one starting "7"
            // gives "7", which fails [A-Z] below and becomes "#".
            String spelling = info.getName() == null ? "" : CharacterParser.getInstance().getSpelling(info.getName());
            String letter = spelling.isEmpty() ? "#" : spelling.substring(0, 1).toUpperCase();
            info.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            list.add(info);
        }
        cursor.close();
        return list;
    }
}
