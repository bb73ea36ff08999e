package com.taltevo.android.contacts;

import static com.taltevo.android.message.MessageTestHelper.findText;
import static com.taltevo.android.message.MessageTestHelper.menuIcons;
import static com.taltevo.android.message.MessageTestHelper.seedBlacklist;
import static com.taltevo.android.message.MessageTestHelper.tapMenu;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.contacts.type.MessageContactsView;
import com.taltevo.android.contacts.type.SingleChooseContactsView;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.message.contacts.MessageContactsFragment;
import com.taltevo.android.message.session.SessionFragmentTest;
import com.taltevo.android.server.PunchEndpoints;
import com.taltevo.android.server.RongJiangEndpoints;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Contact lists: a company's people, adding one as its contact admin, the message contacts page (from the message tab's icon), the single-choice picker. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static final String COMPANY = "Sunrise Technology Co.";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aCompanysPeopleAreListedAndOpenTheirCard() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();

        MessageContactsView.actionMesssageContacts(main, UserEndpoints.SEED_ADDRESS_ID, COMPANY);
        FragmentLaunch page = open(main);

        View root = page.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Zhang Min") && texts(root).contains("Lin Wei") && texts(root).contains(COMPANY));
        tapRow(root, "Zhang Min");
        Intent card = shadowOf(page).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), card.getComponent().getClassName());
        FragmentLaunch cardPage = Robolectric.buildActivity(FragmentLaunch.class, card).setup().get();
        waitUntil(() -> texts(cardPage.getWindow().getDecorView()).contains("Zhang Min\n" + UserEndpoints.SEED_ADMIN_PHONE));
    }

    @Test
    public void theContactAdminAddsAContact() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        EnterpriseContactsView.actionEnterpriseContacts(main, false, UserEndpoints.SEED_ADDRESS_ID, COMPANY, COMPANY);
        FragmentLaunch page = open(main);
        View root = page.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Zhang Min"));

        // the admin's add button in the navigation bar (after its back arrow, once the admin check answers) opens the editor
        waitUntil(() -> menuIcons(page.getNavigationBar()).size() > 1);
        List<View> barIcons = menuIcons(page.getNavigationBar());
        barIcons.get(barIcons.size() - 1).performClick();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class, intent).setup().get();
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Wang Fang");
        ((EditText) form.getChildAt(1)).setText("13900000003");
        tapMenu(editor, com.taltevo.android.R.string.confirm);
        waitUntil(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // back on the list, which loads anew
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil(() -> texts(root).contains("Wang Fang"));
    }

    @Test
    public void theMessageTabsContactsIconOpensThePageWithTheBlacklist() {
        LogonTestHelper.logonSeededUser();
        seedBlacklist(UserEndpoints.SEED_USER_ID, UserEndpoints.SEED_ADMIN_ID);
        MainActivity main = LogonTestHelper.openMainScreen();

        // the message tab's icons in the main screen's navigation bar: search, contacts, new session
        SessionFragmentTest.openMessageTab(main);
        assertTrue(main.getSupportActionBar().isShowing());
        waitUntil(() -> menuIcons(main.getNavigationBar()).size() == 3);
        menuIcons(main.getNavigationBar()).get(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageContactsFragment.class.getName(), intent.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();

        View root = page.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Zhang Min"));
        assertNotNull(findText(root, page.getString(com.taltevo.android.R.string.msg_blacklist)));
    }

    @Test
    public void theSingleChoicePickerKeepsOnlyTheLastTappedContact() throws Exception {
        LogonTestHelper.logonSeededUser();
        // a third member of the company (the user himself can't be chosen here)
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY) + PunchEndpoints.INSPECT
                + "member/" + RongJiangEndpoints.SEED_RESIDENT_ID + "/" + UserEndpoints.SEED_ADDRESS_ID).openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        MainActivity main = LogonTestHelper.openMainScreen();
        SingleChooseContactsView.actionSingleChooseContacts(main, 1, UserEndpoints.SEED_ADDRESS_ID);
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Zhang Min") && texts(root).contains("Li Na"));

        tapRow(root, "Zhang Min");
        tapRow(root, "Li Na");
        tapMenu(page, com.taltevo.android.R.string.button_submit);
        Map<?, ?> chosen = (Map<?, ?>) shadowOf(page).getResultIntent().getSerializableExtra(SingleChooseContactsView.CONTACTS_MAP);
        assertEquals(1, chosen.size());
        assertEquals("Li Na", ((Contact) chosen.values().iterator().next()).getName());
    }

    private static FragmentLaunch open(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
    }

    private static void tapRow(View root, String text) {
        View view = findText(root, text);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        ListView list = (ListView) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }
}
