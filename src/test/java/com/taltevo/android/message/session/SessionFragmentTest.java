package com.taltevo.android.message.session;

import static com.taltevo.android.message.MessageTestHelper.findText;
import static com.taltevo.android.message.MessageTestHelper.seedMessage;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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

    /** The bar shows over the message tab and its page starts below it: a touch on the first session row opens its talk. */
    @Test
    public void theFirstSessionRowLiesBelowTheBarAndATouchOpensItsConversation() {
        LogonTestHelper.logonSeededUser();
        seedMessage(UserEndpoints.SEED_ADMIN_ID, UserEndpoints.SEED_USER_ID, "Lunch at noon");
        MainActivity main = LogonTestHelper.openMainScreen();
        View decor = main.getWindow().getDecorView();
        // the launch pad, loaded, lays the window out under the bars
        waitUntil(() -> (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);

        View tab = openMessageTab(main);
        ListView list = tab.findViewById(R.id.listview);
        waitUntil(() -> texts(tab).contains("Lunch at noon") && list.getChildCount() > list.getHeaderViewsCount());
        View row = list.getChildAt(list.getHeaderViewsCount());
        View bar = main.findViewById(R.id.action_bar_container);
        assertTrue(top(row) >= top(bar) + bar.getHeight());

        touch(decor, row.getWidth() / 2f, top(row) + row.getHeight() / 2f);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ConversationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // back on the launch pad, its page starts at the window's top again, under its own toolbar
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(0).performClick();
        waitUntil(() -> !bar.isShown());
        assertEquals(0, top(main.getMainFragment().getAdapter().getItem(0).getView()));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** A tap at that point of the screen, as the window hands it to its views. */
    private static void touch(View decor, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        decor.dispatchTouchEvent(down);
        decor.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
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
