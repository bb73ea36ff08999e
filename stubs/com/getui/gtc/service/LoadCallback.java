// Stand-in for Getui GTC's "sub-SDK loaded" callback.
package com.getui.gtc.service;

public interface LoadCallback {
    void onLoaded(boolean loaded);
}
