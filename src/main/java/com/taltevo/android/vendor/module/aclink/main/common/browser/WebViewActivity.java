/*
 * Shows a web page in an X5WebView that is created in code and added to a container in the
 * aclink_activity_web_view layout. The URL comes from the launching intent. A progress bar and the
 * activity title follow the page's load progress and title. When the boolean intent extra is set,
 * a navigation-bar menu item with id 0 appears. Tapping it opens ShotFaceActivity with request
 * code 18, and a RESULT_OK from that screen makes this activity return RESULT_OK and finish.
 */
package com.taltevo.android.vendor.module.aclink.main.common.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends BaseFragmentActivity {

    private ProgressBar mProgressBar;

    private X5WebView mWebView;
    private LinearLayout mContainer;
    /**
     * Read from the intent in onCreate; controls whether onInitZlNavigation adds the menu item.
     */
    private boolean next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent window format plus the hardware acceleration flag set on the window before
        // the content view is inflated.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.aclink_activity_web_view);
        // From API level 29 upward, QbSdk.forceSysWebView is called before the web view is
        // constructed a few lines below.
        if (Build.VERSION.SDK_INT >= 29) {
            QbSdk.forceSysWebView();
        }
        mContainer = findViewById(R.id.container);
        mProgressBar = findViewById(R.id.progressBar);

        // Constructed with a null second argument and added to mContainer only after the URL has
        // started loading.
        mWebView = new X5WebView(this, null);

        Intent intent = getIntent();
        // The intent extra holding the page address; it is null if the caller did not supply it.
        String url = intent.getStringExtra(StringFog.decrypt("LwcD"));

        // Defaults to false, so without this extra no menu item is added.
        this.next = intent.getBooleanExtra(StringFog.decrypt("NBAXOA=="), false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Below 100 the bar is shown again if hidden. At 100 it takes the value and is
                // then hidden, so 40 shows it at 40 and 100 hides it.
                if (i < 100) {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                mProgressBar.setProgress(i);
                if (i == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                // Empty or null titles are ignored, so the previous title stays.
                if (!Utils.isNullString(s)) {
                    setTitle(s);
                }
            }
        });

        mWebView.loadUrl(url);

        mContainer.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);
        // Adds the menu item with id 0, which onMenuClick handles, only when the next extra was
        // true.
        if (this.next) {
            zlNavigationBar.addTextMenuView(0, R.string.aclink_menu_next);
        }
    }

    @Override
    public boolean onMenuClick(int id) {
        if(id == 0) {
            // Request code 18 must match the check in onActivityResult.
            ShotFaceActivity.actionActivityForResult(this, 18);
            return true;
        }
        return super.onMenuClick(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled face capture, leaves this activity open.
        if(requestCode == 18 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
