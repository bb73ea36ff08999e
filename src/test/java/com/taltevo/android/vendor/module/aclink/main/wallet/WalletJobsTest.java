package com.taltevo.android.vendor.module.aclink.main.wallet;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardAuthActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The door card in the phone wallet (no screen of the app opens this page yet: it is shown in a
 * screen of the app's own): the card's last digits, and its doors.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void showsTheDoorCardAndItsDoors() {
        LogonTestHelper.logonSeededUser();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WalletFragment.newInstance()).commitNow();
        TextView cardNo = host.findViewById(R.id.tv_card_no);
        // the seeded user's door card is number 3000000000 + the user's id
        String last4 = String.valueOf(3_000_000_000L + UserEndpoints.SEED_USER_ID).substring(6);
        waitUntil(() -> cardNo.getText().toString().contains(last4));

        host.findViewById(R.id.btn_show_door_auths).performClick();
        assertEquals(ICCardAuthActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
