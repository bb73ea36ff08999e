package com.taltevo.android.vendor.module.aclink.main.ecard;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.clickInRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.inspect;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.row;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.key.UserKeyDTO;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.ecard.adapter.MyKeyAdapter;
import com.taltevo.android.vendor.module.aclink.main.password.dialog.VerifyCodeInputNumberDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs of "my keys", logged on as the stand-in's seeded user: the list of the server's keys,
 * opening a door by Bluetooth and remotely, showing a door password (after an SMS check where the
 * key asks for it), and giving a visitor a temporary key that then shows among the keys given.
 */
@RunWith(RobolectricTestRunner.class)
public class MyKeysJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logon() {
        AclinkTestSupport.allowSounds();
        LogonTestHelper.logonSeededUser();
    }

    /** My keys, opened as the module opens it; waits until the server's keys are listed. */
    private MyKeysActivity openMyKeys() {
        Activity caller = AclinkTestSupport.caller();
        MyKeysActivity.actionActivity(caller, "Door keys");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MyKeysActivity activity = Robolectric.buildActivity(MyKeysActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void myKeysListsTheServersKeys() {
        MyKeysActivity activity = openMyKeys();
        List<String> names = new ArrayList<>();
        for (UserKeyDTO key : ((MyKeyAdapter) list(activity).getAdapter()).getData()) {
            names.add(key.getDoorName());
        }
        assertEquals(Arrays.asList("Main gate", "Building 3 lobby", "Parking garage"), names);
    }

    @Test
    public void searchingMyKeysFindsAKeyByATypedWord() {
        // opened as my keys' search menu opens it (that menu's tint colour is hidden, so my keys shows no bar)
        Activity caller = AclinkTestSupport.caller();
        SearchMyKeysActivity.actionActivity(caller);
        SearchMyKeysActivity search = Robolectric.buildActivity(SearchMyKeysActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        TextView field = search.findViewById(androidx.appcompat.R.id.search_src_text);
        field.setText("lobby");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(search);
        AclinkTestSupport.waitForRows(found, 1);
        assertEquals("Building 3 lobby", AclinkTestSupport.textInRow(found, 0, R.id.tv_door_name));
    }

    @Test
    public void opensADoorByBluetooth() {
        AclinkTestSupport.placeDoorsInRange();
        MyKeysActivity activity = openMyKeys();
        clickInRow(list(activity), 0, R.id.btn_bt_open);
        waitUntil(() -> row(inspect("logs"), "doorName", "Main gate") != null);
        JsonObject log = row(inspect("logs"), "doorName", "Main gate");
        assertEquals(1, log.get("eventType").getAsInt());
        assertEquals(UserEndpoints.SEED_USER_ID, log.get("userId").getAsLong());
    }

    @Test
    public void aDoorOpenedOfflineIsSentLaterThoughAnotherWasSentMeanwhile() {
        AclinkTestSupport.placeDoorsInRange();
        MyKeysActivity activity = openMyKeys();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        clickInRow(list(activity), 0, R.id.btn_bt_open);
        AclinkTestSupport.settle(1000);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        clickInRow(list(activity), 1, R.id.btn_bt_open);
        waitUntil(() -> row(inspect("logs"), "doorName", "Building 3 lobby") != null);
        AclinkTestSupport.settle(1000);
        // the door home's Bluetooth tab sends the openings kept on the phone
        Activity caller = AclinkTestSupport.caller();
        com.taltevo.android.vendor.module.aclink.main.AclinkMainActivity.actionActivity(caller, "Doors", false,
                new com.taltevo.android.vendor.module.aclink.main.common.model.AccessCapability(1, 0, 1, 1, 1, 0, 1, 0, 0L, "", 0));
        com.taltevo.android.vendor.module.aclink.main.AclinkMainActivity home = Robolectric.buildActivity(
                com.taltevo.android.vendor.module.aclink.main.AclinkMainActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ((androidx.fragment.app.FragmentTabHost) home.findViewById(R.id.tabhost)).setCurrentTabByTag(home.getString(R.string.aclink_title_bluetooth));
        waitUntil(() -> row(inspect("logs"), "doorName", "Main gate") != null);
    }

    @Test
    public void opensADoorRemotely() {
        MyKeysActivity activity = openMyKeys();
        // the parking garage opens remotely only: its row has the one "open" button
        clickInRow(list(activity), 2, R.id.btn_open);
        waitUntil(() -> row(inspect("logs"), "doorName", "Parking garage") != null);
        assertEquals(2, row(inspect("logs"), "doorName", "Parking garage").get("eventType").getAsInt());
    }

    @Test
    public void showsTheDoorPassword() {
        MyKeysActivity activity = openMyKeys();
        String password = row(inspect("keys/" + UserEndpoints.SEED_USER_ID), "doorName", "Main gate").get("password").getAsString();
        clickInRow(list(activity), 0, R.id.iv_toggle_pwd);
        TextView shown = list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_password);
        assertEquals(password, shown.getText().toString());
    }

    @Test
    public void showsAPasswordAfterTheSmsCheck() {
        MyKeysActivity activity = openMyKeys();
        String password = row(inspect("keys/" + UserEndpoints.SEED_USER_ID), "doorName", "Building 3 lobby").get("password").getAsString();
        // this key cannot be passed on, so its password is shown only after an SMS check
        clickInRow(list(activity), 1, R.id.iv_toggle_pwd);
        VerifyCodeInputNumberDialog dialog = (VerifyCodeInputNumberDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btn_retry).performClick();
        waitUntil(() -> AclinkTestSupport.get(com.taltevo.android.server.AclinkEndpoints.INSPECT + "sms/" + UserEndpoints.SEED_USER_ID) != null);
        String code = AclinkTestSupport.get(com.taltevo.android.server.AclinkEndpoints.INSPECT + "sms/" + UserEndpoints.SEED_USER_ID);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        TextView shown = list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_password);
        waitUntil(() -> password.equals(shown.getText().toString()));
    }

    @Test
    public void givesAVisitorATemporaryKeyThatIsThenListed() {
        MyKeysActivity keys = openMyKeys();
        keys.findViewById(R.id.shadow_container1).performClick();
        TempAuthActivity form = Robolectric.buildActivity(TempAuthActivity.class, shadowOf(keys).getNextStartedActivity()).setup().get();

        // the door is chosen on its own page, which answers with the door
        form.findViewById(R.id.tv_door_name).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(form).getNextStartedActivityForResult();
        ChooseDoorsActivity chooser = Robolectric.buildActivity(ChooseDoorsActivity.class, choose.intent).setup().get();
        RecyclerView doors = chooser.findViewById(R.id.recycler_view);
        waitUntil(() -> doors.getAdapter() != null && doors.getAdapter().getItemCount() > 0);
        AclinkTestSupport.clickRow(doors, 0);
        shadowOf(form).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Main gate", ((TextView) form.findViewById(R.id.tv_door_name)).getText().toString());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) form.findViewById(R.id.et_name)).setText("Zhou Min");
        ((EditText) form.findViewById(R.id.et_duration)).setText("24");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        JsonObject given = row(inspect("given"), "phone", "13900000009");
        assertNotNull(given);
        assertEquals("Main gate", given.get("doorName").getAsString());
        assertEquals("Zhou Min", given.get("nickname").getAsString());

        MyKeySettingsActivity.actionActivity(keys);
        MyKeySettingsActivity settings = Robolectric.buildActivity(MyKeySettingsActivity.class, shadowOf(keys).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tv_temp_auth_records).performClick();
        TempAuthLogsActivity logs = Robolectric.buildActivity(TempAuthLogsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView listed = logs.findViewById(R.id.recycler_view);
        waitUntil(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() > 0);
        listed.measure(0, 0);
        listed.layout(0, 0, 1080, 1920);
        TextView name = listed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_door_name);
        assertEquals("Main gate", name.getText().toString());
    }
}
