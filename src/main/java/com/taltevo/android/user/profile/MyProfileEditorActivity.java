package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * Editing the user's own profile (avatar, name...).
 * Joining piece written by P11 (office modules) so that the resource user centre's link to the
 * profile exists; the part that owns this screen replaces it with the real one.
 */
public class MyProfileEditorActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MyProfileEditorActivity.class));
    }
}
