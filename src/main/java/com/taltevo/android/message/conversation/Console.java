/*
 * Coordinates one open conversation screen. It builds the access-control result, the Conversation
 * and its message provider from a ConversationConfig, then refreshes user, group and session
 * details through an AssistInfoLoader. The constructor starts the first refresh as a thread-pool
 * job and registers on the default EventBus, so each instance must be released with destroy, which
 * unregisters, cancels that job and shuts the loader down. When loaded details change, the
 * listener may repost the title, recomputes access control and notifies the provider's data
 * listener. The navigation menu, the detail screens and input permission all follow from that
 * access result, and group events delivered on the main thread trigger more refreshes for the
 * matching group.
 */
package com.taltevo.android.message.conversation;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.events.group.AddByGroupManagerEvent;
import com.taltevo.android.events.group.GroupChatDissolvedEvent;
import com.taltevo.android.events.group.GroupChatStatusChangedEvent;
import com.taltevo.android.events.group.RevokedByGroupManagerEvent;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent;
import com.taltevo.android.message.conversation.ui.PrivateConversationDetailActivity;
import com.taltevo.android.message.event.UpdateConversationSettingEvent;
import com.taltevo.android.message.group.GroupChatDetailActivity;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.message.rest.messaging.MessageChannel;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.user.user.UserInfo;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class Console {

    private static final String TAG = "Console";

    /**
     * Request code handed to the group detail screen by gotoDetails; onActivityResult matches it
     * to reload member info when that screen returns OK.
     */
    private static final int REQUEST_CODE_GROUPCHAT_DETAIL = 10001;

    private Activity activity;
    private MessageSessionType sessionType;
    private MessagePackageProvider messagePackageProvider;
    private AssistInfoLoader assistInfoLoader;
    private ConversationConfig config;
    /**
     * Access result, replaced whenever assist info changes, so the menu, detail navigation and
     * input checks read the latest value.
     */
    private ConversationAccessControl cac;
    /**
     * Handle to the initial refresh job, kept so destroy can cancel it while it is still running.
     */
    private Future future;

    private Conversation conversation;

    public Console(Activity activity, ConversationConfig config) {
        this.activity = activity;
        this.config = config;
        this.sessionType = config.messageSession.getSessionType();
        // Access is checked before any info is loaded; onChanged recomputes it once the loader
        // reports new data.
        this.cac = ConversationAccessControl.check(activity, config);
        this.conversation = new Conversation(activity, config);

        // The provider and the loader both work from the Conversation and session identifier set
        // up above.
        this.messagePackageProvider = new MessagePackageProvider(activity, config, conversation);
        this.assistInfoLoader = new AssistInfoLoader(this.activity, this.config.messageSession.getSessionIdentifier());
        this.assistInfoLoader.setListener(onAssistInfoListener);
        // The user refresh runs before the session refresh, off the calling thread. In a group
        // session a non-numeric group token makes Long.valueOf throw inside the job, which ends it
        // before the session refresh runs.
        this.future = TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Object>() {
            @Override
            public Object run(ThreadPool.JobContext jc) {
                //更新成员信息
                updateUserInfo();

                //更新会话信息
                updateMessageSessionInfo();
                return null;
            }
        });

        // The guard stops a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Called by the loader after refreshed info arrives.
     */
    private AssistInfoLoader.OnAssistInfoListener onAssistInfoListener = new AssistInfoLoader.OnAssistInfoListener() {
        @Override
        public void onChanged() {
            // A title set in the config is left alone; only a derived title is recomputed and
            // posted for the view to show.
            if(config.title == null) {
                //动态更新会话检视标题
                EventBus.getDefault().post(new UpdateConversationTitleEvent(conversation.getTitle(true)));
            }
            // Recomputed because the access decision can change once group or user details are
            // known.
            cac = ConversationAccessControl.check(activity, config);
            if(messagePackageProvider.getOnDataLoadedListener() != null) {
                messagePackageProvider.getOnDataLoadedListener().onAssistInfoChanged();
            }
        }
    };

    /**
     * Asks the loader to refresh the current user, the groups and the users found in the
     * conversation. A null session type does nothing, and session types not listed fall through
     * the switch untouched.
     */
    private void updateUserInfo() {
        if(sessionType == null) {
            return;
        }
        switch (sessionType){

            case GROUP_SESSION:
                // The first participant's channel token holds the group id as a decimal string.
                Long groupId = Long.valueOf(this.config.messageSession.getParticipants().get(0).getChannelToken());
                assistInfoLoader.refreshGroupInfo(groupId);
                // The current user is refreshed in the group context as well as the members
                // collected from the conversation.
                assistInfoLoader.refreshUserInfo(UserInfoCache.getUid(), groupId);
                List<Long> ids = conversation.collectUserID();
                for (Long id: ids) {
                    assistInfoLoader.refreshUserInfo(id, groupId);
                }
                break;
            case G2G_SESSION:
                // Group-to-group sessions carry two groups and every collected user is refreshed
                // against both, so n collected users cause 2n+2 user refreshes.
                Long groupId1 = Long.valueOf(this.config.messageSession.getParticipants().get(0).getChannelToken());
                Long groupId2 = Long.valueOf(this.config.messageSession.getParticipants().get(1).getChannelToken());
                assistInfoLoader.refreshGroupInfo(groupId1);
                assistInfoLoader.refreshGroupInfo(groupId2);

                assistInfoLoader.refreshUserInfo(UserInfoCache.getUid(), groupId1);
                assistInfoLoader.refreshUserInfo(UserInfoCache.getUid(), groupId2);
                List<Long> ids1 = conversation.collectUserID();
                for (Long id: ids1) {
                    assistInfoLoader.refreshUserInfo(id, groupId1);
                    assistInfoLoader.refreshUserInfo(id, groupId2);
                }
                break;
            case U2U_SESSION:
            case U2U_CONTEXT_SESSION:
                // The current user's nickname and avatar are stored locally first; the loop below
                // then refreshes every participant, the current user included.
                addUserInfo2AssistInfoProvider();
                List<MessageChannel> partiicipants = this.config.messageSession.getParticipants();
                for (int i = 0, count = partiicipants.size(); i < count; i++) {
                    MessageChannel messageChannel = partiicipants.get(i);
                    try {
                        // Direct sessions have no group, so null is passed; a token that is not a
                        // number is logged and skipped while the other participants still refresh.
                        assistInfoLoader.refreshUserInfo(Long.parseLong(messageChannel.getChannelToken()), null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Refreshes the entity that represents the session: the group for group sessions, or for
     * direct sessions a message category or the peer users.
     */
    private void updateMessageSessionInfo() {
        if(sessionType != null && config != null && config.messageSession != null) {
            switch (sessionType) {
                case GROUP_SESSION:
                    Long groupId = Long.valueOf(this.config.messageSession.getParticipants().get(0).getChannelToken());
                    assistInfoLoader.refreshMessageSessionInfo(groupId, EntityType.GROUP.getCode());
                    break;
                case U2U_SESSION:
                case U2U_CONTEXT_SESSION:
                    //system
                    if (!Utils.isNullString(this.config.messageSession.getHotlineConversationId())) {
                        //未实现
                    } else if (!Utils.isNullString(this.config.messageSession.getCategoryId())) {
                        try {
                            assistInfoLoader.refreshMessageSessionInfo(Long.parseLong(this.config.messageSession.getCategoryId()), EntityType.MESSAGE_CATEGORY.getCode());
                            // This break leaves the switch, so a parsed category id skips the
                            // participant loop; if parsing fails, the loop below runs instead.
                            break;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    //system
                    if (CollectionUtils.isNotEmpty(this.config.messageSession.getParticipants())) {
                        long uid = UserInfoCache.getUid();
                        List<MessageChannel> partiicipants = this.config.messageSession.getParticipants();
                        for (int i = 0, count = partiicipants.size(); i < count; i++) {
                            MessageChannel messageChannel = partiicipants.get(i);
                            try {
                                long tokenId = Long.parseLong(messageChannel.getChannelToken());
                                // The current user is skipped: with tokens "7" and "42" and uid 7,
                                // only 42 is refreshed as a USER entity.
                                if (tokenId != uid) {
                                    assistInfoLoader.refreshMessageSessionInfo(Long.valueOf(messageChannel.getChannelToken()), EntityType.USER.getCode());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    //未实现
                    break;
            }
        }
    }

    public MessagePackageProvider getMessagePackageProvider() {
        return messagePackageProvider;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public ConversationConfig getConfig() {
        return config;
    }

    /**
     * Unregisters first so no event handler runs against a provider or loader that is being torn
     * down.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
        messagePackageProvider.destroy();
        // Only a job that has not yet finished is cancelled.
        if(!future.isDone()) {
            future.cancel();
        }
        assistInfoLoader.destroy();
    }

    /**
     * Saves the current user's nickname and avatar URL under the session identifier, each keyed by
     * a fixed prefix plus the user id. Nothing is saved when no cached user exists.
     */
    private void addUserInfo2AssistInfoProvider() {
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if(userInfo == null) {
            return;
        }
        AssistInfoProvider mAssistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = config.messageSession.getSessionIdentifier();
        assistInfo.tagKey = StringFog.decrypt("LwYKPkYAOxgKYw==") + userInfo.getId();
        assistInfo.tagValue = userInfo.getNickName();
        mAssistInfoProvider.saveInfo(assistInfo);

        //顺手存储头像
        assistInfo.tagKey = StringFog.decrypt("LwYKPkYPLBQbLRtB") + userInfo.getId();
        assistInfo.tagValue = userInfo.getAvatarUrl();
        mAssistInfoProvider.saveInfo(assistInfo);
    }

    /**
     * Opens the detail screen that matches the access kind, and returns silently when the access
     * grants no detail view.
     */
    private void gotoDetails() {
        if(cac == null || cac.access == null || !cac.access.isDetailAccess()) {
            return;
        }
        long entityId = cac.targetEntityId;
        ConversationAccessControl.Access a = ConversationAccessControl.Access.fromCode(cac.access.getCode());
        switch (a) {
            case SYSTEM_MESSAGE:
                // For system messages the flag comes from whether access control found a category
                // id; direct user chats always pass false and then true.
                PrivateConversationDetailActivity.actionActivity(activity, this.config.messageSession.getSessionIdentifier(), entityId, conversation.getTitle(), cac.hasCategoryId, false);
                break;
            case U2U_MESSAGE:
                PrivateConversationDetailActivity.actionActivity(activity, this.config.messageSession.getSessionIdentifier(), entityId, conversation.getTitle(), false, true);
                break;
            case U2G_MESSAGE:
                GroupChatDetailActivity.actionActivity(activity, REQUEST_CODE_GROUPCHAT_DETAIL, entityId, this.config.messageSession.getSessionIdentifier());
                break;
        }
    }

    /**
     * Identifier shared by the single menu entry that createMenu adds and the check in
     * onMenuSelected.
     */
    private final static int MENU_ID_DETAIL = 0;
    public void createMenu(ZlNavigationBar navigationBar) {
        // The menu is cleared first so repeated calls never stack duplicate entries, and a null
        // access leaves it empty.
        navigationBar.clearMenu();
        if(cac == null || cac.access == null) {
            return;
        }
        long entityId = cac.targetEntityId;
        ConversationAccessControl.Access a = ConversationAccessControl.Access.fromCode(cac.access.getCode());
        switch (a) {
            case SYSTEM_MESSAGE:
            case U2U_MESSAGE:
                navigationBar.addIconMenuView(MENU_ID_DETAIL, R.drawable.uikit_navigator_more_btn_normal);
                break;
            case U2G_MESSAGE:
                // For group chats the entry appears only when the group is in the local cache and
                // has a discriminator; otherwise no menu is shown.
                GroupDTO groupDTO = GroupCacheSupport.getByGroupId(activity, entityId);
                if(groupDTO != null && groupDTO.getDiscriminator() != null) {
                    navigationBar.addIconMenuView(MENU_ID_DETAIL, R.drawable.uikit_navigator_more_btn_normal);
                }
                break;
        }
    }

    /**
     * Returns true for the detail entry even when gotoDetails then declines to navigate.
     */
    public boolean onMenuSelected(int identifier) {
        if(identifier == MENU_ID_DETAIL) {
            gotoDetails();
            return true;
        }
        return false;
    }

    /**
     * Reads a stored flag for the entity, keyed by a fixed prefix plus its id within this session;
     * a missing, empty or unparsable value counts as false.
     */
    private boolean isSessionTargetInBlackList(long entityId) {
        AssistInfoProvider mAssistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
        String v = mAssistInfoProvider.getInfoValue(this.config.messageSession.getSessionIdentifier(), StringFog.decrypt("LwYKPkYHNBcDLQoFNhwcOEY=") + entityId);
        if (!Utils.isNullString(v)) {
            try {
                // Byte.parseByte rejects values outside -128..127, so a stored "300" is logged and
                // treated as false.
                byte b = Byte.parseByte(v);
                return b == TrueOrFalseFlag.TRUE.getCode();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Input is allowed only when access exists, the lookup above does not flag the target entity,
     * and the access kind grants input.
     */
    public boolean inputSupport() {
        // 输入受限会话类型
        if(cac != null && cac.access != null && !isSessionTargetInBlackList(cac.targetEntityId)) {
            return cac.access.isInputAccess();
        }
        return false;
    }

    /**
     * Only an OK result for the group detail request is consumed, and that refresh runs directly
     * on the calling thread rather than through the thread pool.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        switch (requestCode) {
            case REQUEST_CODE_GROUPCHAT_DETAIL:
                //通讯录组更新
                updateUserInfo();
                return true;
        }
        return false;
    }

    /**
     * This handler and the next two share one shape: in group sessions they reload group info only
     * when the event's group id matches the session's group.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRevokedByGroupManagerEvent(RevokedByGroupManagerEvent event){
        if(event == null) {
            return;
        }
        if(sessionType == null) {
            return;
        }
        switch (sessionType){

            case GROUP_SESSION:
                Long groupId = Long.valueOf(this.config.messageSession.getParticipants().get(0).getChannelToken());
                if(event.groupId == groupId) {
                    assistInfoLoader.refreshGroupInfo(groupId);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChatDissolvedEvent(GroupChatDissolvedEvent event){
        if(event == null) {
            return;
        }
        if(sessionType == null) {
            return;
        }
        switch (sessionType){

            case GROUP_SESSION:
                Long groupId = Long.valueOf(this.config.messageSession.getParticipants().get(0).getChannelToken());
                if(event.groupId == groupId) {
                    assistInfoLoader.refreshGroupInfo(groupId);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddByGroupManagerEvent(AddByGroupManagerEvent event){
        if(event == null) {
            return;
        }
        if(sessionType == null) {
            return;
        }
        switch (sessionType){

            case GROUP_SESSION:
                Long groupId = Long.valueOf(this.config.messageSession.getParticipants().get(0).getChannelToken());
                if(event.groupId == groupId) {
                    assistInfoLoader.refreshGroupInfo(groupId);
                }
                break;
        }
    }

    /**
     * Only plain direct sessions react, and only when the event names the current user's peer,
     * before the data listener is told to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateConversationSettingEvent(UpdateConversationSettingEvent event){
        if(event == null) {
            return;
        }
        if(sessionType == null) {
            return;
        }
        switch (sessionType){
            case U2U_SESSION:
                // The peer is looked up relative to the current user id; a null peer means no
                // refresh.
                Long id = this.config.messageSession.getSessionPeerMemberId(UserInfoCache.getUid());
                if(id != null && event.targetUserId == id && this.messagePackageProvider.getOnDataLoadedListener() != null) {
                    this.messagePackageProvider.getOnDataLoadedListener().onAssistInfoChanged();
                }
                break;
        }
    }

    //属于群的对话中
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChatStatusChangedEvent(GroupChatStatusChangedEvent event){
        if(event == null) {
            return;
        }
        // Any failure here, such as a missing participant or a non-numeric token, is logged and
        // the event is ignored; this runs for every session type, not only group sessions.
        try {
            long groupId = Long.parseLong(this.config.messageSession.getParticipants().get(0).getChannelToken());
            // A null group id in the event never matches.
            if(event.getGroupId() != null && event.getGroupId() == groupId) {
                //群组状态发生变化，更新会话信息
                this.updateMessageSessionInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
