package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkConstants;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingPlateColor;
import com.taltevo.parking.rest.parking.parking.ParkingRequestParkingCardRestResponse;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class AgreementActivity extends BaseFragmentActivity {

    private static final String TAG = "AgreementActivity";

    private int mDefaultClickGap = MildClickListener.RESPONSE_GAP_TIME;
    
    private WebView mWebView;
    private ParkingLotDTO mParkingLotDTO;


    private SubmitMaterialButton mAgreeContainer;
    private Intent intent;

    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static void actionActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_agreement);
        initView();
        initListener();
        initReceiver();
        loadData();
    }

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER));
    }

    @Override
    protected void onStop() {
        if (mWebView != null){
            mWebView.clearHistory();
            mWebView.clearFormData();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        MildClickListener.RESPONSE_GAP_TIME = mDefaultClickGap;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }

    private void initView(){
        this.mAgreeContainer = findViewById(R.id.btn_apply);
        this.mAgreeContainer.setVisibility(View.GONE);
    }

    private void initListener() {
        MildClickListener.RESPONSE_GAP_TIME = 1000;
        mAgreeContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        intent = getIntent();
        String url = intent.getStringExtra(StringFog.decrypt(""));
        String parkingLotJson = intent.getStringExtra(StringFog.decrypt(""));
        mParkingLotDTO = GsonHelper.fromJson(parkingLotJson, ParkingLotDTO.class);

        if (!Utils.isNullString(url)){
            WebViewFragment webViewFragment = WebViewFragment.newInstance(url, null, false);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.web_container, webViewFragment)
                    .commitAllowingStateLoss();

            new Handler().postDelayed(() -> {
                //获取WebView对象
                mWebView = webViewFragment.getWebView();
                if (mWebView != null && mWebView.getSettings() != null) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    mWebView.setWebViewClient(mWebViewClient);
                    mWebView.loadUrl(url);
                }
            }, 500);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_apply){
                ArrayList<String> urlList = (ArrayList<String>) mParkingLotDTO.getData();
                Bundle bundle = intent.getExtras();
                if (CollectionUtils.isNotEmpty(urlList)){
                    bundle.putStringArrayList(StringFog.decrypt(""), urlList);
                    bundle.putInt(StringFog.decrypt(""), 1);
                    bundle.putInt(StringFog.decrypt(""), urlList.size() == 1 ? View.GONE : View.VISIBLE);
                    UploadLicenseActivity.actionActivity(AgreementActivity.this, bundle, null);
                }else {
                    mHandler.requestParkingCard(mParkingLotDTO.getId(), intent.getStringExtra(StringFog.decrypt("")), intent.getByteExtra(StringFog.decrypt(""), ParkingPlateColor.BLUE.getCode()),
                            intent.getStringExtra(StringFog.decrypt("")), intent.getLongExtra(StringFog.decrypt(""), 0L), intent.getStringExtra(StringFog.decrypt("")),intent.getStringExtra(StringFog.decrypt("")),
                            intent.getStringExtra(StringFog.decrypt("")), intent.getStringExtra(StringFog.decrypt("")), intent.getLongExtra(StringFog.decrypt(""), 0L),
                            intent.getStringExtra(StringFog.decrypt("")), (Long) intent.getSerializableExtra(StringFog.decrypt("")), intent.getStringExtra(StringFog.decrypt("")),
                            (Long) intent.getSerializableExtra(StringFog.decrypt("")), null, "", mParkingLotDTO.getOwnerId(), intent.getLongExtra(StringFog.decrypt(""), 0L), intent.getStringExtra(StringFog.decrypt("")));
                }
            }
        }
    };


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mAgreeContainer.setVisibility(View.VISIBLE);
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        UploadSuccessActivity.actionActivity(this, intent.getExtras(), 8, request.getId() == 2000 ? ((ParkingRequestParkingCardRestResponse)response).getResponse().getFlowCaseId() : null);
        Intent Intent = new Intent(ParkConstants.EH_LOCAL_ACTION_UPLOAD_FINISH_NOTIFIER);
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent);
        finish();
    }

    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            hideProgress();
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state){
                case RUNNING: {
                    showProgress();
                    break;
                }
                case DONE:
                case QUIT: {
                    hideProgress();
                }
            }
        }


        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

}
