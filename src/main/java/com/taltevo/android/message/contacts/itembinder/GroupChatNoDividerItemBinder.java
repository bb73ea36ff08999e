package com.taltevo.android.message.contacts.itembinder;

/** A group chat row of the contacts page (the page draws its own lines between rows). */
public class GroupChatNoDividerItemBinder extends GroupChatItemBinder {

    public GroupChatNoDividerItemBinder() {
        super(false);
    }
}
