package com.taltevo.android.message.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.type.MessageContactsView;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.databinding.ActivityGroupChatDetailBinding;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.group.utils.GroupUtils;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.event.ConfirmDisturbTimePeriodSettingEvent;
import com.taltevo.android.message.group.adapter.ChatDetailMemberAdapter;
import com.taltevo.android.message.group.fragment.GroupMembersFragment;
import com.taltevo.android.message.ui.TimePeriodSettingFragment;
import com.taltevo.android.message.widget.TimePeriodSettingView;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.oa.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.TextEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.message.rest.message.notification.UserGetUserNotificationSettingRestResponse;
import com.taltevo.message.rest.message.notification.UserUpdateUserNotificationSettingRestResponse;
import com.taltevo.message.rest.notification.UserNotificationSettingDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.group.UpdateGroupMemberCommand;
import com.taltevo.rest.group.discussion_group.DiscussionGroupType;
import com.taltevo.rest.user.FeedbackTargetTypeEnum;
import com.taltevo.rest.user.UserMuteNotificationFlag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatDetailActivity extends BaseFragmentActivity implements RestCallback, IGroupRequest, UploadRestCallback, PermissionUtils.PermissionListener, ChangeNotifier.ContentListener {

    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    private static final int REQUEST_PORTRAIT = 0;
    private static final int REQUEST_GROUP_NAME = 1;
    private static final int REQUEST_NICKNAME = 2;

    private BottomDialog avatarDialog;
    private ActivityGroupChatDetailBinding mViewBinding;
    private GroupDTO mGroupDTO;
    private GroupNameEmptyFlag mGroupNameHasSetByUser;
    private ChangeNotifier mObserver;

    private Long mGroupId;
    private String mSessionIdentifier;
    private String portraitKey;
    private String picPath;
    private Future<GroupDTO> mLoadCacheGroupFuture;
    private GroupDiscriminator mGroupDiscriminator;


    private boolean needCompress;

    private ChatDetailMemberAdapter mMemberAdapter;

    private boolean mIsNotificationMute = false;

    public static void actionActivity(Activity activity, int requestCode, Long groupId, String sessionIdentifier) {
        Intent intent = new Intent();
        intent.setClass(activity, GroupChatDetailActivity.class);
        intent.putExtra(StringFog.decrypt(""), groupId);
        intent.putExtra(StringFog.decrypt(""), sessionIdentifier);
        activity.startActivityForResult(intent, requestCode);
    }

    private final MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.iv_groupchat_avatar) {
                if (mGroupDiscriminator == null || mGroupDiscriminator == GroupDiscriminator.ENTERPRISE) {
                    return;
                }
                if (avatarDialog == null) {
                    List<BottomDialogItem> mItemList = new ArrayList<>();
                    mItemList.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mItemList.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    avatarDialog = new BottomDialog(GroupChatDetailActivity.this, mItemList, new AvatarListener());
                }
                avatarDialog.show();
            } else if (v.getId() == R.id.layout_qrcode) {
                if (mGroupDTO != null) {
                    GroupChatQrCodeActivity.actionActivity(GroupChatDetailActivity.this, GsonHelper.toJson(mGroupDTO));
                }
            } else if (v.getId() == R.id.layout_groupchat_members) {
                viewGroupMembers();
            } else if (v.getId() == R.id.layout_member_nickname) {
                startActivityForResult(
                        TextEditorActivity.buildIntent(GroupChatDetailActivity.this, REQUEST_NICKNAME, R.string.groupchat_member_nickname, R.string.groupchat_nickname_input_hint, R.string.groupchat_text_limit, mViewBinding.tvMemberNickname.getText().toString(), 15, true, false),
                        REQUEST_NICKNAME);
            } else if (v.getId() == R.id.layout_clear_conversation) {
                handleClearConversation();
            } else if (v.getId() == R.id.btn_dissolve) {
                handleDissolveGroupChat();
            } else if (v.getId() == R.id.btn_delete_and_exit) {
                handleDeleteGroupChat();
            } else if (v.getId() == R.id.layout_report) {
                String from = "";
                if (mGroupDTO != null) {
                    from = mGroupDTO.getIsNameEmptyBefore() != null && mGroupDTO.getIsNameEmptyBefore().byteValue() == TrueOrFalseFlag.TRUE.getCode().byteValue() ? mGroupDTO.getAlias() : mGroupDTO.getName();
                }
                ReportActivity.actionActivity(GroupChatDetailActivity.this, ReportConstant.FEEDBACK_TYPE_REPORT, Byte.valueOf(FeedbackTargetTypeEnum.MESSAGE.getCode()), null == mGroupId ? 0L : mGroupId.longValue(), Byte.valueOf((byte) 2), "", getString(R.string.conversation_report_subject_group_conversation, from));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityGroupChatDetailBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        parseArgument();
        initViews();
        setNavigationBar(mViewBinding.zlNavigationBar);
        initListeners();

        loadGroupFromCache();
        GroupRequestManager.getGroupInfo(this, this, mGroupId);
        GroupRequestManager.getNotificationSetting(this, this, mGroupId);
    }

    @Override
    public boolean onHomeBackClick() {
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }
        if (intent.getExtras() == null) {
            intent.putExtras(new Bundle());
        }
        String result = intent.getExtras().getString(StringFog.decrypt(""));

        switch (requestCode) {
            case REQUEST_PORTRAIT: {
                needCompress = intent.getBooleanExtra(StringFog.decrypt(""), true);
                // upload the picked portrait
                applyPortrait();
            }
            break;
            case REQUEST_GROUP_NAME: {
                if (hasChanged(mViewBinding.tvGroupchatName, result)) {
                    updateChatName(result);
                    mGroupDTO.setName(result);
                    GroupRequestManager.uploadGroupInfo(this, this, getUpdateGroupCommand());
                }
            }
            break;
            case REQUEST_NICKNAME: {
                if (hasChanged(mViewBinding.tvMemberNickname, result)) {
                    mViewBinding.tvMemberNickname.setText(result);
                    mGroupDTO.setMemberNickName(result);
                    GroupRequestManager.updateGroupMember(this, this, getUpdateGroupMemberCommand());
                }
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mObserver != null) {
            mObserver.unregister();
        }
        super.onDestroy();
    }

    private void parseArgument() {
        mGroupId = getIntent().getLongExtra(StringFog.decrypt(""), 0);
        mSessionIdentifier = getIntent().getStringExtra(StringFog.decrypt(""));
    }

    private void initViews() {
        // disable nickname at first
        mViewBinding.layoutMemberNickname.setEnabled(false);
        mViewBinding.ivNavigationNickname.setVisibility(View.GONE);
        mMemberAdapter = new ChatDetailMemberAdapter(this);
        mViewBinding.gridviewMember.setAdapter(mMemberAdapter);

        mViewBinding.timeperiodSettingView.setDividerEnable(false);
    }

    private void initListeners() {
        findViewById(R.id.iv_groupchat_avatar).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_qrcode).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_groupchat_members).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_member_nickname).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_clear_conversation).setOnClickListener(mMildClickListener);
        findViewById(R.id.layout_report).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_dissolve).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_delete_and_exit).setOnClickListener(mMildClickListener);
        findViewById(R.id.switch_no_disturb).setOnClickListener(mMildClickListener);

        mViewBinding.gridviewMember.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mGroupDTO == null) {
                    return;
                }

                Long uid = mMemberAdapter.getItem(position).getUserId();
                if (uid != null) {
                    if (uid == UserInfoCache.getUid()) {
                        MyProfileEditorActivity.actionActivity(GroupChatDetailActivity.this);
                    } else {
                        GroupDiscriminator discriminator = GroupDiscriminator.fromCode(mGroupDTO.getDiscriminator());
                        if (null != discriminator && discriminator == GroupDiscriminator.ENTERPRISE) {
                            ContactInfoFragment.newInstanceByOrganizationUser(GroupChatDetailActivity.this, uid, null, mGroupDTO.getOrgId());
                        } else {
                            UserInfoActivity.actionActivity(GroupChatDetailActivity.this, uid);
                        }
                    }
                }
            }
        });

        mObserver = new ChangeNotifier(this, CacheProvider.CacheUri.GROUP_MEMBERS_CACHE, this);
        mObserver.register();

        mViewBinding.timeperiodSettingView.setOnSettingListener(mOnTimePeriodSettingListener);
    }

    private void updateChatName(String name) {
        if (name == null) {
            name = "";
        }
        if (mGroupDTO == null) {
            return;
        }

        final SpannableStringBuilder builder = new SpannableStringBuilder(name);
        if (mGroupDTO.getDiscriminator() == null) {
            mGroupDTO.setDiscriminator(GroupDiscriminator.GROUP.getCode());
        }
        if (GroupDiscriminator.fromCode(mGroupDTO.getDiscriminator()) != GroupDiscriminator.ENTERPRISE) {
            builder.append(" ");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.message_group_name_edit_btn);
            int intrinsicWidth = drawable.getMinimumWidth();
            int intrinsicHeight = drawable.getMinimumHeight();
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            ImageSpan span = new ImageSpan(drawable);
            builder.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);

            ClickableSpan groupNameEditSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String from = mGroupNameHasSetByUser != null && mGroupNameHasSetByUser == GroupNameEmptyFlag.NO_EMPTY ? mGroupDTO.getName() : "";
                    startActivityForResult(TextEditorActivity.buildIntent(GroupChatDetailActivity.this, REQUEST_GROUP_NAME, R.string.groupchat_name, R.string.groupchat_name_input_hint, R.string.groupchat_text_limit, from, 15, true, false), REQUEST_GROUP_NAME);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan[] clickableSpans = ((Spanned) builder).getSpans(start, end, ClickableSpan.class);
            if (clickableSpans.length != 0) {
                for (ClickableSpan clickableSpan : clickableSpans) {
                    builder.removeSpan(clickableSpan);
                }
            }
            builder.setSpan(groupNameEditSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewBinding.tvGroupchatName.setMovementMethod(LinkMovementMethod.getInstance());
        }
        mViewBinding.tvGroupchatName.setText(builder);
    }

    private synchronized void updateUI() {
        if (mGroupDTO == null) {
            return;
        }

        if (CollectionUtils.isEmpty(mGroupDTO.getTopMembers())) {
            mViewBinding.layoutMember.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutMember.setVisibility(View.VISIBLE);
            mMemberAdapter.setData(mGroupDTO.getTopMembers());
        }

        int defaultAvatarResId = GroupChatUtils.getGroupChatDefaultAvatarResId(mGroupDTO);
        RequestManager.applyPortrait(mViewBinding.ivGroupchatAvatar, defaultAvatarResId, mGroupDTO.getAvatarUrl());

        mGroupNameHasSetByUser = GroupNameEmptyFlag.fromCode(mGroupDTO.getIsNameEmptyBefore());
        if (mGroupNameHasSetByUser == null) {
            mGroupNameHasSetByUser = GroupNameEmptyFlag.NO_EMPTY;
        }
        updateChatName(mGroupNameHasSetByUser == GroupNameEmptyFlag.EMPTY ? getString(R.string.unnamed) : mGroupDTO.getName());

        final String category = GroupChatUtils.getGroupCategory(mGroupDTO);
        mViewBinding.tvCategory.setText(category);
        if (Utils.isNullString(category)) {
            mViewBinding.tvCategory.setVisibility(View.GONE);
        } else {
            mViewBinding.tvCategory.setVisibility(View.VISIBLE);
            final GroupDiscriminator discriminator = GroupDiscriminator.fromCode(mGroupDTO.getDiscriminator());
            if (discriminator != null) {
                switch (discriminator) {
                    case FAMILY:
                        mViewBinding.tvCategory.setBackgroundResource(R.drawable.bg_familychat_category);
                        mViewBinding.tvCategory.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_016));
                        break;
                    case ENTERPRISE:
                        mViewBinding.tvCategory.setBackgroundResource(R.drawable.bg_companychat_category);
                        mViewBinding.tvCategory.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_099));
                        break;
                    case GROUP:
                        if (mGroupDTO.getDiscussionGroupType() != null) {
                            DiscussionGroupType groupType = DiscussionGroupType.fromCode(mGroupDTO.getDiscussionGroupType());
                            if (groupType != null) {
                                switch (groupType) {
                                    case FAMILY_DISCUSSION_GROUP:
                                        mViewBinding.tvCategory.setBackgroundResource(R.drawable.bg_familychat_category);
                                        mViewBinding.tvCategory.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_016));
                                        break;
                                    case ORGANIZATION_DISCUSSION_GROUP:
                                        mViewBinding.tvCategory.setBackgroundResource(R.drawable.bg_companychat_category);
                                        mViewBinding.tvCategory.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_099));
                                        break;
                                    default:
                                        mViewBinding.tvCategory.setVisibility(View.GONE);
                                        break;
                                }
                            } else {
                                mViewBinding.tvCategory.setVisibility(View.GONE);
                            }
                        } else {
                            mViewBinding.tvCategory.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        }

        mViewBinding.tvMemberCount.setText(StringFog.decrypt("") + (mGroupDTO.getMemberCount() == null ? 0L : mGroupDTO.getMemberCount().longValue()) + StringFog.decrypt(""));
        mViewBinding.tvMemberNickname.setText(mGroupDTO.getMemberNickName());

        updateUiByGroupTypeAndRole();
    }

    private void updateUiByGroupTypeAndRole() {
        if (mGroupDTO == null) {
            return;
        }

        mGroupDiscriminator = GroupDiscriminator.fromCode(mGroupDTO.getDiscriminator());
        if (mGroupDiscriminator == null) {
            mGroupDiscriminator = GroupDiscriminator.GROUP;
        }
        switch (mGroupDiscriminator) {
            case FAMILY:
                mViewBinding.layoutMemberNickname.setEnabled(true);
                mViewBinding.ivNavigationNickname.setVisibility(View.VISIBLE);
                break;
            case ENTERPRISE:
                mViewBinding.tvNicknameTitle.setText(R.string.message_name);
                mViewBinding.layoutMemberNickname.setEnabled(false);
                mViewBinding.ivNavigationNickname.setVisibility(View.GONE);
                break;
            default:
                mViewBinding.layoutDiscussionInfo.setVisibility(View.VISIBLE);
                mViewBinding.layoutChatInfo.setVisibility(View.GONE);

                // enable member nickname
                mViewBinding.layoutMemberNickname.setEnabled(true);
                mViewBinding.ivNavigationNickname.setVisibility(View.VISIBLE);

                if (this.mGroupDTO.getMemberRole() != null && (this.mGroupDTO.getMemberRole() == 4 || this.mGroupDTO.getMemberRole() == 5)) {
                    // member roles 4 and 5 may dissolve the group
                    mViewBinding.btnDissolve.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.btnDissolve.setVisibility(View.GONE);
                }
                mViewBinding.btnDeleteAndExit.setVisibility(View.VISIBLE);

                if (this.mGroupDTO.getDiscussionGroupType() != null) {
                    DiscussionGroupType groupType = DiscussionGroupType.fromCode(mGroupDTO.getDiscussionGroupType());
                    if (groupType != null) {
                        if (mGroupDTO.getGroupInfo() != null) {
                            mViewBinding.layoutChatInfo.setVisibility(View.VISIBLE);
                            mViewBinding.tvChatInfoValue.setText(mGroupDTO.getGroupInfo());
                        }

                        switch (groupType) {
                            case FAMILY_DISCUSSION_GROUP:
                                mViewBinding.tvChatInfoTitle.setText(R.string.message_family_info);
                                mViewBinding.ivGroupchatAvatar.setVisibility(View.GONE);
                                break;
                            case ORGANIZATION_DISCUSSION_GROUP:
                                mViewBinding.tvChatInfoTitle.setText(R.string.message_company_info);
                                mViewBinding.ivGroupchatAvatar.setVisibility(View.GONE);
                                break;
                        }
                    }
                }

        }
    }

    private boolean hasChanged(TextView textView, String newValue) {
        return !textView.getText().toString().equals(newValue);
    }

    private void handleClearConversation() {
        List<BottomDialogItem> mItemList = new ArrayList<>();
        mItemList.add(new BottomDialogItem(0, R.string.conversation_clear_records, 1));
        BottomDialog bottomDialog = new BottomDialog(this, mItemList, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem bottomDialogItem) {
                if (bottomDialogItem.getId() == 0) {
                    TaltevoApp.getUserMessageApp().clearConversation(mSessionIdentifier);
                }
            }
        });
        bottomDialog.show();
    }

    private void handleDissolveGroupChat() {
        List<BottomDialogItem> mItemList = new ArrayList<>();
        mItemList.add(new BottomDialogItem(0, R.string.confirm, 1));
        BottomDialog bottomDialog = new BottomDialog(this, mItemList, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem bottomDialogItem) {
                if (bottomDialogItem.getId() == 0) {
                    GroupRequestManager.dissolveGroup(GroupChatDetailActivity.this, GroupChatDetailActivity.this, mGroupDTO);
                }
            }
        });
        bottomDialog.setMessage(R.string.groupchat_dialog_hint_dissolve);
        bottomDialog.show();
    }

    private void handleDeleteGroupChat() {
        List<BottomDialogItem> mItemList = new ArrayList<>();
        mItemList.add(new BottomDialogItem(0, R.string.confirm, 1));
        BottomDialog bottomDialog = new BottomDialog(this, mItemList, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem bottomDialogItem) {
                if (bottomDialogItem.getId() == 0) {
                    boolean isAdmin = GroupUtils.isAdmin(mGroupDTO);
                    if (isAdmin) {
                        // admin quit and transfer privilege
                        GroupRequestManager.quitAndTransferPrivilege(GroupChatDetailActivity.this, GroupChatDetailActivity.this, mGroupDTO);
                    } else {
                        // normal member quit group
                        GroupRequestManager.leaveGroup(GroupChatDetailActivity.this, GroupChatDetailActivity.this, mGroupDTO);
                    }
                }
            }
        });
        bottomDialog.setMessage(R.string.groupchat_dialog_hint_delete_and_exit);
        bottomDialog.show();
    }

    private void viewGroupMembers() {
        if (mGroupDiscriminator == null) {
            return;
        }
        switch (mGroupDiscriminator) {
            case FAMILY:
                FamilyMemberFragment.actionActivity(this, mGroupId);
                break;
            case ENTERPRISE:
                MessageContactsView.actionMesssageContacts(this, mGroupDTO.getOrgId(), "");
                break;
            default:
                GroupMembersFragment.actionActivity(this, mGroupId, mGroupDTO.getCrowdId() != null ? mGroupDTO.getCrowdId() : 0L);
        }
    }

    private void loadGroupFromCache() {
        mLoadCacheGroupFuture = TaltevoApp.getThreadPool().submit(new ThreadPool.Job<GroupDTO>() {
            @Override
            public GroupDTO run(ThreadPool.JobContext jc) {
                return GroupCacheSupport.getByGroupId(GroupChatDetailActivity.this, mGroupId);
            }
        }, new FutureListener<GroupDTO>() {
            @Override
            public void onFutureDone(Future<GroupDTO> future) {
                mGroupDTO = future.get();
                updateUI();
            }
        }, true);
    }

    private UpdateGroupCommand getUpdateGroupCommand() {
        UpdateGroupCommand cmd = new UpdateGroupCommand();
        cmd.setGroupId(mGroupId);
        if (mGroupDTO != null) {
            cmd.setAvatar(mGroupDTO.getAvatar());
            cmd.setCategoryId(mGroupDTO.getCategoryId());
            cmd.setDescription(mGroupDTO.getDescription());
            cmd.setTag(mGroupDTO.getTag());
            cmd.setName(mGroupDTO.getName());
        }
        cmd.setAvatar(portraitKey);
        return cmd;
    }

    private UpdateGroupMemberCommand getUpdateGroupMemberCommand() {
        UpdateGroupMemberCommand cmd = new UpdateGroupMemberCommand();
        cmd.setGroupId(mGroupDTO == null ? 0L : mGroupDTO.getId().longValue());
        cmd.setMemberId(UserInfoCache.getUid());
        cmd.setMemberNickName(mViewBinding.tvMemberNickname.getText().toString());
        return cmd;
    }

    private void applyPortrait() {
        if (!new File(picPath).exists()) {
            return;
        }
        showProgress();
        UploadRequest uploadRequest = new UploadRequest(this, picPath, this);
        uploadRequest.setNeedCompress(needCompress);
        uploadRequest.call();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();

        switch (id) {
            case 1: {
                // group info
                if (mLoadCacheGroupFuture != null && !mLoadCacheGroupFuture.isCancelled()) {
                    mLoadCacheGroupFuture.cancel();
                }
                GetRestResponse restResponse = (GetRestResponse) response;
                mGroupDTO = restResponse.getResponse();
                GroupCacheSupport.update(this, mGroupDTO);
                updateUI();
            }
            break;
            case 5:
            case 8: {
                GroupRequestManager.getGroupInfo(this, this, mGroupId);
            }
            break;
            case 2:
            case 3:
                // left the group
                ToastManager.showToastShort(this, R.string.nc_exit_success);
                deleteGroupMessage();
                GroupCacheSupport.deleteByGroupId(this, mGroupId);
                MainActivity.actionActivity(this);
                break;
            case 4:
                // group dissolved
                ToastManager.showToastShort(this, R.string.nc_disband_success);
                deleteGroupMessage();
                GroupCacheSupport.deleteByGroupId(this, mGroupId);
                MainActivity.actionActivity(this);
                break;
            case 7: {
                // notification setting loaded
                UserGetUserNotificationSettingRestResponse restResponse = (UserGetUserNotificationSettingRestResponse) response;
                UserNotificationSettingDTO notificationSettingDTO = restResponse.getResponse();
                if (notificationSettingDTO == null) {
                    return true;
                }
                mViewBinding.timeperiodSettingView.setOnSettingListener(null);
                List<TimePeriodSettingView.TimePeriod> timePeriodList = ConversationUtils.mutePartitionsToTimePeriods(notificationSettingDTO.getMutePartitions());
                mViewBinding.timeperiodSettingView.setTimePeriods(timePeriodList);
                mIsNotificationMute = notificationSettingDTO.getMuteFlag() != null && notificationSettingDTO.getMuteFlag() == UserMuteNotificationFlag.MUTE.getCode();
                mViewBinding.timeperiodSettingView.setNoDisturbOpen(mIsNotificationMute);
                mViewBinding.timeperiodSettingView.setOnSettingListener(mOnTimePeriodSettingListener);
                saveAssistInfo();
                updateMessageSnapshotMuteInfo(notificationSettingDTO);
                return true;
            }
            case 6: {
                // notification setting updated
                UserUpdateUserNotificationSettingRestResponse restResponse = (UserUpdateUserNotificationSettingRestResponse) response;
                UserNotificationSettingDTO notificationSettingDTO = restResponse.getResponse();
                if (notificationSettingDTO == null) {
                    return true;
                }

                if (notificationSettingDTO.getMuteFlag() != null) {
                    mIsNotificationMute = notificationSettingDTO.getMuteFlag() == UserMuteNotificationFlag.MUTE.getCode();
                    saveAssistInfo();
                }
                updateMessageSnapshotMuteInfo(notificationSettingDTO);
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        int id = request.getId();

        switch (state) {
            case RUNNING:
                switch (id) {
                    case 2:
                    case 3:
                    case 4: {
                        showProgress();
                    }
                    break;
                }
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest uploadRequest, UploadRestResponse response) {
        UploadedUri uploadedUri = response.getResponse();
        if (uploadedUri != null) {
            portraitKey = uploadedUri.getUrl();
            UpdateGroupCommand cmd = getUpdateGroupCommand();
            cmd.setName(null);
            GroupRequestManager.uploadGroupInfo(this, this, cmd);
        }
    }

    @Override
    public void onUploadFailed(UploadRequest uploadRequest, String errorMessage) {
        hideProgress();
    }

    @Override
    public void onContentDirty(Uri uri) {
        if (uri != null && uri == CacheProvider.CacheUri.GROUP_MEMBERS_CACHE) {
            GroupRequestManager.getGroupInfo(this, this, mGroupId);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 2:
                PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, picPath);
                break;
            case 4:
                PicturePicker.action(this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, picPath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private TimePeriodSettingView.ItemViewHolder mCurrentTimePeriodHolder;

    private TimePeriodSettingView.OnSettingListener mOnTimePeriodSettingListener = new TimePeriodSettingView.OnSettingListener() {
        @Override
        public void onCheckChanged(boolean isChecked) {
            GroupRequestManager.updateNotificationSetting(
                    GroupChatDetailActivity.this,
                    GroupChatDetailActivity.this,
                    mGroupId,
                    mViewBinding.timeperiodSettingView.isNoDisturbOpen(),
                    ConversationUtils.timePeriodsToMutePartitions(mViewBinding.timeperiodSettingView.getTimePeriods()));
        }

        @Override
        public void onAddClick() {
            showTimePeriodSetting(null);
        }

        @Override
        public void onPeriodClick(TimePeriodSettingView.ItemViewHolder holder) {
            mCurrentTimePeriodHolder = holder;
            Bundle bundle = new Bundle();
            if (mCurrentTimePeriodHolder != null) {
                bundle.putLong(StringFog.decrypt(""), mCurrentTimePeriodHolder.hashCode());
                TimePeriodSettingView.TimePeriod timePeriod = holder.getTimePeriod();
                if (timePeriod != null) {
                    if (timePeriod.getStartTime() != null) {
                        bundle.putLong(StringFog.decrypt(""), timePeriod.getStartTime());
                    }
                    if (timePeriod.getEndTime() != null) {
                        bundle.putLong(StringFog.decrypt(""), timePeriod.getEndTime());
                    }
                }
            }
            showTimePeriodSetting(bundle);
        }
    };

    private void saveAssistInfo() {
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = mSessionIdentifier;
        assistInfo.tagKey = StringFog.decrypt("") + mGroupId;
        assistInfo.tagValue = String.valueOf(mIsNotificationMute ? 1 : 0);

        TaltevoApp.getUserMessageApp().getAssistInfoProvider().saveInfo(assistInfo);
    }

    private void updateMessageSnapshotMuteInfo(UserNotificationSettingDTO response) {
        if (response == null) {
            return;
        }

        MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(this, mSessionIdentifier);
        if (snapshot == null) {
            return;
        }

        snapshot.isMute = response.getMuteFlag() != null && response.getMuteFlag().equals(TrueOrFalseFlag.TRUE.getCode());
        snapshot.mutePartitions = response.getMutePartitions();
        ConversationUtils.updateSnapshots(this, snapshot);
    }

    private void deleteGroupMessage() {
        if (mGroupId == 0) {
            return;
        }

        MessageSession session = TaltevoApp.getUserMessageApp().getMessageSessionManager().getGroupSession(mGroupId, null);
        if (null != session) {
            TaltevoApp.getUserMessageApp().deleteMessage(session.getSessionIdentifier());
        }
    }

    private void showTimePeriodSetting(Bundle bundle) {
        new PanelFullDialog.Builder(this)
                .setPanelBackgroundColor(ContextCompat.getColor(this, R.color.activity_bg))
                .setPanelFragmentBuilder(TimePeriodSettingFragment.newBuilder(bundle))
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmDisturbTimePeriodSettingEvent(ConfirmDisturbTimePeriodSettingEvent event) {
        if (event == null) {
            return;
        }
        if (event.getIdentifier() == null || event.getIdentifier() == 0) {
            Long startTime = event.getStartTime();
            Long endTime = event.getEndTime();
            if ((startTime != null && startTime > 0) && (endTime != null && endTime > 0)) {
                TimePeriodSettingView.TimePeriod timePeriod = new TimePeriodSettingView.TimePeriod();
                timePeriod.setStartTime(startTime);
                timePeriod.setEndTime(event.getEndTime());
                mViewBinding.timeperiodSettingView.addTimePeriod(timePeriod);
            }
        } else if (mCurrentTimePeriodHolder != null && event.getIdentifier() == mCurrentTimePeriodHolder.hashCode()) {
            try {
                Long startTime = event.getStartTime();
                Long endTime = event.getEndTime();
                if ((startTime == null || startTime == 0) && (endTime == null || endTime == 0)) {
                    mViewBinding.timeperiodSettingView.removeTimePeriod(mCurrentTimePeriodHolder);
                } else {
                    TimePeriodSettingView.TimePeriod timePeriod = new TimePeriodSettingView.TimePeriod();
                    timePeriod.setStartTime(startTime);
                    timePeriod.setEndTime(event.getEndTime());
                    mCurrentTimePeriodHolder.setTimePeriod(timePeriod);
                }

                mCurrentTimePeriodHolder = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        GroupRequestManager.updateNotificationSetting(
                GroupChatDetailActivity.this,
                GroupChatDetailActivity.this,
                mGroupId,
                mViewBinding.timeperiodSettingView.isNoDisturbOpen(),
                ConversationUtils.timePeriodsToMutePartitions(mViewBinding.timeperiodSettingView.getTimePeriods()));
    }

    private class AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            if (item.getId() == 65536) {
                return;
            }

            File file = FileManager.getTempFile(TaltevoApp.getContext(), StringFog.decrypt("") + System.currentTimeMillis() + StringFog.decrypt(""));
            picPath = file.toString();
            if (item.getId() == INDEX_CAMERA) {
                if (!PermissionUtils.hasPermissionForCamera(GroupChatDetailActivity.this)) {
                    PermissionUtils.requestPermissions(GroupChatDetailActivity.this, PermissionUtils.PERMISSION_CAMERA, 4);
                } else {
                    PicturePicker.action(GroupChatDetailActivity.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_CAMERA, 1024, 1024, picPath);
                }
            } else if (item.getId() == INDEX_ALBUM) {
                if (!PermissionUtils.hasPermissionForStorage(GroupChatDetailActivity.this)) {
                    PermissionUtils.requestPermissions(GroupChatDetailActivity.this, PermissionUtils.PERMISSION_STORAGE, 2);
                } else {
                    PicturePicker.action(GroupChatDetailActivity.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, picPath);
                }
            }
        }
    }
}
