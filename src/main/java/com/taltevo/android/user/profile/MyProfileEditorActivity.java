package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.taltevo.android.app.mmkv.UserInfoCache;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.rest.user.user.UserInfo;

/** The user's own profile (opened from his avatar in chats). Joining piece: shows his name and phone. */
public class MyProfileEditorActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MyProfileEditorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        UserInfo userInfo = UserInfoCache.getUserInfo();
        if (userInfo != null) {
            String phone = userInfo.getPhones() == null || userInfo.getPhones().isEmpty() ? "" : userInfo.getPhones().get(0);
            textView.setText(userInfo.getNickName() + "\n" + phone);
        }
        setContentView(textView);
    }
}
