// Stand-in for the Baidu location SDK's location client: registers with the bundled location service code (com.baidu.location.b.b) as a messenger, hands it the GPS stand-in's fix on request, and passes the located results it sends back to the listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** What the service sends for a located result. */
    private static final int MSG_LOCATED = 21;

    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final Messenger mMessenger;
    private boolean mStarted;

    public LocationClient(Context context) {
        Looper looper = context.getMainLooper();
        mMessenger = new Messenger(new Handler(looper, this::onServiceMessage));
    }

    public static BDLocation getBDLocationInCoorType(BDLocation location, String coorType) {
        BDLocation result = new BDLocation(location);
        double[] ll = Jni.coorEncrypt(location.getLongitude(), location.getLatitude(), coorType);
        result.setLongitude(ll[0]);
        result.setLatitude(ll[1]);
        result.setCoorType(coorType);
        return result;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /** Registers this client with the location service. */
    public void start() {
        if (mStarted) {
            return;
        }
        Message message = Message.obtain();
        message.replyTo = mMessenger;
        com.baidu.location.b.b.a().a(message);
        mStarted = true;
    }

    public void stop() {
        if (!mStarted) {
            return;
        }
        Message message = Message.obtain();
        message.replyTo = mMessenger;
        com.baidu.location.b.b.a().b(message);
        mStarted = false;
    }

    /** 0: the request is taken; 1: the client is not started; 2: nobody listens. The answer comes through the listeners. */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        if (mListeners.isEmpty()) {
            return 2;
        }
        BDLocation fix = com.baidu.location.f.f.a().i();
        if (fix != null) {
            com.baidu.location.b.b.a().a(fix);
        }
        return 0;
    }

    private boolean onServiceMessage(Message message) {
        if (message.what != MSG_LOCATED) {
            return true;
        }
        Bundle data = message.getData();
        data.setClassLoader(BDLocation.class.getClassLoader());
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof BDLocation) {
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation((BDLocation) value);
                }
                break;
            }
        }
        return true;
    }
}
