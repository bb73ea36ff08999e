package com.taltevo.android.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.push.PushAndMessageDebugFragment;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.account.LogonTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The developer options' pages: the UI demo pages, the functions, the push and message state. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperPagesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The developer options, opened as the logon screen opens them. */
    private static DeveloperOptionsActivity developerOptions() {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        DeveloperOptionsActivity.action(logon);
        Intent intent = shadowOf(logon).getNextStartedActivity();
        return Robolectric.buildActivity(DeveloperOptionsActivity.class, intent).setup().get();
    }

    /** The page the activity started last (through FragmentLaunch), shown; answers its list. */
    private static FragmentLaunch page(android.app.Activity from, Class<? extends Fragment> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), intent.getComponent().getClassName());
        FragmentLaunch launch = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        LogonTestHelper.waitUntil(() -> true);
        assertTrue(page.isInstance(launch.getSupportFragmentManager().findFragmentById(android.R.id.content)));
        return launch;
    }

    private static ListView list(FragmentLaunch launch) {
        return (ListView) launch.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    @Test
    public void theUiDemoPagesAreListedAndOpen() {
        DeveloperOptionsActivity options = developerOptions();
        UiDebugFragment.actionActivity(options);
        FragmentLaunch demos = page(options, UiDebugFragment.class);

        ListView list = list(demos);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(shadowOf(list).findIndexOfItemContainingText("Date picker"));

        FragmentLaunch datePicker = page(demos, com.taltevo.android.sdk.widget.panel.demo.DatePickerDemoFragment.class);
        assertNotNull(datePicker.findViewById(R.id.edit_start));
    }

    @Test
    public void aFunctionWritesTheSharedPreferencesOut() {
        DeveloperOptionsActivity options = developerOptions();
        FragmentLaunch.launch(options, FunctionDebugFragment.class.getName());
        FragmentLaunch functions = page(options, FunctionDebugFragment.class);

        ListView list = list(functions);
        shadowOf(list).performItemClick(shadowOf(list).findIndexOfItemContainingText("shared preferences"));

        String[] written = new File(Controller.getOutPathSharedPrefs()).list();
        assertTrue(written != null && written.length > 0);
    }

    @Test
    public void thePushAndMessageStateIsShown() {
        DeveloperOptionsActivity options = developerOptions();
        FragmentLaunch.launch(options, PushAndMessageDebugFragment.class.getName());
        FragmentLaunch state = page(options, PushAndMessageDebugFragment.class);

        ListView list = list(state);
        assertEquals("Push id: ", list.getAdapter().getItem(0));
        assertEquals("Message client: connected", list.getAdapter().getItem(1));
    }
}
