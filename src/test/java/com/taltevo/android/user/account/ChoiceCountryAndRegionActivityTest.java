package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.AccountEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The logon screen's country or region: picked from the server's calling codes, it is the one the logon uses. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCountryAndRegionActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Opens the region list from the logon screen and answers the screen what the list answered. */
    private static void pickRegion(LogonActivity logon, String region) {
        AccountTestHelper.click(logon, R.id.layout_region_code);
        ShadowActivity.IntentForResult asked = shadowOf(logon).getNextStartedActivityForResult();
        assertEquals(ChoiceCountryAndRegionActivity.class.getName(), asked.intent.getComponent().getClassName());
        ChoiceCountryAndRegionActivity regions = Robolectric.buildActivity(ChoiceCountryAndRegionActivity.class, asked.intent).setup().get();
        ListView list = regions.findViewById(R.id.list_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() == 4);
        if (region == null) {
            regions.onBackPressed();
        } else {
            shadowOf(list).performItemClick(shadowOf(list).findIndexOfItemContainingText(region));
        }
        assertTrue(regions.isFinishing());
        shadowOf(logon).receiveResult(asked.intent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
    }

    private static void signIn(LogonActivity logon, String phone) {
        AccountTestHelper.click(logon, R.id.btn_account_logon);
        Fragment fragment = logon.getSupportFragmentManager().findFragmentById(android.R.id.content);
        LogonFragment logonFragment = (LogonFragment) fragment;
        logonFragment.getMViewBinding().etPhone.setText(phone);
        logonFragment.getMViewBinding().etPassword.setText(UserEndpoints.SEED_PASSWORD);
        logonFragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        AccountTestHelper.click(logon, R.id.btn_sign_in);
    }

    @Test
    public void aHongKongPhoneLogsOnWithThePickedRegion() {
        TaltevoApp.getBaseConfig().setSupportForeignPhone(true);
        LogonActivity logon = AccountTestHelper.startToLogonScreen();

        pickRegion(logon, "+852");
        assertEquals("+852", ((TextView) logon.findViewById(R.id.tv_region_code)).getText().toString());
        signIn(logon, AccountEndpoints.SEED_HK_PHONE);

        LogonTestHelper.waitUntil(LogonHelper::isLoggedIn);
        assertEquals(852, UserInfoCache.getPhoneRegion());
    }

    @Test
    public void leavingTheListKeepsTheRegionAndTheHongKongPhoneIsUnknownThere() {
        TaltevoApp.getBaseConfig().setSupportForeignPhone(true);
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        String before = ((TextView) logon.findViewById(R.id.tv_region_code)).getText().toString();

        pickRegion(logon, null);
        assertEquals(before, ((TextView) logon.findViewById(R.id.tv_region_code)).getText().toString());
        signIn(logon, AccountEndpoints.SEED_HK_PHONE);

        assertFalse(LogonHelper.isLoggedIn());
        assertFalse(logon.isFinishing());
    }
}
