package com.taltevo.android.sdk.message.core;

/** The message SDK's entry: the receiver that fetches new messages when told to. */
public class MessageApp {

    private static MessageReceiver sMessageReceiver;

    public interface MessageReceiver {
        void onRequireQueryMessage(int reason);
    }

    public static MessageReceiver getMessageReceiver() {
        return sMessageReceiver;
    }

    public static void setMessageReceiver(MessageReceiver receiver) {
        sMessageReceiver = receiver;
    }
}
