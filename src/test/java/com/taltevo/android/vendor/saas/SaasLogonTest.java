package com.taltevo.android.vendor.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.TaltevoApplication;
import com.taltevo.android.app.mmkv.NamespaceMMKV;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.server.AccountEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV;
import com.taltevo.rest.address.CommunityDTO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A SaaS build (the setting {@value TaltevoApplication#SAAS} on, as the start gets it): the person
 * logs on, chooses one of his addresses (or, as a visitor, a community of any namespace), and the app
 * starts in that namespace.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasLogonTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @BeforeClass
    public static void saasBuild() {
        // read by each test's Application when it starts
        System.setProperty(TaltevoApplication.SAAS, "true");
    }

    @AfterClass
    public static void standardBuild() {
        System.clearProperty(TaltevoApplication.SAAS);
    }

    private static LogonActivity logonScreen() {
        return saasLogonScreen(AccountTestHelper.startToLogonScreen());
    }

    private static LogonActivity saasLogonScreen(LogonActivity logon) {
        Fragment fragment = logon.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof SaasLogonFragment);
        return logon;
    }

    /** Logs the seeded person on with his password; answers the main screen the logon opens. */
    private static MainActivity logon() {
        return logon(logonScreen());
    }

    private static MainActivity logon(LogonActivity logon) {
        SaasLogonFragment fragment = (SaasLogonFragment) logon.getSupportFragmentManager().findFragmentById(android.R.id.content);
        AccountTestHelper.click(logon, R.id.btn_account_logon);
        fragment.getMViewBinding().etPhone.setText(UserEndpoints.SEED_PHONE);
        fragment.getMViewBinding().etPassword.setText(UserEndpoints.SEED_PASSWORD);
        fragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        AccountTestHelper.click(logon, R.id.btn_sign_in);
        MainActivity main = AccountTestHelper.next(logon, MainActivity.class);
        assertEquals(AccountEndpoints.SEED_PERSON_ID, SaasMMKV.getUid());
        return main;
    }

    /** The screen the activity asked for a result of last (other screens started meanwhile are passed over). */
    private static ShadowActivity.IntentForResult askedFor(Activity activity, Class<?> clazz) {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        LogonTestHelper.waitUntil(() -> {
            asked[0] = shadowOf(activity).getNextStartedActivityForResult();
            return asked[0] != null && clazz.getName().equals(asked[0].intent.getComponent().getClassName());
        });
        return asked[0];
    }

    private static void waitForTabs(MainActivity main) {
        LogonTestHelper.waitUntil(() -> main.getMainFragment() != null && main.getMainFragment().getAdapter() != null);
    }

    @Test
    public void withTheSettingOnTheLauncherOpensTheSaasLogon() {
        assertTrue(TaltevoApp.getBaseConfig().isSaas());
        LogonActivity logon = logonScreen();
        assertTrue(logon.findViewById(R.id.btn_account_logon).isShown());
    }

    @Test
    public void thePersonChoosesHisCompanyAndTheAppStartsInItsNamespace() {
        MainActivity main = logon();
        chooseCompany(main);

        assertEquals(UserEndpoints.SEED_NAMESPACE_ID, NamespaceMMKV.getCurrentNamespace());
        assertEquals(UserEndpoints.SEED_COMMUNITY_ID, CommunityHelper.getCurrent().getId().longValue());
        assertTrue(LogonHelper.isLoggedIn());
        assertTrue(LogonTestHelper.tabTitles(main).contains("Me"));
    }

    @Test
    public void afterALogoffTheNextLogonAsksForTheAddressAgain() {
        MainActivity main = logon();
        chooseCompany(main);
        main.getMainFragment().setCurrentPosition(LogonTestHelper.tabTitles(main).indexOf("Me"));
        LogonTestHelper.waitUntil(() -> main.findViewById(R.id.btn_logoff) != null && main.findViewById(R.id.btn_logoff).isShown());

        AccountTestHelper.click(main, R.id.btn_logoff);
        LogonActivity logon = saasLogonScreen(AccountTestHelper.next(main, LogonActivity.class));
        assertEquals(0, NamespaceMMKV.getCurrentNamespace());
        MainActivity again = logon(logon);

        assertNotNull(askedFor(again, SaasAddressSelectorActivity.class));
    }

    @Test
    public void thePersonChangesHisPasswordWithTheSmsCode() {
        MainActivity main = logon();
        chooseCompany(main);
        main.getMainFragment().setCurrentPosition(LogonTestHelper.tabTitles(main).indexOf("Me"));
        LogonTestHelper.waitUntil(() -> main.findViewById(R.id.layout_change_password) != null && main.findViewById(R.id.layout_change_password).isShown());
        AccountTestHelper.click(main, R.id.layout_change_password);
        PasswordModifyActivity modify = AccountTestHelper.next(main, PasswordModifyActivity.class);

        ((EditText) modify.findViewById(R.id.et_phone)).setText(UserEndpoints.SEED_PHONE);
        AccountTestHelper.click(modify, R.id.btn_vcode_triggle);
        ((EditText) modify.findViewById(R.id.et_vcode)).setText(AccountTestHelper.waitForSmsCode(modify,
                () -> AccountTestHelper.lastAccountSms(UserEndpoints.SEED_PHONE)));
        ((EditText) modify.findViewById(R.id.et_password)).setText("fresh-pass-1");
        AccountTestHelper.click(modify, R.id.btn_next_step);
        LogonTestHelper.waitUntil(modify::isFinishing);

        // the new password logs the person on
        LogonActivity logon = saasLogonScreen(AccountTestHelper.next(modify, LogonActivity.class));
        SaasLogonFragment fragment = (SaasLogonFragment) logon.getSupportFragmentManager().findFragmentById(android.R.id.content);
        AccountTestHelper.click(logon, R.id.btn_account_logon);
        fragment.getMViewBinding().etPhone.setText(UserEndpoints.SEED_PHONE);
        fragment.getMViewBinding().etPassword.setText("fresh-pass-1");
        fragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        AccountTestHelper.click(logon, R.id.btn_sign_in);
        AccountTestHelper.next(logon, MainActivity.class);
    }

    /** Chooses the seeded user's company in the address choice the logon asked for; waits for the tabs. */
    private static void chooseCompany(MainActivity main) {
        ShadowActivity.IntentForResult asked = askedFor(main, SaasAddressSelectorActivity.class);
        SaasAddressSelectorActivity selector = Robolectric.buildActivity(SaasAddressSelectorActivity.class, asked.intent).setup().get();
        RecyclerView list = selector.findViewById(R.id.recyclerview);
        LogonTestHelper.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // row 0 is the "commonly used" heading, row 1 the seeded user's company
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(selector.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitForTabs(main);
        // asked for a result, the address choice stands in the list of started screens too
        while (shadowOf(main).getNextStartedActivity() != null) {
            // passed over
        }
    }

    @Test
    public void aCancelledSearchListsAllAddressesAgain() {
        MainActivity main = logon();
        SaasAddressSelectorActivity selector = Robolectric.buildActivity(SaasAddressSelectorActivity.class,
                askedFor(main, SaasAddressSelectorActivity.class).intent).setup().get();
        RecyclerView list = selector.findViewById(R.id.recyclerview);
        LogonTestHelper.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        AccountTestHelper.click(selector, R.id.search_hint_bar);
        View searchBar = selector.findViewById(R.id.search_input_bar);
        ((EditText) searchBar.findViewById(R.id.et_search_plate)).setText("Bakery");
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() < 2);
        AccountTestHelper.click(searchBar.findViewById(R.id.btn_cancel));

        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aVisitorChoosesACommunityFromTheListOfAllNamespaces() {
        MainActivity main = logon();
        SaasAddressSelectorActivity selector = Robolectric.buildActivity(SaasAddressSelectorActivity.class,
                askedFor(main, SaasAddressSelectorActivity.class).intent).setup().get();

        AccountTestHelper.click(selector, R.id.tv_visitor_mode);
        ShadowActivity.IntentForResult asked = askedFor(selector, SaasCommunitySelectorActivity.class);
        SaasCommunitySelectorActivity communities = Robolectric.buildActivity(SaasCommunitySelectorActivity.class, asked.intent).setup().get();
        ListView list = communities.findViewById(R.id.list_view);
        int[] position = {-1};
        LogonTestHelper.waitUntil(() -> (position[0] = positionOf(list, UserEndpoints.SEED_COMMUNITY_ID)) >= 0);
        list.performItemClick(null, position[0], list.getItemIdAtPosition(position[0]));

        assertTrue(communities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(communities).getResultCode());
        assertEquals(UserEndpoints.SEED_NAMESPACE_ID, NamespaceMMKV.getCurrentNamespace());
        assertEquals(UserEndpoints.SEED_COMMUNITY_ID, CommunityHelper.getCurrent().getId().longValue());
    }

    @Test
    public void theCommunityNearTheDeviceIsOfferedFirst() {
        MainActivity main = logon();
        SaasAddressSelectorActivity selector = Robolectric.buildActivity(SaasAddressSelectorActivity.class,
                askedFor(main, SaasAddressSelectorActivity.class).intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // a few hundred metres from the seeded community
        here.setLatitude(AccountEndpoints.SEED_COMMUNITY_LATITUDE + 0.003);
        here.setLongitude(AccountEndpoints.SEED_COMMUNITY_LONGITUDE);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        AccountTestHelper.click(selector, R.id.tv_visitor_mode);
        SaasCommunitySelectorActivity communities = Robolectric.buildActivity(SaasCommunitySelectorActivity.class,
                askedFor(selector, SaasCommunitySelectorActivity.class).intent).setup().get();
        ListView list = communities.findViewById(R.id.list_view);
        // the nearby section comes first; its row shows the located community
        LogonTestHelper.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && list.getItemAtPosition(firstItem(list)) instanceof CommunityDTO
                && UserEndpoints.SEED_COMMUNITY_ID == idOf(list.getItemAtPosition(firstItem(list))));
    }

    @Test
    public void aWrongPasswordKeepsThePersonOnTheLogonScreen() {
        LogonActivity logon = logonScreen();
        SaasLogonFragment fragment = (SaasLogonFragment) logon.getSupportFragmentManager().findFragmentById(android.R.id.content);
        AccountTestHelper.click(logon, R.id.btn_account_logon);
        fragment.getMViewBinding().etPhone.setText(UserEndpoints.SEED_PHONE);
        fragment.getMViewBinding().etPassword.setText("not-the-password");
        fragment.getMViewBinding().checkBoxProtocol.setChecked(true);
        AccountTestHelper.click(logon, R.id.btn_sign_in);
        LogonTestHelper.waitUntil(() -> LogonTestHelper.topTip(logon) != null);

        assertEquals("Wrong phone number or password", LogonTestHelper.topTip(logon));
        assertEquals(0L, SaasMMKV.getUid());
    }

    private static int firstItem(ListView list) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) != null) {
                return i;
            }
        }
        return 0;
    }

    private static long idOf(Object item) {
        Long id = ((CommunityDTO) item).getId();
        return id == null ? -1 : id;
    }

    private static int positionOf(ListView list, long communityId) {
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof CommunityDTO && ((CommunityDTO) item).getId() != null && ((CommunityDTO) item).getId() == communityId) {
                return i;
            }
        }
        return -1;
    }
}
