package com.taltevo.android.vendor.modual.associationindex;

import com.taltevo.android.modual.standardlaunchpad.LaunchPadTrackUtils;
import com.taltevo.android.sdk.track.ZlTrackSdk;
import com.taltevo.android.sdk.track.event.ZlTrackEvent;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.ZlTrackUtils;
import com.taltevo.rest.userBehavior.UserBehaviorDetailEventBigType;
import com.taltevo.rest.userBehavior.UserBehaviorDetailEventType;

/** The association index's tracking: its page views and the taps on its tabs. */
public class AssociationTrackUtils {

    private static final String PAGE_ID = "association_index";

    public static void trackPageViewEvent(String displayName) {
        LaunchPadTrackUtils.trackPageViewEvent(displayName, PAGE_ID, 2);
    }

    public static void trackAssociationTabClickEvent(String tabTitle) {
        ZlTrackEvent event = new ZlTrackEvent();
        event.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        event.setTitle(tabTitle);
        event.setPageId(PAGE_ID);
        event.setEventType(UserBehaviorDetailEventType.COMMON_EVENT.getCode());
        event.setEventBigType(UserBehaviorDetailEventBigType.CLICK.getCode());
        event.setProductFormType(ZlTrackUtils.getProductFormType(2));
        ZlTrackUtils.fillContextInfo(event);
        ZlTrackSdk.get().track(event);
    }

    private AssociationTrackUtils() {
    }
}
