package com.taltevo.android.developer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The developer options open as the logon screen opens them, with their pages listed. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void opensWithItsPages() {
        // the logon screen opens them (after a few taps on its logo)
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        DeveloperOptionsActivity.action(logon);
        Intent intent = shadowOf(logon).getNextStartedActivity();
        DeveloperOptionsActivity activity = Robolectric.buildActivity(DeveloperOptionsActivity.class, intent).setup().get();
        ListView headers = activity.getListView();
        assertEquals(1, headers.getAdapter().getCount());
        assertEquals(DeveloperOptionsActivity.GeneralPreferenceFragment.class.getName(),
                ((android.preference.PreferenceActivity.Header) headers.getAdapter().getItem(0)).fragment);
    }
}
