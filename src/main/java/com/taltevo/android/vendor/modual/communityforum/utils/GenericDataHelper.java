package com.taltevo.android.vendor.modual.communityforum.utils;

import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;

/**
 * What the forum screens share: the forum (app) being shown, the community and company the user
 * posts in, and whether the forum reviews new dynamics and votes before they are shown.
 */
public class GenericDataHelper {

    private static long sAppId;
    private static boolean sNeedReviewDynamic;
    private static boolean sNeedReviewVote;

    private GenericDataHelper() {
    }

    public static void setAppId(long appId) {
        sAppId = appId;
    }

    public static long getAppId() {
        return sAppId;
    }

    public static Long getCurrentCommunityId() {
        return CommunityHelper.getCommunityId();
    }

    public static Long getCurrentOrgId() {
        return WorkbenchHelper.getOrgId();
    }

    public static boolean isNeedReviewDynamic() {
        return sNeedReviewDynamic;
    }

    public static boolean isNeedReviewVote() {
        return sNeedReviewVote;
    }

    public static void setNeedReview(boolean dynamic, boolean vote) {
        sNeedReviewDynamic = dynamic;
        sNeedReviewVote = vote;
    }
}
