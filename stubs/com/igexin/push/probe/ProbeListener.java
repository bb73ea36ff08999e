// Stand-in for the Getui push SDK's probe result callback.
package com.igexin.push.probe;

public interface ProbeListener {
    void onResult(int status, ProbeRecord record);
}
