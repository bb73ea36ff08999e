/*
 * Shows the result of changing the bound phone number, either success or failure.
 * actionActivityForResult packs a success flag, plus the command and the existing account's user
 * info as JSON when they are given; parseArgument reads them back and falls back to an empty
 * UserInfo. On success, the success layout shows and a handler polls every 500 ms, counting down
 * three seconds before returning RESULT_OK. On failure, a stub inflates to show who already holds
 * the number, and confirming in a bottom dialog sends a replace request. A successful response
 * rewrites the cached account, phones and region codes, posts UserPhoneChangedEvent, and moves the
 * page into the success state.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.account.LoginUtils;
import com.taltevo.android.user.account.rest.ReplaceBindPhoneRequest;
import com.taltevo.android.utils.TimeUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;
import com.taltevo.rest.user.user.UserInfo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 换绑手机号码的结果页面（成功/失败）
 */
public class BindResultActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * These extra keys are used both when packing the Intent and when reading it back, so the two
     * sides always agree.
     */
    private final static String USER_INFO = StringFog.decrypt("DwYKPiAAPBo=");
    private static String IS_SUCCESS = StringFog.decrypt("MwY8OQoNPwYc");
    private static String COMMAND = StringFog.decrypt("ORoCIQgAPg==");

    private ReplaceBindPhoneCommand mCommand;

    /**
     * 主体容器
     */
    private LinearLayout mllContainer;

    /**
     * 正确页面
     */
    private LinearLayout mllBindSuc;

    /**
     * 错误页面
     */
    private ViewStub mVsBindFailure;

    /**
     * 底部提示信息(返回字符)
     */
    private TextView mTvBackTip;

    /**
     * 返回按钮
     */
    private TextView mTvBack;

    /**
     * startTime is reset in updateUI, so the three-second limit counts from the moment the success
     * page appears, not from construction.
     */
    private final long TIME_LIMT = 3000L;
    private long startTime = System.currentTimeMillis();

    private BottomDialog mBottomDialog;

    private ColorDrawable arrowDrawable;

    /**
     * This flag picks which layout shows and whether home-back is allowed, and it flips to true
     * after a successful request.
     */
    private boolean isSuc = false;

    private UserInfo mBindUserInfo;

    // 以下是失败页面的各个view控件
    private TextView mTvBindedTip;
    private CircleImageView mCivUserAvatar;
    private TextView mTvUsrName;
    private TextView mTvRegistTime;
    private SubmitMaterialButton mSmbBind;
    private SubmitMaterialButton mSmbCancel;

    /**
     * @param activity      上下文
     * @param command       绑定手机号码的参数
     * @param bindUserInfo  已经绑定该手机号码的用户信息
     * @param requestCode   请求号
     */
    public static void actionActivityForResult(Activity activity, boolean isSuc, ReplaceBindPhoneCommand command, UserInfo bindUserInfo, int requestCode) {
        // The command and the user info are optional; a missing one is left out and comes back as
        // an empty string, which parseArgument treats as absent.
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SUCCESS, isSuc);
        if (command != null) {
            bundle.putString(COMMAND, GsonHelper.toJson(command));
        }
        if (bindUserInfo != null) {
            bundle.putString(USER_INFO, GsonHelper.toJson(bindUserInfo));
        }
        Intent intent = new Intent(activity, BindResultActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_result);

        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        // A ColorDrawable with no color set draws transparent, so the back icon is invisible until
        // the failure page sets the real one.
        arrowDrawable = new ColorDrawable();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default is false, so missing extras lead to the failure page.
            isSuc = extras.getBoolean(IS_SUCCESS, false);
            String commandStr = extras.getString(COMMAND, "");
            String userinfoStr = extras.getString(USER_INFO, "");
            if (!TextUtils.isEmpty(commandStr)) {
                mCommand = GsonHelper.fromJson(commandStr, ReplaceBindPhoneCommand.class);
            }
            if (!TextUtils.isEmpty(userinfoStr)) {
                mBindUserInfo = GsonHelper.fromJson(userinfoStr, UserInfo.class);
            }
        }
        // After this, mBindUserInfo is never null, so initFailureView can call its getters without
        // checks.
        if (mBindUserInfo == null) {
            mBindUserInfo = new UserInfo();
        }
    }

    private void initView() {
        mllContainer = findViewById(R.id.ll_container);
        mllBindSuc = findViewById(R.id.ll_bind_success);
        mVsBindFailure = findViewById(R.id.view_stub_bind_failure);
        mTvBack = findViewById(R.id.tv_back);
        mTvBackTip = findViewById(R.id.tv_back_tip);

        setNavigationBarToViewGroup(mllContainer);
        setTitle("");

        // back按钮，色值控制，内容框已经处理了沉浸
        getNavigationBar().setHomeBackIcon(arrowDrawable);
    }

    /**
     * 只有在失败页面才放开
     */
    @Override
    public boolean onHomeBackClick() {
        // On the success page the click is still consumed by returning true but does nothing,
        // leaving the countdown or the back text as the only exits.
        if (!isSuc) {
            finish();
        }
        return true;
    }

    private void initListener() {
        // smb_bind and smb_cancel exist only after the failure stub inflates, so they get this
        // same listener in initFailureView.
        mTvBack.setOnClickListener(mildClickListener);
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Both the back text and cancel finish with RESULT_OK; only the bind button leads on
            // to the confirm dialog.
            if (v.getId() == R.id.tv_back) {
                setResult(RESULT_OK);
                finish();
            } else if (v.getId() == R.id.smb_bind) {
                // 绑定提示
                showConfirmDialog();
            } else if (v.getId() == R.id.smb_cancel) {
                // 取消
                setResult(RESULT_OK);
                finish();
            }
        }

    };

    private void showConfirmDialog() {
        // The dialog is built on the first tap and reused on later ones.
        if (mBottomDialog == null) {
            List<BottomDialogItem> armyGreenItems = new ArrayList<>(4);
            armyGreenItems.add(new BottomDialogItem(1, getString(R.string.change_phone), 1));

            mBottomDialog = new BottomDialog(this, armyGreenItems, focusItem -> {
                // The only item added has id 1, so choosing it passes this check and sends the
                // replace request.
                if (focusItem.id == 65536) {
                    return;
                }
                replaceBindPhoneRequest();
            });

            mBottomDialog.setMessage(getString(R.string.confirm_change_phone));
        }
        mBottomDialog.show();
    }

    private void initData() {
        updateUI();
    }

    /**
     * 更新UI成功/失败UI
     */
    private void updateUI() {
        if (isSuc) {
            getNavigationBar().setHomeBackIcon(arrowDrawable);
            mllBindSuc.setVisibility(View.VISIBLE);
            mVsBindFailure.setVisibility(View.GONE);

            // 开始倒计时，结束后自动返回
            startTime = System.currentTimeMillis();
            // A zero delay posts the first tick to the next pass of the message loop, so the tip
            // text is set right away.
            timeHandler.postDelayed(timeRunnable, 0);
        } else {
            getNavigationBar().setHomeBackIconResId(R.drawable.uikit_navigator_back_btn_selector);
            // ViewStub.inflate throws if it is called twice; updateUI reaches this branch only
            // from initData, since onRestComplete sets isSuc to true first.
            mVsBindFailure.inflate();
            mllBindSuc.setVisibility(View.GONE);
            mVsBindFailure.setVisibility(View.VISIBLE);
            // The failure views are looked up only after the stub has inflated, because they do
            // not exist before that.
            initFailureView();
        }
    }

    private void initFailureView() {
        mTvBindedTip = findViewById(R.id.tv_binded_tip);
        mCivUserAvatar = findViewById(R.id.civ_user_avatar);
        mTvUsrName = findViewById(R.id.tv_user_name);
        mTvRegistTime = findViewById(R.id.tv_regist_time);
        mSmbBind = findViewById(R.id.smb_bind);
        mSmbCancel = findViewById(R.id.smb_cancel);

        mSmbBind.setOnClickListener(mildClickListener);
        mSmbCancel.setOnClickListener(mildClickListener);

        String phone = mCommand == null || mCommand.getIdentifierToken() == null ? "" : mCommand.getIdentifierToken();
        String headUrl = mBindUserInfo.getAvatarUrl() == null ? "" : mBindUserInfo.getAvatarUrl();
        String usrName = mBindUserInfo.getNickName() == null ? "" : mBindUserInfo.getNickName();
        Timestamp timestamp = mBindUserInfo.getCreateTime();
        // With no create time the registration line is left blank rather than showing a formatted
        // date.
        String registTime = timestamp != null ? getString(R.string.registered_on, TimeUtils.getDefaultDisplay(timestamp)) : "";

        mTvBindedTip.setText(getString(R.string.account_has_been_bound, phone));
        RequestManager.applyPortrait(mCivUserAvatar, R.drawable.user_avatar_icon, headUrl);
        mTvUsrName.setText(usrName);
        mTvRegistTime.setText(registTime);
    }

    Handler timeHandler = new Handler();
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    private void updateButtonState() {
        // Once the activity is finishing, polling stops, so no more callbacks are posted after
        // finish.
        if (isFinishing()) {
            return;
        }

        // Remaining milliseconds are shown as whole seconds by integer division, e.g. 2500 shows
        // 2, 1800 shows 1 and 400 shows 0; at zero or below the page returns RESULT_OK.
        long timlimt = startTime + TIME_LIMT - System.currentTimeMillis();
        if (timlimt > 0L) {
            mTvBackTip.setText(getString(R.string.change_phone_redirect_after_second, String.valueOf(timlimt / 1000)));
            timeHandler.postDelayed(timeRunnable, 500);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void replaceBindPhoneRequest() {
        // The request carries mCommand, and its completion, error and state callbacks all come
        // back to this activity.
        ReplaceBindPhoneRequest request = new ReplaceBindPhoneRequest(this, mCommand);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        UserInfo userInfo = UserInfoCache.getUserInfo();
        // The old account is read before saveAccount overwrites it, so the old number can still be
        // found in the phones list.
        String account = UserInfoCache.getAccount();
        String identifierToken = mCommand == null ? "" : mCommand.getIdentifierToken();
        Integer regionCode = mCommand == null ? null : mCommand.getRegionCode();

        UserInfoCache.saveAccount(identifierToken);
        // 修改绑定手机本地缓存
        if (userInfo != null && userInfo.getPhones() != null) {
            List<String> phones = userInfo.getPhones();
            // The break right after remove is needed, because continuing a for-each loop over a
            // list just changed would throw ConcurrentModificationException.
            for(String phone : phones) {
                if (!Utils.isNullString(phone) && phone.equals(account)) {
                    phones.remove(phone);
                    break;
                }
            }
            // The new number goes to the front, e.g. phones [A, B] with account A become [N, B]
            // for new number N.
            phones.add(0, identifierToken);// 更新最新的绑定手机
            userInfo.setPhones(phones);

            // 修改绑定区号本地缓存
            List<Integer> regionCodes = userInfo.getRegionCodes();
            if (regionCodes == null) {
                regionCodes = new ArrayList<>();
            }
            // The first region code is replaced, or one is added to an empty list, e.g. [86, 1]
            // with new code 44 becomes [44, 1], matching the phone at index 0.
            if (regionCodes.size() > 0) {
                regionCodes.remove(0);
            }
            regionCodes.add(0, LoginUtils.getRegionCode(regionCode));
            userInfo.setRegionCodes(regionCodes);

            UserInfoCache.saveUserInfo(userInfo);
            UserInfoCache.savePhoneRegion(LoginUtils.getRegionCode(regionCode));
        }
        // The event is posted even when there is no cached user to update.
        EventBus.getDefault().post(new UserPhoneChangedEvent());

        // Setting the flag first makes updateUI show the success page and start the countdown.
        isSuc = true;
        updateUI();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // An error only shows a toast, leaving the failure page open so the user can try again.
        ToastManager.showToastShort(this, errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Progress shows while the request is running and hides on both DONE and QUIT.
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

}
