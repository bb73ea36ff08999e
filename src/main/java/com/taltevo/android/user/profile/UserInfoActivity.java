package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

/** Another user's public information (avatar and nickname), as the server's snapshot of him gives it. */
public class UserInfoActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_UID = "uid";
    private static final int REST_GET_USER_SNAPSHOT = 1;

    private CircleImageView mIvAvatar;
    private TextView mTvNickName;

    public static void actionActivity(Context context, Long uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_UID, uid == null ? 0L : uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNickName = findViewById(R.id.tv_nick_name);

        GetUserSnapshotInfoCommand cmd = new GetUserSnapshotInfoCommand();
        cmd.setUid(getIntent().getLongExtra(KEY_UID, 0L));
        RestConfigs.executeCommand(this, cmd, this, REST_GET_USER_SNAPSHOT, this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        UserInfo userInfo = ((GetUserSnapshotInfoRestResponse) response).getResponse();
        if (userInfo != null) {
            mTvNickName.setText(userInfo.getNickName());
            RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, userInfo.getAvatarUrl());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        ToastManager.showToastShort(this, errDesc);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }
}
