/*
 * Mutable holder for one parsed reply: the action to take, the spoken answer, device settings,
 * media, alarm and contact data, plus flags for confirmation and enablement. Callers fill it
 * through setters and read back the event action, answer, media, contacts and phone number.
 * toString prints most fields for logging.
 */
package com.cyleto.aistereo.model;

import com.cyleto.aistereo.bean.MP3Info;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MessageMode {
    private String eventAction;
    private String answer;
    private String deviceMode;
    private float[] lightValue;
    private String brightAction;
    private String volumeAction;
    private String fmPoint;
    /**
     * Starts as an empty list, but setMediaList can replace it with any list, including null.
     */
    private List<MP3Info> mediaList = new ArrayList<>();
    private String musicKeySong;
    private String musicKeyArtist;
    private AlarmInfo alarm;
    private List<ContactInfo> contactses;
    /**
     * This list object is kept for the life of the instance: setContactList copies entries into it
     * instead of replacing it.
     */
    private List<Map<String, String>> contactList = new ArrayList<>();
    private String phoneNumber;
    private int contactsIndex;
    private boolean confirmed;
    private boolean enabled;

    /**
     * Leaves out confirmed and enabled; lightValue goes through Arrays.toString so its elements
     * print instead of an array identity.
     */
    @Override
    public String toString() {
        return "MessageMode{" +
                "eventAction='" + eventAction + '\'' +
                ", answer='" + answer + '\'' +
                ", lightValue=" + Arrays.toString(lightValue) +
                ", brightAction='" + brightAction + '\'' +
                ", volumeAction='" + volumeAction + '\'' +
                ", fmPoint='" + fmPoint + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", mediaList=" + mediaList +
                ", musicKeySong='" + musicKeySong + '\'' +
                ", musicKeyArtist='" + musicKeyArtist + '\'' +
                ", alarm=" + alarm +
                ", contactses=" + contactses +
                ", phoneNuber='" + phoneNumber +
                "', contactList=" + contactList +
                ", contactsIndex=" + contactsIndex +
                '}';
    }

    public String getAnswer() {
        return answer;
    }

    public void setContactsIndex(int contactsIndex) {
        this.contactsIndex = contactsIndex;
    }

    /**
     * The Boolean is unboxed on assignment, so a null argument throws NullPointerException.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Clears then copies, so later changes to the argument do not show here, and callers holding
     * the list from getContactList see the new contents.
     */
    public void setContactList(List<Map<String, String>> contactList) {
        this.contactList.clear();
        this.contactList.addAll(contactList);
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public List<Map<String, String>> getContactList() {
        return contactList;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public void setContactses(List<ContactInfo> contactses) {
        this.contactses = contactses;
    }

    public int getContactsIndex() {
        return contactsIndex;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Stores the reference as given; getMediaList guards against null.
     */
    public void setMediaList(List<MP3Info> mediaList) {
        this.mediaList = mediaList;
    }

    public String getEventAction() {
        return eventAction;
    }

    /**
     * Returns a fresh empty list when the field is null, so callers can iterate without a check;
     * adding to that list stores nothing here.
     */
    public List<MP3Info> getMediaList() {
        if (mediaList == null)
            return new ArrayList<>();
        return mediaList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
