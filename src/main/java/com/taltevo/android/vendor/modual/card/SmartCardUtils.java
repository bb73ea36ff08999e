package com.taltevo.android.vendor.modual.card;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.rest.user.SmartCardHandler;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The smart card's codes and settings. A code changes every {@value #TIME_STEP_SECONDS} s: the
 * user's id (nine digits) then a six-digit one-time number, the HMAC-SHA256 of the time step under
 * the card's key; the server checks it the same way. The QR code adds the functions shown.
 * A page opened with its own choice of functions (door access, payment) sets the custom flags.
 */
public class SmartCardUtils {

    public static final int TIME_STEP_SECONDS = 30;

    /** The page shows a customised card (its opener chose the functions). */
    public static boolean IS_CUSTOM_SMART_CARD = false;
    public static boolean CUSTOM_SMART_CARD_SUPPORT_ACCESS = false;
    public static boolean CUSTOM_SMART_CARD_SUPPORT_PAY = false;

    /** Back to the user's own card, as before a customised page. */
    public static void resetCustomSmartCardParams() {
        IS_CUSTOM_SMART_CARD = false;
        CUSTOM_SMART_CARD_SUPPORT_ACCESS = false;
        CUSTOM_SMART_CARD_SUPPORT_PAY = false;
    }

    public static String getSmartCardName() {
        return TaltevoApp.getContext().getString(R.string.smartcard_name);
    }

    /** The bar code of now: user id and one-time number; null without a key. */
    public static String getBarCode(String smartCardKey) {
        if (smartCardKey == null || smartCardKey.isEmpty()) {
            return null;
        }
        long uid = UserInfoCache.getUid();
        return String.format(Locale.ROOT, "%09d%s", uid % 1000000000L, oneTimeNumber(smartCardKey, System.currentTimeMillis() / 1000 / TIME_STEP_SECONDS));
    }

    /** The QR code of now: the bar code and the modules of the functions shown; null without a key. */
    public static String getQrCode(String smartCardKey, List<SmartCardHandler> handlers) {
        String barCode = getBarCode(smartCardKey);
        if (barCode == null) {
            return null;
        }
        StringBuilder code = new StringBuilder("SC:").append(barCode);
        if (handlers != null) {
            for (SmartCardHandler handler : handlers) {
                if (handler != null && handler.getModuleId() != null && CardPreferences.isFunctionDisplayed(handler.getModuleId())) {
                    code.append(':').append(handler.getModuleId());
                }
            }
        }
        return code.toString();
    }

    /** The code a standalone function shows (its own data), null if it has none. */
    public static String getExtendQrCode(SmartCardHandler handler) {
        return handler == null ? null : handler.getData();
    }

    /** The six-digit number of a time step under the key (HMAC-SHA256, dynamic truncation). */
    static String oneTimeNumber(String key, long timeStep) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(String.valueOf(timeStep).getBytes(StandardCharsets.UTF_8));
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private SmartCardUtils() {
    }
}
