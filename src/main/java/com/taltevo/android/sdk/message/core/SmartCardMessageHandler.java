package com.taltevo.android.sdk.message.core;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.rest.smartcard.dto.SmartCardScanOnlineMessageDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * The results of scans of the user's smart card by a device come as messages of their own body
 * type: they are not shown in a conversation but told to the screens that show the card.
 */
public class SmartCardMessageHandler {

    /** The body type of a scan result (the body is a SmartCardScanOnlineMessageDTO). */
    public static final String BODY_TYPE = "SMART_CARD_SCAN";

    /** A scan result came. */
    public static class ScanSmartCardEvent {
        private final SmartCardScanOnlineMessageDTO messageDTO;

        public ScanSmartCardEvent(SmartCardScanOnlineMessageDTO messageDTO) {
            this.messageDTO = messageDTO;
        }

        public SmartCardScanOnlineMessageDTO getMessageDTO() {
            return messageDTO;
        }
    }

    /** Posts the scan result a message carries; true if it was one (and is not to be shown as a message). */
    public static boolean handle(MessageDTO message) {
        if (message == null || !BODY_TYPE.equals(message.getBodyType())) {
            return false;
        }
        SmartCardScanOnlineMessageDTO dto = GsonHelper.fromJson(message.getBody(), SmartCardScanOnlineMessageDTO.class);
        if (dto != null) {
            EventBus.getDefault().post(new ScanSmartCardEvent(dto));
        }
        return true;
    }
}
