package com.taltevo.android.contacts.groups;

import static com.taltevo.android.message.MessageTestHelper.findText;
import static com.taltevo.android.message.MessageTestHelper.texts;
import static com.taltevo.android.user.account.LogonTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.contacts.rest.AddContactRequest;

import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.session.FamilyMemberSelectActivityTest;
import com.taltevo.android.message.session.SessionFragmentTest;
import com.taltevo.android.message.session.SessionUtils;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.AddressUserType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * Starting a session in a company: colleagues are picked in the contacts multi-choose (the user
 * himself cannot be chosen, nor people without an account).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsMultiChooseActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aColleagueIsChosenAndTheTalkWithHimOpens() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        ContactsMultiChooseActivity picker = openPicker(main);
        View root = picker.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Zhang Min") && texts(root).contains("Lin Wei"));

        tapRow(root, "Lin Wei");   // the user himself: not chosen
        tapRow(root, "Zhang Min");
        picker.findViewById(R.id.btn_confirm).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        @SuppressWarnings("unchecked")
        ArrayList<Contact> chosen = (ArrayList<Contact>) result.getSerializableExtra(ShareToContactsActivity.class.getName());
        assertEquals(1, chosen.size());
        assertEquals(UserEndpoints.SEED_ADMIN_ID, chosen.get(0).getUserId().longValue());

        // back on the message tab, the talk with him opens
        FamilyMemberSelectActivityTest.sessionFragment(main).onActivityResult(1, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        Intent talk = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), talk.getComponent().getClassName());
    }

    @Test
    public void someoneNotSignedUpCannotBeChosen() {
        LogonTestHelper.logonSeededUser();
        MainActivity main = LogonTestHelper.openMainScreen();
        // the contact admin adds a person who has no account
        AddContactRequest.Command cmd = new AddContactRequest.Command();
        cmd.setOrganizationId(UserEndpoints.SEED_ADDRESS_ID);
        cmd.setContactName("Wang Fang");
        cmd.setContactToken("13900000003");
        AddContactRequest request = new AddContactRequest(main, cmd);
        final boolean[] added = new boolean[1];
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                added[0] = true;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        waitUntil(() -> added[0]);

        ContactsMultiChooseActivity picker = openPicker(main);
        View root = picker.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("Wang Fang"));
        tapRow(root, "Wang Fang");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(picker.getString(R.string.contacts_unregister_hint),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // nothing chosen: confirm stays off
        assertFalse(picker.findViewById(R.id.btn_confirm).isEnabled());
        assertTrue(picker.getAddedMemberList().isEmpty());
    }

    /** Starting a session in the company, as the message tab does. */
    private static ContactsMultiChooseActivity openPicker(MainActivity main) {
        SessionFragmentTest.openMessageTab(main);
        Fragment tab = FamilyMemberSelectActivityTest.sessionFragment(main);
        AddressModel company = new AddressModel();
        company.setId(UserEndpoints.SEED_ADDRESS_ID);
        company.setName("Sunrise Technology Co.");
        company.setType(AddressUserType.ORGANIZATION.getCode());
        SessionUtils.pickMemberForNewSession(tab, 1, company, null);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ContactsMultiChooseActivity.class, intent).setup().get();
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
