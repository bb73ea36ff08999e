package com.taltevo.android.message.contacts.model;

/** A heading of the contacts page: its kind (1 group chats, 2 contacts, 3 blacklist), its title and how many rows it heads. */
public class Section {
    private final int type;
    private final String title;
    private final int count;

    public Section(int type, String title) {
        this(type, title, 0);
    }

    public Section(int type, String title, int count) {
        this.type = type;
        this.title = title;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
