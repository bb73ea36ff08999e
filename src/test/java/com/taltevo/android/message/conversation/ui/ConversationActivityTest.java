package com.taltevo.android.message.conversation.ui;

import static com.taltevo.android.message.MessageTestHelper.find;
import static com.taltevo.android.message.MessageTestHelper.storedMessages;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A talk with one user: what is sent is stored by the server and shown in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aSentTextIsStoredForBothAndShownAsSent() {
        LogonTestHelper.logonSeededUser();
        ConversationActivity activity = openTalkWith(UserEndpoints.SEED_ADMIN_ID);

        send(activity, "Lunch at noon?");

        waitUntil(() -> storedMessages().size() == 1);
        JsonObject stored = storedMessages().get(0).getAsJsonObject();
        assertEquals("Lunch at noon?", stored.get("body").getAsString());
        assertEquals(UserEndpoints.SEED_USER_ID, stored.get("senderUid").getAsLong());
        assertTrue(stored.get("receivers").toString().contains(String.valueOf(UserEndpoints.SEED_ADMIN_ID)));
        ListView list = activity.findViewById(R.id.conversation_listview);
        waitUntil(() -> texts(list).contains("Lunch at noon?"));
    }

    /** From the main screen, as a user's page or a contact opens it. */
    static ConversationActivity openTalkWith(long uid) {
        MainActivity main = LogonTestHelper.openMainScreen();
        ConversationActivity.actionConversation(main, 5, uid);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    static void send(ConversationActivity activity, String text) {
        ZLInputView input = find(activity.getWindow().getDecorView(), ZLInputView.class);
        input.mEtContent.setText(text);
        input.sendText();
    }
}
