package com.taltevo.android.vendor.main.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.common.tools.CrashHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.Controller;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.ProgressEntityWrapper;
import com.taltevo.rest.RestResponseBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class ProblemLogUploadFragment extends BaseFragment {

    private int mTextCountLimit = 200;
    private Handler mHandler;
    private EditText mEditText;
    private TextView mTvTextLimit;
    private String mUrl;

    private CloseableHttpClient httpClient;
    private HttpContext httpClientContext;

    private PermissionUtils.PermissionListener permissionListener = new PermissionUtils.PermissionListener() {
        @Override
        public void onPermissionGranted(int requestCode) {
            writeLatestCrashInfo();
            writeDebugInfo();
            uploadLog();
        }

        @Override
        public void onPermissionDenied(int requestCode) {
            uploadLog();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_problem_log_upload, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHandler = new Handler();
        initViews();
        initListeners();
        mUrl = StaticUtils.getUrl(StringFog.decrypt("") + NetworkSdkPreferences.getToken(getContext()));
    }

    private class UploadResponse {
    }

    private class UploadRestResponse extends RestResponseBase {
        public List<UploadResponse> response;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, permissionListener)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initViews() {
        setTitle(R.string.problem_diagnosis_log_upload);

        mEditText = (EditText) findViewById(R.id.editTextTextMultiLine);
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(getContext(), mEditText, mTextCountLimit, "");

        mTvTextLimit = (TextView) findViewById(R.id.tv_text_limit);
        updateTextLimitHint(0);
    }

    private void initListeners() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null)
                    updateTextLimitHint(s.toString().length());
            }
        });

        findViewById(R.id.button)
                .setOnClickListener(v -> {
                    if(PermissionUtils.hasPermissionForStorage(getContext())){
                        writeLatestCrashInfo();
                        writeDebugInfo();
                        uploadLog();
                    }else{
                        PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE,
                                new int[]{2}, 2
                                ,() -> uploadLog());
                    }
                });
    }

    private void updateTextLimitHint(int length) {
        mTvTextLimit.setText(getString(R.string.formater_text_limit, String.valueOf(length), String.valueOf(mTextCountLimit)));
    }

    private void writeLatestCrashInfo() {
        final String dir = CrashHandler.getInstance().getCrashFileSavePath();
        if (Utils.isNullString(dir)) return;
        File file = new File(dir);
        File[] array = file.listFiles();
        if (ArrayUtils.isEmpty(array)) return;
        List<File> files = Arrays.asList(array);
        if (CollectionUtils.isNotEmpty(files)) {
            Comparator comparator = new RecentFirstFileComparator();
            Collections.sort(files, comparator);
            file = files.get(0);
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String fileName = file.getName();
                ELog.logToFile(ProblemLogUploadFragment.class.getSimpleName(), fileName);
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    ELog.logToFile(ProblemLogUploadFragment.class.getSimpleName(), line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Orders files by last modification time, most recent first.
     */
    private class RecentFirstFileComparator implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            if (lhs != null && rhs != null) {
                return Long.compare(rhs.lastModified(), lhs.lastModified());
            } else {
                return 0;
            }
        }
    }

    private void writeDebugInfo() {
        String TAG = ProblemLogUploadFragment.class.getSimpleName();
        /**
         * 打印版本参数
         */
        ELog.logToFile(TAG, getString(R.string.developer_option_version_info,
                String.valueOf(StaticUtils.getTrackPid()), StaticUtils.getZuolinVersionName(), StaticUtils.getVersionName(), String.valueOf(StaticUtils.getVersionCode()), StaticUtils.getGitRevision(), StaticUtils.getPackageName(), TaltevoApp.getBaseConfig().getLocalNamespace(), TaltevoApp.getBaseConfig().getNamespace(), TaltevoApp.getBaseConfig().getRealm(), TaltevoApp.getBaseConfig().getBuildType()));

        // Values read before a failure are kept; the rest keep these defaults
        String headlineValue = "";
        String firstPairLeft = null;
        String firstPairRight = null;
        String secondPairRight = "";
        String secondPairLeft = "";
        String singleValue = "";
        String secondLineValue = "";
        String thirdLineValue = "";
        String stringOrIntValue = "";
        try {
            ApplicationInfo applicationInfo = TaltevoApp.getContext().getPackageManager()
                    .getApplicationInfo(TaltevoApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
            /**
             * 打印AndroidManifest参数
             */
            headlineValue = applicationInfo.metaData.getString(StringFog.decrypt(""));
            firstPairLeft = applicationInfo.metaData.getString(StringFog.decrypt(""));
            firstPairRight = applicationInfo.metaData.getString(StringFog.decrypt(""));
            secondPairRight = applicationInfo.metaData.getString(StringFog.decrypt(""));
            secondPairLeft = String.valueOf(applicationInfo.metaData.getInt(StringFog.decrypt("")));
            singleValue = applicationInfo.metaData.getString(StringFog.decrypt(""));
            secondLineValue = applicationInfo.metaData.getString(StringFog.decrypt(""), "");
            thirdLineValue = applicationInfo.metaData.getString(StringFog.decrypt(""), "");

            // The value may be stored either as a string or as an int
            stringOrIntValue = applicationInfo.metaData.getString(StringFog.decrypt(""));
            if(Utils.isNullString(stringOrIntValue)) {
                stringOrIntValue = String.valueOf(applicationInfo.metaData.getInt(StringFog.decrypt("")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ELog.logToFile(TAG, StringFog.decrypt("") + headlineValue);
        ELog.logToFile(TAG, StringFog.decrypt("") + secondLineValue);
        ELog.logToFile(TAG, StringFog.decrypt("") + thirdLineValue);

        final String pushIds = StringFog.decrypt("") + TaltevoApp.getContext().getResources().getString(R.string.mipush_appid)
                + StringFog.decrypt("") + TaltevoApp.getContext().getResources().getString(R.string.mipush_appkey);
        final String stringOrIntLine = StringFog.decrypt("") + stringOrIntValue;
        final String firstPairLine = StringFog.decrypt("") + firstPairLeft + StringFog.decrypt("") + firstPairRight;
        final String secondPairLine = StringFog.decrypt("") + secondPairLeft + StringFog.decrypt("") + secondPairRight;
        final String singleLine = StringFog.decrypt("") + singleValue;
        ELog.logToFile(TAG, StringFog.decrypt("") + pushIds +"\n"+stringOrIntLine+ "\n" + firstPairLine + "\n" + secondPairLine + "\n" + singleLine);

        ELog.logToFile(TAG, StringFog.decrypt("") + PushPreferences.getPushIdentify());
    }

    private void uploadLog(){
        File file = new File(Controller.OUT_PATH_LOG);

        showProgress(2);
        ThreadPool threadPool = TaltevoApp.getThreadPool();
        threadPool.submit(new ThreadPool.Job<Boolean>() {
            @Override
            public Boolean run(ThreadPool.JobContext jc) {
                CloseableHttpClient closeableHttpClient = null;
                CloseableHttpResponse closeableHttpResponse = null;
                boolean success = false;
                try{
                    closeableHttpClient = openHttpClient();
                    HttpPost postRequest = new HttpPost(mUrl);
                    MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create()
                            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                            .setCharset(StandardCharsets.UTF_8);

                    ContentType txtContentType = ContentType.TEXT_PLAIN.withCharset(StringFog.decrypt(""));
                    String realm = TaltevoApp.getBaseConfig().getRealm();
                    String appVersion = TaltevoApp.getBaseConfig().getVersionName() + StringFog.decrypt("")
                            + TaltevoApp.getBaseConfig().getZuolinVersionName() + StringFog.decrypt("")
                            + TaltevoApp.getBaseConfig().getVersionCode() + StringFog.decrypt("");
                    String presetValue = StringFog.decrypt("");
                    String description = mEditText.getText().toString();

                    multipartEntityBuilder.addTextBody(StringFog.decrypt(""), realm, txtContentType);
                    multipartEntityBuilder.addTextBody(StringFog.decrypt(""), appVersion, txtContentType);
                    multipartEntityBuilder.addTextBody(StringFog.decrypt(""), presetValue, txtContentType);
                    multipartEntityBuilder.addTextBody(StringFog.decrypt(""), description, txtContentType);

                    multipartEntityBuilder.addBinaryBody(StringFog.decrypt(""), file,
                            ContentType.APPLICATION_OCTET_STREAM, file.getName());

                    HttpEntity httpEntity = multipartEntityBuilder.build();

                    ProgressEntityWrapper.ProgressListener listener = percentage ->{
                    };
                    postRequest.setEntity(new ProgressEntityWrapper(httpEntity, listener, file.getTotalSpace()));
                    closeableHttpResponse = closeableHttpClient.execute(postRequest);

                    /***查看返回内容***/
                    HttpEntity he = closeableHttpResponse.getEntity();
                    String content = EntityUtils.toString(he);

                    ELog.e(ProblemDiagnosisFragment.class.getSimpleName(), StringFog.decrypt("")+content);

                    UploadRestResponse uploadRestResponse = GsonHelper.fromJson(content, UploadRestResponse.class);

                    if(uploadRestResponse != null
                            && uploadRestResponse.getErrorCode() == HttpStatus.SC_OK) {
                        success = true;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if (closeableHttpResponse != null) {
                        try {
                            closeableHttpResponse.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (closeableHttpClient != null) {
                        try {
                            closeableHttpClient.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A closed client can't be reused, so let the next upload open a new one
                        httpClient = null;
                        httpClientContext = null;
                    }
                }
                return success;
            }
        }, new FutureListener<Boolean>() {
            @Override
            public void onFutureDone(Future<Boolean> future) {
                if(getActivity() != null && !getActivity().isFinishing()) {
                    hideProgress();
                    if(future.get()){
                        final TopTip.Param param = new TopTip.Param();
                        param.message = getString(R.string.upload_success);
                        TopTip.show(getActivity(), param);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && !getActivity().isFinishing())
                                    getActivity().finish();
                            }
                        }, param.duration);
                    }else{
                        final TopTip.Param param = new TopTip.Param();
                        param.message = getString(R.string.upload_failed);
                        param.pin = true;
                        param.style = 1;
                        TopTip.show(getActivity(), param);
                    }
                }
            }
        }, true, 1073741824);
    }

    private CloseableHttpClient openHttpClient(){
        if(isHttpClientOpen()){
            return httpClient;
        }

        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();

        httpClient = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .build();
        httpClientContext = HttpClientContext.create();

        if(httpClient != null){
            return httpClient;
        }else{
            throw new RuntimeException(StringFog.decrypt(""));
        }
    }

    private boolean isHttpClientOpen(){
        if(httpClient != null){
            return true;
        }else{
            return false;
        }
    }

    private void closeHttpClient(){
        if(httpClient != null){
            try {
                httpClient.close();
                httpClient = null;
                httpClientContext = null;
            } catch (IOException e) {

            }
        }
    }
}
