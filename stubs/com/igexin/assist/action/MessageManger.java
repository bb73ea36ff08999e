// Stand-in for the Getui push SDK's phone-maker message source ( when there is no maker channel).
package com.igexin.assist.action;

import com.igexin.assist.sdk.AssistPushManager;

public class MessageManger {
    private static final MessageManger INSTANCE = new MessageManger();

    public static MessageManger getInstance() {
        return INSTANCE;
    }

    public String getBrandCode() {
        AssistPushManager.BrandPushManager manager = AssistPushManager.getInstance().pushManager;
        return manager == null ? "" : manager.getBrandCode();
    }
}
