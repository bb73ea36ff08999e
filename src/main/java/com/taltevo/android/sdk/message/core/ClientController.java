package com.taltevo.android.sdk.message.core;

import android.content.Context;

/** The message client's connection: opened while the app's screens are shown, closed when they go or at logoff. */
public class ClientController {

    private final Context mContext;
    private boolean mConnected;
    private boolean mLoggedOff;

    public ClientController(Context context) {
        mContext = context.getApplicationContext();
    }

    public synchronized void connect() {
        mConnected = true;
        mLoggedOff = false;
    }

    /** Closes the connection; {@code logoff} also forgets the session (the user left). */
    public synchronized void disconnect(boolean logoff) {
        mConnected = false;
        mLoggedOff = logoff;
    }

    public synchronized boolean isConnected() {
        return mConnected;
    }
}
