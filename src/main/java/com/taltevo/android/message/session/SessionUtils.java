package com.taltevo.android.message.session;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.rest.user.AddressUserType;

/** Ways into sessions from the session list. */
public class SessionUtils {

    /**
     * Opens the picker of the people to start a session with: colleagues (the contacts multi-choose,
     * which hands them back in ListUtils.selectedStaticList, the organization branch of the session
     * list's result) for an organization address, else the people of the address.
     */
    public static void pickMemberForNewSession(Fragment fragment, int requestCode, AddressModel address, Bundle extras) {
        if (address != null && AddressUserType.fromCode(address.getType()) == AddressUserType.ORGANIZATION) {
            ContactsMultiChooseActivity.actionActivityForResult(fragment, requestCode, address.getDisplayName(),
                    ContactsMultiChooseActivity.Type.NORMAL, ContactsMultiChooseActivity.ChooseMode.MULTI);
            return;
        }
        FamilyMemberSelectActivity.actionActivity(fragment, requestCode, address);
    }

    public static void redirectToConversationDetail(Context context, MessageSnapshot snapshot) {
        redirectToConversationDetail(context, snapshot, 0);
    }

    /**
     * Opens the session of a row. (ConversationActivity's entry by session and message id puts
     * both under hidden keys that collide, so the session is opened by its other side: the user
     * or the group; msgId is not used.)
     */
    public static void redirectToConversationDetail(Context context, MessageSnapshot snapshot, int msgId) {
        MessageSession session = snapshot == null ? null : TaltevoApp.getUserMessageApp().getMessageSession(snapshot.key);
        if (session == null || session.getSessionType() == null) {
            return;
        }
        if (session.getSessionType() == MessageSessionType.GROUP_SESSION) {
            ConversationActivity.actionConversation(context, 2, Long.parseLong(session.getParticipants().get(0).getChannelToken()), false);
        } else {
            Long peer = session.getSessionPeerMemberId(UserInfoCache.getUid());
            if (peer != null) {
                ConversationActivity.actionConversation(context, 5, peer, false);
            }
        }
    }
}
