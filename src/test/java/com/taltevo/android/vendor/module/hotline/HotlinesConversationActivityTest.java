package com.taltevo.android.vendor.module.hotline;

import static com.taltevo.android.message.MessageTestHelper.find;
import static com.taltevo.android.message.MessageTestHelper.storedMessages;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.sdk.widget.ZLInputView;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service hotline: a butler is assigned, the user writes to him; the talk can be about one of
 * the user's addresses; a talk the butler ended takes no more, and reopened it shows its messages read only.
 */
@RunWith(RobolectricTestRunner.class)
public class HotlinesConversationActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theUserTalksToTheAssignedButler() {
        MainActivity main = OfficeTestHelper.start();
        HotlinesConversationActivity talk = OfficeTestHelper.open(main, HotlinesConversationActivity.class,
                from -> HotlinesConversationActivity.actionConversation(from, 0L, 1));

        // the butler is assigned and the conversation opened
        waitUntil(() -> find(talk.getWindow().getDecorView(), ZLInputView.class) != null);
        assertEquals("Zhang Min", talk.getNavigationBar().getTitle());
        JsonObject conversation = OfficeTestHelper.state().getAsJsonArray("conversations").get(0).getAsJsonObject();
        assertEquals(UserEndpoints.SEED_USER_ID, conversation.get("customerUid").getAsLong());

        ZLInputView input = find(talk.getWindow().getDecorView(), ZLInputView.class);
        input.mEtContent.setText("The heating in room 301 does not work");
        input.sendText();
        ListView list = talk.findViewById(R.id.conversation_listview);
        waitUntil(() -> storedMessages().size() == 1 && texts(list).contains("The heating in room 301 does not work"));
        JsonObject message = storedMessages().get(0).getAsJsonObject();
        assertTrue(message.getAsJsonArray("receivers").toString().contains(String.valueOf(UserEndpoints.SEED_ADMIN_ID)));
    }

    @Test
    public void aTalkTheButlerEndedTakesNoMoreMessages() {
        MainActivity main = OfficeTestHelper.start();
        HotlinesConversationActivity talk = OfficeTestHelper.open(main, HotlinesConversationActivity.class,
                from -> HotlinesConversationActivity.actionConversation(from, 0L, 1));
        waitUntil(() -> find(talk.getWindow().getDecorView(), ZLInputView.class) != null);
        OfficeTestHelper.closeConversation(talk.mConversationId);

        ZLInputView input = find(talk.getWindow().getDecorView(), ZLInputView.class);
        input.mEtContent.setText("Is anyone there?");
        input.sendText();

        String ended = talk.getString(R.string.hotlines_conversation_ended);
        waitUntil(() -> texts(talk.getWindow().getDecorView()).contains(ended));
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(0, storedMessages().size());
        assertFalse(talk.isFinishing());
    }

    @Test
    public void theTalkIsAboutTheAddressTheUserChose() {
        MainActivity main = OfficeTestHelper.start();
        HotlinesSelectAddressActivity choice = OfficeTestHelper.open(main, HotlinesSelectAddressActivity.class,
                from -> HotlinesSelectAddressActivity.actionActivity(from, 0L, 2, CommunityHelper.getCommunityId()));
        ListView addresses = find(choice.getWindow().getDecorView(), ListView.class);
        waitUntil(() -> addresses.getCount() == 1);
        assertEquals("Sunrise Technology Co. Building 1, Floor 3", addresses.getItemAtPosition(0));

        HotlinesConversationActivity talk = OfficeTestHelper.open(choice, HotlinesConversationActivity.class,
                from -> addresses.performItemClick(null, 0, 0));
        waitUntil(() -> find(talk.getWindow().getDecorView(), ZLInputView.class) != null);
        JsonObject conversation = OfficeTestHelper.state().getAsJsonArray("conversations").get(0).getAsJsonObject();
        assertEquals(UserEndpoints.SEED_ADDRESS_ID, conversation.get("addressId").getAsLong());
        assertTrue(texts(talk.getWindow().getDecorView()).contains("Sunrise Technology Co. Building 1, Floor 3"));
    }

    @Test
    public void anEndedTalkReopensReadOnlyWithItsMessages() {
        MainActivity main = OfficeTestHelper.start();
        HotlinesConversationActivity talk = OfficeTestHelper.open(main, HotlinesConversationActivity.class,
                from -> HotlinesConversationActivity.actionConversation(from, 0L, 1));
        waitUntil(() -> find(talk.getWindow().getDecorView(), ZLInputView.class) != null);
        ZLInputView input = find(talk.getWindow().getDecorView(), ZLInputView.class);
        input.mEtContent.setText("The lift stops between floors");
        input.sendText();
        waitUntil(() -> storedMessages().size() == 1);
        OfficeTestHelper.closeConversation(talk.mConversationId);
        // the session the message list keeps for this talk
        String session = TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getUserToUserSession(UserEndpoints.SEED_ADMIN_ID, "", talk.mConversationId, true).getSessionIdentifier();

        HotlinesConversationActivity again = OfficeTestHelper.open(main, HotlinesConversationActivity.class,
                from -> HotlinesConversationActivity.actionActivity(from, session));
        String ended = again.getString(R.string.hotlines_conversation_ended);
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains(ended));
        assertEquals("Zhang Min", again.getNavigationBar().getTitle());
        ListView list = again.findViewById(R.id.conversation_listview);
        waitUntil(() -> texts(list).contains("The lift stops between floors"));
        ZLInputView none = find(again.getWindow().getDecorView(), ZLInputView.class);
        assertTrue(none == null || none.getVisibility() != View.VISIBLE);
    }
}
