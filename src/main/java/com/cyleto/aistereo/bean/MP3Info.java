/*
 * Describes one audio track with identifiers, names, duration, list position and picture data, and
 * is Serializable so it can be passed as a whole. Two instances count as equal when their uri and
 * url strings match, whatever the other fields hold. hashCode follows the same pair, so the class
 * behaves consistently as a key in hash sets or maps. The remaining members are plain accessors,
 * except that setSearchStr returns the object for chaining.
 */
package com.cyleto.aistereo.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

public class MP3Info implements Serializable {
    private String uri;
    private int id;
    private int playlistID;
    private String albumName;
    private String singerName;      //偶像名字
    private String url;
    private String name;            //标题名字
    private int pictureID;
    private int Duration;           //音频时长
    private long allSongIndex;      //歌曲在当前列表的位置 position
    private String picUrl;
    private String sortLetters;
    private String searchStr;

    public String getAlbumName() {
        return albumName;
    }

    public long getAllSongIndex() {
        return allSongIndex;
    }

    public int getDuration() {
        return Duration;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPictureID() {
        return pictureID;
    }

    public int getPlaylistID() {
        return playlistID;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAllSongIndex(long allSongIndex) {
        this.allSongIndex = allSongIndex;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPictureID(int pictureID) {
        this.pictureID = pictureID;
    }

    public void setPlaylistID(int playlistID) {
        this.playlistID = playlistID;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters, which return void.
     */
    public MP3Info setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        return this;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {

        // TextUtils.equals treats two null strings as equal, so tracks whose uri and url are both
        // null compare equal to each other. A track with uri "a" and a null url equals another
        // with uri "a" and a null url, but not one whose url is "b".
        if (obj instanceof MP3Info){
            MP3Info other = (MP3Info) obj;
            return TextUtils.equals(other.uri,this.uri) && TextUtils.equals(other.url,this.url);
        }

        // For any object that is not an MP3Info, this falls back to identity comparison, which
        // gives false here.
        return super.equals(obj);
    }

    /** From the same two fields as equals. */
    @Override
    public int hashCode() {
        return Objects.hash(uri, url);
    }

    /**
     * Lists every field, including sortLetters and searchStr, with strings in single quotes and
     * null values printed as null.
     */
    @Override
    public String toString() {
        return "MP3Info{" +
                "uri='" + uri + '\'' +
                ", id=" + id +
                ", playlistID=" + playlistID +
                ", albumName='" + albumName + '\'' +
                ", singerName='" + singerName + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", pictureID=" + pictureID +
                ", Duration=" + Duration +
                ", allSongIndex=" + allSongIndex +
                ", picUrl='" + picUrl + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", searchStr='" + searchStr + '\'' +
                '}';
    }
}
