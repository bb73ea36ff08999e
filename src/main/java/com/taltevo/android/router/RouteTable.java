package com.taltevo.android.router;

/**
 * The classes that carry {@link com.taltevo.android.annotation.Router} (what an annotation
 * processor would list). A screen that gets a route is added here; names whose class is not in
 * the build are skipped.
 */
final class RouteTable {

    static final String[] CLASSES = {
            "com.taltevo.android.vendor.modual.communityforum.fragment.CommunityForumFragment",
            "com.taltevo.android.vendor.saas.SaasAddressSelectorActivity",
            "com.taltevo.android.vendor.modual.community.ui.activity.CommunitySwitchActivity",
            "com.taltevo.android.vendor.modual.search.SearchV2Activity",
            "com.taltevo.android.vendor.modual.card.SmartCardActivity",
            "com.taltevo.android.scan.logon.ScanLogonActivity",
    };

    private RouteTable() {
    }
}
