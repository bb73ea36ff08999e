package com.taltevo.android.message.conversation.data;

/** The place of one loaded message: it holds the message's object once loaded, to be updated in place later. */
public class Path {
    private PathObject mObject;

    public PathObject getObject() {
        return mObject;
    }

    void setObject(PathObject object) {
        mObject = object;
    }
}
