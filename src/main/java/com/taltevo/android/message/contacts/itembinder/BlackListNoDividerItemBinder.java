package com.taltevo.android.message.contacts.itembinder;

/** A blacklisted user's row of the contacts page (the page draws its own lines between rows). */
public class BlackListNoDividerItemBinder extends BlackListItemBinder {

    public BlackListNoDividerItemBinder() {
        super(false);
    }
}
