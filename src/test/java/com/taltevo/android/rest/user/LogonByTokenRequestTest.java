package com.taltevo.android.rest.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonByTokenCommand;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Signing on again with the login token, as BaseFragmentActivity does when the server refuses the
 * session: the request it sends (the login token the logon kept, the namespace).
 */
@RunWith(RobolectricTestRunner.class)
public class LogonByTokenRequestTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** What the server answered a request: 0 for success, else its error code and description. */
    private static String send(RestRequestBase request) {
        final String[] answer = new String[1];
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                answer[0] = "0";
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                answer[0] = errorCode + " " + errorDescription;
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call().setIgnoreHistory(true), LogonByTokenRequestTest.class);
        LogonTestHelper.waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    private static LogonByTokenRequest logonByToken(Application app) {
        LogonByTokenCommand cmd = new LogonByTokenCommand();
        cmd.setLoginToken(UserInfoCache.getToken());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        return new LogonByTokenRequest(app, cmd);
    }

    @Test
    public void aLostSessionIsRenewedWithTheLoginToken() {
        LogonTestHelper.logonSeededUser();
        Application app = RuntimeEnvironment.getApplication();
        // the app still has a session cookie, but the server does not know it (any more)
        NetworkSdkPreferences.saveCookies(app, Collections.singletonList("token=expired-session; Path=/"));
        assertEquals("401 not signed in", send(new GetUserInfoRequest(app)));

        assertEquals("0", send(logonByToken(app)));

        assertNotEquals("expired-session", NetworkSdkPreferences.getToken(app));
        assertEquals("0", send(new GetUserInfoRequest(app)));
        assertEquals(UserEndpoints.SEED_NICK_NAME, UserInfoCache.getUserInfo().getNickName());
    }

    @Test
    public void aLoginTokenTheServerDoesNotKnowIsRefused() {
        LogonTestHelper.logonSeededUser();
        Application app = RuntimeEnvironment.getApplication();
        UserInfoCache.saveToken("a-token-the-server-never-gave");

        String answer = send(logonByToken(app));

        assertEquals(UserEndpoints.ERROR_TOKEN_INVALID + " Your sign-in has expired, please sign in again", answer);
        assertNotNull(UserInfoCache.getToken());
    }
}
