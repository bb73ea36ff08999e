package com.taltevo.android.message.conversation.ui;

import static com.taltevo.android.message.MessageTestHelper.find;
import static com.taltevo.android.message.MessageTestHelper.findText;
import static com.taltevo.android.message.MessageTestHelper.seedBlacklist;
import static com.taltevo.android.message.MessageTestHelper.storedMessages;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.message.session.SessionFragmentTest;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A talk with one user: what is sent is stored by the server and shown in the conversation and the session list. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aSentTextIsStoredForBothShownAndListedInTheMessageTab() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        ConversationActivity activity = openTalkWith(main, UserEndpoints.SEED_ADMIN_ID);

        send(activity, "Lunch at noon?");

        waitUntil(() -> storedMessages().size() == 1);
        JsonObject stored = storedMessages().get(0).getAsJsonObject();
        assertEquals("Lunch at noon?", stored.get("body").getAsString());
        assertEquals(UserEndpoints.SEED_USER_ID, stored.get("senderUid").getAsLong());
        assertTrue(stored.get("receivers").toString().contains(String.valueOf(UserEndpoints.SEED_ADMIN_ID)));
        ListView list = activity.findViewById(R.id.conversation_listview);
        // shown as sent: neither the send progress (the server's answer still to come) nor the resend button
        waitUntil(() -> texts(list).contains("Lunch at noon?") && !resendShown(list)
                && shownCount(list, R.id.message_item_content_progress) == 0);

        View tab = SessionFragmentTest.openMessageTab(main);
        waitUntil(() -> texts(tab).contains("Lunch at noon?"));
    }

    /** What the server refuses stays in the talk as not sent, with the resend button. */
    @Test
    public void refusedMessagesStayUnsent() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        ConversationActivity activity = openTalkWith(main, UserEndpoints.SEED_ADMIN_ID);
        ListView list = activity.findViewById(R.id.conversation_listview);

        // a sensitive word: the app's own hint
        send(activity, "Let us gamble tonight");
        waitUntil(() -> resendShown(list));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.conversation_contain_sensitive_info_hint),
                ShadowToast.getTextOfLatestToast());

        // the receiver has blacklisted the sender
        seedBlacklist(UserEndpoints.SEED_ADMIN_ID, UserEndpoints.SEED_USER_ID);
        send(activity, "Are you there?");
        waitUntil(() -> texts(list).contains("Are you there?") && resendCount(list) == 2);

        // nothing typed: nothing sent
        send(activity, "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_input_null_content),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedMessages().size());
    }

    /** The camera button hands the camera app a content URI for the picture: Android 7 and newer refuse a file URI. */
    @Test
    public void theCameraButtonStartsTheCameraWithAContentUri() {
        LogonTestHelper.logonSeededUser();
        ConversationActivity activity = openTalkWith(LogonTestHelper.openMainScreen(), UserEndpoints.SEED_ADMIN_ID);
        ZLInputView input = find(activity.getWindow().getDecorView(), ZLInputView.class);
        findText(input, "+").performClick();
        findText(input, "\uD83D\uDCF7").performClick();

        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    /** From the main screen, as a user's page or a contact opens it. */
    public static ConversationActivity openTalkWith(MainActivity main, long uid) {
        ConversationActivity.actionConversation(main, 5, uid);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    /** Types the text and taps send. */
    public static void send(ConversationActivity activity, String text) {
        ZLInputView input = find(activity.getWindow().getDecorView(), ZLInputView.class);
        input.mEtContent.setText(text);
        input.sendText();
    }

    private static boolean resendShown(ListView list) {
        return resendCount(list) > 0;
    }

    private static int resendCount(ListView list) {
        return shownCount(list, R.id.message_item_user_sendstatus);
    }

    /** How many rows of the list show their view [id] (the resend button, the send progress). */
    private static int shownCount(ListView list, int id) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i).findViewById(id);
            if (shown != null && shown.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}
