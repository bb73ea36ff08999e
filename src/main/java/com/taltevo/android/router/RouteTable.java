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

    private static final String ACLINK = "com.taltevo.android.vendor.module.aclink.Navigation";

    /**
     * The modules' own entries, which carry no annotation: a path (our own choice; no file names
     * these paths), the class, and its static method (Context, Bundle) that gets the route's query
     * as its bundle, or "" where the class is the screen itself and the query becomes its extras.
     * Then the query keys whose values are no strings, as "key:int", "key:long", "key:boolean"; the
     * keys are the hidden texts the entries read (StringFog's arguments, here all empty).
     */
    static final String[][] ENTRIES = {
            {"access-control/index", ACLINK, "actionAccessControl", ":int"},
            {"access-control/manage", ACLINK, "actionAccessManage"},
            {"access-control/monitor", ACLINK, "actionAccessMonitor"},
            {"access-control/my-keys", ACLINK, "actionMyKeys"},
            {"access-control/keys", ACLINK, "actionKeys"},
            {"access-control/alarm", ACLINK, "actionAlarm"},
            {"access-control/remote-open", ACLINK, "actionRemoteOpenDoor"},
            {"access-control/face-photo", ACLINK, "actionFacePhoto"},
            {"access-control/shot-face", ACLINK, "actionShotFacePhoto"},
            {"access-control/old", ACLINK, "actionAccessControlOld", ":int"},
            {"access-control/test", ACLINK, "actionAccessControlTest"},
            {"park-bus/index", ACLINK, "actionParkBus"},
            {"enterprise-notice/index", "com.taltevo.android.vendor.module.notice.activity.EnterpriseNoticeMainActivity", "actionActivity", ":long"},
            {"enterprise-notice/detail", "com.taltevo.android.vendor.module.notice.activity.EnterpriseNoticeDetailActivity", "actionActivity", ":long"},
            {"meeting/detail", "com.taltevo.android.vendor.module.meeting.activity.OAMeetingDetailActivity", "actionActivity", ":long"},
            {"report/index", "com.taltevo.android.modual.report.ReportActivity", "actionActivity"},
            {"park/recharge-order", "com.taltevo.android.vendor.modual.park.activity.RechargeOrderDetailActivity", "actionActivity", ":long"},
            {"park/agreement", "com.taltevo.android.vendor.modual.park.apply.AgreementActivity", "actionActivity"},
            {"smart-card/backup", "com.taltevo.android.vendor.modual.card.SmartCardActivityBackup", "actionActivity"},
            {"launchpad/container", "com.taltevo.android.vendor.main.fragment.container.ContainerFragment", "actionActivity"},
            {"association/index", "com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment", "actionActivity"},
            {"oa-associates/index", "com.taltevo.android.vendor.module.moment.activity.OAAssociatesMainActivity", "", ":long"},
            {"rental/user-center", "com.taltevo.android.vendor.module.rental.activity.ResourceUserCenterActivity", "", ":long"},
            {"hotline/index", "com.taltevo.android.vendor.module.hotline.HotlinesConversationActivity", "", ":int"},
    };

    private RouteTable() {
    }
}
