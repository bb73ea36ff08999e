package com.taltevo.android.message.conversation.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.databinding.ActivityPrivateConversationDetailBinding;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.event.ConfirmDisturbTimePeriodSettingEvent;
import com.taltevo.android.message.event.UpdateConversationSettingEvent;
import com.taltevo.android.message.ui.TimePeriodSettingFragment;
import com.taltevo.android.message.widget.TimePeriodSettingView;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.rest.user.GetUserNotificationSettingRequest;
import com.taltevo.android.rest.user.UpdateUserNotificationSettingRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.message.rest.message.notification.UserGetUserNotificationSettingRestResponse;
import com.taltevo.message.rest.message.notification.UserUpdateUserNotificationSettingRestResponse;
import com.taltevo.message.rest.notification.UpdateUserNotificationSettingCommand;
import com.taltevo.message.rest.notification.UserNotificationSettingDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.user.FeedbackTargetTypeEnum;
import com.taltevo.rest.user.GetUserNotificationSettingCommand;
import com.taltevo.rest.user.UserMuteNotificationFlag;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateConversationDetailActivity extends BaseFragmentActivity implements RestCallback{
    private ActivityPrivateConversationDetailBinding mViewBinding;
    private BottomDialog mBottomDialog;
    private String mSessionIdentifier;
    private long mTargetId;
    private String mTargetName;
    private boolean mIsCategoryType;
    private TimePeriodSettingView.ItemViewHolder mCurrentTimePeriodHolder;
    private boolean mBlacklistSettingEnable;
    private final int REST_GET_NOTIFICATION_SETTING = 1;
    private final int REST_UPDATE_NOTIFICATION_SETTING = 2;

    //last known mute state from the server
    private boolean mIsNotificationMute = false;
    //last known blacklist state from the server
    private boolean mInBlackList = false;

    public static void actionActivity(Context context, String sessionIdentifier, Long targetId, String targetName, boolean isCategoryType, boolean blacklistSettingEnable){
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, PrivateConversationDetailActivity.class);
        intent.putExtra(StringFog.decrypt(""), sessionIdentifier);
        intent.putExtra(StringFog.decrypt(""), targetId);
        intent.putExtra(StringFog.decrypt(""), targetName);
        intent.putExtra(StringFog.decrypt(""), isCategoryType);
        intent.putExtra(StringFog.decrypt(""), blacklistSettingEnable);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmDisturbTimePeriodSettingEvent(ConfirmDisturbTimePeriodSettingEvent event) {
        if (event == null){
            return;
        }

        if (event.getIdentifier() == null || event.getIdentifier() == 0L){
            //no identifier: a new time period was added
            Long startTime = event.getStartTime();
            Long endTime = event.getEndTime();

            if (startTime != null && startTime > 0L && endTime != null && endTime > 0L){
                TimePeriodSettingView.TimePeriod timePeriod = new TimePeriodSettingView.TimePeriod();
                timePeriod.setStartTime(startTime);
                timePeriod.setEndTime(event.getEndTime());

                mViewBinding.timeperiodSettingView.addTimePeriod(timePeriod);
                updateNotificationSetting();
            }

        } else {
            if (mCurrentTimePeriodHolder == null || event.getIdentifier() != mCurrentTimePeriodHolder.hashCode()){
                return;
            }

            //an existing time period was edited, or removed when both times are empty
            try {
                Long startTime = event.getStartTime();
                Long endTime = event.getEndTime();

                if ((startTime == null || startTime == 0L) && (endTime == null || endTime == 0L)){
                    mViewBinding.timeperiodSettingView.removeTimePeriod(mCurrentTimePeriodHolder);
                } else {
                    TimePeriodSettingView.TimePeriod timePeriod = new TimePeriodSettingView.TimePeriod();
                    timePeriod.setStartTime(startTime);
                    timePeriod.setEndTime(event.getEndTime());

                    mCurrentTimePeriodHolder.setTimePeriod(timePeriod);
                }

                mCurrentTimePeriodHolder = null;
                updateNotificationSetting();
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityPrivateConversationDetailBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        parseArgument();
        initViews();
        initListeners();
        getNotificationSetting();
    }

    private void parseArgument() {
        mSessionIdentifier = getIntent().getStringExtra(StringFog.decrypt(""));
        mTargetId = getIntent().getLongExtra(StringFog.decrypt(""), 0L);
        mTargetName = getIntent().getStringExtra(StringFog.decrypt(""));
        mIsCategoryType = getIntent().getBooleanExtra(StringFog.decrypt(""), false);
        mBlacklistSettingEnable = getIntent().getBooleanExtra(StringFog.decrypt(""), false);
    }

    private void initViews() {
        mViewBinding.timeperiodSettingView.setDividerEnable(false);

        mViewBinding.layoutBlacklist.setVisibility(mBlacklistSettingEnable ? View.VISIBLE : View.GONE);
        //reporting is hidden for category conversations and for target ids up to 10
        mViewBinding.layoutReport.setVisibility((mIsCategoryType || mTargetId <= 10) ? View.GONE : View.VISIBLE);
    }

    private void initListeners() {
        mViewBinding.layoutClearConversation.setOnClickListener(mMildClickListener);
        mViewBinding.switchBlacklist.setOnClickListener(mMildClickListener);
        mViewBinding.layoutReport.setOnClickListener(mMildClickListener);
        mViewBinding.timeperiodSettingView.setOnSettingListener(mOnTimePeriodSettingListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() ==  R.id.layout_clear_conversation){
                handleClearConversation();
            } else if (v.getId() == R.id.switch_blacklist){
                handleAddToBlackList();
            } else if (v.getId() == R.id.layout_report){
                ReportActivity.actionActivity(PrivateConversationDetailActivity.this,
                        ReportConstant.FEEDBACK_TYPE_REPORT,
                        FeedbackTargetTypeEnum.MESSAGE.getCode(),
                        mTargetId,
                        (byte)1,
                        "",
                        getString(R.string.conversation_report_subject_private_conversation, mTargetName));
            }
        }
    };

    private TimePeriodSettingView.OnSettingListener mOnTimePeriodSettingListener = new TimePeriodSettingView.OnSettingListener() {
        @Override
        public void onCheckChanged(boolean isChecked) {
            updateNotificationSetting();
        }

        @Override
        public void onPeriodClick(TimePeriodSettingView.ItemViewHolder holder) {
            //remember the holder so the confirmed result can be matched by its hash code
            mCurrentTimePeriodHolder = holder;
            Bundle bundle = new Bundle();

            if (mCurrentTimePeriodHolder != null){
                bundle.putLong(StringFog.decrypt(""), mCurrentTimePeriodHolder.hashCode());

                TimePeriodSettingView.TimePeriod existTimePeriod = holder.getTimePeriod();
                if (existTimePeriod != null) {
                    if (existTimePeriod.getStartTime() != null) {
                        bundle.putLong(StringFog.decrypt(""), existTimePeriod.getStartTime());
                    }

                    if (existTimePeriod.getEndTime() != null) {
                        bundle.putLong(StringFog.decrypt(""), existTimePeriod.getEndTime());
                    }
                }
            }
            showTimePeriodSetting(bundle);
        }

        @Override
        public void onAddClick() {
            showTimePeriodSetting(null);
        }
    };

    private void handleClearConversation() {
        if (mBottomDialog == null) {
            List<BottomDialogItem> dataSource = new ArrayList<>();
            dataSource.add(new BottomDialogItem(0, R.string.conversation_clear_records, 1));
            mBottomDialog = new BottomDialog(this, dataSource,
                    dialogItem -> {
                        if (dialogItem.id == 0) {
                            TaltevoApp.getUserMessageApp().clearConversation(mSessionIdentifier);
                        }
                    });
        }
        mBottomDialog.show();
    }

    private void handleAddToBlackList(){
        if (mViewBinding.switchBlacklist.isChecked()){
            new AlertDialog.Builder(this)
                    .setTitle(R.string.msg_add_to_blacklist)
                    .setMessage(R.string.msg_add_to_blacklist_message)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        mViewBinding.switchBlacklist.setChecked(false);
                    })
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        updateNotificationSetting();
                    })
                    .setOnCancelListener(dialog -> {
                        mViewBinding.switchBlacklist.setChecked(false);
                    })
                    .create()
                    .show();
        } else{
            updateNotificationSetting();
        }
    }

    private void getNotificationSetting(){
        GetUserNotificationSettingCommand cmd = new GetUserNotificationSettingCommand();
        cmd.setTargetId(mTargetId);
        if (mIsCategoryType){
            cmd.setTargetType(EntityType.MESSAGE_CATEGORY.getCode());
        } else{
            cmd.setTargetType(EntityType.USER.getCode());
        }

        GetUserNotificationSettingRequest request = new GetUserNotificationSettingRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_GET_NOTIFICATION_SETTING);
        executeRequest(request.call());
    }

    private void updateNotificationSetting(){
        UpdateUserNotificationSettingCommand cmd = new UpdateUserNotificationSettingCommand();
        cmd.setMuteFlag(mViewBinding.timeperiodSettingView.isNoDisturbOpen() ? UserMuteNotificationFlag.MUTE.getCode() : UserMuteNotificationFlag.NONE.getCode());
        cmd.setTargetId(mTargetId);
        cmd.setBlackFlag(mViewBinding.switchBlacklist.isChecked() ? TrueOrFalseFlag.TRUE.getCode() : TrueOrFalseFlag.FALSE.getCode());
        cmd.setMutePartitions(ConversationUtils.timePeriodsToMutePartitions(mViewBinding.timeperiodSettingView.getTimePeriods()));
        if (mIsCategoryType){
            cmd.setTargetType(EntityType.MESSAGE_CATEGORY.getCode());
        } else{
            cmd.setTargetType(EntityType.USER.getCode());
        }


        UpdateUserNotificationSettingRequest request = new UpdateUserNotificationSettingRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_UPDATE_NOTIFICATION_SETTING);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();

        int id = request.getId();
        if (id == REST_GET_NOTIFICATION_SETTING){
            UserNotificationSettingDTO dto = ((UserGetUserNotificationSettingRestResponse)response).getResponse();
            if (dto != null){
                mViewBinding.timeperiodSettingView.setOnSettingListener(null);

                List<TimePeriodSettingView.TimePeriod> timePeriods = ConversationUtils.mutePartitionsToTimePeriods(dto.getMutePartitions());
                mViewBinding.timeperiodSettingView.setTimePeriods(timePeriods);

                mIsNotificationMute = dto.getMuteFlag() != null && dto.getMuteFlag().byteValue() == UserMuteNotificationFlag.MUTE.getCode();
                mViewBinding.timeperiodSettingView.setNoDisturbOpen(mIsNotificationMute);

                mViewBinding.timeperiodSettingView.setOnSettingListener(mOnTimePeriodSettingListener);

                mInBlackList = (dto.getBlackFlag() != null && dto.getBlackFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue());
                mViewBinding.switchBlacklist.setChecked(mInBlackList);

                saveAssistInfo();

                EventBus.getDefault().post(new UpdateConversationSettingEvent(mTargetId));

                updateMessageSnapshotMuteInfo(dto);
            }
        } else if (id == REST_UPDATE_NOTIFICATION_SETTING){
            UserNotificationSettingDTO dto = ((UserUpdateUserNotificationSettingRestResponse)response).getResponse();
            if (dto != null){
                mIsNotificationMute = dto.getMuteFlag() != null && dto.getMuteFlag().byteValue() == UserMuteNotificationFlag.MUTE.getCode();
                mInBlackList = (dto.getBlackFlag() != null && dto.getBlackFlag().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue());
                saveAssistInfo();

                EventBus.getDefault().post(new UpdateConversationSettingEvent(mTargetId));

                updateMessageSnapshotMuteInfo(dto);
            }
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String msg) {
        hideProgress();
        if (request.getId() == REST_UPDATE_NOTIFICATION_SETTING){
            //restore the last known state
            mViewBinding.timeperiodSettingView.setNoDisturbOpen(mIsNotificationMute);
            mViewBinding.switchBlacklist.setChecked(mInBlackList);
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case RUNNING:
                if (request.getId() == REST_UPDATE_NOTIFICATION_SETTING){
                    showProgress();
                }
                break;
            case QUIT:
                hideProgress();
                if (request.getId() == REST_UPDATE_NOTIFICATION_SETTING){
                    //restore the last known state
                    mViewBinding.timeperiodSettingView.setNoDisturbOpen(mIsNotificationMute);
                    mViewBinding.switchBlacklist.setChecked(mInBlackList);
                }
                break;
        }
    }

    private void saveAssistInfo() {
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = mSessionIdentifier;

        assistInfo.tagKey = StringFog.decrypt("") + mTargetId;
        assistInfo.tagValue = String.valueOf(mIsNotificationMute ? 1 : 0);
        TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(assistInfo);

        assistInfo.tagKey = StringFog.decrypt("") + mTargetId;
        assistInfo.tagValue = String.valueOf(mInBlackList ? 1 : 0);
        TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(assistInfo);
    }

    //keeps the conversation snapshot's mute info in sync with the server setting
    private void updateMessageSnapshotMuteInfo(UserNotificationSettingDTO dto) {
        if (dto != null){
            MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(this, mSessionIdentifier);
            if (snapshot != null){
                snapshot.isMute = dto.getMuteFlag() != null && dto.getMuteFlag().equals(TrueOrFalseFlag.TRUE.getCode());
                snapshot.mutePartitions = dto.getMutePartitions();

                ConversationUtils.updateSnapshots(this, snapshot);
            }
        }
    }

    private void showTimePeriodSetting(Bundle args){
        new PanelFullDialog.Builder(PrivateConversationDetailActivity.this)
                .setPanelBackgroundColor(ContextCompat.getColor(PrivateConversationDetailActivity.this, R.color.activity_bg))
                .setPanelFragmentBuilder(TimePeriodSettingFragment.newBuilder(args))
                .setOnDialogStatusListener(new OnDialogStatusListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .show();
    }
}
