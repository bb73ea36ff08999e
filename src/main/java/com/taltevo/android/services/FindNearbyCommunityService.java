package com.taltevo.android.services;

import org.greenrobot.eventbus.EventBus;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.rest.community.CommunityInfoDTO;

/**
 * Where the community nearest to the user is announced: a search that found one keeps it in
 * CommunityHelper.nearbyCommunity and posts {@link Tip}, on which a launch pad offers to switch.
 * Joining piece: the location search itself is not in the build.
 */
public class FindNearbyCommunityService {

    /** A community near the user was found (CommunityHelper.nearbyCommunity). */
    public static class Tip {
    }

    /** Keeps the community found nearest to the user and tells the launch pads. */
    public static void onNearbyCommunityFound(CommunityInfoDTO community) {
        CommunityHelper.nearbyCommunity = community;
        EventBus.getDefault().post(new Tip());
    }

    private FindNearbyCommunityService() {
    }
}
