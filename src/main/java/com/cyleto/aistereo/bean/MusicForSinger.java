/*
 * Groups MP3Info tracks under one singer name, with sort letters, a search string and a selection
 * flag. All setters return this for chaining.
 */
package com.cyleto.aistereo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable together with its list, because both ArrayList and MP3Info are Serializable. A list
 * passed to setList must also be serializable for that to hold.
 */
public class MusicForSinger implements Serializable {
    private String name;
    /**
     * Starts empty rather than null, and getList hands back this live list, so callers can append
     * tracks directly.
     */
    private List<MP3Info> list = new ArrayList<>();
    private String sortLetters;
    private boolean isSelect = false;
    private String searchStr;

    public MusicForSinger() {
    }

    public MusicForSinger(String name) {
        this.name = name;
    }

    public List<MP3Info> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public MusicForSinger setList(List<MP3Info> list) {
        this.list = list;
        return this;
    }

    public MusicForSinger setName(String name) {
        this.name = name;
        return this;
    }

    public MusicForSinger setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        return this;
    }

    public MusicForSinger setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public MusicForSinger setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
        return this;
    }
}
