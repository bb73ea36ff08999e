package com.taltevo.android.vendor.module.aclink.admin.active.weigen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Weigen controller's configuration codes and its reset code, as the admin shows them to the controller. */
@RunWith(RobolectricTestRunner.class)
public class Aclink500ConfigNextActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theConfigurationCodesOfAControllerDoorAreShown() {
        MainActivity main = OfficeTestHelper.start();
        Aclink500ConfigNextActivity next = OfficeTestHelper.open(main, Aclink500ConfigNextActivity.class,
                from -> Aclink500ConfigNextActivity.actionActivity(from, 123456789, (byte) 2, ""));

        TextView doorName = next.findViewById(R.id.tv_door_name);
        LogonTestHelper.waitUntil(() -> doorName.getText().length() > 0);
        assertEquals("Controller 123456789", doorName.getText().toString());
        assertEquals("127.0.0.1", ((TextView) next.findViewById(R.id.tv_domain)).getText().toString());
        ViewPager2 pager = next.findViewById(R.id.pager);
        // the key code, the group code and one page per door group
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    @Test
    public void aResetCodeIsShown() {
        MainActivity main = OfficeTestHelper.start();
        Aclink500ResetActivity reset = OfficeTestHelper.open(main, Aclink500ResetActivity.class,
                from -> Aclink500ResetActivity.actionActivity(from, ""));

        ImageView qr = reset.findViewById(R.id.iv_q_r);
        LogonTestHelper.waitUntil(() -> qr.getDrawable() != null);
        assertTrue(qr.getDrawable().getIntrinsicWidth() > 0);
    }
}
