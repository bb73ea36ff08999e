// Stand-in for the Getui push SDK's packet dispatcher base.
package com.igexin.push.core.handler;

public abstract class AbstractDispatcher {
    public abstract boolean isReady();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean dispatch(Object packet);
}
