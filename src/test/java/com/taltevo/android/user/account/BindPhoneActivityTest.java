package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.AccountEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.rest.WxAuthCallbackByAppRequest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.user.user.WxAuthCallBackCommand;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * A WeChat user whose account has no phone: the logon screen, given WeChat's authorization code,
 * opens the phone binding; the phone's SMS code binds it and logs him on.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private static final String PHONE = "13900000021";

    @Rule
    public StandInServerRule server = new StandInServerRule();


    /** The logon screen hands the code to the server as its WeChat callback does; answers the screen it opens. */
    private static BindPhoneActivity logonByWeChat() throws Exception {
        LogonActivity logon = AccountTestHelper.startToLogonScreen();
        LogonFragment fragment = (LogonFragment) logon.getSupportFragmentManager().findFragmentById(android.R.id.content);
        WxAuthCallBackCommand command = new WxAuthCallBackCommand();
        command.setCode(AccountTestHelper.weChatCode("wx-neighbour"));
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        WxAuthCallbackByAppRequest request = new WxAuthCallbackByAppRequest(logon, command);
        request.setRestCallback(fragment);
        request.setId(LogonFragment.REST_WX_AUTH);
        fragment.executeRequest(request.call());
        return AccountTestHelper.next(logon, BindPhoneActivity.class);
    }

    private static void bind(BindPhoneActivity bind, String code) {
        ((EditText) bind.findViewById(R.id.et_phone)).setText(PHONE);
        AccountTestHelper.click(bind, R.id.btn_vcode_triggle);
        String sent = AccountTestHelper.waitForSmsCode(bind, () -> LogonTestHelper.lastSms(PHONE));
        ((EditText) bind.findViewById(R.id.et_vcode)).setText(code == null ? sent : code.equals(sent) ? "111111" : code);
        AccountTestHelper.click(bind, R.id.btn_bind);
    }

    @Test
    public void theSmsCodeBindsThePhoneAndLogsOn() throws Exception {
        BindPhoneActivity bind = logonByWeChat();

        bind(bind, null);

        AccountTestHelper.next(bind, MainActivity.class);
        assertTrue(bind.isFinishing());
        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(PHONE, UserInfoCache.getUserInfo().getPhones().get(0));
        assertEquals("WeChat wx-neighbour|" + PHONE, AccountTestHelper.user(PHONE));
    }

    @Test
    public void aWrongCodeBindsNothing() throws Exception {
        BindPhoneActivity bind = logonByWeChat();

        bind(bind, "000000");

        assertFalse(bind.isFinishing());
        assertFalse(LogonHelper.isLoggedIn());
        assertNull(AccountTestHelper.user(PHONE));
    }
}
