/*
 * Groups MP3Info tracks under one album name, with a sort-letter string and a selection flag. Its
 * setters return this so calls can be chained.
 */
package com.cyleto.aistereo.bean;

import java.util.ArrayList;
import java.util.List;

public class MusicForAlbum {

    private String album;
    /**
     * Starts as an empty ArrayList, so getList is non-null unless setList is given null. getList
     * returns this same list, so adding to it changes the group.
     */
    private List<MP3Info> list = new ArrayList<>();
    private String sortLetters;
    private boolean isSelect = false;

    public MusicForAlbum() {
    }

    public MusicForAlbum(String album) {
        this.album = album;
    }

    public String getAlbumName ()
    {
        return album;
    }

    public List<MP3Info> getList() {
        return list;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public MusicForAlbum setAlbumName (String album)
    {
        this.album = album;
        return this;
    }

    public MusicForAlbum setList(List<MP3Info> list) {
        this.list = list;
        return this;
    }

    public MusicForAlbum setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public MusicForAlbum setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
        return this;
    }
}
