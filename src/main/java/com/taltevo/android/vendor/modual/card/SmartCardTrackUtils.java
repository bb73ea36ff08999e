package com.taltevo.android.vendor.modual.card;

import com.taltevo.android.modual.standardlaunchpad.LaunchPadTrackUtils;

/** The smart card's tracking: its page views. */
public class SmartCardTrackUtils {

    private static final String PAGE_ID = "smart_card";

    public static void trackPageView(String smartCardName) {
        LaunchPadTrackUtils.trackPageViewEvent(smartCardName, PAGE_ID, 2);
    }

    private SmartCardTrackUtils() {
    }
}
