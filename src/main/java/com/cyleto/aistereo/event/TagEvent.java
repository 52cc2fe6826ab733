/*
 * Holds a tag, an optional value and an int code. Each is set by one of three constructors and
 * never changed afterwards.
 */
package com.cyleto.aistereo.event;

public class TagEvent {
    private String tag;
    private Object value;
    /**
     * Stays -1 unless the three-argument constructor sets it.
     */
    private int code = -1;

    /**
     * value stays null and code stays -1.
     */
    public TagEvent(String tag) {
        this.tag = tag;
    }

    /**
     * code stays -1 here.
     */
    public TagEvent(String tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    public TagEvent(String tag, Object value, int code) {
        this.tag = tag;
        this.value = value;
        this.code = code;
    }

    public String getTag() {
        return tag;
    }

    public Object getValue() {
        return value;
    }
}
