package com.taltevo.android.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another user's public profile, opened from a chat or a contact list by his id. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private UserInfoActivity open(long uid) {
        LogonTestHelper.logonSeededUser();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.actionActivity(chat, uid);
        return AccountTestHelper.next(chat, UserInfoActivity.class);
    }

    @Test
    public void theUsersNicknameComesFromTheServer() {
        UserInfoActivity activity = open(UserEndpoints.SEED_USER_ID);
        TextView nickName = activity.findViewById(R.id.tv_nick_name);

        LogonTestHelper.waitUntil(() -> nickName.length() > 0);

        assertEquals(UserEndpoints.SEED_NICK_NAME, nickName.getText().toString());
    }

    @Test
    public void anUnknownUserShowsNothing() {
        UserInfoActivity activity = open(424242L);
        // the server's refusal, as the page shows it
        LogonTestHelper.waitUntil(() -> "No such user".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        assertTrue(((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString().isEmpty());
    }
}
