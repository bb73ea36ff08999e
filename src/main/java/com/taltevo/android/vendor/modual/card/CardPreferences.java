package com.taltevo.android.vendor.modual.card;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * What the smart card keeps: the user's startup config (its smart card), the cards in the user's
 * order, the functions the user hides, and whether doors open by themselves.
 */
public class CardPreferences {

    /** SmartCardHandler.smartCardType of door access. */
    public static final byte TYPE_ACCESS = 1;
    /** SmartCardHandler.smartCardType of payment. */
    public static final byte TYPE_PAY = 2;
    /** SmartCardHandler.smartCardType of a customer's own function. */
    public static final byte TYPE_CUSTOM = 3;

    private static final String KEY_USER_CONFIG = "user_config";
    private static final String KEY_CARD_LIST = "card_list";
    private static final String KEY_AUTO_OPEN = "auto_open";
    private static final String KEY_HIDDEN_PREFIX = "function_hidden_";

    private static final Gson GSON = new Gson();

    private static MMKV mmkv() {
        return MMKV.mmkvWithID("smart_card");
    }

    public static GetUserConfigAfterStartupResponse getUserConfig() {
        String json = mmkv().decodeString(KEY_USER_CONFIG);
        return json == null ? null : GSON.fromJson(json, GetUserConfigAfterStartupResponse.class);
    }

    public static void saveUserConfig(GetUserConfigAfterStartupResponse config) {
        mmkv().encode(KEY_USER_CONFIG, config == null ? null : GSON.toJson(config));
    }

    /** The cards, in the user's order; an empty list if there are none. */
    public static List<CardModel> getCardList() {
        String json = mmkv().decodeString(KEY_CARD_LIST);
        List<CardModel> cards = json == null ? null : GSON.fromJson(json, new TypeToken<List<CardModel>>() {
        }.getType());
        return cards == null ? new ArrayList<>() : cards;
    }

    public static void saveCardList(List<CardModel> cards) {
        mmkv().encode(KEY_CARD_LIST, cards == null ? null : GSON.toJson(cards));
    }

    public static boolean isAutoOpen() {
        return mmkv().decodeBool(KEY_AUTO_OPEN, false);
    }

    public static void saveAutoOpen(boolean autoOpen) {
        mmkv().encode(KEY_AUTO_OPEN, autoOpen);
    }

    /** The user has a smart card (the server gave one with its key). */
    public static boolean isOpenECard() {
        SmartCardInfo info = info();
        return info != null && info.getSmartCardKey() != null && !info.getSmartCardKey().isEmpty();
    }

    public static boolean isSupportAccess() {
        return hasShownFunction(TYPE_ACCESS);
    }

    public static boolean isSupportPay() {
        return hasShownFunction(TYPE_PAY);
    }

    public static boolean isSupportCustom() {
        return hasShownFunction(TYPE_CUSTOM);
    }

    /** The card's functions and whether each shows. */
    public static List<SmartCardDisplayConfigModel> getSegmentDisplay() {
        List<SmartCardDisplayConfigModel> models = new ArrayList<>();
        SmartCardInfo info = info();
        if (info != null && info.getSmartCardHandlers() != null) {
            for (SmartCardHandler handler : info.getSmartCardHandlers()) {
                models.add(new SmartCardDisplayConfigModel(handler.getModuleId(), handler.getTitle(),
                        isFunctionDisplayed(handler.getModuleId())));
            }
        }
        return models;
    }

    /** As {@link #getSegmentDisplay()}, only the kinds the opener of a customised card allows. */
    public static List<SmartCardDisplayConfigModel> getCustomSmartCardSegmentDisplay() {
        List<SmartCardDisplayConfigModel> models = new ArrayList<>();
        SmartCardInfo info = info();
        if (info != null && info.getSmartCardHandlers() != null) {
            for (SmartCardHandler handler : info.getSmartCardHandlers()) {
                Byte type = handler.getSmartCardType();
                boolean allowed = (type != null && type == TYPE_ACCESS && SmartCardUtils.CUSTOM_SMART_CARD_SUPPORT_ACCESS)
                        || (type != null && type == TYPE_PAY && SmartCardUtils.CUSTOM_SMART_CARD_SUPPORT_PAY);
                if (allowed) {
                    models.add(new SmartCardDisplayConfigModel(handler.getModuleId(), handler.getTitle(),
                            isFunctionDisplayed(handler.getModuleId())));
                }
            }
        }
        return models;
    }

    public static boolean isFunctionDisplayed(Long moduleId) {
        return !mmkv().decodeBool(KEY_HIDDEN_PREFIX + moduleId, false);
    }

    public static void saveFunctionDisplay(Long moduleId, boolean display) {
        mmkv().encode(KEY_HIDDEN_PREFIX + moduleId, !display);
    }

    private static SmartCardInfo info() {
        GetUserConfigAfterStartupResponse config = getUserConfig();
        return config == null ? null : config.getSmartCardInfo();
    }

    private static boolean hasShownFunction(byte type) {
        SmartCardInfo info = info();
        if (info == null || info.getSmartCardHandlers() == null) {
            return false;
        }
        for (SmartCardHandler handler : info.getSmartCardHandlers()) {
            if (handler.getSmartCardType() != null && handler.getSmartCardType() == type
                    && isFunctionDisplayed(handler.getModuleId())) {
                return true;
            }
        }
        return false;
    }

    private CardPreferences() {
    }
}
