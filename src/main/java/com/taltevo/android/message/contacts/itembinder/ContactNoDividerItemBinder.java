package com.taltevo.android.message.contacts.itembinder;

/** A company row of the contacts page (the page draws its own lines between rows). */
public class ContactNoDividerItemBinder extends ContactItemBinder {

    public ContactNoDividerItemBinder() {
        super(false);
    }
}
