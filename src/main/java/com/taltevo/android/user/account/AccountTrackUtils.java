package com.taltevo.android.user.account;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.track.ZlTrackSdk;
import com.taltevo.android.sdk.track.event.ZlTrackEvent;

/** Tracking events of the account page's header card. */
public class AccountTrackUtils {

    public static void trackUserInfoClick() {
        track("account_user_info_click", "account user info click");
    }

    public static void trackMemberLevelClick() {
        track("account_member_level_click", "account member level click");
    }

    public static void trackPointClick() {
        track("account_point_click", "account point click");
    }

    private static void track(String eventNo, String name) {
        ZlTrackEvent event = new ZlTrackEvent();
        event.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        event.setTitle(name);
        event.setEventNo(eventNo);
        event.setEventName(name);
        event.setEventEnName(name);
        ZlTrackSdk.get().track(event);
    }
}
