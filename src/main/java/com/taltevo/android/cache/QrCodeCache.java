package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.qrcode.QRCodeDTO;

import java.util.HashMap;
import java.util.Map;

/** QR codes already made, by the action they carry (so a screen shows the same code again). */
public class QrCodeCache {

    private static final Map<String, QRCodeDTO> CODES = new HashMap<>();

    /** The code made before for that action, or null. */
    public static QRCodeDTO getQrcodeDto(Context context, ActionType actionType, String actionData) {
        synchronized (CODES) {
            return CODES.get(actionType + "/" + actionData);
        }
    }
}
