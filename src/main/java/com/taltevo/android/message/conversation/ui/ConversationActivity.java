package com.taltevo.android.message.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import androidx.annotation.IntDef;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ConversationEditCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.databinding.ActivityConversationBinding;
import com.taltevo.android.databinding.ConversationListLoadingHeadBinding;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.message.conversation.AssistInfoProvider;
import com.taltevo.android.message.conversation.Console;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.ConversationAdapter;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ConversationDraft;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessagePackage;
import com.taltevo.android.message.conversation.MessagePackageProvider;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.data.ConversationMessage;
import com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent;
import com.taltevo.android.message.conversation.holder.GeneralMsg;
import com.taltevo.android.message.conversation.rest.MarkMessageCheckedRequest;
import com.taltevo.android.message.notice.activity.NoticeListActivity;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.messaging.ChannelType;
import com.taltevo.message.rest.messaging.MarkMessageCheckedCommand;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.message.rest.messaging.UserMessageType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends BaseFragmentActivity {

    private static final int LOADINGMODE_UNKNOWN = -1;
    private static final int LOADINGMODE_FIRSTTIME = 0;
    private static final int LOADINGMODE_PREVIOUS = 1;
    private static final int LOADINGMODE_END = 2;

    @IntDef({LOADINGMODE_UNKNOWN, LOADINGMODE_FIRSTTIME, LOADINGMODE_PREVIOUS, LOADINGMODE_END})
    @Retention(RetentionPolicy.SOURCE)
    private @interface LoadingMode {
    }

    public static final String KEY_CONFIG = StringFog.decrypt("");
    public static final String KEY_SESSION_ID = StringFog.decrypt("");
    public static final String KEY_BACK_TO_MAIN = StringFog.decrypt("");
    public static final String KEY_LOAD_MSG_ID = StringFog.decrypt("");

    private static final String TAG = ConversationActivity.class.getSimpleName();

    private ActivityConversationBinding mConversationViewBinding;
    private ConversationListLoadingHeadBinding mHeaderViewBinding;
    private ConversationConfig config;
    private ConversationAdapter conversationAdapter;
    private Console console;
    private ZLInputView inputView;
    private PlayVoice playVoice;
    private UserActionListener userActionListener;
    private int pageNumber = 1;
    @LoadingMode
    private int loadingMode = LOADINGMODE_FIRSTTIME;
    private int unreadCount = 0;
    private int unreadIndex = -1;
    private boolean hasPrePage;
    private int mLoadMsgId = 0;

    private SensorManager mSensorManager;
    private Sensor mProximiny;
    private MessagePackageProvider.OnDataLoadedListener onDataLoadedListener = new MessagePackageProvider.OnDataLoadedListener() {

        @Override
        public void onAssistInfoChanged() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    conversationAdapter.notifyDataSetChanged();
                    invalidateOptionsMenu();
                    if (inputView != null) {
                        inputView.setVisibility(console.inputSupport() ? View.VISIBLE : View.GONE);
                        if (!console.inputSupport()) {
                            hideSoftInputFromWindow();
                        }
                    } else if (console.inputSupport()) {
                        initInputView();
                    }
                    showWaterMark();
                    mConversationViewBinding.conversationListview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            });
        }

        @Override
        public void onDataLoad(int totalPage, int currentPage, final MessagePackage[] messagePackages, final int unreadIndex, final List<ConversationMessage> imageMessages) {

            //	刷新一屏前执行
            ELog.d(TAG, StringFog.decrypt("") + loadingMode + StringFog.decrypt("") + totalPage + StringFog.decrypt("") + currentPage + StringFog.decrypt("") + messagePackages.length + StringFog.decrypt("") + unreadIndex);

            hasPrePage = (totalPage > currentPage);
            pageNumber = currentPage;
            ConversationActivity.this.unreadIndex = unreadIndex;
            ConversationActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //	刷新一屏后执行
                    if (unreadCount >= 10 && unreadIndex > 0) {
                        mConversationViewBinding.tvUnreadCount.setVisibility(View.VISIBLE);
                        mConversationViewBinding.tvUnreadCount.setText(getString(R.string.message_new_with_num, unreadCount));
                    } else {
                        mConversationViewBinding.tvUnreadCount.setVisibility(View.GONE);
                    }
                    conversationAdapter.setImageMessages(imageMessages);
                    switch (loadingMode) {
                        case LOADINGMODE_FIRSTTIME:

                            conversationAdapter.setMessagePackageList(messagePackages);
                            if (mLoadMsgId > 0) {
                                // 第一次加载后
                                mConversationViewBinding.conversationListview.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int position = conversationAdapter.getCount();
                                        Integer i = getMsgPosition(messagePackages);
                                        if (i != null) {
                                            position = i;
                                        }

                                        mConversationViewBinding.conversationListview.setSelection(position);
                                        mLoadMsgId = 0;
                                    }
                                }, 100);
                            } else {
                                mConversationViewBinding.conversationListview.setSelection(conversationAdapter.getCount());
                            }
                            mHeaderViewBinding.conversationNoteHead.setVisibility(View.GONE);
                            loadingMode = LOADINGMODE_UNKNOWN;
                            break;
                        case LOADINGMODE_PREVIOUS:
                            int overPosition = conversationAdapter.getCount() - 1;
                            conversationAdapter.setMessagePackageList(messagePackages);

                            if (mLoadMsgId > 0) {
                                mConversationViewBinding.conversationListview.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int position = conversationAdapter.getCount();
                                        Integer i = getMsgPosition(messagePackages);
                                        if (i != null) {
                                            position = i;
                                        }

                                        mConversationViewBinding.conversationListview.setSelection(position);
                                        mLoadMsgId = 0;

                                    }
                                }, 100);
                            } else {
                                mConversationViewBinding.conversationListview.setSelection(conversationAdapter.getCount() - overPosition);
                            }
                            mHeaderViewBinding.conversationNoteHead.setVisibility(View.GONE);
                            loadingMode = LOADINGMODE_UNKNOWN;
                            break;
                        case LOADINGMODE_END:
                            conversationAdapter.setMessagePackageList(messagePackages);

                            if (mLoadMsgId > 0) {
                                mConversationViewBinding.conversationListview.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int position = conversationAdapter.getCount();
                                        Integer i = getMsgPosition(messagePackages);
                                        if (i != null) {
                                            position = i;
                                        }

                                        mConversationViewBinding.conversationListview.setSelection(position);
                                        mLoadMsgId = 0;
                                    }
                                }, 100);
                            } else {
                                mConversationViewBinding.conversationListview.setSelection(conversationAdapter.getCount());
                            }
                            mHeaderViewBinding.conversationNoteHead.setVisibility(View.GONE);
                            loadingMode = LOADINGMODE_UNKNOWN;
                            break;
                        case LOADINGMODE_UNKNOWN:
                        default:
                            conversationAdapter.setMessagePackageList(messagePackages);
                            mHeaderViewBinding.conversationNoteHead.setVisibility(View.GONE);
                            loadingMode = LOADINGMODE_UNKNOWN;
                            break;
                    }

                }
            });
        }
    };
    private Conversation.OnOperationListener onOperationListener = new Conversation.OnOperationListener() {
        @Override
        public void onApplyUser(long activeUserId, String contactName) {
            if (inputView != null) {
                inputView.setTextContent(inputView.getTextContent() + StringFog.decrypt("") + contactName + " ");
                inputView.setFocus();
            }
        }
    };

    public static void conversation(Context context, Bundle param) {
        actionConversation(context, param.getInt(StringFog.decrypt("")),
                param.getLong(StringFog.decrypt("")),
                param.getString(StringFog.decrypt("")),
                param.getBoolean(StringFog.decrypt("")),
                param.getInt(StringFog.decrypt("")),
                null
        );
    }

    public static void actionConversation(Context context, int messageSessionType, long sessionTokenId, int flags) {
        actionConversation(context, messageSessionType, sessionTokenId, null, true, flags, null);
    }

    public static void actionConversation(Context context, int messageSessionType, long sessionTokenId) {
        actionConversation(context, messageSessionType, sessionTokenId, null, true, 0, null);
    }

    public static void actionConversation(Context context, String realName, int messageSessionType, long sessionTokenId) {
        actionConversation(context, messageSessionType, sessionTokenId, null, true, 0, realName);
    }

    public static void actionConversation(Context context, int messageSessionType, long sessionTokenId, boolean back2main) {
        actionConversation(context, messageSessionType, sessionTokenId, null, back2main, 0, null);
    }

    public static void actionConversation(Context context, int messageSessionType, long sessionTokenId, String title) {
        actionConversation(context, messageSessionType, sessionTokenId, title, true, 0, null);
    }

    public static void actionConversation(Context context, int messageSessionType, long sessionTokenId, String title, boolean back2main, int flags, String realName) {
        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        MessageSession messageSession = null;
        String assistInfoPrefix = "";
        switch (messageSessionType) {
            // 单聊
            case 5:
                messageSession = messageSessionManager.getUserToUserSession(sessionTokenId, null);
                assistInfoPrefix = StringFog.decrypt("");
                break;
            // 群聊
            case 2:
                messageSession = messageSessionManager.getGroupSession(sessionTokenId, null);
                assistInfoPrefix = StringFog.decrypt("");
                break;
        }

        if (null == messageSession) {
            ELog.w(TAG, StringFog.decrypt("") + messageSessionType + StringFog.decrypt("") + sessionTokenId);
            ToastManager.showToastShort(context, R.string.conversation_invalid_params);
            return;
        }

        AssistInfoProvider assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        String sessionAssistInfoKey = assistInfoPrefix + messageSession.getSessionAssistInfoKey(UserInfoCache.getUid());
        String assistInfoValue = assistInfoProvider.getInfoValue(messageSession.getSessionIdentifier(), sessionAssistInfoKey);
        if (!Utils.isNullString(assistInfoValue)) {
            if (assistInfoValue.equals(UserMessageType.NOTICE.getCode())) {
                NoticeListActivity.actionActivity(context, messageSession.getSessionIdentifier(), messageSession.getSessionPeerMemberId(UserInfoCache.getUid()), messageSessionType, null);
                return;
            }
        }

        ConversationConfig conversationConfig = new ConversationConfig();
        conversationConfig.messageSession = messageSession;
        conversationConfig.back2main = back2main;
        conversationConfig.title = title;
        conversationConfig.realName = realName;
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(conversationConfig));
        if (flags != 0) {
            intent.setFlags(flags);
        }
        context.startActivity(intent);
    }

    //群聊@跳转
    public static void actionActivity(Context context, String sessionId, int loadMsgId, boolean back2main) {
        ConversationConfig conversationConfig = new ConversationConfig();
        conversationConfig.messageSession = TaltevoApp.getUserMessageApp().getMessageSession(sessionId);
        conversationConfig.back2main = back2main;
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(conversationConfig));
        intent.putExtra(KEY_LOAD_MSG_ID, loadMsgId);
        context.startActivity(intent);
    }

    // 普通消息跳转
    public static void actionActivity(Context context, String sourceId, long activeUserId, String targetId, long targetUserId, long sessionTokenId, Long scene, String assistInfoValue) {
        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        int messageSessionType = 5;
        MessageSession messageSession = null;
        List<MessageChannel> message = new ArrayList<>();
        String assistInfoPrefix = "";
        if (!Utils.isNullString(sourceId) && activeUserId > 0L) {
            message.add(new MessageChannel(sourceId, String.valueOf(activeUserId)));
        }

        if (!Utils.isNullString(targetId) && targetUserId > 0L) {
            message.add(new MessageChannel(targetId, String.valueOf(targetUserId)));
        }

        MessageSession msgSession = new MessageSession();
        msgSession.setParticipants(message);
        switch (msgSession.getSessionType()) {
            case U2U_CONTEXT_SESSION:
                ELog.e(TAG, StringFog.decrypt(""));
                messageSession = messageSessionManager.getUserToUserSession(sessionTokenId, String.valueOf(scene));
                messageSessionType = 5;
                assistInfoPrefix = StringFog.decrypt("");
                break;
            case U2U_SESSION:
                messageSession = messageSessionManager.getUserToUserSession(sessionTokenId == 0L ? activeUserId : sessionTokenId, String.valueOf(scene));
                messageSessionType = 5;
                ELog.e(TAG, StringFog.decrypt(""));
                assistInfoPrefix = StringFog.decrypt("");
                break;
            case GROUP_SESSION:
                ELog.e(TAG, StringFog.decrypt(""));

                messageSession = messageSessionManager.getGroupSession(activeUserId, String.valueOf(scene));
                messageSessionType = 6;
                assistInfoPrefix = StringFog.decrypt("");
                break;
            case U2G_SESSION:
                ELog.e(TAG, StringFog.decrypt(""));
                messageSession = messageSessionManager.getUserToGroupSession(UserInfoCache.getUid(), activeUserId, String.valueOf(scene));
                messageSessionType = 2;
                assistInfoPrefix = StringFog.decrypt("");
                break;
            default:
                messageSession = msgSession;
                break;
        }

        AssistInfoProvider assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        String assistInfo = null;
        if (Utils.isNullString(assistInfoValue)) {
            String sessionAssistInfoKey = assistInfoPrefix + messageSession.getSessionAssistInfoKey(UserInfoCache.getUid());
            assistInfo = assistInfoProvider.getInfoValue(messageSession.getSessionIdentifier(), sessionAssistInfoKey);
        } else {
            assistInfo = assistInfoValue;
        }
        if (!Utils.isNullString(assistInfo)) {
            if (assistInfo.equals(UserMessageType.NOTICE.getCode())) {
                NoticeListActivity.actionActivity(context, messageSession.getSessionIdentifier(), messageSession.getSessionPeerMemberId(UserInfoCache.getUid()), messageSessionType, scene);
                return;
            }
        }

        ConversationConfig conversationConfig = new ConversationConfig();
        conversationConfig.back2main = false;
        conversationConfig.messageSession = messageSession;

        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(conversationConfig));
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateConversationTitleEvent(UpdateConversationTitleEvent event) {
        if (event == null) {
            return;
        }
        if (!Utils.isNullString(event.title)) {
            if (Utils.isNullString(config.realName)) {
                setTitle(event.title);
            } else {
                setTitle(event.title + StringFog.decrypt("") + config.realName + StringFog.decrypt(""));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConversationViewBinding = ActivityConversationBinding.inflate(getLayoutInflater());
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.setContentView(mConversationViewBinding.getRoot());
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TaltevoApp.getUserMessageApp().setActiveMessageSession(config.messageSession);
        ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            mSensorManager.registerListener(sensorEventListener, mProximiny,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        if (console.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        switch (requestCode) {
            // 拍照
            case 1001:
                String path = inputView.mConversationAttachView.getCameraPicturePath();
                loadingMode = LOADINGMODE_END;
                Image image = new Image();
                image.urlPath = path;
                image.needCompress = false;
                console.getConversation().sendImage(image);
                break;
            // 选择图片
            case 1002:
                if (null == data) {
                    break;
                }

                ArrayList<Image> mImageList = data.getParcelableArrayListExtra(StringFog.decrypt(""));
                loadingMode = LOADINGMODE_END;
                if (null != mImageList) {
                    for (int i = 0; i < mImageList.size(); i++) {
                        if (mImageList.get(i) != null) {
                            console.getConversation().sendImage(mImageList.get(i));
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(sensorEventListener);
        }
        if (null != inputView) {
            ConversationEditCache.update(this, config.messageSession.getSessionIdentifier(), inputView.getTextContent());
        }
        ConversationUtils.conversationUpdateMessageSnapshot(this, config.messageSession);
        super.onPause();
    }

    @Override
    protected void onStop() {
        console.getConversation().setAllMessage2Read();
        TaltevoApp.getUserMessageApp().setActiveMessageSession(null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        if (null != console) {
            console.destroy();
        }

        if (null != playVoice) {
            playVoice.quit();
        }

        if (null != conversationAdapter) {
            conversationAdapter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (config.back2main) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        console.createMenu(zlNavigationBar);
    }

    @Override
    public boolean onMenuClick(int itemId) {
        if (console.onMenuSelected(itemId)) {
            return true;
        }
        return super.onMenuClick(itemId);
    }

    @Override
    public boolean onHomeBackClick() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (playVoice != null) {
                    playVoice.raiseVolume();
                }
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (playVoice != null) {
                    playVoice.lowerVolume();
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void init() {
        Intent intent = getIntent();
        mLoadMsgId = intent.getIntExtra(KEY_LOAD_MSG_ID, 0);

        config = getConfig();
        initConversationConfig(config);
        if (!ConversationConfig.isValid(config)) {
            ToastManager.showToastShort(this, R.string.conversation_invalid);
            ConversationActivity.this.finish();
            return;
        }

        if (null == config) {
            return;
        }

        playVoice = TaltevoApp.getPlayVoice();
        console = new Console(this, config);
        conversationAdapter = new ConversationAdapter(console);
        console.getMessagePackageProvider().setOnDataLoadedListener(onDataLoadedListener);
        unreadCount = console.getConversation().getUnreadCount();

        mSensorManager = (SensorManager) getSystemService(StringFog.decrypt(""));
        // the service's name is hidden (StringFog): without a sensor manager there is no proximity sensor
        mProximiny = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        initView();

        // 标记未读消息为已查看
        markMessageChecked();

        // 记录最后一次看见消息的时间，用于计算未读
        console.getConversation().setAllMessage2Read();

        console.getMessagePackageProvider().loadBestPage(mLoadMsgId);
    }

    private ConversationConfig getConfig() {
        ConversationConfig config = null;
        String json = getIntent().getStringExtra(KEY_CONFIG);
        if (json == null) {
            config = new ConversationConfig();
            String sessionId = getIntent().getStringExtra(KEY_SESSION_ID);
            if (sessionId != null) {
                config.messageSession = TaltevoApp.getUserMessageApp().getMessageSession(sessionId);
            }
            config.back2main = getIntent().getBooleanExtra(KEY_BACK_TO_MAIN, true);
        } else {
            config = ConversationConfig.fromJson(json);
        }

        return config;
    }

    private void initConversationConfig(ConversationConfig config) {
        if (config == null) {
            return;
        }

        if (config.messageSession == null) {
            return;
        }

        if (null == config.selection) {
            config.selection = StringFog.decrypt("") + config.messageSession.getSessionIdentifier() + StringFog.decrypt("");
        }

        if (null == config.sortOrder) {
            config.sortOrder = StringFog.decrypt("");
        }

        if (null == config.readOnly) {
            config.readOnly = false;
        }

        if (null == config.back2main) {
            config.back2main = true;
        }

        if (config.messageSession != null && config.messageSession.getParticipants() != null && config.messageSession.getParticipants().get(0) != null &&
                config.messageSession.getParticipants().get(0).getChannelType().equals(ChannelType.GROUP.getCode())) {
            GroupDTO group = GroupCacheSupport.getByGroupId(this, Long.parseLong(config.messageSession.getParticipants().get(0).getChannelToken()));
            if (group == null || group.getPrivateFlag() == null || group.getPrivateFlag() == GroupPrivacy.PUBLIC.getCode()) {
                config.readOnly = true;
            }
        }
    }

    private void initView() {
        setNavigationBarToViewGroup(mConversationViewBinding.getRoot());
        ZlNavigationBar titleBar = getNavigationBar();
        titleBar.setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
        mHeaderViewBinding = ConversationListLoadingHeadBinding.inflate(getLayoutInflater());
        userActionListener = new UserActionListener();

        mConversationViewBinding.conversationListview.setOnTouchListener(userActionListener);
        mConversationViewBinding.conversationListview.setOnScrollListener(userActionListener);
        mConversationViewBinding.conversationListview.addHeaderView(mHeaderViewBinding.getRoot());
        mConversationViewBinding.conversationListview.setAdapter(conversationAdapter);
        mHeaderViewBinding.conversationNoteHead.setVisibility(View.GONE);
        mConversationViewBinding.tvUnreadCount.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                unreadCount = 0;
                mConversationViewBinding.tvUnreadCount.setVisibility(View.GONE);
                mConversationViewBinding.conversationListview.setSelection(unreadIndex);
            }
        });

        String title;
        if (config.title == null) {
            title = console.getConversation().getTitle(true);
        } else {
            title = config.title;
        }
        if (Utils.isNullString(config.realName)) {
            setTitle(title);
        } else {
            setTitle(title + StringFog.decrypt("") + config.realName + StringFog.decrypt(""));
        }

        if (console.inputSupport()) {
            initInputView();
            inputView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    inputView.setEditHintText(getString(R.string.toast_input_null_content));
                    inputView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ConversationDraft draft = ConversationEditCache.getEditTextCache(ConversationActivity.this, config.messageSession.getSessionIdentifier());
                    if (null != draft) {
                        inputView.setTextContent(draft.getText());
                    }
                    return true;
                }
            });
        }

        showWaterMark();
    }

    private void initInputView() {
        inputView = new ZLInputView(this) {
            @Override
            public void sendText() {
                String textContent = mEtContent.getText().toString();
                if (Utils.isNullString(textContent)) {
                    ToastManager.showToastShort(ConversationActivity.this.getApplicationContext(), R.string.toast_input_null_content);
                    return;
                }

                mEtContent.setText("");
                ConversationActivity.this.inputView.setInputFlag(2);
                loadingMode = LOADINGMODE_END;
                console.getConversation().sendText(textContent);

                ConversationEditCache.update(ConversationActivity.this, config.messageSession.getSessionIdentifier(), null);
            }

            @Override
            public void sendRecord(String filePath, int playTime) {
                loadingMode = LOADINGMODE_END;
                console.getConversation().sendAudio(filePath, playTime);
            }
        };
        inputView.init(this, mConversationViewBinding.conversationListview, playVoice, false, false, true);
        inputView.setMaxImageCount(9);
        mConversationViewBinding.getRoot().addView(inputView);

        console.getConversation().setOnOperationListener(onOperationListener);
    }

    // 只有企业私有群才进行水印计算
    private void showWaterMark() {

        String waterMarkText = "";
        if (config.messageSession != null && config.messageSession.getParticipants() != null && config.messageSession.getParticipants().get(0) != null &&
                config.messageSession.getParticipants().get(0).getChannelType().equals(ChannelType.GROUP.getCode())) {
            GroupDTO group = GroupCacheSupport.getByGroupId(this, Long.parseLong(config.messageSession.getParticipants().get(0).getChannelToken()));

            if (group != null && group.getPrivateFlag() != null && group.getPrivateFlag() == GroupPrivacy.PRIVATE.getCode() &&
                    group.getDiscriminator()!=null && group.getDiscriminator().equals(GroupDiscriminator.ENTERPRISE.getCode())) {
                String assistInfoLastVersion = TaltevoApp.getUserMessageApp().getAssistInfoProvider().getInfoValue(config.messageSession.getSessionIdentifier(), StringFog.decrypt("") + UserInfoCache.getUid());
                if (assistInfoLastVersion != null && !Utils.isNullString(assistInfoLastVersion)) {
                    SceneContactV2DTO mContactV2DTO = GsonHelper.fromJson(assistInfoLastVersion, SceneContactV2DTO.class);
                    waterMarkText = ContactHelper.parseWaterMarkText(mContactV2DTO);
                }
            }
        }

        if (!Utils.isNullString(waterMarkText)) {
            ContactHelper.setWaterMarkText(waterMarkText, mConversationViewBinding.conversationListview, getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.sdk_color_124));
        }
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (null != playVoice) {
                playVoice.setAudioMode(mProximiny, event.values[0]);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private class UserActionListener implements View.OnTouchListener, AbsListView.OnScrollListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (null == inputView) {
                        break;
                    }

                    inputView.isShowOthers(false);
                    inputView.isShowSmileyPicker(false);
                    inputView.inputRevert();
                    if (SmileyUtils.isKeyBoardShow(ConversationActivity.this)) {
                        SmileyUtils.hideSoftInput(ConversationActivity.this, inputView.mEtContent);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return false;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (mConversationViewBinding.conversationListview.getFirstVisiblePosition() == 0 && hasPrePage) {
                    mHeaderViewBinding.conversationNoteHead.setVisibility(View.VISIBLE);
                    loadingMode = LOADINGMODE_PREVIOUS;
                    console.getMessagePackageProvider().setActivePage(pageNumber + 1);
                }

                if((mConversationViewBinding.conversationListview.getFirstVisiblePosition() == unreadIndex) && (unreadIndex > 0)) {
                    unreadCount = 0;
                    mConversationViewBinding.tvUnreadCount.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    private Integer getMsgPosition(MessagePackage[] mps) {
        if (mps != null) {
            int positon = 0;
            for (MessagePackage mp : mps) {
                if (mp != null && mp.getData() instanceof GeneralMsg) {
                    GeneralMsg msg = (GeneralMsg) mp.getData();
                    if (msg.conversationMessageId == mLoadMsgId) {
                        return positon;
                    }
                }
                positon++;
            }
        }
        return null;
    }

    private void markMessageChecked() {
        MarkMessageCheckedCommand command = new MarkMessageCheckedCommand();
        command.setMessageSequenceIds(console.getConversation().getUnReadMessageSequenceIds());

        MarkMessageCheckedRequest request = new MarkMessageCheckedRequest(this, command);
        executeRequest(request.call());
    }

}
