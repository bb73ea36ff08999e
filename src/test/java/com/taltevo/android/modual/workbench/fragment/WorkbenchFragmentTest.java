package com.taltevo.android.modual.workbench.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workbench tab of GangWan One's main screen: the launch pad of the user's organization. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theWorkbenchShowsTheOrganizationsLaunchPad() {
        MainActivity main = HomeTestSupport.logonToMainScreen(UserEndpoints.GANGWAN_NAMESPACE_ID);
        // without an organization there is no workbench
        assertFalse(LogonTestHelper.tabTitles(main).contains("Workbench"));

        // the address cache (SQL with hidden names) keeps no organization: the user's organization
        // is chosen as the SaaS address selector does, and announced as the address sync does
        WorkbenchHelper.setCurrent(organization());
        EventBus.getDefault().post(new ShowWorkBenchOpenAlertEvent());
        LogonTestHelper.waitUntil(() -> LogonTestHelper.tabTitles(main).contains("Workbench"));

        View root = HomeTestSupport.openTab(main, "Workbench");
        HomeTestSupport.waitForText(root, "Staff card");
        assertNotNull(HomeTestSupport.findText(root, "Find a service"));
        assertNotNull(HomeTestSupport.findText(root, "Sunrise Technology Co."));
    }

    private static AddressModel organization() {
        AddressModel organization = new AddressModel();
        organization.setId(UserEndpoints.SEED_ADDRESS_ID);
        organization.setName("Sunrise Technology Co.");
        organization.setType((byte) 2);
        return organization;
    }
}
