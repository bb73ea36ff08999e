package com.taltevo.android.message.session;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.address.standard.AddressModel;

/** Ways into sessions from the session list. */
public class SessionUtils {

    /** Opens the picker of the people of the address (family or organization) to start a session with. */
    public static void pickMemberForNewSession(Fragment fragment, int requestCode, AddressModel address, Bundle extras) {
        FamilyMemberSelectActivity.actionActivity(fragment, requestCode, address);
    }

    public static void redirectToConversationDetail(Context context, MessageSnapshot snapshot) {
        redirectToConversationDetail(context, snapshot, 0);
    }

    /** Opens the session of a row (at a message of it, when msgId is given). */
    public static void redirectToConversationDetail(Context context, MessageSnapshot snapshot, int msgId) {
        if (snapshot == null || snapshot.key == null
                || TaltevoApp.getUserMessageApp().getMessageSession(snapshot.key) == null) {
            return;
        }
        ConversationActivity.actionActivity(context, snapshot.key, msgId, false);
    }
}
