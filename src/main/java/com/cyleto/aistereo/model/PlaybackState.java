/*
 * Mutable snapshot of what is playing: a title, a source, playlist and queue lists, a history of
 * string maps, and a mode fixed at construction.
 */
package com.cyleto.aistereo.model;

import com.cyleto.aistereo.bean.MP3Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaybackState {

    private String title;
    private String source;
    private List<MP3Info> playlist;
    private List<MP3Info> queue;

    /**
     * The mode has no setter, so it keeps the value passed to the constructor.
     */
    private int mode;
    private List<Map<String, String>> history = new ArrayList<>();

    public PlaybackState(int mode) {
        this.mode = mode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Copies the entries into the existing history list instead of replacing it, so any list
     * already obtained from getHistory sees the new contents.
     */
    public void setHistory(List<Map<String, String>> history) {
        this.history.clear();
        this.history.addAll(history);
    }

    public int getMode() {
        return mode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<Map<String, String>> getHistory() {
        return history;
    }

    public String getSource() {
        return source;
    }

    /**
     * The list is created on first access, so this never returns null. The returned list is the
     * live field, and callers change the state by editing it.
     */
    public List<MP3Info> getPlaylist() {
        if (playlist == null) {
            playlist = new ArrayList<>();
        }
        return playlist;
    }

    public List<MP3Info> getQueue() {
        if (queue == null) {
            queue = new ArrayList<>();
        }
        return queue;
    }

}
