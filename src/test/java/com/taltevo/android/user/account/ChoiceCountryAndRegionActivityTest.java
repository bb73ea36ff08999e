package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;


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

    @Test
    public void aHongKongPhoneLogsOnWithThePickedRegion() {
        TaltevoApp.getBaseConfig().setSupportForeignPhone(true);
        LogonActivity logon = AccountTestHelper.startToLogonScreen();

        pickRegion(logon, "+852");
        assertEquals("+852", ((TextView) logon.findViewById(R.id.tv_region_code)).getText().toString());
        LogonActivityTest.signIn(logon, AccountEndpoints.SEED_HK_PHONE, UserEndpoints.SEED_PASSWORD);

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
        LogonActivityTest.signIn(logon, AccountEndpoints.SEED_HK_PHONE, UserEndpoints.SEED_PASSWORD);

        assertFalse(LogonHelper.isLoggedIn());
        assertFalse(logon.isFinishing());
    }
}
