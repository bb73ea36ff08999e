package com.taltevo.android.message.conversation.ui;

import static com.taltevo.android.message.MessageTestHelper.menuIcons;
import static com.taltevo.android.message.MessageTestHelper.storedSettings;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.message.ui.TimePeriodSettingFragment;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/**
 * The settings of a talk (its menu): do-not-disturb with quiet periods, stored by the server.
 * (The screen's extras share one hidden key, so it keeps only the last: the talk's target is
 * lost and the settings go to target 0.)
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateConversationDetailActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void doNotDisturbAndAQuietPeriodAreStored() {
        PrivateConversationDetailActivity detail = openSettingsOfTalkWith(UserEndpoints.SEED_ADMIN_ID);

        detail.findViewById(R.id.switch_no_disturb).performClick();
        waitUntil(() -> muteFlagOf(UserEndpoints.SEED_USER_ID) == 1);

        detail.findViewById(R.id.tv_add_period).performClick();
        TimePeriodSettingFragment editor = waitForEditor(detail);
        editor.updateStartTime(today(22, 0));
        editor.updateEndTime(today(23, 30));
        editor.confirm();

        waitUntil(() -> periodsOf(UserEndpoints.SEED_USER_ID) == 1);
    }

    /** The editor's rules: both times, the start before the end, not the same, within a day. */
    @Test
    public void theQuietPeriodEditorRefusesWrongTimes() {
        PrivateConversationDetailActivity detail = openSettingsOfTalkWith(UserEndpoints.SEED_ADMIN_ID);
        detail.findViewById(R.id.switch_no_disturb).performClick();
        detail.findViewById(R.id.tv_add_period).performClick();
        TimePeriodSettingFragment editor = waitForEditor(detail);
        TextView hint = editor.getView().findViewById(R.id.tv_error_hint);

        editor.confirm();
        assertEquals(detail.getString(R.string.msg_disturb_period_please_set_time), hint.getText().toString());

        editor.updateStartTime(today(22, 0));
        editor.confirm();
        assertEquals(detail.getString(R.string.msg_disturb_period_please_set_end_time), hint.getText().toString());

        editor.updateEndTime(today(21, 0));
        editor.confirm();
        assertEquals(detail.getString(R.string.msg_disturb_period_start_time_must_before_end_time), hint.getText().toString());

        editor.updateEndTime(today(22, 0) + 25 * 60 * 60 * 1000L);
        editor.confirm();
        assertEquals(detail.getString(R.string.msg_disturb_period_over_24_hours), hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(0, periodsOf(UserEndpoints.SEED_USER_ID));
    }

    /** Logged on, the talk opened from the main screen, its settings from the talk's menu. */
    static PrivateConversationDetailActivity openSettingsOfTalkWith(long uid) {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        ConversationActivity talk = ConversationActivityTest.openTalkWith(main, uid);
        // the talk's "more" icon, the last of the bar's icons (after its back arrow)
        waitUntil(() -> menuIcons(talk.getNavigationBar()).size() > 1);
        List<View> icons = menuIcons(talk.getNavigationBar());
        icons.get(icons.size() - 1).performClick();
        Intent intent = shadowOf(talk).getNextStartedActivity();
        assertEquals(PrivateConversationDetailActivity.class.getName(), intent.getComponent().getClassName());
        PrivateConversationDetailActivity detail = Robolectric.buildActivity(PrivateConversationDetailActivity.class, intent).setup().get();
        waitUntil(() -> true);
        return detail;
    }

    private static TimePeriodSettingFragment waitForEditor(FragmentActivity activity) {
        final TimePeriodSettingFragment[] editor = new TimePeriodSettingFragment[1];
        waitUntil(() -> (editor[0] = findEditor(activity.getSupportFragmentManager())) != null && editor[0].getView() != null);
        assertNotNull(editor[0]);
        return editor[0];
    }

    private static TimePeriodSettingFragment findEditor(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TimePeriodSettingFragment) {
                return (TimePeriodSettingFragment) fragment;
            }
            if (fragment.isAdded()) {
                TimePeriodSettingFragment found = findEditor(fragment.getChildFragmentManager());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static int muteFlagOf(long uid) {
        for (JsonElement element : storedSettings()) {
            JsonObject setting = element.getAsJsonObject();
            if (setting.get("uid").getAsLong() == uid && setting.get("muteFlag").getAsInt() == 1) {
                return 1;
            }
        }
        return 0;
    }

    private static int periodsOf(long uid) {
        int count = 0;
        for (JsonElement element : storedSettings()) {
            JsonObject setting = element.getAsJsonObject();
            if (setting.get("uid").getAsLong() == uid) {
                count += setting.getAsJsonArray("mutePartitions").size();
            }
        }
        return count;
    }
}
