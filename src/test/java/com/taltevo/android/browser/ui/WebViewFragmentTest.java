package com.taltevo.android.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.server.BrowserEndpoints;
import com.taltevo.android.server.StandInServerRule;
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The browser page (WebViewFragment in WebViewActivity) loads the business entry the server names
 * (its URL argument shares its hidden key with the other arguments, so the fragment asks the
 * server), signed with the user's signature when the entry asks for it. Robolectric's WebView has
 * no engine: the test reports the page's title and the end of the load as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private MainActivity main;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        main = LogonTestHelper.openMainScreen();
    }

    private ShadowWebView open(WebViewActivity[] opened) {
        WebViewActivity.actionActivity(main, server.getBase() + BrowserEndpoints.PREFIX + "any.html");
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        opened[0] = activity;
        LinearLayout container = activity.findViewById(R.id.layout_container);
        MyWebView webView = (MyWebView) container.getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        LogonTestHelper.waitUntil(() -> shadow.getLastLoadedUrl() != null);
        return shadow;
    }

    @Test
    public void loadsTheServersEntryPageAndShowsItsTitle() throws IOException {
        put("news.html", "<html><head><title>Park News</title></head><body>News</body></html>");
        put(BrowserEndpoints.ENTRY_KEY, "news.html");
        WebViewActivity[] activity = new WebViewActivity[1];
        ShadowWebView shadow = open(activity);
        String url = server.getBase() + BrowserEndpoints.PREFIX + "news.html";
        assertEquals(url, shadow.getLastLoadedUrl());

        MyWebView webView = activity[0].getWebViewFragment().getWebView();
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        shadow.getWebChromeClient().onReceivedTitle(webView, "Park News");
        shadow.getWebViewClient().onPageFinished(webView, url);
        LogonTestHelper.waitUntil(() -> true);
        assertEquals("Park News", activity[0].getNavigationBar().getTitle());
    }

    @Test
    public void aPageThatAsksForASignatureGetsTheUsersOne() throws IOException {
        put("bills.html", "<html><head><title>Bills</title></head><body>Bills</body></html>");
        put(BrowserEndpoints.ENTRY_KEY, "bills.html#sign");
        ShadowWebView shadow = open(new WebViewActivity[1]);
        Uri loaded = Uri.parse(shadow.getLastLoadedUrl());
        assertEquals(BrowserEndpoints.PREFIX + "bills.html", loaded.getPath());
        assertEquals(String.valueOf(UserInfoCache.getUid()), loaded.getQueryParameter("uid"));
        assertEquals(64, loaded.getQueryParameter("signature").length());
        assertTrue(loaded.getFragment() == null);
    }

    private void put(String page, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBase() + BrowserEndpoints.PREFIX + page).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(connection.getResponseCode() < 300);
        connection.disconnect();
    }
}
