package com.taltevo.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.RequestToJoinGroupCommand;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;

public class JoinNormaClubRequestActivity extends BaseFragmentActivity implements RestCallback {

    private static final String EXTRA_NAME_GROUP_ID = StringFog.decrypt("");

    private View mSubmit;
    private TextInputLayout mTextInputLayout;

    private Long groupId;
    private ClubType type = ClubType.NORMAL;

    public static void actionActivity(Context context, Long groupId) {
        Intent intent = new Intent(context, JoinNormaClubRequestActivity.class);
        intent.putExtra(EXTRA_NAME_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_normal_club);
        mTextInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
        mTextInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitEnable();
            }
        });

        groupId = (Long) getIntent().getSerializableExtra(EXTRA_NAME_GROUP_ID);
    }

    @Override
    protected void onInitZlNavigation(ZlNavigationBar zlNavigationBar) {
        super.onInitZlNavigation(zlNavigationBar);

        mSubmit = zlNavigationBar.addTextMenuView(0, R.string.button_submit);
        mSubmit.setEnabled(false);
    }

    @Override
    public boolean onMenuClick(int id) {
        switch (id) {
            case 0:
                String requestText = mTextInputLayout.getEditText().getText().toString();
                requestToJoin(groupId, requestText);
                return true;
            default:
                return super.onMenuClick(id);
        }
    }

    private void setSubmitEnable() {
        if (null != mSubmit) {
            mSubmit.setEnabled(!TextUtils.isEmpty(mTextInputLayout.getEditText().getText()));
        }
    }

    private void requestToJoin(Long groupId, String requestText) {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(groupId);
        if (!Utils.isNullString(requestText)) {
            cmd.setRequestText(requestText);
        }

        showProgress();

        // 发送请求后将其不可用，等待请求结果
        mSubmit.setEnabled(false);

        RequestToJoinRequest request = new RequestToJoinRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        setSubmitEnable();
        hideProgress();

        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.club_apply_success)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    EventBus.getDefault().post(new RefreshClubEvent(type));
                    if (!isFinishing()) {
                        finish();
                    }
                })
                .create().show();

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        setSubmitEnable();
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
