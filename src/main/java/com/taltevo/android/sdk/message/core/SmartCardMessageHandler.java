package com.taltevo.android.sdk.message.core;

import com.taltevo.rest.smartcard.dto.SmartCardScanOnlineMessageDTO;

import org.greenrobot.eventbus.EventBus;

/** The messages about the user's smart card: a reader scanned it ({@link ScanSmartCardEvent}). */
public class SmartCardMessageHandler {

    /** A reader scanned the user's smart card: what it answered. */
    public static class ScanSmartCardEvent {
        private final SmartCardScanOnlineMessageDTO messageDTO;

        public ScanSmartCardEvent(SmartCardScanOnlineMessageDTO messageDTO) {
            this.messageDTO = messageDTO;
        }

        public SmartCardScanOnlineMessageDTO getMessageDTO() {
            return messageDTO;
        }
    }

    /** Tells the app of a scan message. */
    public static void handle(SmartCardScanOnlineMessageDTO message) {
        if (message != null) {
            EventBus.getDefault().post(new ScanSmartCardEvent(message));
        }
    }

    private SmartCardMessageHandler() {
    }
}
