package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;
import com.taltevo.rest.user.UserInfo;

/**
 * Another user's page (opened from his avatar in a chat or a member list). Joining piece: his
 * name as the server has it, and a button to talk to him.
 */
public class UserInfoActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_UID = "uid";

    private TextView mTvName;

    public static void actionActivity(Context context, long uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final long uid = getIntent().getLongExtra(KEY_UID, 0L);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTvName = new TextView(this);
        mTvName.setTextSize(18);
        mTvName.setText(String.valueOf(uid));
        layout.addView(mTvName);
        Button button = new Button(this);
        button.setText(com.taltevo.android.R.string.main_tab_msg);
        button.setOnClickListener(v -> ConversationActivity.actionConversation(this, 5, uid, false));
        layout.addView(button);
        setContentView(layout);

        GetUserSnapshotInfoCommand cmd = new GetUserSnapshotInfoCommand();
        cmd.setUid(uid);
        RestConfigs.executeCommand(this, cmd, this, 1, this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        UserInfo userInfo = ((GetUserSnapshotInfoRestResponse) response).getResponse();
        if (userInfo != null && userInfo.getNickName() != null) {
            mTvName.setText(userInfo.getNickName());
            setTitle(userInfo.getNickName());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
