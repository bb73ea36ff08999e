// Stand-in for the Getui push SDK's packet action base.
package com.igexin.push.core.action;

public abstract class BaseAction {
    public abstract boolean handle(Object payload);

    public abstract boolean isAsync();

    public abstract void onCreate();

    public abstract void onDestroy();
}
