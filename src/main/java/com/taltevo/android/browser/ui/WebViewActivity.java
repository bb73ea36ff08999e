package com.taltevo.android.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;

/**
 * The in-app browser screen around a {@link WebViewFragment}: the page's scrolling fades the
 * navigation bar in, and the page may show or hide the bar.
 */
public class WebViewActivity extends BaseFragmentActivity {

    private static final String KEY_URL = "url";

    public static void actionActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_fragment_container,
                            WebViewFragment.newInstance(getIntent().getStringExtra(KEY_URL), null, false))
                    .commitNow();
        }
    }

    public WebViewFragment getWebViewFragment() {
        return (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
    }

    /** alpha 0..255 of the navigation bar's background. */
    public void updateNavigatorByAlpha(int alpha) {
        ZlNavigationBar bar = getNavigationBar();
        if (bar != null) {
            bar.setBackgroundAlpha(alpha);
        }
    }

    public void showNavigationBar() {
        setNavigationBarVisibility(View.VISIBLE);
    }

    public void hideNavigationBar() {
        setNavigationBarVisibility(View.GONE);
    }

    private void setNavigationBarVisibility(int visibility) {
        if (getSupportActionBar() != null) {
            if (visibility == View.VISIBLE) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    @Override
    public void onBackPressed() {
        WebViewFragment fragment = getWebViewFragment();
        if (fragment != null && (fragment.onBackPressedInterceptSupport() || fragment.canGoBack())) {
            return;
        }
        super.onBackPressed();
    }
}
