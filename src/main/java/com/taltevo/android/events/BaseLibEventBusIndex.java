package com.taltevo.android.events;

import com.taltevo.android.app.StringFog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index of the subscriber methods of each subscriber class, used by EventBus. */
public class BaseLibEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.gallery.ImageChooserGridActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.CheckImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.address.JoinOrganizationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.search.SearchDetailsListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.forum.DeleteForumTopicEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.LogonByScanActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.editor.EditAttachments.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.goodsreceive.fragment.CommonSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.goodsreceive.model.event.UpdateSelectEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.task.activity.TaskManageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.CreateTaskEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.scan.upload.FileUploadBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.scan.upload.SyncFileCompleteEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.ClubTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.ClubLaunchpadShowEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.UpdateLoadingStateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.LogonEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.jssdk.PaymentApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.remind.activity.RemindDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.UpdateRemindId.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.custom.innoplus.AccountForInnoPlusFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.UpdateUserCacheEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.ClubSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.FinishClubEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.AdminLogonVerificationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.account.event.AdminLogonVerifiedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.ClubFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.RefreshClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.activity.activity.AddActivityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.model.Address.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.card.SmartCardBarCodeLandscapeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.message.core.SmartCardMessageHandler.ScanSmartCardEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactRequestListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.InfoFlowFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.card.SmartCardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.CardCollectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.message.core.SmartCardMessageHandler.ScanSmartCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.message.session.SessionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.message.event.CreateSessionSelectAddressEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.activity.NewTopicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.forum.event.TopicImageCountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.ParkMoreActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.mine.Event.DraftUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.workreport.activity.WorkReportModelActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportModelEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.jssdk.ImageApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.sdk.widget.ImageViewPicker.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.ExitAppEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.ads.event.AdsCompletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.LogoffEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.AppVersionCheckerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.main.fragment.StandardMainFragment.EmptyIndexEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.license.LicenseExpireEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.aclink.CheckAuthEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.profile.MyProfileEditorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.UserPhoneChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.mine.activity.MyActivitySearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.CancelSignUpEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.enterprisesettled.ShowingsRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.independent.view.CommunityGridView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.FlowCaseStatusUpdatedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.material.activity.MaterialSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.material.model.event.UpdateDataEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.workbench.fragment.WorkbenchTaskMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.CreateTaskEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.NextSectionHandllerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.FlowUserChangeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.ui.WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.StartLoadUrlEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.PageStartedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.PageFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.PermissionEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.material.fragment.MaterialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.material.model.event.UpdateSelectMaterialEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.material.model.event.UpdateDataEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.viewmodel.UserInfoViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.UpdateUserCacheEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.remind.fragment.RemindTagSettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.CreateOrUpdateRemindTagEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.DeleteUserRemindTagEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.punch.activity.PunchOutDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.officeauto.rest.techpark.punch.GoOutPunchLogDTO.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.form.FormLayoutController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.FormInputUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsJobLevelSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.address.AuthChooseApartmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.punch.fragment.PunchOutFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.officeauto.rest.techpark.punch.GoOutPunchLogDTO.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.DeleteImageEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.custom.gangwanoneplus.LaunchPadForGangWanOneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.view.banner.BannerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.StandardMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.main.RefreshMainComboEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.main.RefreshRongJiangComboEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.main.ShowRongJiangServeTipEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsJobPositionDepartmentSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactSearchSelectFinishEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.container.CustomCommunityLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.address.fragment.AddAddressFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.communityforum.fragment.CommunityForumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.CancelSignUpEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.card.SmartCardQrCodeLandscapeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.message.core.SmartCardMessageHandler.ScanSmartCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.VehicleInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.event.AttestationStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.custom.rongjiang.fragment.LaunchpadZhuanXiangFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.communityforum.fragment.TopicListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.communityforum.event.TopicUpdateEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.form.component.editor.LocationInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.model.Address.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.address.AuthChooseEnterpriseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.workreport.activity.WorkReportMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.FormCopySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.workflow.RefreshFlowCaseEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.workflow.UpdateSupervisorEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.UpdateFlowCaseUserRoleEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.jssdk.BluetoothApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.PermissionCallbackEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.view.smartcard.viewmodel.SmartCardViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.CardCollectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.message.core.SmartCardMessageHandler.ScanSmartCardEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.jssdk.LocationApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.communityforum.activity.TopicDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.DataInitialFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.AuthChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.remind.fragment.CreateRemindFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.model.Address.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.SelectRemindNoticeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.SelectRemindCategoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.SelectRemindRepeatEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.ApplicationTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.jssdk.SmartCardApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.SmartCardCloseEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.message.conversation.Console.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.group.RevokedByGroupManagerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.group.GroupChatDissolvedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.group.AddByGroupManagerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.message.event.UpdateConversationSettingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.group.GroupChatStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.form.component.editor.NumberInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.AddSubFormLayoutEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.message.conversation.ui.PrivateConversationDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.message.event.ConfirmDisturbTimePeriodSettingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.push.PushAndMessageDebugFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.message.core.event.MessageLogUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.FireButtonActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.FlowUserSelectionEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.task.activity.AddTaskReminderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.UpdateIssueRemindDTOEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.UpdateSmsTemplateEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.activity.activity.ActivityApplyDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.CancelSignUpEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.officeauto.rest.techpark.punch.ListPunchStatusMembersResponse.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.communityforum.fragment.DynamicDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsSelectResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.fragment.OAContactsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactRequestListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAEnterpriseNoticeContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.MyChargeCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.event.MyChargeCardEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.fragment.TaskFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.workflow.UpdateSupervisorEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.mine.activity.PostSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.jssdk.ScanApi.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.form.component.editor.SingleLineInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.AddSubFormLayoutEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.task.activity.SearchTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.CreateTaskEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.workflow.UpdateSupervisorEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.SearchTaskSuccessEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.scan.upload.PcDownloadStepActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.scan.upload.SyncFileCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.scan.upload.ScanUploadIdSucEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.fragment.ForumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.CardRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.AppGuidanceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.LogonEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.address.AuthChooseCommunityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsLabelSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.container.BaseLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.services.FindNearbyCommunityService.Tip.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.editor.EditNewImage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.DeleteImageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.forum.event.AddImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.workreport.fragment.WorkReportReporterListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportListDataEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.community.viewmodel.CommunitySwitchActivityViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.community.event.UpdateCommunityListModeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.workreport.fragment.WorkReportReceiverListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.workreport.event.WorkReportListDataEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.search.SearchCategoryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.forum.DeleteForumTopicEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.ParkApplyChargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.events.UpdateLaunchPadAppearanceStyleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.support.qrcode.CaptureActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.support.qrcode.CheckBarcodeResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.MemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.RefreshClubMemberEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.FinishMemberEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.mine.fragment.DraftActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.communityforum.activity.DynamicEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactSearchSelectFinishEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.VehicleManagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.event.AttestationStatusEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.message.conversation.ui.ConversationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.scan.upload.PcUploadStepActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.scan.upload.SyncFileCompleteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.scan.upload.ScanUploadIdSucEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.CardRenewalActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.activity.fragment.EvaluateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.ActivityDetailInputEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.SettingsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.AppVersionCheckerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.fragment.FlowUserSelectedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.activity.PostWebFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.message.group.GroupChatDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.message.event.ConfirmDisturbTimePeriodSettingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.address.AuthChooseBuildingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.form.component.editor.MultiLineInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.FormLayoutFinishLoadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.form.event.AddSubFormLayoutEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.activity.activity.ActivityDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.UpdateCommentCountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.CloseActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.HideActivityBtnEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.CancelSignUpEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.ActivityModifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.activity.event.UpdatePostDTOEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.task.fragment.BaseTaskManageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.CreateTaskEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.UpdateWorkflowEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.workflow.UpdateSupervisorEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactRequestListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.view.AccountBlockListItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.account.GetUserTreasureEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.scan.logon.PcLogonStepActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.scan.logon.ScanLogonIdSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.scan.logon.LogonSucByScanEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.remind.activity.RemindWorkmateGroupActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.CreateOrUpdateRemindColleagueGroupEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.DeleteUserRemindColleagueGroupEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.remind.fragment.RemindSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.DeleteRemindEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.QuitRemindEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.UpdateRemindEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.UpdateRemindNoticeTypeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.UpdateRemindSharedMembersEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.UpdateRemindTagEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.fragment.PostShotsInCategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.material.activity.MaterialCheckActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.material.model.bean.MaterialDTO.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.task.view.CreateTaskPicUploadView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.imageloader.RequestManager.Subscriber.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.goodsreceive.activity.GoodsSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.communityforum.fragment.ArticleDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.container.OpaqueToolbarAnimationLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.remind.view.RemindSettingDrawerPopupView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.CreateOrUpdateRemindTagEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.DeleteUserRemindTagEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.remind.event.SetRemindTrusteeMeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.form.component.editor.MediaInputView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.gallery.event.DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.apply.BrandCategoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView.UpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.LogonFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.container.OpaqueNavigatorLaunchpadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.TaskCommentSucEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.CreateTaskEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.task.event.CloseTaskDetailActivityEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.ClubDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.group.NewBroadcastEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.FinishClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.RefreshClubEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.custom.innoplus.ContinuousNestedScrollLaunchpadForInnoPlusFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.base.BaseFragmentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.AuthChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.apply.fragment.SubCategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.fragment.FlowUserSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.FlowUserChangeSelectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.workbench.fragment.WorkbenchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.events.ConfigLaunchPadRefreshEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.oa.UnReadEnterpriseNoticeUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.layoutmanagement.event.RefreshLaunchpadLayoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.workbench.event.WorkBenchAppearanceStyleUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.browser.ui.WebViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.WebViewH5ConfigTitleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.PageStartedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.PageFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.ReceivedErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.JsCallbackEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.WebViewChooseFileResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.VisitedHistoryUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.ProgressChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.NetworkBlockedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.ReceivedTitleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.webview.OauthRedirectCancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.ShowMenuEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.browser.event.HideMenuEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.activity.FeedbackActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.SettingsAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.UserPhoneChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.BindPhoneActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.LogonEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.NewsFlashListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.app.UserSystemInfoChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.AddVehicleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.MyClubActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.FinishClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.RefreshClubEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.UpdateClubParamsEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.activity.activity.ActivityConfirmSignUpActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.view.AccountNickInfoView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.account.GetUserTreasureEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.UpdateUserCacheEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.AllClubFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.RefreshClubEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.UpdateClubParamsEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAMeetingContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.communityforum.fragment.VoteDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.forum.PollSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.activity.PostDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.widget.dialog.model.ShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.forum.PollSucEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.ParkMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.park.event.MyChargeCardEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.BroadcastActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.group.NewBroadcastEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.user.account.LogonActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.user.LogonEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.license.LicenseExpireEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.forum.fragment.PostShotsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.UpdateUserCacheEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.message.core.SmartCardMessageHandler.ScanSmartCardEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.AccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.user.account.event.OnPageItemClickEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsDepartmentSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactSearchSelectFinishEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.fragment.ContactInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.address.AuthBuildingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.address.event.AuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.card.SmartCardActivityBackup.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateUserConfigEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.CardCollectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.sdk.message.core.SmartCardMessageHandler.ScanSmartCardEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.card.event.UpdateSmartCardFuncEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.park.activity.TempCardRechargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.pay.PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.independent.view.RelocationInfoView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.FlowCaseStatusUpdatedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.contacts.fragment.ContactsMultiChooseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.main.fragment.ActivitiesFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.events.forum.NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.oa.contacts.activity.OAContactsJobPositionListSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAContactSearchSelectFinishEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.oa.contacts.bean.OAWaterMarkText.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.OAAssociatesContentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.view.cardextension.event.OAAssociatesCaredEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.modual.standardlaunchpad.view.navigator.GetUserBadgeCounterEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.vendor.modual.workflow.independent.view.DefaultCaseInfoView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.vendor.modual.workflow.event.FlowCaseStatusUpdatedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.taltevo.android.group.SearchClubActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.RefreshClubMemberEvent.class),
            new SubscriberMethodInfo(StringFog.decrypt(""), com.taltevo.android.group.event.FinishMemberEvent.class),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
