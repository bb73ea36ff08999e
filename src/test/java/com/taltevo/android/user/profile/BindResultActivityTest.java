package com.taltevo.android.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;
import com.taltevo.rest.user.user.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result page of a phone re-binding: the phone held by another account is taken over on request. */
@RunWith(RobolectricTestRunner.class)
public class BindResultActivityTest {

    private static final String NEW_PHONE = "13900000005";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private BindResultActivity open(boolean success) {
        LogonTestHelper.logonSeededUser();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReplaceBindPhoneCommand cmd = new ReplaceBindPhoneCommand();
        cmd.setIdentifierToken(NEW_PHONE);
        cmd.setRegionCode(86);
        UserInfo holder = new UserInfo();
        holder.setNickName("Former Owner");
        BindResultActivity.actionActivityForResult(caller, success, cmd, holder, 7);
        return AccountTestHelper.next(caller, BindResultActivity.class);
    }

    @Test
    public void takingThePhoneOverBindsItToTheUserAndShowsTheSuccessPage() {
        BindResultActivity activity = open(false);
        assertEquals("Former Owner", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        AccountTestHelper.click(activity, R.id.smb_bind);
        AccountTestHelper.clickDialogRow(activity.getString(R.string.change_phone));
        LogonTestHelper.waitUntil(() -> activity.findViewById(R.id.ll_bind_success).getVisibility() == View.VISIBLE);

        assertEquals(UserEndpoints.SEED_NICK_NAME + "|" + NEW_PHONE, AccountTestHelper.user(NEW_PHONE));
        assertEquals(NEW_PHONE, UserInfoCache.getUserInfo().getPhones().get(0));
        assertEquals(NEW_PHONE, UserInfoCache.getAccount());
        // the page goes back by itself after its countdown
        LogonTestHelper.waitUntil(activity::isFinishing);
    }

    @Test
    public void cancellingLeavesThePhoneWithItsHolder() {
        BindResultActivity activity = open(false);

        AccountTestHelper.click(activity, R.id.smb_cancel);

        assertTrue(activity.isFinishing());
        assertEquals(UserEndpoints.SEED_NICK_NAME + "|" + UserEndpoints.SEED_PHONE, AccountTestHelper.user(UserEndpoints.SEED_PHONE));
    }
}
