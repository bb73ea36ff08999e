package com.taltevo.android.vendor.module.meeting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.meeting.R;
import com.taltevo.android.vendor.module.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.vendor.module.meeting.bean.MinutesEditEvent;
import com.taltevo.android.vendor.module.meeting.bean.OAMeetingEditParameter;
import com.taltevo.android.vendor.module.meeting.bean.OAMinutesEditParameter;
import com.taltevo.android.vendor.module.meeting.bean.OAModelEvent;
import com.taltevo.android.vendor.module.meeting.databinding.ActivityOaMeetingDetailBinding;
import com.taltevo.android.vendor.module.meeting.dialog.AskForLeavePopup;
import com.taltevo.android.vendor.module.meeting.utils.MeetingDateUtils;
import com.taltevo.android.vendor.module.meeting.view.OAMeetingDetailAttendStatusView;
import com.taltevo.android.vendor.module.meeting.view.OAMeetingFileView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.officeauto.rest.meeting.AskForLeaveCommand;
import com.taltevo.officeauto.rest.meeting.AskForLeaveRecordDTO;
import com.taltevo.officeauto.rest.meeting.AskForLeaveStatus;
import com.taltevo.officeauto.rest.meeting.CancelLeaveCommand;
import com.taltevo.officeauto.rest.meeting.ListMeetingAskForLeaveRecordsCommand;
import com.taltevo.officeauto.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.officeauto.rest.meeting.MeetingLeaveType;
import com.taltevo.officeauto.rest.meeting.MeetingLeaveTypeDTO;
import com.taltevo.officeauto.rest.meeting.MeetingSourceType;
import com.taltevo.officeauto.rest.meeting.SignInFlag;
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordDetailInfoDTO;
import com.taltevo.officeauto.rest.meeting.reservation.AttendMeetingCommand;
import com.taltevo.officeauto.rest.meeting.reservation.CancelMeetingReservationCommand;
import com.taltevo.officeauto.rest.meeting.reservation.EndMeetingReservationCommand;
import com.taltevo.officeauto.rest.meeting.reservation.GetMeetingReservationDetailCommand;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingAttendStatusDTO;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingInvitationDTO;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingReservationDetailDTO;
import com.taltevo.officeauto.rest.meeting.template.SaveCurrentMeeting2TemplateCommand;
import com.taltevo.officeauto.rest.officeauto.meeting.AskForLeaveRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.AttendMeetingRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.CancelAttendRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.CancelLeaveRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.CancelMeetingReservationRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.EndMeetingReservationRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.GetMeetingReservationDetailNoLogInRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.GetMeetingReservationDetailRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.ListMeetingAskForLeaveRecordsRequest;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingGetMeetingReservationDetailNoLogInRestResponse;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingGetMeetingReservationDetailRestResponse;
import com.taltevo.officeauto.rest.officeauto.meeting.MeetingListMeetingAskForLeaveRecordsRestResponse;
import com.taltevo.officeauto.rest.officeauto.meeting.SaveCurrentMeeting2TemplateRequest;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowUserType;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OAMeetingDetailActivity extends BaseFragmentActivity {

    @IntDef(value = {HIDE, TO_BE_CONFIRMED, CONFIRM_TO_ATTEND, LEFT})
    @Retention(RetentionPolicy.SOURCE)
    private @interface RECEIPT_STATUS {
    }

    private static final int HIDE = 0;
    private static final int TO_BE_CONFIRMED = 1;
    private static final int LEFT = 3;

    private BottomDialog mBottomDialog;
    private List<MeetingLeaveTypeDTO> mAskForLeaveReasons;

    private int statusBarHeight;
    private int actionbarHeight;

    private ActivityOaMeetingDetailBinding mViewBinding;

    private boolean isExpectedAttendance;
    private OAMeetingDetailAttendStatusView mAttendStatusView;

    private boolean isShowTitle;
  /* 会议预约Id */
    private long mId;
  /* 是否只读，默认值false */
    private boolean mReadOnly = false;
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private MeetingReservationDetailDTO dto;
    private byte mMeetingStatus = 2;
    private Byte mAskForLeaveStatus = null;
    private MeetingSourceType mMeetingSourceType = MeetingSourceType.MEETING;

    private String operatorName = "";
    private String memberNamesSummary = "";
    private long operateDateTime;

    private boolean showMenu;
    private String mAttendeeNamesSummary;

    private int mBgColor_ComingSoon;
    private int mBgColor_Started;
    private int mBgColor_Completed;
    private int mColorTheme;
    private int mBgColor;
    private TextView[] mTvAttendStatusNames;
    private TextView[] mTvAttendPeoples;

    private UiProgress mProgress;
    private OAMeetingFileView meetingFileView;
    private OAMeetingFileView minutesFileView;

    private boolean mCancelMeetingReceiptRequireDialog = false;

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityOaMeetingDetailBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        initialize();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar navigationBar) {
        super.onInitZlNavigation(navigationBar);
        if (showMenu) {
            if (mMeetingSourceType == null || mMeetingSourceType != MeetingSourceType.RENTAL) {
                navigationBar.addTextMenuView(0, R.string.oa_meeting_save_as_a_template);
            }
        }
    }

    @Override
    public boolean onMenuClick(int itemId) {
        switch (itemId) {
            case 0:
                saveCurrentMeeting2TemplateRequest(null);
                return true;
        }

        return super.onMenuClick(itemId);
    }

    private static final int MEETING_RECORD_DETAIL = 0;
    private static final int CANCEL_MEETING_RESERVATION = 1;
    private static final int END_MEETING_RESERVATION = 2;
    private static final int ASK_FOR_LEAVE_REQUEST = 3;
    private static final int CANCEL_LEAVE_REQUEST = 4;
    private static final int GET_MEETING_RESERVATION_DETAIL_NO_LOGIN_REQUEST_ID = 5;
    private static final int LIST_MEETING_ASK_FOR_LEAVE_RECORDS_REQUEST_ID = 6;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 10006) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String askForLeaveReason = bundle.getString(StringFog.decrypt(""));

                        boolean closePage = bundle.getBoolean(StringFog.decrypt(""), false);
                        boolean reload = bundle.getBoolean(StringFog.decrypt(""), false);
                        if (closePage) {
                            finish();
                        } else if (reload) {
                            if (mReadOnly) {
                                getMeetingReservationDetail();
                            } else {
                                getMeetingReservationDetailNoLogIn();
                            }
                        } else if (dto.getIsCreateFlowCase() != null &&
                                dto.getIsCreateFlowCase().equals(TrueOrFalseFlag.TRUE.getCode()) &&
                                dto.getAskForLeaveRecord() != null &&
                                dto.getAskForLeaveRecord().getStatus() != null) {
                            updateAskForLeave();
                        } else {
                            updateAttendOperationBar(mMeetingStatus, askForLeaveReason,
                                    TrueOrFalseFlag.FALSE.getCode());
                        }
                    }
                }
                return;
            } else if (requestCode == 10007) {
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        int result = bundle.getInt(StringFog.decrypt(""), 0);
                        if (result == 3) {
                            finish();
                        } else if (result == 1) {
                            if (mReadOnly) {
                                getMeetingReservationDetail();
                            } else {
                                getMeetingReservationDetailNoLogIn();
                            }
                        } else if (mReadOnly) {
                            getMeetingReservationDetail();
                        } else {
                            getMeetingReservationDetailNoLogIn();
                        }
                    }
                } else if (mReadOnly) {
                    getMeetingReservationDetail();
                } else {
                    getMeetingReservationDetailNoLogIn();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if (dto == null || mCancelMeetingReceiptRequireDialog) {
            super.finish();
            return;
        }

        // 参与者是否确认参加（1-是，0-否)
        boolean isAttendFlag = dto.getAttendConfirmFlag() != null &&
                TrueOrFalseFlag.TRUE.equals(TrueOrFalseFlag.fromCode(dto.getAttendConfirmFlag()));
        // 会议状态 1 进行中 2 待开始 3 已结束 4 已取消
        boolean isComingSoon = mMeetingStatus == 2;
        // 是否已确认
        boolean isAttend = dto.getCurUserInvitationDTO() != null &&
                TrueOrFalseFlag.TRUE.equals(TrueOrFalseFlag.fromCode(dto.getCurUserInvitationDTO().getAttendFlag()));
        // 是否请假
        String askForLeaveReason = dto.getCurUserInvitationDTO() == null ? null : dto.getCurUserInvitationDTO().getAskForLeaveReason();

        if (!isCurrentUserSponsorOrManager() && isAttendFlag && isComingSoon && !isAttend && Utils.isNullString(askForLeaveReason)) {
            showMeetingReceiptRequireDialog();
            return;
        }

        super.finish();
    }

    private void initialize() {
        initColors();
        initView();
        initListener();
        initData();
    }

    private void initColors() {
        mBgColor_ComingSoon = ContextCompat.getColor(this, R.color.sdk_color_208);
        mBgColor_Completed = ContextCompat.getColor(this, R.color.sdk_color_008);
        mBgColor_Started = ContextCompat.getColor(this, R.color.sdk_color_099);
        mColorTheme = ContextCompat.getColor(this, R.color.sdk_color_theme);

        mBgColor = mBgColor_Completed;
    }

    private void initView() {
        initToolbar();

        mAttendStatusView = new OAMeetingDetailAttendStatusView(this);
        mAttendStatusView.initView(mViewBinding.llAttendMeetingStatus);
        mTvAttendStatusNames = new TextView[]{
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendStatusName1,
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendStatusName2,
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendStatusName3,
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendStatusName4
        };
        mTvAttendPeoples = new TextView[]{
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendPeople1,
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendPeople2,
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendPeople3,
                mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.tvAttendPeople4
        };

        initOAMeetingFileView();

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.meeting_summary_attachment_btn).mutate();
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TintUtils.tintDrawable(drawable, mColorTheme);
        mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileLabel.setCompoundDrawables(drawable, null, null, null);

        initOAMinutesFileView();

        drawable = ContextCompat.getDrawable(this, R.drawable.meeting_list_histroy_unfold_icon).mutate();
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TintUtils.tintDrawable(drawable, mColorTheme);
        mViewBinding.tvShowAllMaterials.setCompoundDrawables(null, null, drawable, null);

        mProgress = new UiProgress(this, mProgressCallback);
        mProgress.attach(mViewBinding.flContainer, mViewBinding.llContainer);

        mViewBinding.ivHeadDivide.post(() -> {
            actionbarHeight = getSupportActionBar().getHeight();
            statusBarHeight = DensityUtils.getStatusBarHeight(OAMeetingDetailActivity.this);
        });

        final int widthSize = DensityUtils.displayWidth(this);
        ViewGroup.LayoutParams layoutParams = mViewBinding.llAttendWaitingForReceipt.smbReceiptLeave.getLayoutParams();
        layoutParams.width = (int) (widthSize / 5f);
        layoutParams = mViewBinding.llAttendWaitingForReceipt.smbReceiptAttend.getLayoutParams();
        layoutParams.width = (int) (widthSize / 5f);
        layoutParams = mViewBinding.llAttendReceiptLeft.smbCancelLeave.getLayoutParams();
        layoutParams.width = (int) (widthSize / 3f);
        layoutParams = mViewBinding.llAttendReceiptConfirmToAttend.smbCancelAttend.getLayoutParams();
        layoutParams.width = (int) (widthSize / 3f);
    }

    private void initToolbar() {
        setNavigationBar(mViewBinding.zlNavigationBar);
        setActivityBgColor(mBgColor);
    }

    private void setActivityBgColor(int color) {
        ImmersionBar.with(this)
                .statusBarColorInt(color)
                .init();
        mViewBinding.zlNavigationBar.setBackgroundColor(color);
    }

    private void initOAMinutesFileView() {
        minutesFileView = new OAMeetingFileView(this);
        View view = minutesFileView.getView();
        mViewBinding.includeSummaryDetail.llOaMeetingMinutesFileContent.addView(view);
    }

    private void initOAMeetingFileView() {
        meetingFileView = new OAMeetingFileView(this);
        View view = meetingFileView.getView();
        mViewBinding.llOaMeetingDetailMeetingFileContent.addView(view);
    }

    private void initListener() {
        mViewBinding.askForLeaveContainer.setOnClickListener(mildClickListener);
        mViewBinding.llUnfinished.llOaMeetingCancel.setOnClickListener(mildClickListener);
        mViewBinding.includeSummaryDetail.tvOaMeetingSummaryMore.setOnClickListener(mildClickListener);
        mViewBinding.llOaMeetingAddSummary.setOnClickListener(mildClickListener);
        mViewBinding.ivOaMeetingEditMinutes.setOnClickListener(mildClickListener);
        mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileLabel.setOnClickListener(mildClickListener);
        mViewBinding.tvShowAllMaterials.setOnClickListener(mildClickListener);
        mViewBinding.llUnfinished.smbEditMeeting.setOnClickListener(mildClickListener);
        mViewBinding.llFinished.getRoot().setOnClickListener(mildClickListener);
        mViewBinding.llAttendWaitingForReceipt.smbReceiptLeave.setOnClickListener(mildClickListener);
        mViewBinding.llAttendWaitingForReceipt.smbReceiptAttend.setOnClickListener(mildClickListener);
        mViewBinding.llAttendReceiptConfirmToAttend.smbCancelAttend.setOnClickListener(mildClickListener);
        mViewBinding.llAttendReceiptLeft.smbCancelLeave.setOnClickListener(mildClickListener);
        mViewBinding.tvExpandCollapse.setOnClickListener(mildClickListener);
        mViewBinding.qrScanAndSignIn.qrscanSigninTitle.setOnClickListener(mildClickListener);

        mAttendStatusView.setOnClickListener(statusDTO -> {
            byte attendStatus = statusDTO.getId() == null ? 0 : statusDTO.getId().byteValue();
            String title = mAttendStatusView.getTitle();
            OAMeetingAttendStatusDetailActivity.actionActivityForResult(this,
                    10007, mOrganizationId, mId, attendStatus,
                    isExpectedAttendance, title, dto.getExpectBeginTimestamp(),
                    dto.getSignInFlag() == null ? SignInFlag.NO.getCode() : dto.getSignInFlag());

        });

        mViewBinding.nsvContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int[] location = new int[2];
            mViewBinding.ivHeadDivide.getLocationOnScreen(location);
            int y = location[1];
            boolean isToolbarVisible = false;
            if (y < statusBarHeight + actionbarHeight) {
                isToolbarVisible = true;
            }

            if (isToolbarVisible && !isShowTitle) {
                isShowTitle = true;
                setTitle(mActionBarTitle);
            } else if (!isToolbarVisible && isShowTitle) {
                isShowTitle = false;
                setTitle("");
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getLong(StringFog.decrypt(""));
            mOrganizationId = bundle.getLong(StringFog.decrypt(""), mOrganizationId);
            mReadOnly = bundle.getBoolean(StringFog.decrypt(""), false);
            if (bundle.containsKey(StringFog.decrypt(""))) {
                String meetingSource = bundle.getString(StringFog.decrypt(""),
                        MeetingSourceType.MEETING.getCode());
                mMeetingSourceType = MeetingSourceType.fromCode(meetingSource);
                invalidateOptionsMenu();
            }

            String json = bundle.getString(StringFog.decrypt(""), "");
            if (mId == 0 && !TextUtils.isEmpty(json)) {
                dto = GsonHelper.newGson().fromJson(json, MeetingReservationDetailDTO.class);
                updateMeetingDetailUI(dto);
            } else if (mReadOnly) {
                getMeetingReservationDetail();
            } else {
                getMeetingReservationDetailNoLogIn();
            }
        }

        LiveEventBus.get(StringFog.decrypt(""))
                .observe(this, o -> {
                    listMeetingAskForLeaveRecords();
                });
    }

    private void updateSummaryMoreUI(boolean isExpand) {
        Drawable drawable;
        if (isExpand) {
            drawable = ContextCompat.getDrawable(this, R.drawable.workreport_detail_arrow_down_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TintUtils.tintDrawable(drawable, mColorTheme);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryMore.setText(R.string.for_more_information);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));

            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryTime.setVisibility(View.VISIBLE);

            mViewBinding.includeSummaryDetail.llOaMeetingSummaryCopyPeople.setVisibility(View.GONE);
            mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.getRoot().setVisibility(View.GONE);

            mViewBinding.includeSummaryDetail.divider.setVisibility(View.GONE);

        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.workreport_detail_arrow_up_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TintUtils.tintDrawable(drawable, mColorTheme);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryMore.setText(R.string.hide);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryMore.setCompoundDrawables(null, null, drawable, null);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryMore.setCompoundDrawablePadding(StaticUtils.dpToPixel(5));

            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryTime.setVisibility(View.VISIBLE);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryTime.setText(
                    getString(R.string.oa_meeting_edit_date_format,
                            DateUtils.changeDate2StringDateTime(new Date(operateDateTime))));

            mViewBinding.includeSummaryDetail.llOaMeetingSummaryCopyPeople.setVisibility(View.VISIBLE);
            mViewBinding.includeSummaryDetail.tvOaMeetingSummaryCopyPeople.setText(memberNamesSummary);
            mViewBinding.includeSummaryDetail.llAttendMeetingPeopleStatus.getRoot().setVisibility(View.VISIBLE);

            mViewBinding.includeSummaryDetail.divider.setVisibility(View.VISIBLE);
        }
    }

    private void updateAskForLeave() {
        if (mMeetingStatus == 3 || mMeetingStatus == 4) {
            return;
        }
        mViewBinding.containerAttendReceipt.setVisibility(View.GONE);
        mViewBinding.layoutAskForLeave.setVisibility(View.VISIBLE);

        AskForLeaveRecordDTO askForLeaveRecordDTO = dto.getAskForLeaveRecord();

        // 是否创建流程(1: true, 0: false)
        Byte isCreateFlowCase = dto.getIsCreateFlowCase();
        if (isCreateFlowCase == null || !isCreateFlowCase.equals(TrueOrFalseFlag.TRUE.getCode())
                || askForLeaveRecordDTO == null || askForLeaveRecordDTO.getStatus() == null) {
            return;
        }

        // 请假状态
        Byte askForLeaveStatus = askForLeaveRecordDTO.getStatus();

        switch (AskForLeaveStatus.fromStatus(askForLeaveStatus)) {
            case ABSORT:
                updateAttendOperationBar(mMeetingStatus, null, TrueOrFalseFlag.FALSE.getCode());
                mViewBinding.layoutAskForLeave.setVisibility(View.GONE);
                break;
            case APPROVING:
                mViewBinding.includeApproving.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.includeApprovePass.getRoot().setVisibility(View.GONE);
                mViewBinding.includeApproveReject.getRoot().setVisibility(View.GONE);
                mViewBinding.includeApproving.tvApprovalUser.setText(StringFog.decrypt(""));

                String leaveTypeName = askForLeaveRecordDTO.getLeaveTypeName() == null ?
                        MeetingLeaveType.OTHER.getName() : askForLeaveRecordDTO.getLeaveTypeName();
                mViewBinding.includeApproving.tvApprovalType.setText(StringFog.decrypt("") + leaveTypeName);
                mViewBinding.includeApproving.btnApprovingCancelLeave.setOnClickListener(mildClickListener);
                break;
            case PASS:
                mViewBinding.includeApproving.getRoot().setVisibility(View.GONE);
                mViewBinding.includeApprovePass.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.includeApproveReject.getRoot().setVisibility(View.GONE);

                if (dto.getSignInFlag() != null &&
                        dto.getSignInFlag().equals(TrueOrFalseFlag.TRUE.getCode()) &&
                        dto.getSignInBeginTime() != null &&
                        dto.getSignInEndTime() != null) {
                    mViewBinding.includeApprovePass.tvPass.setText(StringFog.decrypt(""));
                } else {
                    mViewBinding.includeApprovePass.tvPass.setText(StringFog.decrypt(""));
                }

                mViewBinding.includeApprovePass.btnPassViewDetail.setOnClickListener(mildClickListener);
                break;
            case REJECT:
                mViewBinding.includeApproving.getRoot().setVisibility(View.GONE);
                mViewBinding.includeApprovePass.getRoot().setVisibility(View.GONE);
                mViewBinding.includeApproveReject.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.includeApproveReject.btnRejectViewDetail.setOnClickListener(mildClickListener);
                mViewBinding.includeApproveReject.btnRejectAskForLeave.setOnClickListener(mildClickListener);
                break;
        }
    }

    private void updateAttendOperationBar(int oaMeetingState, String askForLeaveReason,
                                          Byte attendFlag) {
        // 参与者是否确认参加（1-是，0-否)
        boolean isConfirmAttend = dto.getAttendConfirmFlag() != null &&
                dto.getAttendConfirmFlag().equals(TrueOrFalseFlag.TRUE.getCode());
        mViewBinding.llAttendReceiptLeft.tvLeaveReason.setText(getString(R.string.oa_meeting_leave_reason,
                askForLeaveReason));
        if (dto != null) {
            if (isConfirmAttend) {
                mViewBinding.llAttendWaitingForReceipt.tvReceiptBarTitle.setText(R.string.oa_meeting_attend_receipt);
                mViewBinding.llAttendWaitingForReceipt.tvReceiptBarDesc.setText(getString(R.string.oa_meeting_invitation_info,
                        dto.getMeetingSponsorName()));
            } else {
                mViewBinding.llAttendWaitingForReceipt.tvReceiptBarTitle.setText(R.string.view_oa_meeting_detail_leave_text_0);
                mViewBinding.llAttendWaitingForReceipt.tvReceiptBarDesc.setText(R.string.view_oa_meeting_detail_leave_text_1);
            }
        }

        switch (oaMeetingState) {
            case 1:
                if (isConfirmAttend) {
                    // 已请假
                    if (!TextUtils.isEmpty(askForLeaveReason)) {
                        showAttendReceiptBar(LEFT);
                        mViewBinding.llAttendReceiptLeft.smbCancelLeave.setVisibility(View.GONE);
                    } else if (attendFlag != null && attendFlag.equals(TrueOrFalseFlag.TRUE.getCode())) {
                        // 已确认参加
                        showAttendReceiptBar(CONFIRM_TO_ATTEND);
                        mViewBinding.llAttendReceiptConfirmToAttend.smbCancelAttend.setVisibility(View.INVISIBLE);
                    } else {
                        showAttendReceiptBar(HIDE);
                    }
                } else if (!TextUtils.isEmpty(askForLeaveReason)) {
                    showAttendReceiptBar(LEFT);
                    mViewBinding.llAttendReceiptLeft.smbCancelLeave.setVisibility(View.GONE);
                } else {
                    showAttendReceiptBar(HIDE);
                }
                break;
            case 2:
                if (isConfirmAttend) {
                    // 已请假
                    if (!TextUtils.isEmpty(askForLeaveReason)) {
                        showAttendReceiptBar(LEFT);
                    } else if (attendFlag != null && attendFlag.equals(TrueOrFalseFlag.TRUE.getCode())) {
                        // 已确认参加
                        showAttendReceiptBar(CONFIRM_TO_ATTEND);
                    } else {
                        showAttendReceiptBar(TO_BE_CONFIRMED);
                    }
                } else if (!TextUtils.isEmpty(askForLeaveReason)) {
                    showAttendReceiptBar(LEFT);
                } else {
                    showAttendReceiptBar(TO_BE_CONFIRMED);
                    mViewBinding.llAttendWaitingForReceipt.smbReceiptAttend.setVisibility(View.GONE);
                }
                break;
            default:
                showAttendReceiptBar(HIDE);
                break;
        }
    }

    private void setOAMeetingDetailChange(int oaMeetingState, boolean isSponsor) {
        if (isSponsor && oaMeetingState == 2) {
            // 待开始
            mViewBinding.llUnfinished.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.llFinished.getRoot().setVisibility(View.GONE);
        } else if (isSponsor && (oaMeetingState == 1)) {
            // 进行中
            mViewBinding.llUnfinished.getRoot().setVisibility(View.GONE);
            mViewBinding.llFinished.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llUnfinished.getRoot().setVisibility(View.GONE);
            mViewBinding.llFinished.getRoot().setVisibility(View.GONE);
        }
    }

    private boolean isCurrentUserSponsorOrManager() {
        long sponsorUserId0 = dto.getMeetingSponsorUserId() == null ? 0L : dto.getMeetingSponsorUserId();
        long managerUserId0 = dto.getMeetingManagerUserId() == null ? 0L : dto.getMeetingManagerUserId();
        return sponsorUserId0 == UserInfoCache.getUid() || managerUserId0 == UserInfoCache.getUid();
    }

    private void updateMeetingDetailUI(MeetingReservationDetailDTO dto) {
        String subject = dto.getSubject();
        mId = dto.getId() == null ? 0L : dto.getId();
        long beginTime = dto.getExpectBeginTimestamp() == null ? 0L : dto.getExpectBeginTimestamp();
        long endTime = dto.getExpectEndTimestamp() == null ? 0L : dto.getExpectEndTimestamp();
        String mMeetingRoomName = dto.getMeetingRoomName();
        mAttendeeNamesSummary = dto.getMemberNamesSummary();
        if (dto.getStatus() != null) {
            mMeetingStatus = dto.getStatus();
        }
        String status = dto.getShowStatus();
        MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO = dto.getMeetingRecordDetailInfoDTO();
        List<MeetingAttachmentDTO> meetingAttachmentDTOS = dto.getMeetingAttachments();

        String meetingContent = TextUtils.isEmpty(dto.getContent()) ? "" :
                dto.getContent();

        mAskForLeaveReasons = dto.getMeetingLeaveTypeDTOS();
        MeetingInvitationDTO mCurUserInvitationDTO = dto.getCurUserInvitationDTO();
        String askForLeaveReason = mCurUserInvitationDTO == null ? null :
                mCurUserInvitationDTO.getAskForLeaveReason();

        String mOnlineApp = TextUtils.isEmpty(dto.getOnlineMeetingApp()) ? "" :
                StringFog.decrypt("") + dto.getOnlineMeetingApp() + StringFog.decrypt("");
        String mOnlineNo = TextUtils.isEmpty(dto.getOnlineMeetingNO()) ? "" :
                StringFog.decrypt("") + dto.getOnlineMeetingNO();
        String mLocation = dto.getMeetingLocation() == null ? "" : dto.getMeetingLocation();
        String mCreatorName = dto.getCreatorName() == null ? "" : dto.getCreatorName();
        String address = dto.getAddress() == null ? "" : dto.getAddress();

        boolean isExpectAttend = mMeetingStatus == 2;
        boolean isOnlineAppEmpty = TextUtils.isEmpty(mOnlineApp);
        boolean isOnlineNoEmpty = TextUtils.isEmpty(mOnlineNo);
        boolean isRoomNameEmpty = TextUtils.isEmpty(mMeetingRoomName);
        boolean isAddressEmpty = TextUtils.isEmpty(address);
        boolean isLocationEmpty = TextUtils.isEmpty(mLocation);
        String mFormatOnline = mOnlineApp + mOnlineNo;

        if (!isLocationEmpty) {
            mMeetingRoomName = isRoomNameEmpty ? "" : mMeetingRoomName + StringFog.decrypt("") + mLocation + StringFog.decrypt("");
        }

        this.isExpectedAttendance = isExpectAttend;
        boolean isOnwer = isCurrentUserSponsorOrManager();
        // 默认隐藏出席状态，仅创建人或管理者展示
        mViewBinding.llAttendMeetingStatus.setVisibility(View.GONE);
        if (isOnwer) {
            // 是否创建流程(1: true, 0: false)
            Byte isCreateFlowCase = dto.getIsCreateFlowCase();
            if (isCreateFlowCase != null && isCreateFlowCase.equals(TrueOrFalseFlag.TRUE.getCode())) {
                if (mMeetingStatus != 3 && mMeetingStatus != 4) {
                    listMeetingAskForLeaveRecords();
                }
            }

            switch (mMeetingStatus) {
                case 1:
                case 3:
                case 4:
                    // 会议状态 1 进行中 2 待开始 3 已结束 4 已取消
                    mViewBinding.llAttendMeetingStatus.setVisibility(View.VISIBLE);
                    mAttendStatusView.setTitle(R.string.present_situation);
                    mAttendStatusView.setData(dto.getMeetingAttendStatusDTOS());
                    break;
                case 2:
                    mViewBinding.llAttendMeetingStatus.setVisibility(View.VISIBLE);
                    mAttendStatusView.setTitle(R.string.expected_attendance);
                    mAttendStatusView.setData(dto.getAttendMeetingStatusDTOS());
                    break;
            }
        }

        mActionBarTitle = subject;
        mViewBinding.tvOaMeetingDetailTitle.setText(subject);
        mViewBinding.tvOaMeetingDetailStatus.setText(status);
        mViewBinding.tvOaMeetingDetailDate.setText(MeetingDateUtils.getMyMeetingDate(beginTime,endTime));
        resetDateViewWidth();

        mViewBinding.tvOaMyMeetingRoomTitle.setText(mMeetingRoomName);
        mViewBinding.tvOaMyMeetingOnline.setText(mFormatOnline);
        mViewBinding.tvOaMyMeetingAddress.setText(address);
        mViewBinding.tvOaMeetingDetailAttendee.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mViewBinding.tvExpandCollapse.setVisibility(mViewBinding.tvOaMeetingDetailAttendee.getLineCount() > 1 ? View.VISIBLE : View.GONE);
                        mViewBinding.tvOaMeetingDetailAttendee.setSingleLine(true);
                        mViewBinding.tvOaMeetingDetailAttendee.setEllipsize(TextUtils.TruncateAt.END);
                        mViewBinding.tvOaMeetingDetailAttendee.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        mViewBinding.tvOaMeetingDetailAttendee.setText(mAttendeeNamesSummary);
        mViewBinding.tvCreateName.setText(String.format(getString(R.string.oa_meeting_creator_format), mCreatorName));
        mViewBinding.tvOaMyMeetingRoomTitle.setVisibility(isRoomNameEmpty ? View.GONE : View.VISIBLE);
        mViewBinding.tvOaMyMeetingOnline.setVisibility(isOnlineAppEmpty && isOnlineNoEmpty ? View.GONE : View.VISIBLE);
        mViewBinding.tvOaMyMeetingAddress.setVisibility(isAddressEmpty ? View.GONE : View.VISIBLE);

        mViewBinding.tvOaMeetingMeetingContent.setText(meetingContent);
        mViewBinding.tvOaMeetingMeetingContent.setVisibility(TextUtils.isEmpty(meetingContent) ? View.GONE : View.VISIBLE);
        mViewBinding.tvOaMeetingContentEmpty.setVisibility(TextUtils.isEmpty(meetingContent) ? View.VISIBLE : View.GONE);

        if (meetingAttachmentDTOS == null || meetingAttachmentDTOS.isEmpty()) {
            mViewBinding.llOaMeetingDetailMeetingFileContainer.setVisibility(View.GONE);
        } else {
            meetingFileView.bindData(meetingAttachmentDTOS, false);
            mViewBinding.llOaMeetingDetailMeetingFileContainer.setVisibility(View.VISIBLE);
        }

        // 获取可以滑动区域的高度，大于指定值时显示底部【查看所有材料】
        mViewBinding.rlShowAllMaterials.setVisibility(View.GONE); // default is hide
        mViewBinding.rlMeetingMaterial.post(() -> {
            ViewGroup.LayoutParams layoutParams = mViewBinding.rlMeetingMaterial.getLayoutParams();
            int measuredHeight = mViewBinding.rlMeetingMaterial.getHeight();
            int targetHeight = StaticUtils.dpToPixel(192);
            if (measuredHeight >= targetHeight) {
                mViewBinding.rlShowAllMaterials.setVisibility(View.VISIBLE);
                layoutParams.height = targetHeight;
                mViewBinding.rlMeetingMaterial.setLayoutParams(layoutParams);
            }
        });

        showMenu = isOnwer;
        switch (mMeetingStatus) {
            case 2:
                mBgColor = mBgColor_ComingSoon;
                mViewBinding.llOaMeetingSummaryContainer.setVisibility(View.GONE);
                break;
            case 1:
                mBgColor = mBgColor_Started;
                mViewBinding.llOaMeetingSummaryContainer.setVisibility(View.GONE);
                break;
            case 3:
                mBgColor = mBgColor_Completed;
                mViewBinding.llOaMeetingSummaryContainer.setVisibility(View.VISIBLE);
                if (meetingRecordDetailInfoDTO == null) {
                    mViewBinding.llOaMeetingAddSummary.setVisibility(isOnwer ? View.VISIBLE : View.GONE);
                    mViewBinding.tvOaMeetingNotSummary.setVisibility(isOnwer ? View.GONE : View.VISIBLE);
                    mViewBinding.includeSummaryDetail.llOaMeetingSummaryDetailContainer.setVisibility(View.GONE);
                    mViewBinding.ivOaMeetingEditMinutes.setVisibility(View.GONE);
                } else {
                    mViewBinding.llOaMeetingAddSummary.setVisibility(View.GONE);
                    mViewBinding.tvOaMeetingNotSummary.setVisibility(View.GONE);
                    mViewBinding.includeSummaryDetail.llOaMeetingSummaryDetailContainer.setVisibility(View.VISIBLE);
                    mViewBinding.ivOaMeetingEditMinutes.setVisibility(isOnwer ? View.VISIBLE : View.GONE);

                    operateDateTime = meetingRecordDetailInfoDTO.getOperateDateTime();
                    operatorName = TextUtils.isEmpty(meetingRecordDetailInfoDTO.getOperatorName()) ? "" :
                            meetingRecordDetailInfoDTO.getOperatorName();
                    memberNamesSummary = TextUtils.isEmpty(meetingRecordDetailInfoDTO.getMemberNamesSummary()) ?
                            getString(R.string.none) : meetingRecordDetailInfoDTO.getMemberNamesSummary();
                    String content = TextUtils.isEmpty(meetingRecordDetailInfoDTO.getContent()) ? "" :
                            meetingRecordDetailInfoDTO.getContent();
                    List<MeetingAttachmentDTO> attachmentDTOS = meetingRecordDetailInfoDTO.getMeetingAttachments();

                    mViewBinding.includeSummaryDetail.tvOaMeetingSummaryName.setText(operatorName);

                    mViewBinding.includeSummaryDetail.tvOaMeetingSummaryTime.setText(
                            getString(R.string.oa_meeting_edit_date_format,
                                    DateUtils.changeDate2StringDateTime(new Date(operateDateTime))));
                    mViewBinding.includeSummaryDetail.tvOaMeetingSummaryCopyPeople.setText(memberNamesSummary);
                    mViewBinding.includeSummaryDetail.tvOaMeetingMinutesContent.setText(content);

                    if (attachmentDTOS != null && !attachmentDTOS.isEmpty()) {
                        mViewBinding.includeSummaryDetail.llOaMeetingMinutesFileContainer.setVisibility(View.VISIBLE);
                        mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileLabel.setVisibility(View.VISIBLE);
                        mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileLabel.setText(String.valueOf(attachmentDTOS.size()));
                        mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileTitle.setText(
                                getString(R.string.attachment_num_format, attachmentDTOS.size()));
                        minutesFileView.bindData(attachmentDTOS, false);
                    } else {
                        mViewBinding.includeSummaryDetail.llOaMeetingMinutesFileContainer.setVisibility(View.GONE);
                        mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileLabel.setVisibility(View.GONE);
                    }

                    // update attendee status
                    updateAttendeeStatusUI(meetingRecordDetailInfoDTO.getMeetingAttendStatusDTOS());
                    updateSummaryMoreUI(true);
                }
                break;
            case 4:
                // 会议状态 1 进行中 2 待开始 3 已结束 4 已取消
                mBgColor = mBgColor_Completed;
                mViewBinding.llOaMeetingSummaryContainer.setVisibility(View.GONE);
                mViewBinding.llAttendMeetingStatus.setVisibility(isOnwer ? View.VISIBLE : View.GONE);
                showAttendReceiptBar(HIDE);
                break;
            default:
                mBgColor = mBgColor_Completed;
                mViewBinding.llOaMeetingSummaryContainer.setVisibility(View.GONE);
                break;
        }
        setActivityBgColor(mBgColor);

        mViewBinding.llOaMeetingDetailContainer.setBackgroundColor(mBgColor);
        setOAMeetingDetailChange(mMeetingStatus, isOnwer);
        if (isOnwer) {
            showAttendReceiptBar(HIDE);
        } else {
            Byte isCreateFlowCase = dto.getIsCreateFlowCase();
            if (isCreateFlowCase != null && isCreateFlowCase.equals(TrueOrFalseFlag.TRUE.getCode()) &&
                    dto.getAskForLeaveRecord() != null &&
                    dto.getAskForLeaveRecord().getStatus() != null) {
                updateAskForLeave();
            } else {
                updateAttendOperationBar(mMeetingStatus, askForLeaveReason,
                        mCurUserInvitationDTO == null ? TrueOrFalseFlag.FALSE.getCode() :
                                mCurUserInvitationDTO.getAttendFlag());
            }
        }

        invalidateOptionsMenu();

        boolean isVisible = false;
        if (dto.getSignInFlag() != null &&
                dto.getSignInFlag().equals(TrueOrFalseFlag.TRUE.getCode()) &&
                dto.getSignInBeginTime() != null &&
                dto.getSignInEndTime() != null) {
            mViewBinding.qrScanAndSignIn.tvSignInTime.setText(getString(R.string.oa_meeting_signin_time,
                    DateUtils.getTimeWithOutYearAndMillis(dto.getSignInBeginTime()),
                    DateUtils.getTimeWithOutYearAndMillis(dto.getSignInEndTime())));
            mViewBinding.qrScanAndSignIn.tvSignInTime.setVisibility(View.VISIBLE);
            isVisible = true;
        } else {
            mViewBinding.qrScanAndSignIn.tvSignInTime.setVisibility(View.GONE);
        }

        if (dto.getAccessControlBeginTime() != null &&
                dto.getAccessControlEndTime() != null) {
            mViewBinding.qrScanAndSignIn.tvAccessPeriodOfValidity.setText(getString(R.string.oa_meeting_door_access_period_of_validity,
                    DateUtils.getTimeWithOutYearAndMillis(dto.getAccessControlBeginTime()),
                    DateUtils.getTimeWithOutYearAndMillis(dto.getAccessControlEndTime())));
            mViewBinding.qrScanAndSignIn.tvAccessPeriodOfValidity.setVisibility(View.VISIBLE);
            isVisible = true;
        } else {
            mViewBinding.qrScanAndSignIn.tvAccessPeriodOfValidity.setVisibility(View.GONE);
        }

        mViewBinding.qrScanAndSignIn.getRoot().setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (mReadOnly) {
            mViewBinding.llUnfinished.getRoot().setVisibility(View.GONE);
            mViewBinding.llFinished.getRoot().setVisibility(View.GONE);
            mViewBinding.llAttendMeetingStatus.setVisibility(View.GONE);
            mViewBinding.containerAttendReceipt.setVisibility(View.GONE);
        }
    }

    private void resetDateViewWidth() {
        ViewGroup.LayoutParams layoutParams = mViewBinding.tvOaMeetingDetailDate.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mViewBinding.tvOaMeetingDetailDate.setLayoutParams(layoutParams);
    }

    private void updateAttendeeStatusUI(List<MeetingAttendStatusDTO> attendStatusDTOS) {
        for (int i = 0; i < mTvAttendStatusNames.length; i++) {
            if (attendStatusDTOS != null && attendStatusDTOS.size() > i) {
                MeetingAttendStatusDTO dto = attendStatusDTOS.get(i);
                String name = dto.getName() == null ? "" : dto.getName();
                String memberNamesSummary = TextUtils.isEmpty(dto.getMembersSummaryName()) ?
                        getString(R.string.none) : dto.getMembersSummaryName();

                mTvAttendStatusNames[i].setText(name + StringFog.decrypt(""));
                mTvAttendPeoples[i].setText(memberNamesSummary);
            } else {
                mTvAttendPeoples[i].setText(R.string.none);
            }
        }
    }

    private void showAttendReceiptBar(@RECEIPT_STATUS int receiptStatus) {
        mViewBinding.containerAttendReceipt.setVisibility(receiptStatus == HIDE ? View.GONE : View.VISIBLE);
        mViewBinding.llAttendWaitingForReceipt.getRoot().setVisibility(receiptStatus == TO_BE_CONFIRMED ? View.VISIBLE : View.GONE);
        mViewBinding.llAttendReceiptConfirmToAttend.getRoot().setVisibility(receiptStatus == CONFIRM_TO_ATTEND ? View.VISIBLE : View.GONE);
        mViewBinding.llAttendReceiptLeft.getRoot().setVisibility(receiptStatus == LEFT ? View.VISIBLE : View.GONE);
    }

    public void loadSuccess() {
        mProgress.loadingSuccess();
    }

    public void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                getString(R.string.oa_meeting_no_meeting_room_available), null);
    }

    public void loadMeetingErrorCode(String text) {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_error_interface_icon, text, null);
    }

    public void netwrokBlock() {
        mProgress.networkblocked(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.no_network_dialog), getString(R.string.retry));
    }

    public void error() {
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon,
                getString(R.string.no_network_dialog), getString(R.string.retry));
    }

    private void showMeetingReceiptRequireDialog() {
        List<BottomDialogItem> items = new ArrayList<>();
        items.add(new BottomDialogItem(1, R.string.oa_meeting_attend_confirm_to_attend, 0));
        items.add(new BottomDialogItem(2, R.string.view_oa_meeting_detail_leave_text_2, 0));

        BottomDialog dialog = new BottomDialog(this, items, item -> {
            switch (item.getId()) {
                case 1:
                    attendMeetingRequest();
                    break;
                case 2:
                    showLeaveReasonDialog();
                    break;
                default:
                    super.finish();
                    break;
            }
        });
        dialog.setOnCancelListener(dialog1 -> mCancelMeetingReceiptRequireDialog = true);
        dialog.setMessage(getString(R.string.oa_meeting_invitation_info, dto.getMeetingSponsorName()));
        dialog.setCancelButtonText(StringFog.decrypt(""));
        dialog.show();
    }

    private void showNotPermissionDialog(String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title);
        dialog.setMessage(R.string.oa_meeting_not_authorized_to_operation);
        dialog.setCancelable(false);
        dialog.setNegativeButton(R.string.know_the, (dialog1, which) -> {
            dialog1.cancel();
            if (mReadOnly) {
                getMeetingReservationDetail();
            } else {
                getMeetingReservationDetailNoLogIn();
            }
        });
        dialog.show();
    }

    private void showMeetingCancleDialog(final boolean cancel) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.cancel_failure);
        dialog.setMessage(getString(cancel ? R.string.oa_meeting_has_end : R.string.oa_meeting_has_begun));
        dialog.setCancelable(false);
        dialog.setNegativeButton(R.string.know_the, (dialogInterface, i) -> {
            dialogInterface.cancel();
            if (cancel) {
                if (mReadOnly) {
                    getMeetingReservationDetail();
                } else {
                    getMeetingReservationDetailNoLogIn();
                }
            } else {
                finish();
            }
        });
        dialog.show();
    }

    private void showEndDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.oa_meeting_finish_meeting);
        builder.setMessage(R.string.oa_meeting_confirm_end_meeting);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            dialog.dismiss();
            endMeetingReservationRequest();
        });
        builder.show();
    }

    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.oa_meeting_cancel_meeting);
        builder.setMessage(R.string.oa_meeting_cancel_meeting_tip);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            dialog.dismiss();
            cancelMeetingReservationRequest();
        });
        builder.show();
    }

    private AlertDialog cancelRentalMeetingDialog;

    private void showReservationMeetingCancelDialog() {
        if (cancelRentalMeetingDialog == null) {
            cancelRentalMeetingDialog = new AlertDialog.Builder(this)
                    .setTitle(StringFog.decrypt(""))
                    .setMessage(StringFog.decrypt(""))
                    .setPositiveButton(StringFog.decrypt(""), null)
                    .setNegativeButton(StringFog.decrypt(""), (dialog, which) -> {
                        if (dto != null && !TextUtils.isEmpty(dto.getSourceRouterURL())) {
                            Router.open(OAMeetingDetailActivity.this, dto.getSourceRouterURL());
                            finish();
                        }
                    }).create();
        }
        cancelRentalMeetingDialog.show();
    }

    private void showRefreshDialog(String titleStr, String messageStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(titleStr);
        builder.setMessage(messageStr);
        builder.setPositiveButton(R.string.know_the, (dialog, which) -> {
            dialog.cancel();
            if (mReadOnly) {
                getMeetingReservationDetail();
            } else {
                getMeetingReservationDetailNoLogIn();
            }
        });
        builder.show();
    }

    private void showFinishDialog(String titleStr, String messageStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(titleStr);
        builder.setMessage(messageStr);
        builder.setPositiveButton(R.string.know_the, (dialog, which) -> {
            dialog.cancel();
            finish();
        });
        builder.show();
    }

    private void showModelNameIsExist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.oa_meeting_duplicate_template_name_title);
        builder.setMessage(R.string.oa_meeting_duplicate_template_name_message);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.cover, (dialog, which) ->
                saveCurrentMeeting2TemplateRequest(TrueOrFalseFlag.TRUE.getCode()));
        builder.show();
    }

    private void showLeaveReasonDialog() {
        if (mBottomDialog == null) {
            List<BottomDialogItem> items = new ArrayList<>();
            String askForLeaveReason;
            for (int i = 0; i < mAskForLeaveReasons.size(); i++) {
                askForLeaveReason = mAskForLeaveReasons.get(i).getName() == null ? "" :
                        mAskForLeaveReasons.get(i).getName();

                items.add(new BottomDialogItem(i, askForLeaveReason, 0));
            }

            mBottomDialog = new BottomDialog(this, items, item -> {
                if (item != null && item.getId() < mAskForLeaveReasons.size()) {
                    MeetingLeaveTypeDTO dto = mAskForLeaveReasons.get(item.getId());
                    Byte type = dto.getLeaveType();
                    MeetingLeaveType mMeetingLeaveType = MeetingLeaveType.fromCode(type);
                    if (mMeetingLeaveType != null && mMeetingLeaveType.equals(MeetingLeaveType.OTHER)) {
                        OAMeetingLeaveReasonActivity.actionActivityForResult(10006,
                                this, mId, mOrganizationId);
                    } else {
                        mViewBinding.llAttendWaitingForReceipt.smbReceiptLeave.updateState(2);
                        askForLeaveRequest(dto.getName(), type);
                    }
                }
            });
            mBottomDialog.setMessage(R.string.oa_meeting_select_reason_leave);
        }
        mBottomDialog.show();
    }

    @Subscribe
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO dto) {
        if (this.dto == null || dto == null || !dto.getId().equals(this.dto.getId())) {
            return;
        }

        this.dto = dto;
        if (mReadOnly) {
            getMeetingReservationDetail();
        } else {
            getMeetingReservationDetailNoLogIn();
        }
    }

    @Subscribe
    public void getMinutesDeleteEvent(MinutesEditEvent event) {
        if (dto == null) {
            return;
        }

        if (event == null) {
            return;
        }

        if (mId != event.getMeetingId()) {
            return;
        }

        MeetingRecordDetailInfoDTO meetingRecordDetail = event.getDto();
        dto.setMeetingRecordDetailInfoDTO(meetingRecordDetail);

        updateMeetingDetailUI(dto);
    }

    @Subscribe
    public void getMeetingStatusEvent(MeetingStatusEvent event) {
        if (mReadOnly) {
            getMeetingReservationDetail();
        } else {
            getMeetingReservationDetailNoLogIn();
        }
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_oa_meeting_summary_more) {
                boolean isVisible = mViewBinding.includeSummaryDetail.llOaMeetingSummaryCopyPeople
                        .getVisibility() == View.VISIBLE;
                updateSummaryMoreUI(isVisible);
            } else if (id == R.id.ll_oa_meeting_cancel) {
                showCancelDialog();
            } else if (id == R.id.ll_finished) {
                showEndDialog();
            } else if (id == R.id.ll_oa_meeting_add_summary
                    || id == R.id.iv_oa_meeting_edit_minutes) {
                MeetingRecordDetailInfoDTO mRecordDetailInfoDTO = dto.getMeetingRecordDetailInfoDTO();

                Long meetingRecordId = null;
                if (mRecordDetailInfoDTO != null) {
                    meetingRecordId = mRecordDetailInfoDTO.getId();
                }
                OAMinutesEditParameter parameter = new OAMinutesEditParameter();
                parameter.setMeetingId(dto.getId());
                parameter.setOrganizationId(mOrganizationId);
                parameter.setMeetingRecordId(meetingRecordId);
                OAMinutesEditActivity.actionActivity(OAMeetingDetailActivity.this, parameter);
            } else if (id == R.id.tv_oa_meeting_minutes_file_label) {
                mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileTitle.post(() -> {
                    int[] location = new int[2];
                    mViewBinding.includeSummaryDetail.tvOaMeetingMinutesFileTitle.getLocationOnScreen(location);
                    int dpAdjust = DensityUtils.dp2px(OAMeetingDetailActivity.this,
                            10);
                    int actionbarHeight = DensityUtils.getActionBarHeight(OAMeetingDetailActivity.this);
                    int statusBarHeight = DensityUtils.getStatusBarHeight(OAMeetingDetailActivity.this);
                    int top = location[1] - actionbarHeight - statusBarHeight - dpAdjust;
                    mViewBinding.nsvContainer.smoothScrollBy(0, top);
                });
            } else if (id == R.id.tv_show_all_materials) {
                mViewBinding.rlShowAllMaterials.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = mViewBinding.rlMeetingMaterial.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mViewBinding.rlMeetingMaterial.setLayoutParams(layoutParams);
            } else if (id == R.id.smb_edit_meeting) {
                OAMeetingEditParameter parameter = new OAMeetingEditParameter(OAMeetingEditParameter.EDIT_MEETING);
                parameter.setOrganizationId(mOrganizationId);
                parameter.setReservationDTO(dto);
                OAMeetingEditActivity.actionActivity(OAMeetingDetailActivity.this, parameter);
            } else if (id == R.id.ask_for_leave_container) {
                MeetingAskForLeaveApplyActivity.actionActivity(OAMeetingDetailActivity.this, mId);
            } else if (id == R.id.smb_receipt_leave
                    || id == R.id.btn_reject_ask_for_leave) {
                Byte isCreateFlowCase = dto.getIsCreateFlowCase();

                if (isCreateFlowCase != null && isCreateFlowCase.equals(TrueOrFalseFlag.TRUE.getCode())) {
                    XPopup.Builder builder = new XPopup.Builder(OAMeetingDetailActivity.this)
                            .autoFocusEditText(false)
                            .autoOpenSoftInput(false);
                    AskForLeavePopup popup = new AskForLeavePopup(OAMeetingDetailActivity.this,
                            mOrganizationId, mId, mAskForLeaveReasons);
                    builder.asCustom(popup).show();
                } else {
                    showLeaveReasonDialog();
                }
            } else if (id == R.id.smb_cancel_leave
                    || id == R.id.btn_approving_cancel_leave) {
                new AlertDialog.Builder(OAMeetingDetailActivity.this)
                        .setTitle(StringFog.decrypt(""))
                        .setMessage(StringFog.decrypt(""))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            dialog.dismiss();
                            mViewBinding.llAttendReceiptLeft.smbCancelLeave.updateState(2);
                            mViewBinding.includeApproving.btnApprovingCancelLeave.updateState(2);
                            cancelLeaveRequest();
                        }).create().show();
            } else if (id == R.id.smb_receipt_attend) {
                attendMeetingRequest();
            } else if (id == R.id.smb_cancel_attend) {
                mViewBinding.llAttendReceiptConfirmToAttend.smbCancelAttend.updateState(2);

                cancelAttendRequest();
            } else if (id == R.id.tv_expand_collapse) {
                Drawable drawable = ContextCompat.getDrawable(OAMeetingDetailActivity.this,
                        R.drawable.ic_meeting_details_emembers_more_icon_collapse);
                if (mViewBinding.tvOaMeetingDetailAttendee.getMaxLines() == 1) {
                    mViewBinding.tvOaMeetingDetailAttendee.setSingleLine(false);
                    mViewBinding.tvOaMeetingDetailAttendee.setEllipsize(null);
                    mViewBinding.tvExpandCollapse.setText(R.string.collapse);
                } else {
                    mViewBinding.tvOaMeetingDetailAttendee.setSingleLine(true);
                    mViewBinding.tvOaMeetingDetailAttendee.setEllipsize(TextUtils.TruncateAt.END);
                    mViewBinding.tvExpandCollapse.setText(R.string.more);
                    drawable = ContextCompat.getDrawable(OAMeetingDetailActivity.this,
                            R.drawable.ic_meeting_details_emembers_more_icon_expand);
                }
                mViewBinding.tvOaMeetingDetailAttendee.setText(mAttendeeNamesSummary);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mViewBinding.tvExpandCollapse.setCompoundDrawables(null, null, drawable, null);
            } else if (id == R.id.qrscan_signin_title) {
                if (dto != null && dto.getAccessControlRouter() != null) {
                    Router.open(OAMeetingDetailActivity.this, dto.getAccessControlRouter());
                }
            } else if (id == R.id.btn_reject_view_detail || id == R.id.btn_pass_view_detail) {
                if (dto != null &&
                        dto.getAskForLeaveRecord() != null &&
                        dto.getAskForLeaveRecord().getFlowCaseId() != null) {
                    Router.open(new Route.Builder(OAMeetingDetailActivity.this)
                            .path(StringFog.decrypt(""))
                            .withParam(StringFog.decrypt(""), dto.getAskForLeaveRecord().getFlowCaseId())
                            .withParam(StringFog.decrypt(""), FlowUserType.PROCESSOR.getCode())
                            .withParam(StringFog.decrypt(""), 0)
                            .build());
                }
            }
        }
    };

    private UiProgress.Callback mProgressCallback = new UiProgress.Callback() {
        @Override
        public void todoAfterError() {
            if (mReadOnly) {
                getMeetingReservationDetail();
            } else {
                getMeetingReservationDetailNoLogIn();
            }
        }

        @Override
        public void todoAfterEmpty() {

        }

        @Override
        public void todoAfterNetworkBlocked() {
            if (mReadOnly) {
                getMeetingReservationDetail();
            } else {
                getMeetingReservationDetailNoLogIn();
            }
        }
    };

    private void listMeetingAskForLeaveRecords() {
        ListMeetingAskForLeaveRecordsCommand cmd = new ListMeetingAskForLeaveRecordsCommand();
        cmd.setMeetingReservationId(mId);
        ListMeetingAskForLeaveRecordsRequest request = new ListMeetingAskForLeaveRecordsRequest(this, cmd);
        request.setId(LIST_MEETING_ASK_FOR_LEAVE_RECORDS_REQUEST_ID);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void getMeetingReservationDetail() {
        mProgress.loading();
        GetMeetingReservationDetailCommand cmd = new GetMeetingReservationDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);

        GetMeetingReservationDetailRequest request = new GetMeetingReservationDetailRequest(this, cmd);
        request.setId(MEETING_RECORD_DETAIL);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void getMeetingReservationDetailNoLogIn() {
        mProgress.loading();
        GetMeetingReservationDetailCommand cmd = new GetMeetingReservationDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);
        cmd.setCurrentUserId(UserInfoCache.getUid());
        cmd.setCurrentNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

        GetMeetingReservationDetailNoLogInRequest request = new GetMeetingReservationDetailNoLogInRequest(
                this, cmd);
        request.setId(GET_MEETING_RESERVATION_DETAIL_NO_LOGIN_REQUEST_ID);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void cancelMeetingReservationRequest() {
        CancelMeetingReservationCommand cmd = new CancelMeetingReservationCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);

        CancelMeetingReservationRequest request = new CancelMeetingReservationRequest(this, cmd);
        request.setId(CANCEL_MEETING_RESERVATION);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void endMeetingReservationRequest() {
        EndMeetingReservationCommand cmd = new EndMeetingReservationCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);

        EndMeetingReservationRequest request = new EndMeetingReservationRequest(this, cmd);
        request.setId(END_MEETING_RESERVATION);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void askForLeaveRequest(String reason, Byte leaveType) {
        AskForLeaveCommand cmd = new AskForLeaveCommand();
        cmd.setReason(reason);
        cmd.setLeaveTypeName(reason);
        cmd.setMeetingReservationId(mId);
        cmd.setOrganizationId(mOrganizationId);
        cmd.setLeaveType(leaveType);

        AskForLeaveRequest request = new AskForLeaveRequest(this, cmd);
        request.setId(ASK_FOR_LEAVE_REQUEST);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void cancelLeaveRequest() {
        CancelLeaveCommand cmd = new CancelLeaveCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);
        if (dto != null && dto.getAskForLeaveRecord() != null &&
                dto.getAskForLeaveRecord().getId() != null) {
            cmd.setAskForLeaveRecordId(dto.getAskForLeaveRecord().getId());
        }

        CancelLeaveRequest request = new CancelLeaveRequest(this, cmd);
        request.setId(CANCEL_LEAVE_REQUEST);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void attendMeetingRequest() {
        mViewBinding.llAttendWaitingForReceipt.smbReceiptAttend.updateState(2);

        AttendMeetingCommand cmd = new AttendMeetingCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);

        AttendMeetingRequest request = new AttendMeetingRequest(this, cmd);
        request.setId(ATTEND_MEETING_REQUEST_ID);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private void cancelAttendRequest() {
        AttendMeetingCommand cmd = new AttendMeetingCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mId);

        CancelAttendRequest request = new CancelAttendRequest(this, cmd);
        request.setId(CANCEL_ATTEND_REQUEST_ID);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private static final int CONFIRM_TO_ATTEND = 2;
    private static final int ATTEND_MEETING_REQUEST_ID = 10015;
    private static final int SAVE_TEMPLATE_REQUEST_ID = 10017;
    private static final int CANCEL_ATTEND_REQUEST_ID = 10019;

    private void saveCurrentMeeting2TemplateRequest(Byte coverFlag) {
        SaveCurrentMeeting2TemplateCommand cmd = new SaveCurrentMeeting2TemplateCommand();
        cmd.setCoverFlag(coverFlag);
        cmd.setMeetingReservationId(mId);
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOrganizationId(mOrganizationId);
        SaveCurrentMeeting2TemplateRequest request = new SaveCurrentMeeting2TemplateRequest(this, cmd);
        request.setId(SAVE_TEMPLATE_REQUEST_ID);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            switch (request.getId()) {
                case MEETING_RECORD_DETAIL:
                    if (response instanceof MeetingGetMeetingReservationDetailRestResponse) {
                        MeetingGetMeetingReservationDetailRestResponse res =
                                (MeetingGetMeetingReservationDetailRestResponse) response;
                        MeetingReservationDetailDTO dto = res.getResponse();
                        OAMeetingDetailActivity.this.dto = dto;
                        if (dto != null) {
                            updateMeetingDetailUI(dto);
                            loadSuccess();
                        } else {
                            loadSuccessButEmpty();
                        }
                    }
                    break;
                case CANCEL_MEETING_RESERVATION:
                    ToastManager.show(OAMeetingDetailActivity.this, R.string.meeting_main_cancel_success);
                    EventBus.getDefault().post(new MeetingStatusEvent());
                    if (dto != null && dto.getSourceType() != null
                            && dto.getSourceType().equals(MeetingSourceType.RENTAL.getCode())) {
                        if (UserInfoCache.getUid() == dto.getCreatorUid()) {
                            showReservationMeetingCancelDialog();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }

                    break;
                case END_MEETING_RESERVATION:
                    ToastManager.show(OAMeetingDetailActivity.this, getString(R.string.oa_meeting_end_of_success));
                    EventBus.getDefault().post(new MeetingStatusEvent());
                    // 3 已结束
                    dto.setStatus((byte) 3);
                    dto.setShowStatus(getString(R.string.over));
                    updateMeetingDetailUI(dto);
                    break;
                case ATTEND_MEETING_REQUEST_ID:
                    hideProgress();
                    mViewBinding.llAttendWaitingForReceipt.smbReceiptAttend.updateState(1);
                    ToastManager.showToastShort(OAMeetingDetailActivity.this,
                            R.string.oa_meeting_attend_the_success);
                    if (dto != null && dto.getCurUserInvitationDTO() != null) {
                        dto.getCurUserInvitationDTO().setAttendFlag(TrueOrFalseFlag.TRUE.getCode());
                    }

                    if (dto != null && dto.getIsCreateFlowCase() != null &&
                            dto.getIsCreateFlowCase().equals(TrueOrFalseFlag.TRUE.getCode()) &&
                            dto.getAskForLeaveRecord() != null && dto.getAskForLeaveRecord().getStatus() != null) {
                        updateAskForLeave();
                    } else {
                        updateAttendOperationBar(mMeetingStatus, null, TrueOrFalseFlag.TRUE.getCode());
                    }
                    break;
                case ASK_FOR_LEAVE_REQUEST:
                    hideProgress();
                    mViewBinding.llAttendWaitingForReceipt.smbReceiptLeave.updateState(1);
                    ToastManager.show(OAMeetingDetailActivity.this,
                            getString(R.string.oa_meeting_for_successful));

                    AskForLeaveCommand askForLeaveCommand = (AskForLeaveCommand) request.getCommand();
                    String reason = askForLeaveCommand.getReason();
                    if (dto != null && dto.getCurUserInvitationDTO() != null) {
                        dto.getCurUserInvitationDTO().setAskForLeaveReason(reason);
                    }

                    Byte isCreateFlowCase = dto.getIsCreateFlowCase();
                    if (isCreateFlowCase != null && isCreateFlowCase.equals(TrueOrFalseFlag.TRUE.getCode()) &&
                            dto.getAskForLeaveRecord() != null && dto.getAskForLeaveRecord().getStatus() != null) {
                        updateAskForLeave();
                    } else {
                        updateAttendOperationBar(mMeetingStatus, reason, TrueOrFalseFlag.FALSE.getCode());
                    }
                    break;
                case CANCEL_LEAVE_REQUEST:
                    hideProgress();
                    mViewBinding.llAttendReceiptLeft.smbCancelLeave.updateState(1);
                    mViewBinding.includeApproving.btnApprovingCancelLeave.updateState(1);
                    ToastManager.show(OAMeetingDetailActivity.this, R.string.meeting_main_cancel_success);
                    if (dto != null && dto.getCurUserInvitationDTO() != null) {
                        dto.getCurUserInvitationDTO().setAskForLeaveReason("");
                    }
                    if (dto != null && dto.getIsCreateFlowCase() != null &&
                            dto.getIsCreateFlowCase().equals(TrueOrFalseFlag.TRUE.getCode())) {
                        if (mReadOnly) {
                            getMeetingReservationDetail();
                        } else {
                            getMeetingReservationDetailNoLogIn();
                        }
                    } else {
                        updateAttendOperationBar(mMeetingStatus, null,
                                TrueOrFalseFlag.FALSE.getCode());
                    }

                    break;
                case GET_MEETING_RESERVATION_DETAIL_NO_LOGIN_REQUEST_ID:
                    if (response instanceof MeetingGetMeetingReservationDetailNoLogInRestResponse) {
                        MeetingGetMeetingReservationDetailNoLogInRestResponse res =
                                (MeetingGetMeetingReservationDetailNoLogInRestResponse) response;
                        MeetingReservationDetailDTO dto = res.getResponse();
                        OAMeetingDetailActivity.this.dto = dto;
                        if (dto != null) {
                            updateMeetingDetailUI(dto);
                            loadSuccess();
                        } else {
                            loadSuccessButEmpty();
                        }
                    }
                    break;
                case LIST_MEETING_ASK_FOR_LEAVE_RECORDS_REQUEST_ID:
                    if (response instanceof MeetingListMeetingAskForLeaveRecordsRestResponse) {
                        MeetingListMeetingAskForLeaveRecordsRestResponse res =
                                (MeetingListMeetingAskForLeaveRecordsRestResponse) response;
                        List<AskForLeaveRecordDTO> records = res.getResponse();
                        if (CollectionUtils.isNotEmpty(records)) {
                            int approvingNum = 0;
                            AskForLeaveRecordDTO mRecordDTO;
                            for (int i = 0; i < records.size(); i++) {
                                mRecordDTO = records.get(i);
                                if (mRecordDTO.getStatus() != null &&
                                        mRecordDTO.getStatus().equals(AskForLeaveStatus.APPROVING.getCode())) {
                                    approvingNum++;
                                }
                            }
                            if (approvingNum > 0) {
                                mViewBinding.tvApproving.setText(approvingNum + StringFog.decrypt(""));
                                mViewBinding.tvApproving.setTextColor(ContextCompat.getColor(OAMeetingDetailActivity.this,
                                        R.color.sdk_color_red));
                            } else {
                                mViewBinding.tvApproving.setText(StringFog.decrypt(""));
                                mViewBinding.tvApproving.setTextColor(ContextCompat.getColor(OAMeetingDetailActivity.this,
                                        R.color.sdk_color_gray_dark));
                            }
                        } else {
                            mViewBinding.tvApproving.setText(StringFog.decrypt(""));
                            mViewBinding.tvApproving.setTextColor(ContextCompat.getColor(OAMeetingDetailActivity.this,
                                    R.color.sdk_color_gray_dark));
                        }
                        mViewBinding.askForLeaveContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                case SAVE_TEMPLATE_REQUEST_ID:
                    EventBus.getDefault().post(new OAModelEvent(true));
                    Long templateId = null;
                    if (response instanceof LongRestResponse) {
                        templateId = ((LongRestResponse) response).getResponse();
                    }
                    OAMeetingModelSaveSuccessActivity.actionActivity(OAMeetingDetailActivity.this,
                            mOrganizationId, templateId);
                    break;
                case CANCEL_ATTEND_REQUEST_ID:
                    hideProgress();
                    mViewBinding.llAttendReceiptConfirmToAttend.smbCancelAttend.updateState(1);
                    ToastManager.show(OAMeetingDetailActivity.this, R.string.meeting_main_cancel_success);
                    if (dto != null && dto.getCurUserInvitationDTO() != null) {
                        dto.getCurUserInvitationDTO().setAttendFlag(TrueOrFalseFlag.FALSE.getCode());
                    }

                    if (dto != null && dto.getIsCreateFlowCase() != null &&
                            dto.getIsCreateFlowCase().equals(TrueOrFalseFlag.TRUE.getCode()) &&
                            dto.getAskForLeaveRecord() != null && dto.getAskForLeaveRecord().getStatus() != null) {
                        updateAskForLeave();
                    } else {
                        updateAttendOperationBar(mMeetingStatus, null, TrueOrFalseFlag.FALSE.getCode());
                    }
                    break;
            }

            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String restErrorMessage) {
            String message = restErrorMessage;
            if (TextUtils.isEmpty(message)) {
                message = "";
            }

            switch (request.getId()) {
                case CANCEL_MEETING_RESERVATION:
                    if (errorCode == 100007) {
                        showNotPermissionDialog(getString(R.string.cancel_failure));
                    } else if (errorCode == 100015) {
                        showMeetingCancleDialog(false);
                    } else if (errorCode == 100011) {
                        showMeetingCancleDialog(true);
                    }
                    break;
                case END_MEETING_RESERVATION:
                    if (errorCode == 100007) {
                        showNotPermissionDialog(getString(R.string.end_of_failure));
                    }
                    break;
                case ATTEND_MEETING_REQUEST_ID:
                    hideProgress();
                    mViewBinding.llAttendWaitingForReceipt.smbReceiptAttend.updateState(1);
                    ToastManager.showToastShort(OAMeetingDetailActivity.this, message);
                    break;
                case ASK_FOR_LEAVE_REQUEST:
                    hideProgress();
                    mViewBinding.llAttendWaitingForReceipt.smbReceiptLeave.updateState(1);
                    switch (errorCode) {
                        case 100010:
                        case 100011:
                        case 100015:
                        case 100022:
                            showRefreshDialog(getString(R.string.oa_meeting_ask_for_failure), message);
                            break;
                        case 100023:
                            showFinishDialog(getString(R.string.oa_meeting_ask_for_failure), message);
                            break;
                        case 100007:
                            showNotPermissionDialog(getString(R.string.oa_meeting_ask_for_failure));
                            break;
                        default:
                            ToastManager.show(OAMeetingDetailActivity.this, message);
                            break;
                    }
                    break;
                case CANCEL_LEAVE_REQUEST:
                    hideProgress();
                    mViewBinding.llAttendReceiptLeft.smbCancelLeave.updateState(1);
                    switch (errorCode) {
                        case 100010:
                        case 100011:
                        case 100015:
                        case 100022:
                            showRefreshDialog(getString(R.string.cancel_failure), message);
                            break;
                        case 100023:
                            showFinishDialog(getString(R.string.cancel_failure), message);
                            break;
                        default:
                            ToastManager.show(OAMeetingDetailActivity.this, message);
                            break;
                    }
                    break;

                case MEETING_RECORD_DETAIL:
                case GET_MEETING_RESERVATION_DETAIL_NO_LOGIN_REQUEST_ID:
                    switch (errorCode) {
                        case 100002:
                        case 100010:
                        case 100012:
                            showMenu = false;
                            invalidateOptionsMenu();
                            loadMeetingErrorCode(message);
                            break;
                        default:
                            error();
                            break;
                    }
                    break;
                case SAVE_TEMPLATE_REQUEST_ID:
                    if (errorCode == 100030) {
                        showModelNameIsExist();
                    }
                    break;
                case CANCEL_ATTEND_REQUEST_ID:
                    hideProgress();
                    mViewBinding.llAttendReceiptConfirmToAttend.smbCancelAttend.updateState(1);
                    ToastManager.showToastShort(OAMeetingDetailActivity.this, message);
                    break;
            }

            return true;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case QUIT:
                    switch (request.getId()) {
                        case MEETING_RECORD_DETAIL:
                            netwrokBlock();
                            break;
                        case CANCEL_MEETING_RESERVATION:
                        case END_MEETING_RESERVATION:
                            ToastManager.show(OAMeetingDetailActivity.this, R.string.net_error_wait_retry);
                            break;
                        case ASK_FOR_LEAVE_REQUEST:
                        case CANCEL_LEAVE_REQUEST:
                            hideProgress();
                            ToastManager.show(OAMeetingDetailActivity.this, R.string.net_error_wait_retry);
                            break;
                        case CANCEL_ATTEND_REQUEST_ID:
                            ToastManager.show(OAMeetingDetailActivity.this, R.string.net_error_wait_retry);
                            break;
                    }
                    break;
                case DONE:
                    switch (request.getId()) {
                        case ASK_FOR_LEAVE_REQUEST:
                        case CANCEL_LEAVE_REQUEST:
                        case ATTEND_MEETING_REQUEST_ID:
                        case SAVE_TEMPLATE_REQUEST_ID:
                        case CANCEL_ATTEND_REQUEST_ID:
                            hideProgress();
                            break;
                    }
                    break;
                case RUNNING:
                    switch (request.getId()) {
                        case ATTEND_MEETING_REQUEST_ID:
                        case CANCEL_LEAVE_REQUEST:
                        case ASK_FOR_LEAVE_REQUEST:
                        case CANCEL_ATTEND_REQUEST_ID:
                            showProgress(R.string.in_the_operation);
                            break;
                        case SAVE_TEMPLATE_REQUEST_ID:
                            showProgress(getString(R.string.in_the_save));
                            break;
                    }
                    break;
            }
        }
    };

}
