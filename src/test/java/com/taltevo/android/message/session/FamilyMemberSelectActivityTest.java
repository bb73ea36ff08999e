package com.taltevo.android.message.session;

import static com.taltevo.android.message.MessageTestHelper.findText;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starting a session: the people of the picked address, from which the user picks. (The
 * picker's result shares one hidden key between the picked people and the address, so the message
 * tab gets only the address back.)
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberSelectActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void thePeopleOfTheAddressArePickedAndConfirmed() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        SessionFragmentTest.openMessageTab(main);
        Fragment tab = sessionFragment(main);
        AddressModel company = new AddressModel();
        company.setId(UserEndpoints.SEED_ADDRESS_ID);
        company.setName("Sunrise Technology Co.");

        SessionUtils.pickMemberForNewSession(tab, 1, company, null);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        FamilyMemberSelectActivity picker = Robolectric.buildActivity(FamilyMemberSelectActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Zhang Min") && texts(root).contains("Lin Wei"));
        assertTrue(texts(root).contains("Sunrise Technology Co."));

        View row = findText(root, "Zhang Min");
        ((View) row.getParent()).performClick();
        assertEquals(picker.getString(R.string.msg_selected_count, 1),
                ((android.widget.TextView) picker.findViewById(R.id.tv_selected_count)).getText().toString());
        picker.findViewById(R.id.btn_sure).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    /** The message tab of the main screen (the session list), wherever the tabs host it. */
    public static Fragment sessionFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            Fragment found = find(fragment);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no message tab");
    }

    private static Fragment find(Fragment fragment) {
        if (fragment instanceof SessionFragment) {
            return fragment;
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                Fragment found = find(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
