package com.taltevo.android.message.session;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.databinding.FragmentMessageSessionBinding;
import com.taltevo.android.message.MessageNotificationUtils;
import com.taltevo.android.message.MessageUtils;
import com.taltevo.android.message.contacts.MessageContactsFragment;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.event.CreateSessionSelectAddressEvent;
import com.taltevo.android.message.session.adapter.SessionAdapter;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.push.mipush.MIPushUtils;
import com.taltevo.android.rest.group.CreateRequest;
import com.taltevo.android.rest.group.InviteToJoinRequest;
import com.taltevo.android.rest.messagePrompt.GetMessagePushOpenPromptUrlRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.message.message.MessagePromptGetMessagePushOpenPromptUrlRestResponse;
import com.taltevo.message.rest.messaging.UserMessageType;
import com.taltevo.message.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlCommand;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.group.CreateGroupCommand;
import com.taltevo.rest.group.CreateRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.group.InviteToJoinGroupCommand;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionFragment extends BaseFragment implements ChangeNotifier.ContentListener{

    private static final String TAG = SessionFragment.class.getSimpleName();

    private static final String KEY_INDEX = StringFog.decrypt("");

    private static final String KEY_IS_HOT_LINE_SERVER_GROUP_SESSION = StringFog.decrypt("");

    private static final int REQUEST_CODE_CREATE_SESSION = 1;

    private static final int REST_ID_CREATE_GROUP = 2;
    private static final int REST_ID_INVITE_TO_JOIN_GROUP_CHAT = 3;
    private static final int REST_ID_GET_MESSAGEPUSH_OPEN_PROMPT_URL = 4;

    public boolean mIndex = false;
    private boolean isHotLineServerGroupSession;

    private boolean isRefreshing = false;
    private boolean isActive;

    private ContentResolver mContentResolver;
    private SessionAdapter mAdapter;
    private TextView mTvTitle;

    private ChangeNotifier mNoteObserver;

    private int mCreateSessionSelectAddressEventIdentifier = hashCode();
    private CreateSessionSelectAddressEvent mCreateSessionSelectAddressEvent;

    private ArrayList<FamilyMemberDTO> mSelectedFamilyMembers;

    private BottomDialog mBottomDialog;

    private UiProgress mProgress;

    private NetHelper.NetStateListener mNetStateListener = netState -> updateNetworkHint();

    private FragmentMessageSessionBinding mViewBinding;

    /**
     * 获取实例
     *
     * @param index 下标，主页时为true，否则为false
     * @return SessionFragment实例
     */
    public static SessionFragment newInstance(boolean index) {
        SessionFragment f = new SessionFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_INDEX, index);
        f.setArguments(args);
        return f;
    }

    public static void actionActivity(Context context, Bundle args) {
        args.putBoolean(KEY_INDEX, false);
        FragmentLaunch.launch(context, SessionFragment.class.getName(), args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateSessionSelectAddressEvent(CreateSessionSelectAddressEvent event) {
        if(this.isFinishing()) {
            return;
        }

        if (!isAdded()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getIdentifier() != mCreateSessionSelectAddressEventIdentifier) {
            return;
        }

        if (event.getAddressModel() == null) {
            return;
        }
        mCreateSessionSelectAddressEvent = event;
        SessionUtils.pickMemberForNewSession(this, REQUEST_CODE_CREATE_SESSION, event.getAddressModel(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinding = FragmentMessageSessionBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bundle
        parseArguments();
        // eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // view
        initViews();
        // ui progress
        mProgress = new UiProgress(getContext(), mProgressCallback);
        mProgress.attach(mViewBinding.layoutContainer, mViewBinding.listview);
        mProgress.loadingSuccess();

        if (LogonHelper.isLoggedIn()) {
            initData();
        } else {
            mProgress.error(R.drawable.message_unlogin_icon, getString(R.string.msg_session_unlogin_hint), getString(R.string.sign_in));
        }

        // register
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            mIndex = args.getBoolean(KEY_INDEX, false);
            isHotLineServerGroupSession = args.getBoolean(KEY_IS_HOT_LINE_SERVER_GROUP_SESSION, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        useStatusBarDarkFont();
    }

    private void useStatusBarDarkFont() {
        if (!mIndex || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //默认支持状态栏字体颜色的更改
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .supportActionBar(true)
                .init();
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        if (!mIndex && !isHotLineServerGroupSession && MessageUtils.isSessionPageMenuEnable()) {
            zlNavigationBar.addIconMenuView(0, R.drawable.uikit_navigator_search_btn_normal);
            zlNavigationBar.addIconMenuView(1, R.drawable.uikit_navigator_address_book_btn_normal);
            zlNavigationBar.addIconMenuView(2, R.drawable.uikit_navigator_add_btn_normal);
        }
    }

    @Override
    public boolean onMenuClick(int iconMenuId) {
        switch (iconMenuId) {
            case 0:
                SessionSearchActivity.actionActivity(getContext());
                return true;
            case 1:
                FragmentLaunch.launch(getContext(), MessageContactsFragment.class.getName());
                return true;
            case 2:
                createNewSession();
                return true;
            default:
                return super.onMenuClick(iconMenuId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // message manual disable.
        TaltevoApp.getUserMessageApp().enableNotification(false);
        // clear miui notification.
        MIPushUtils.clearMiPushNotification();

        onRefresh();

        if (MessageNotificationUtils.areNotificationsEnabled()) {
            mViewBinding.tvNotificationsDisableTip.setVisibility(View.GONE);
        } else {
            mViewBinding.tvNotificationsDisableTip.setVisibility(View.VISIBLE);
        }
        useStatusBarDarkFont();
        onRefresh();
        updateNetworkHint();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CREATE_SESSION:
                if (resultCode == Activity.RESULT_OK) {
                    if (mSelectedFamilyMembers != null) {
                        mSelectedFamilyMembers.clear();
                    }

                    if (data != null) {
                        String selectedMembersJson = data.getStringExtra(StringFog.decrypt(""));
                        mSelectedFamilyMembers = GsonHelper.newGson().fromJson(selectedMembersJson, new TypeToken<ArrayList<FamilyMemberDTO>>() {
                        }.getType());
                    }

                    if (!CollectionUtils.isNotEmpty(ListUtils.selectedStaticList)) {
                        if (CollectionUtils.isNotEmpty(mSelectedFamilyMembers)) {
                            boolean isSingleMember = false;
                            if (mSelectedFamilyMembers.size() == 1) {
                                isSingleMember = true;
                            }

                            if (mSelectedFamilyMembers.size() == 2) {
                                FamilyMemberDTO selfMember = null;
                                for (FamilyMemberDTO familyMember : mSelectedFamilyMembers) {
                                    if (familyMember != null && familyMember.getMemberUid() != null && familyMember.getMemberUid().longValue() == UserInfoCache.getUid()) {
                                        selfMember = familyMember;
                                        isSingleMember = true;
                                    }
                                }

                                if (selfMember != null) {
                                    mSelectedFamilyMembers.remove(selfMember);
                                }
                            }

                            if (isSingleMember) {
                                FamilyMemberDTO member = mSelectedFamilyMembers.get(0);
                                if (member != null && member.getMemberUid() != null) {
                                    ConversationActivity.actionConversation(getActivity(), 5, member.getMemberUid().longValue());
                                }
                            } else {
                                createGroupChat(DiscussionGroupType.FAMILY_DISCUSSION_GROUP.getCode());
                            }
                        }
                        return;
                    }

                    if (ListUtils.selectedStaticList.size() == 1) {
                        OAContactsSelected contacts = ListUtils.selectedStaticList.get(0);
                        if (contacts != null && contacts.getDetailDTO() != null && contacts.getDetailDTO().getTargetId() != null) {
                            ConversationActivity.actionConversation(getActivity(), contacts.getDetailDTO().getName(), 5, contacts.getDetailDTO().getTargetId().longValue());
                        }
                    } else if (ListUtils.selectedStaticList.size() > 1) {
                        //发起群聊
                        createGroupChat(DiscussionGroupType.ORGANIZATION_DISCUSSION_GROUP.getCode());
                    }
                }
                 break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPause() {
        // message manual enable.
        TaltevoApp.getUserMessageApp().enableNotification(true);
        isActive = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mNoteObserver != null) {
            mNoteObserver.unregister();
        }

        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }

        mViewBinding = null;
        super.onDestroyView();
    }

    private void initViews() {
        initToolbar();
        mViewBinding.tvNotificationsDisableTip.setText(Html.fromHtml(getString(R.string.msg_open_notifications_hint)));
        // refresh layout
        mViewBinding.smartRefreshLayout.setEnableRefresh(LogonHelper.isLoggedIn());
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
        // tip
        mViewBinding.tvNotificationsDisableTip.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                getMessagePushOpenPromptUrl();
            }
        });
    }

    private void initToolbar() {
        if (mIndex) {
            // padding status bar
            if (getView() != null) {
                getView().setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            // set toolbar
            mViewBinding.layoutToolbar.setVisibility(View.VISIBLE);

            // set menu
            if (LogonHelper.isLoggedIn() && MessageUtils.isSessionPageMenuEnable()) {
                mViewBinding.toolbar.inflateMenu(R.menu.menu_session);
            }

            // set title
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_page_title, null);
            mTvTitle = v.findViewById(R.id.tv_title);
            mTvTitle.setCompoundDrawables(null, null, null, null);
            mViewBinding.toolbar.addView(v);
            mViewBinding.toolbar.setTitle("");
            mViewBinding.toolbar.setOnMenuItemClickListener(new androidx.appcompat.widget.Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    onMenuItemClicked(item);
                    return true;
                }
            });
        }

        updateTitle();
    }

    private void updateTitle() {
        String title = getStaticString(isHotLineServerGroupSession ? R.string.service_hotline_server_group_session : R.string.main_tab_msg);

        if (!NetHelper.isNetworkConnected(getContext())) {
            title = getStaticString(R.string.message_title_with_network_unavailable, title);
        }

        if (mIndex) {
            if (mTvTitle != null) {
                mTvTitle.setText(title);
            }
        } else {
            setTitle(title);
        }
    }

    private void updateNetworkHint() {
        if (mViewBinding != null) {
            if (NetHelper.isNetworkConnected(getContext())) {
                if (mViewBinding.layoutNetworkUnavailable.getVisibility() != View.GONE) {
                    mViewBinding.layoutNetworkUnavailable.setVisibility(View.GONE);
                }
            } else {
                if (mViewBinding.layoutNetworkUnavailable.getVisibility() != View.VISIBLE) {
                    mViewBinding.layoutNetworkUnavailable.setVisibility(View.VISIBLE);
                }
            }
        }
        updateTitle();
    }

    private void initData(){
        mContentResolver = getActivity().getContentResolver();
        mNoteObserver = new ChangeNotifier(getContext(), new Uri[]{CacheProvider.CacheUri.MESSAGE_SNAPSHOT}, this).register();

        mAdapter = new SessionAdapter(getContext());
        mAdapter.registerDataSetObserver(dataSetObserver);
        mViewBinding.listview.addHeaderView(new LinearLayout(getContext()), null, false);
        mViewBinding.listview.addFooterView(new LinearLayout(getContext()), null, false);
        mViewBinding.listview.setAdapter(mAdapter);
        mViewBinding.listview.setOnItemClickListener(mOnMildItemClickListener);
        mViewBinding.listview.setOnItemLongClickListener(onItemLongClickListener);
    }

    private boolean onMenuItemClicked(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                SessionSearchActivity.actionActivity(getContext());
                return false;
            case R.id.menu_contacts:
                FragmentLaunch.launch(getContext(), MessageContactsFragment.class.getName());
                return false;
            case R.id.menu_create_session:
                createNewSession();
                return true;
            default:
                return false;
        }
    }

    private void showMenuForMessage(final MessageSnapshot messageSnapshot) {
        CharSequence[] items = {TaltevoApp.getString(R.string.button_delete)};

        new AlertDialog.Builder(getContext())
                .setTitle(messageSnapshot.title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDelete(messageSnapshot);
                    }
                }).create().show();
    }

    private void confirmDelete(final MessageSnapshot messageSnapshot) {
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0, getString(R.string.msg_session_delete_confirm), 1));
            mBottomDialog = new BottomDialog(getContext(), items);
        }

        mBottomDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                if (item.id == 0) {
                    deleteMessageSnapshot(messageSnapshot);
                }
            }
        });
        mBottomDialog.show();
    }

    private void deleteMessageSnapshot(MessageSnapshot messageSnapshot) {
        if (messageSnapshot.type == MessageSnapshotType.MESSAGE_SESSION) {
            TaltevoApp.getUserMessageApp().deleteMessage(messageSnapshot.key);
        }
    }

    private void loadData(){
        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<ArrayList<MessageSnapshot>>() {
            @Override
            public ArrayList<MessageSnapshot> run(ThreadPool.JobContext jc) {
                ArrayList<MessageSnapshot> messageSnapshots = new ArrayList<MessageSnapshot>();
                String where = new StringBuilder()
                        .append(StringFog.decrypt(""))
                        .append(StringFog.decrypt(isHotLineServerGroupSession ? "" : ""))
                        .toString();
                Cursor cursor = mContentResolver == null ? null : mContentResolver.query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, MessageSnapshotBuilder.PROJECTION,
                        where, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        messageSnapshots.add(MessageSnapshotBuilder.build(cursor));
                    }
                    cursor.close();
                }
                Collections.sort(messageSnapshots);
                return messageSnapshots;
            }
        }, futureListener, true);
    }

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mProgress == null) {
                return;
            }

            if (mAdapter != null && mAdapter.getCount() > 0) {
                mProgress.loadingSuccess();
            } else {
                mProgress.loadingSuccessButEmpty(-1, getString(R.string.msg_session_no_message), null);
            }
        }
    };

    @Override
    public void onContentDirty(Uri uri) {
        if (!isAdded()) {
            return;
        }
        if (CacheProvider.CacheUri.MESSAGE_SNAPSHOT.equals(uri) && mAdapter != null) {
            if (isActive) {
                onRefresh();
            }
        }
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            MessageSnapshot item = (MessageSnapshot) mViewBinding.listview.getItemAtPosition(position);
            SessionUtils.redirectToConversationDetail(getContext(), item);

        }
    };

    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            MessageSnapshot item = (MessageSnapshot) mViewBinding.listview.getItemAtPosition(position);

            if (null == item) {
                return true;
            }

            UserMessageType messageType = UserMessageType.fromCode(item.messageType);
            if (messageType == null) {
                return true;
            }

            showMenuForMessage(item);
            return true;
        }
    };

    private FutureListener futureListener = new FutureListener<ArrayList<MessageSnapshot>>() {
        @Override
        public void onFutureDone(Future<ArrayList<MessageSnapshot>> future) {
            if(!isAdded()) {
                return;
            }

            isRefreshing = false;
            mViewBinding.smartRefreshLayout.finishRefresh();
            if(mAdapter != null) {
                mAdapter.setMessageSnapshots(future.get());
            }
        }
    };

    private UiProgress.Callback mProgressCallback = new UiProgress.Callback() {
        @Override
        public void todoAfterError() {
            // go login.
            LogonActivity.fromTourist(getContext());

        }

        @Override
        public void todoAfterNetworkBlocked() {
        }

        @Override
        public void todoAfterEmpty() {
        }
    };

    public void onRefresh() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        loadData();
        TaltevoApp.getMessageManual();
    }

    private void createNewSession(){
        if (ListUtils.selectedStaticList != null) {
            ListUtils.selectedStaticList.clear();
        }

        if (mSelectedFamilyMembers != null) {
            mSelectedFamilyMembers.clear();
        }

        List<AddressModel> activeAddressModels = AddressCache.getAddressesByStatus(getContext(), GroupMemberStatus.ACTIVE.getCode());
        if (CollectionUtils.isEmpty(activeAddressModels)) {
            List<AddressModel> addressModels = AddressCache.getAddressesByStatus(getContext(), GroupMemberStatus.WAITING_FOR_APPROVAL.getCode());
            if (CollectionUtils.isEmpty(addressModels)) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.msg_session_no_approve_address)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddressOpenHelper.actionActivity(getContext());
                            }
                        })
                        .create().show();
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.msg_session_address_waiting_for_approve)
                        .setNegativeButton(R.string.msg_session_view_address_apply, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddressOpenHelper.actionActivity(getContext());
                            }
                        })
                        .setPositiveButton(R.string.known, null)
                        .create().show();
            }
        } else if (activeAddressModels.size() == 1 && activeAddressModels.get(0) != null) {
            SessionUtils.pickMemberForNewSession(this, REQUEST_CODE_CREATE_SESSION, activeAddressModels.get(0), null);
        } else {
            Bundle args = new Bundle();
            args.putInt(StringFog.decrypt(""), mCreateSessionSelectAddressEventIdentifier);
            new PanelHalfDialog
                    .Builder(getActivity())
                    .setDraggable(false)
                    .setOutsideTouchable(true)
                    .setPanelFragmentBuilder(CreateSessionFragment.newBuilder(args))
                    .setOnDialogStatusListener(null)
                    .show();
        }
    }

    private void getMessagePushOpenPromptUrl() {
        GetMessagePushOpenPromptUrlCommand cmd = new GetMessagePushOpenPromptUrlCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());

        GetMessagePushOpenPromptUrlRequest request = new GetMessagePushOpenPromptUrlRequest(getContext(), cmd);
        request.setRestCallback(mRestCallback);
        request.setId(REST_ID_GET_MESSAGEPUSH_OPEN_PROMPT_URL);
        executeRequest(request.call());
    }

    private void createGroupChat(byte type) {
        CreateGroupCommand command = new CreateGroupCommand();
        command.setPrivateFlag(GroupPrivacy.PRIVATE.getCode());
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        if (mCreateSessionSelectAddressEvent != null && mCreateSessionSelectAddressEvent.getAddressModel() != null) {
            command.setCrowdId(mCreateSessionSelectAddressEvent.getAddressModel().getId());
        }
        command.setDiscussionGroupType(type);
        CreateRequest request = new CreateRequest(this.getActivity(), command);
        request.setId(REST_ID_CREATE_GROUP);
        request.setRestCallback(mRestCallback);
        showProgress();
        executeRequest(request.call());
        mCreateSessionSelectAddressEvent = null;
    }

    public void inviteToJoinGroupChat(long groupId) {
        List<Long> selectedIds = new ArrayList<>();
        if(ListUtils.selectedStaticList != null) {
            for (OAContactsSelected contactsSelected : ListUtils.selectedStaticList) {
                if (contactsSelected != null && contactsSelected.getDetailDTO() != null) {
                    Long selectId = contactsSelected.getDetailDTO().getTargetId();
                    if (selectId != null) {
                        selectedIds.add(selectId);
                    }
                }
            }
            ListUtils.selectedStaticList.clear();
        }

        if (CollectionUtils.isNotEmpty(mSelectedFamilyMembers)) {
            for (FamilyMemberDTO member : mSelectedFamilyMembers) {
                if (member != null && member.getMemberUid() != null) {
                    selectedIds.add(member.getMemberUid());
                }
            }
        }

        InviteToJoinGroupCommand command = new InviteToJoinGroupCommand();
        command.setGroupId(groupId);
        command.setInvitationText(getString(R.string.ng_invite_join));
        command.setUserIds(selectedIds);
        InviteToJoinRequest request = new InviteToJoinRequest(this.getActivity(), command);
        request.setId(REST_ID_INVITE_TO_JOIN_GROUP_CHAT);
        request.setRestCallback(mRestCallback);
        executeRequest(request.call());
    }

    private RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            int restId = request.getId();
            switch (restId) {
                case REST_ID_CREATE_GROUP:
                    GroupDTO groupDTO = ((CreateRestResponse) response).getResponse();
                    if (groupDTO == null || groupDTO.getId() == null) {
                        ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
                    } else {
                        if (CollectionUtils.isNotEmpty(ListUtils.selectedStaticList) || CollectionUtils.isNotEmpty(mSelectedFamilyMembers)) {
                            inviteToJoinGroupChat(groupDTO.getId());
                        }
                    }
                    return true;
                case REST_ID_INVITE_TO_JOIN_GROUP_CHAT:
                    InviteToJoinGroupCommand cmd = (InviteToJoinGroupCommand) request.getCommand();
                    ConversationActivity.actionConversation(getActivity(), 2, cmd.getGroupId().longValue());
                    return true;
                case REST_ID_GET_MESSAGEPUSH_OPEN_PROMPT_URL:
                    MessagePromptGetMessagePushOpenPromptUrlRestResponse res = (MessagePromptGetMessagePushOpenPromptUrlRestResponse) response;
                    if (res.getResponse() != null) {
                        UrlHandler.redirect(getContext(), res.getResponse().getUrl());
                    }
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean onRestError(RestRequestBase request, int error, String errorMessage) {
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    showProgress();
                    break;
                case DONE:
                case QUIT:
                    hideProgress();
                    break;
            }
        }
    };
}
