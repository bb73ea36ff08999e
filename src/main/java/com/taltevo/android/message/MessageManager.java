package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;

/** Holds the user's message application, made at start (or on first use), one per application instance. */
public class MessageManager {

    public static volatile UserMessageApp mUserMessageApp;

    public static synchronized void init() {
        Context context = TaltevoApp.getContext().getApplicationContext();
        if (mUserMessageApp == null || !mUserMessageApp.belongsTo(context)) {
            mUserMessageApp = new UserMessageApp(context);
        }
    }
}
