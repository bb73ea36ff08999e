package com.taltevo.android.vendor.custom.innoplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.StandardComboType;
import com.taltevo.android.vendor.main.combo.BaseCombo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The InnoPlus personal centre (the main screen's innoplusMe tab), logged on. */
@RunWith(RobolectricTestRunner.class)
public class AccountForInnoPlusFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void showsTheUsersNamePointsCouponsAndLevel() {
        LogonTestHelper.logonSeededUser();
        Application app = RuntimeEnvironment.getApplication();
        BaseCombo combo = StandardComboType.get("innoplusMe").getCombo();
        Intent intent = FragmentLaunch.newIntent(app, combo.getFragmentClassName(), combo.getArguments());
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        View root = screen.findViewById(android.R.id.content);

        // the server's points, coupons and member level of the seed user (gold)
        HomeTestSupport.waitForText(root, "1280");
        assertNotNull(HomeTestSupport.findText(root, "3"));
        assertNotNull(HomeTestSupport.findText(root, UserEndpoints.SEED_NICK_NAME));
        assertEquals(AccountLevel.GOLD.getDescription(),
                String.valueOf(((android.widget.TextView) root.findViewById(R.id.tv_member_level)).getText()));
        assertEquals(AccountLevel.GOLD.getCode(), root.findViewById(R.id.layout_account_level).getBackground().getLevel());

        // the system settings open in the app's fragment host (a tap counts once the screen has been up a moment)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        root.findViewById(R.id.layout_settings).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.taltevo.android.vendor.main.fragment.SettingsFragment",
                opened.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }
}
