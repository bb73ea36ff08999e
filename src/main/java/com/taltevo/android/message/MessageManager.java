package com.taltevo.android.message;

import com.taltevo.android.app.TaltevoApp;

/** Holds the user's message application, made at start (or on first use). */
public class MessageManager {

    public static volatile UserMessageApp mUserMessageApp;

    public static synchronized void init() {
        if (mUserMessageApp == null) {
            mUserMessageApp = new UserMessageApp(TaltevoApp.getContext());
        }
    }
}
