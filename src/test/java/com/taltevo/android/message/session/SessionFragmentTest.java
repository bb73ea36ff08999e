package com.taltevo.android.message.session;

import static com.taltevo.android.message.MessageTestHelper.findText;
import static com.taltevo.android.message.MessageTestHelper.seedMessage;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tab: the sessions with their last messages, fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class SessionFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aReceivedMessageShowsUnreadInTheMessageTabAndOpensItsConversation() {
        LogonTestHelper.logonSeededUser();
        seedMessage(UserEndpoints.SEED_ADMIN_ID, UserEndpoints.SEED_USER_ID, "Meeting moved to 3pm");
        MainActivity main = LogonTestHelper.openMainScreen();

        View tab = openMessageTab(main);
        waitUntil(() -> texts(tab).contains("Meeting moved to 3pm"));
        View row = rowOf(tab, "Meeting moved to 3pm");
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_unread_count)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        ListView messages = conversation.findViewById(R.id.conversation_listview);
        waitUntil(() -> texts(messages).contains("Meeting moved to 3pm"));
    }

    /** Taps the "Messages" tab of the main screen; its page. */
    public static View openMessageTab(MainActivity main) {
        int index = LogonTestHelper.tabTitles(main).indexOf("Messages");
        ViewGroup tabBar = main.findViewById(R.id.main_tab_bar);
        tabBar.getChildAt(index).performClick();
        waitUntil(() -> main.findViewById(R.id.listview) != null);
        return (View) main.findViewById(R.id.listview).getParent();
    }

    /** Taps the row of the session list that shows the text. */
    static View rowOf(View tab, String text) {
        View view = findText(tab, text);
        assertNotNull(view);
        ListView list = tab.findViewById(R.id.listview);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        final View row = view;
        row.setOnClickListener(v -> list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row))));
        return row;
    }
}
