package com.taltevo.android.vendor.module.aclink.main.iccard;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.clickRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.textInRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitForRows;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.ecard.MyKeysActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The IC-card job: the user's door card is listed, and a card that did not reach its doors is synced again. */
@RunWith(RobolectricTestRunner.class)
public class ICCardJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aDoorCardIsListedAndSyncedToItsDoors() {
        LogonTestHelper.logonSeededUser();
        Activity caller = AclinkTestSupport.caller();
        MyKeysActivity.actionActivity(caller, "Door keys");
        MyKeysActivity keys = Robolectric.buildActivity(MyKeysActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View cards = keys.findViewById(R.id.shadow_container4);
        waitUntil(() -> cards.getVisibility() == View.VISIBLE);
        cards.performClick();
        ICCardActivity cardPage = Robolectric.buildActivity(ICCardActivity.class, shadowOf(keys).getNextStartedActivity()).setup().get();
        RecyclerView list = cardPage.findViewById(R.id.recycler_view);
        waitForRows(list, 1);
        assertEquals(cardPage.getString(R.string.aclink_iccard_sync_failed), textInRow(list, 0, R.id.tv_status));

        clickRow(list, 0);
        ICCardAuthActivity doors = Robolectric.buildActivity(ICCardAuthActivity.class, shadowOf(cardPage).getNextStartedActivity()).setup().get();
        View sync = doors.findViewById(R.id.btn_sync);
        sync.performClick();
        waitUntil(() -> sync.getVisibility() == View.GONE);
    }
}
