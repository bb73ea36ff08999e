package com.taltevo.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Watches connectivity and tells listeners when the device goes on- or offline. Listeners are
 * held weakly, so a screen that forgets to remove its listener is not kept alive by it.
 */
public class NetHelper {

    public interface NetStateListener {
        void onStateChange(boolean isConnected);
    }

    private final Context mContext;
    private final List<WeakReference<NetStateListener>> mListeners = new ArrayList<>();
    private boolean mConnected;
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateState();
        }
    };

    public NetHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mConnected = isNetworkConnected(mContext);
    }

    /** Starts listening to the system's connectivity broadcasts. */
    @SuppressWarnings("deprecation")
    public void resume() {
        if (!mRegistered) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mRegistered = true;
        }
        updateState();
    }

    public void pause() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    /** Reads the connectivity again and tells the listeners if it changed. */
    public void updateState() {
        boolean connected = isNetworkConnected(mContext);
        if (connected == mConnected) {
            return;
        }
        mConnected = connected;
        for (NetStateListener listener : liveListeners()) {
            listener.onStateChange(connected);
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    public synchronized void addWeakListener(NetStateListener listener) {
        if (listener == null) {
            return;
        }
        for (WeakReference<NetStateListener> ref : mListeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        mListeners.add(new WeakReference<>(listener));
    }

    public synchronized void removeWeakListener(NetStateListener listener) {
        Iterator<WeakReference<NetStateListener>> it = mListeners.iterator();
        while (it.hasNext()) {
            NetStateListener l = it.next().get();
            if (l == null || l == listener) {
                it.remove();
            }
        }
    }

    private synchronized List<NetStateListener> liveListeners() {
        List<NetStateListener> result = new ArrayList<>();
        Iterator<WeakReference<NetStateListener>> it = mListeners.iterator();
        while (it.hasNext()) {
            NetStateListener l = it.next().get();
            if (l == null) {
                it.remove();
            } else {
                result.add(l);
            }
        }
        return result;
    }

    /** "wifi", "mobile", "ethernet", "other" or "none". */
    @SuppressWarnings("deprecation")
    public String getCurrentNetworkType() {
        NetworkInfo info = activeNetwork(mContext);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            default:
                return "other";
        }
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }
}
