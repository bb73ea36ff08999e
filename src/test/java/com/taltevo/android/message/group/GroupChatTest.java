package com.taltevo.android.message.group;

import static com.taltevo.android.message.MessageTestHelper.seedGroup;
import static com.taltevo.android.message.MessageTestHelper.storedMessages;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.conversation.ui.ConversationActivityTest;
import com.taltevo.android.message.group.fragment.GroupMembersFragment;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Group chats: a message to the group reaches every member; the group's QR code and members. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aMessageToTheGroupIsStoredForEveryMember() {
        long groupId = seedGroup(UserEndpoints.SEED_ADMIN_ID, "Project team", UserEndpoints.SEED_USER_ID);
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        ConversationActivity talk = openGroupTalk(main, groupId);

        ConversationActivityTest.send(talk, "Hi team");

        waitUntil(() -> storedMessages().size() == 1);
        JsonObject stored = storedMessages().get(0).getAsJsonObject();
        assertEquals("Hi team", stored.get("body").getAsString());
        String receivers = stored.get("receivers").toString();
        assertTrue(receivers.contains(String.valueOf(UserEndpoints.SEED_USER_ID)));
        assertTrue(receivers.contains(String.valueOf(UserEndpoints.SEED_ADMIN_ID)));
        waitUntil(() -> texts(talk.findViewById(R.id.conversation_listview)).contains("Hi team"));
    }

    @Test
    public void theGroupsQrCodeIsMadeByTheServer() {
        long groupId = seedGroup(UserEndpoints.SEED_ADMIN_ID, "Project team", UserEndpoints.SEED_USER_ID);
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        ConversationActivity talk = openGroupTalk(main, groupId);
        // the talk has loaded its group; the detail page passes it on to the QR code page

        GroupChatQrCodeActivity.actionActivity(talk, GsonHelper.toJson(GroupCacheSupport.getByGroupId(talk, groupId)));
        Intent intent = shadowOf(talk).getNextStartedActivity();
        GroupChatQrCodeActivity qr = Robolectric.buildActivity(GroupChatQrCodeActivity.class, intent).setup().get();

        assertEquals("Project team", ((android.widget.TextView) qr.findViewById(R.id.tv_groupchat_name)).getText().toString());
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        // the page shows an empty picture (no bitmap) until the server's code comes
        waitUntil(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap() != null);
    }

    @Test
    public void theMembersPageListsEveryMember() {
        long groupId = seedGroup(UserEndpoints.SEED_ADMIN_ID, "Project team", UserEndpoints.SEED_USER_ID);
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();

        GroupMembersFragment.actionActivity(main, groupId, 0L);
        Intent intent = shadowOf(main).getNextStartedActivity();
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();

        waitUntil(() -> texts(page.getWindow().getDecorView()).contains("Lin Wei")
                && texts(page.getWindow().getDecorView()).contains("Zhang Min"));
    }

    /**
     * Opens the group's talk from the main screen. A group the app does not know yet opens read
     * only while the talk loads it (the group sync of the data service does not run here), so
     * the talk is left and opened again, as a user coming back to it.
     */
    static ConversationActivity openGroupTalk(MainActivity main, long groupId) {
        ConversationActivity.actionConversation(main, 2, groupId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ConversationActivity> first =
                Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        waitUntil(() -> GroupCacheSupport.getByGroupId(main, groupId) != null);
        first.pause().stop().destroy();
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }
}
