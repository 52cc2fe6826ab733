/*
 * Plain holder for one phone contact: an id, a display name, a lowercase spelled form of that
 * name, and its list of phone numbers. ContactsLoader fills it through the setters.
 */
package com.cyleto.aistereo.model;

import java.util.List;

public class ContactInfo {

    private String contactId;
    private String name;
    /**
     * Holds the lowercase spelling of the name produced by CharacterParser, so contacts can be
     * matched by spelling rather than by the raw characters.
     */
    private String nameChars;
    private List<String> phones;

    public String getName() {
        return name;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public String getNameChars() {
        return nameChars;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setNameChars(String nameChars) {
        this.nameChars = nameChars;
    }

    @Override
    public String toString() {
        // The phones list is printed with the list's own toString, and it shows "null" when
        // setPhones was never called.
        return "Contacts{" +
                "id='" + contactId + '\'' +
                ", name='" + name + '\'' +
                ", nameChars='" + nameChars + '\'' +
                ", phonesNumber=" + phones +
                '}';
    }

}
