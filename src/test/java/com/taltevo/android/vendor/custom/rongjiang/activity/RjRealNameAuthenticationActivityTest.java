package com.taltevo.android.vendor.custom.rongjiang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.RongJiangEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * In RongJiang's app a resident who is not authenticated yet is asked at the start for his ID
 * card number and phone, which RongJiang's register of residents must hold.
 */
@RunWith(RobolectricTestRunner.class)
public class RjRealNameAuthenticationActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The start of RongJiang's app for its resident, up to the authentication it asks for. */
    private static RjRealNameAuthenticationActivity startAsResident(ShadowActivity.IntentForResult[] asked) {
        TaltevoApp.getBaseConfig().setRealm("zhihuirongjiang");
        LogonTestHelper.logon(RongJiangEndpoints.SEED_RESIDENT_PHONE, UserEndpoints.SEED_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity.actionByLogon(app, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // screens started without a result asked for are passed over
        LogonTestHelper.waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(main).getNextStartedActivityForResult()) != null) {
                if (next.requestCode >= 0) {
                    asked[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertEquals(RjRealNameAuthenticationActivity.class.getName(), asked[0].intent.getComponent().getClassName());
        assertEquals(2000, asked[0].requestCode);
        return Robolectric.buildActivity(RjRealNameAuthenticationActivity.class, asked[0].intent).setup().get();
    }

    @Test
    public void theResidentsIdNumberAndPhoneAuthenticateHim() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        RjRealNameAuthenticationActivity auth = startAsResident(asked);
        assertEquals(RongJiangEndpoints.SEED_RESIDENT_PHONE, ((EditText) auth.findViewById(R.id.et_phone)).getText().toString());

        ((EditText) auth.findViewById(R.id.et_identity_number)).setText(RongJiangEndpoints.SEED_RESIDENT_ID_NUMBER);
        AccountTestHelper.click(auth, R.id.btn_submit);

        LogonTestHelper.waitUntil(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(shadowOf(auth).getResultIntent().getBooleanExtra("", false));
        assertEquals(RongJiangEndpoints.SEED_RESIDENT_ID_NUMBER, UserInfoCache.getUserInfo().getIdentityNumber());
    }

    @Test
    public void anIdNumberTheRegisterDoesNotHoldIsRefused() {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        RjRealNameAuthenticationActivity auth = startAsResident(asked);

        // a right check digit, but no resident of that number
        ((EditText) auth.findViewById(R.id.et_identity_number)).setText("440301198512154566");
        AccountTestHelper.click(auth, R.id.btn_submit);

        assertFalse(auth.isFinishing());
        assertNull(UserInfoCache.getUserInfo().getIdentityNumber());
    }
}
