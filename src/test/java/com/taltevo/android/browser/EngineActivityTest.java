package com.taltevo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.browser.jssdk.UserApi;
import com.taltevo.android.server.BrowserEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The browser screen loads a page from the stand-in and shows its title; the page's JavaScript calls
 * the JS bridge and its callback gets the answers. Robolectric's WebView has no HTML or JavaScript
 * engine: the test plays the engine's part (it fetches the page the view was asked to load, hands its
 * title to the view's chrome client, and calls the bridge object the view registered for the page).
 */
@RunWith(RobolectricTestRunner.class)
public class EngineActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private EngineActivity activity;
    private MyWebView webView;
    private ShadowWebView shadow;

    private MainActivity main;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        main = LogonTestHelper.openMainScreen();
    }

    /** Opens a page of the stand-in in the browser screen as the app does (EngineActivity.actionActivity). */
    private String open(String page) throws IOException {
        String url = server.getBase() + BrowserEndpoints.PREFIX + page;
        EngineActivity.actionActivity(main, url);
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(EngineActivity.class, intent).setup().get();
        LinearLayout container = activity.findViewById(R.id.layout_container);
        webView = (MyWebView) container.getChildAt(0);
        shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        // the engine's part: fetch the page, report its title and the end of the load
        String html = fetch(url);
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue(title.find());
        shadow.getWebChromeClient().onReceivedTitle(webView, title.group(1));
        shadow.getWebViewClient().onPageFinished(webView, url);
        return html;
    }

    /** What the page's script does: nativeBridge.exec(feature, method, args, callbackId). */
    private String call(String feature, String method, String args, String callbackId) throws Exception {
        Object bridge = shadow.getJavascriptInterface(MyWebView.JS_BRIDGE_NAME);
        Method exec = bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class);
        exec.setAccessible(true);
        exec.invoke(bridge, feature, method, args, callbackId);
        LogonTestHelper.waitUntil(() -> true);
        return shadow.getLastEvaluatedJavascript();
    }

    @Test
    public void pageLoadsFromTheServerAndShowsItsTitle() throws Exception {
        put("news.html", "<html><head><title>Community News</title></head><body>Hello</body></html>");
        open("news.html");
        assertEquals("Community News", activity.getNavigationBar().getTitle());
    }

    @Test
    public void bridgeCallAnswersThePageCallback() throws Exception {
        String html = open(BrowserEndpoints.INDEX_PAGE);
        assertEquals(BrowserEndpoints.INDEX_TITLE, activity.getNavigationBar().getTitle());
        // the bridge's declarations went into the page when it finished loading
        assertTrue(shadow.getLastEvaluatedJavascript().contains("getInstalledMap"));
        // the call the index page's script makes: no map app is installed here
        assertTrue(html.contains("nativeBridge.exec('', 'getInstalledMap', '{}', 'maps')"));
        String answer = call("", "getInstalledMap", "{}", "maps");
        assertEquals(FeatureProxy.JS_CALLBACK + "(\"maps\",\"success\",{\"\":[]},false);", answer);
    }

    @Test
    public void userApiAnswersTheLoggedInUser() throws Exception {
        open(BrowserEndpoints.INDEX_PAGE);
        UserApi userApi = new UserApi(webView.getFeatureProxy());
        userApi.currentUserInfo(new JsContext(webView.getFeatureProxy(), "", "currentUserInfo", "me", new JSONObject()));
        long uid = UserInfoCache.getUid();
        assertTrue(uid > 0);
        assertEquals(FeatureProxy.JS_CALLBACK + "(\"me\",\"success\",{\"\":" + uid + "},false);", shadow.getLastEvaluatedJavascript());
        userApi.currentStatus(new JsContext(webView.getFeatureProxy(), "", "currentStatus", "status", new JSONObject()));
        assertEquals(FeatureProxy.JS_CALLBACK + "(\"status\",\"success\",{\"\":1},false);", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void callsTheBridgeCannotAnswerGetAnError() throws Exception {
        open(BrowserEndpoints.INDEX_PAGE);
        assertEquals(FeatureProxy.JS_CALLBACK + "(\"x\",\"error\",{\"message\":\"no such method: .noSuchMethod\"},false);",
                call("", "noSuchMethod", "{}", "x"));
        assertEquals(FeatureProxy.JS_CALLBACK + "(\"y\",\"error\",{\"message\":\"argument is not a JSON object: [1\"},false);",
                call("", "getInstalledMap", "[1", "y"));
    }

    private String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private void put(String page, String html) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBase() + BrowserEndpoints.PREFIX + page).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(html.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, connection.getResponseCode());
        connection.disconnect();
    }
}
