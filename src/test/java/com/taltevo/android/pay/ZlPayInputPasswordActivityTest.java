package com.taltevo.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.browser.EngineActivity;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.MyWebView;
import com.taltevo.android.browser.jssdk.PaymentApi;
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText;
import com.taltevo.android.server.BrowserEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.support.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A page's payment confirmed with the payment password (PaymentApi.paymentPasswordConfirm). No
 * payment server is on this host: the order stays unpaid and the page hears that it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ZlPayInputPasswordActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aFullPasswordIsSentAndThePageHearsTheRefusal() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EngineActivity.actionActivity(host, server.getBase() + BrowserEndpoints.PREFIX + BrowserEndpoints.INDEX_PAGE);
        EngineActivity browser = Robolectric.buildActivity(EngineActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MyWebView webView = (MyWebView) ((LinearLayout) browser.findViewById(R.id.layout_container)).getChildAt(0);

        // the page's call; its keys are hidden (one key), so token, account and texts are one value
        JSONObject args = new JSONObject();
        args.put("", "order-77");
        new PaymentApi(webView.getFeatureProxy()).paymentPasswordConfirm(
                new JsContext(webView.getFeatureProxy(), "", "paymentPasswordConfirm", "pay", args));
        ZlPayInputPasswordActivity screen = Robolectric.buildActivity(ZlPayInputPasswordActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup().get();
        assertEquals(screen.getString(com.taltevo.android.sdk.pay.R.string.please_input_pay_password), screen.getNavigationBar().getTitle());

        CodeInputEditText password = screen.findViewById(R.id.et_password);
        password.setText("12345");
        assertFalse(screen.isFinishing());
        password.setText("123456");

        assertTrue(screen.isFinishing());
        assertEquals(FeatureProxy.JS_CALLBACK + "(\"pay\",\"fail\",{\"\":\"no payment channel available\"},false);",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
}
