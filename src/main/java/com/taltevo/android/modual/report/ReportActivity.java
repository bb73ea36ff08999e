package com.taltevo.android.modual.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.FeedbackRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.ListInScrollSupporter;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.FeedbackCommand;
import com.taltevo.rest.user.FeedbackContentCategoryTypeEnum;
import com.taltevo.rest.user.user.UserInfo;
import com.gyf.immersionbar.ImmersionBar;

public class ReportActivity extends BaseFragmentActivity {

    private static final String KEY_FEEDBACK_TYPE = StringFog.decrypt("");
    private static final String KEY_TARGET_TYPE = StringFog.decrypt("");
    private static final String KEY_TARGET_SECOND_TYPE = StringFog.decrypt("");
    private static final String KEY_TARGET_ID = StringFog.decrypt("");
    private static final String KEY_TARGET_PARAM = StringFog.decrypt("");
    private static final String KEY_SUBJECT = StringFog.decrypt("");

    private ListView mListView;
    private ReportListAdapter mAdapter;
    private CleanableEditText mEditText;
    private SubmitTextView mButton;
    private TextView tvDesc;

    private String[] mReportItem;

    private Byte feedbackType;
    private Byte targetType;
    private Byte targetSecondType;
    private long targetId;
    private String targetParam;
    private String subject;
    private int contentCategory;

    public static void actionActivity(Context context, Bundle bundle) {
        if (!AccessController.verify((Activity) context, Access.AUTH)) {
            return;
        }

        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void actionActivity(Context context, Byte feedbackType, Byte targetType,
                                      long targetId) {
        actionActivity(context, feedbackType, targetType, targetId, null, "", "");
    }

    public static void actionActivity(Context context, Byte feedbackType, Byte targetType,
                                      long targetId, String targetParam, String subject) {
        actionActivity(context, feedbackType, targetType, targetId, null, targetParam, subject);
    }

    public static void actionActivity(Context context, Byte feedbackType, Byte targetType, long targetId, Byte targetSecondType, String targetParam, String subject) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(KEY_FEEDBACK_TYPE, feedbackType);
        intent.putExtra(KEY_TARGET_TYPE, targetType);
        if (targetSecondType != null) {
            intent.putExtra(KEY_TARGET_SECOND_TYPE, targetSecondType);
        }
        intent.putExtra(KEY_TARGET_ID, targetId);
        intent.putExtra(KEY_TARGET_PARAM, targetParam);
        intent.putExtra(KEY_SUBJECT, subject);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        parseArgument();
        initViews();
        initData();
        initListener();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            feedbackType = bundle.getByte(KEY_FEEDBACK_TYPE, (byte) 0);
            targetType = bundle.getByte(KEY_TARGET_TYPE, (byte) 0);
            if (bundle.containsKey(KEY_TARGET_SECOND_TYPE)) {
                targetSecondType = bundle.getByte(KEY_TARGET_SECOND_TYPE, (byte) 0);
            }
            targetId = bundle.getLong(KEY_TARGET_ID, 0);
            targetParam = bundle.getString(KEY_TARGET_PARAM);
            subject = bundle.getString(KEY_SUBJECT);
        }
    }

    private void initViews(){
        mListView = (ListView) findViewById(R.id.report_lv);
        mEditText = (CleanableEditText) findViewById(R.id.report_et_content);
        mButton = (SubmitTextView) findViewById(R.id.report_button_confirm);
        tvDesc = (TextView) findViewById(R.id.textView1);
        tvDesc.setText(getString(R.string.report_notice, getString(R.string.flavor_vi)));
    }

    private void initData(){
        mReportItem = getResources().getStringArray(R.array.report_item);
        mAdapter = new ReportListAdapter(this,mReportItem);
        mListView.setAdapter(mAdapter);
        ListInScrollSupporter.setListViewHeightBasedOnChildren(mListView);
    }

    private void initListener(){
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mButton.setOnClickListener(mMildClickListener);
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.report_button_confirm: {
                    FeedbackCommand command = new FeedbackCommand();
                    command.setFeedbackType(feedbackType);
                    if (!Utils.isNullString(subject)) {
                        command.setSubject(subject);
                    }
                    if (mEditText.getText() != null) {
                        command.setContent(mEditText.getText().toString());
                    }
                    command.setTargetType(targetType);
                    command.setTargetSecondType(targetSecondType);
                    if (targetId != 0) {
                        command.setTargetId(targetId);
                    }
                    if (!Utils.isNullString(targetParam)) {
                        command.setTargetParam(targetParam);
                    }
                    UserInfo userInfo = UserInfoCache.getUserInfo();
                    if (userInfo != null && userInfo.getPhones() != null && userInfo.getPhones().size() > 0) {
                        command.setContact(userInfo.getPhones().get(0));
                    }

                    command.setContentCategory((long) contentCategory);

                    FeedbackRequest request = new FeedbackRequest(ReportActivity.this, command);
                    request.setRestCallback(restCallback);
                    executeRequest(request.call());
                }
                break;
            }
        }
    };

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < mReportItem.length; i++) {
                ImageView imageView = (ImageView) mListView.getChildAt(i)
                        .findViewById(R.id.select_item_iv);
                if (i == position) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            switch (position) {
                case 0: {
                    contentCategory = FeedbackContentCategoryTypeEnum.SENSITIVE_INFO.getCode();
                }
                break;
                case 1: {
                    contentCategory = FeedbackContentCategoryTypeEnum.COPYRIGHT.getCode();
                }
                break;
                case 2: {
                    contentCategory = FeedbackContentCategoryTypeEnum.VIO_POR.getCode();
                }
                break;
                case 3: {
                    contentCategory = FeedbackContentCategoryTypeEnum.DEFRAUD.getCode();
                }
                break;
                case 4: {
                    contentCategory = FeedbackContentCategoryTypeEnum.HARASS.getCode();
                }
                break;
                default:
                    contentCategory = FeedbackContentCategoryTypeEnum.OTHERS.getCode();
            }
        }
    };

    private RestCallback restCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            mButton.updateState(1);
            if(request!=null && response.getErrorCode()==200){
                new AlertDialog.Builder(ReportActivity.this)
                        .setMessage(getString(R.string.report_dialog_content, getString(R.string.flavor_vi)))
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // 点击确认后回到，意见反馈好的界面
                                finish();
                            }
                        }).show();
            }
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
            mButton.updateState(1);
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state){
                case DONE:
                    mButton.updateState(1);
                    break;
                case QUIT:
                    mButton.updateState(1);
                    break;
                case RUNNING:
                    mButton.updateState(2);
                    //进loading
                    break;
            }
        }
    };
}
