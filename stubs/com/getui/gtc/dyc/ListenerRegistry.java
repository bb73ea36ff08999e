// Stand-in for Getui GTC's registry of dynamic-config listeners.
package com.getui.gtc.dyc;

import com.getui.gtc.dyc.config.PushListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    private final List<PushListener> mListeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(PushListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(PushListener listener) {
        mListeners.remove(listener);
    }
}
