// Stand-in for the Getui push SDK's running state.
package com.igexin.push.core;

public final class SdkStateManager {
    public enum State {
        RUNNING,
        STOPPED
    }

    private static final SdkStateManager INSTANCE = new SdkStateManager();
    private volatile State mState = State.RUNNING;

    public static SdkStateManager getInstance() {
        return INSTANCE;
    }

    public void setState(State state) {
        this.mState = state;
        PushConfig.pushEnabled = state != State.STOPPED;
    }
}
