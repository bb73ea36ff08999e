package com.taltevo.android.tools;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.user.user.UserInfo;

/**
 * Facts about the signed-in user.
 */
public class UserInfoUtils {

    private UserInfoUtils() {
    }

    /** Whether the user has passed real-name authentication (the server then holds his ID number). */
    public static boolean isRealName(UserInfo userInfo) {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getIdentityNumber());
    }

    /**
     * The identity of a really-named user as RongJiang's service asks for it (ID number and first
     * phone), or null when the user has none.
     */
    public static DingzhiRongjiangUserAuthDTO getRongjiangUserAuthDTO(UserInfo userInfo) {
        if (!isRealName(userInfo)) {
            return null;
        }
        DingzhiRongjiangUserAuthDTO dto = new DingzhiRongjiangUserAuthDTO();
        dto.setIdCardNumber(userInfo.getIdentityNumber());
        if (userInfo.getPhones() != null && !userInfo.getPhones().isEmpty()) {
            dto.setPhoneNumber(userInfo.getPhones().get(0));
        }
        return dto;
    }

    /** Signs the user out on this device (no server call): session, message client, notifications. */
    public static void exitOffline(Context context) {
        NotificationUtils.cancelNotification(context, 1);
        LogonHelper.offLine(context);
        TaltevoApp.getClientController().disconnect(true);
    }
}
