package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.AclinkAdminTestHelper;
import com.taltevo.android.vendor.module.aclink.admin.AclinkEnterpriseActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.BleRadio;
import com.taltevo.ble.data.BleDevice;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Activating a Bluetooth or QR door device from the door management home and relating it to the
 * admin's company or to a building floor of the project; the rules of the activation form.
 * (The form's extras share one hidden key, so the Bluetooth device it is opened with is lost and
 * its Bluetooth path stops at "no device"; the QR check screen's fragments lose their arguments the
 * same way. The Bluetooth activation step is opened here as the form opens it.)
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkActiveActivityTest {

    private static final String MAC = "12:34:56:12:34:56";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Before
    public void placeTheDevice() {
        BleRadio.reset();
        BleRadio.place(MAC, "aclink-new", "secret", "3.1", true);
    }

    private static AclinkActiveActivity openActivation(MainActivity main, int entry) {
        AclinkEnterpriseActivity home = OfficeTestHelper.open(main, AclinkEnterpriseActivity.class,
                from -> AclinkEnterpriseActivity.actionActivity(from, new Bundle()));
        AclinkActiveActivity active = OfficeTestHelper.open(home, AclinkActiveActivity.class, from -> {
            from.findViewById(entry).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        shadowOf(Looper.getMainLooper()).idle();
        return active;
    }

    /** Opens the picker the screen started for a result and picks its first row. */
    private static void pickFirst(Activity from, Class<? extends Activity> picker) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        Activity choose = Robolectric.buildActivity(picker, intent).setup().get();
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickNext(Activity active) {
        OfficeTestHelper.pause();
        active.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activation step, opened as the form opens it, with the command it fills; activates. */
    private static AclinkActiveBtNextActivity activate(MainActivity main, DoorAccessActivingV2Command cmd) {
        cmd.setHardwareId(MAC);
        cmd.setFirwareVer("3.1");
        BleDevice device = new BleDevice("aclink-new", MAC, -60, new byte[0], "3.1", true);
        AclinkActiveBtNextActivity activate = OfficeTestHelper.open(main, AclinkActiveBtNextActivity.class,
                from -> AclinkActiveBtNextActivity.actionActivity(from, device, GsonHelper.toJson(cmd)));
        OfficeTestHelper.pause();
        activate.findViewById(R.id.btn_active).performClick();
        LogonTestHelper.waitUntil(() -> activate.findViewById(R.id.btn_active).isEnabled());
        return activate;
    }

    /** The admin works for the seed company (the workbench's current organisation, as its switcher sets it). */
    private static void workForTheCompany(Context context) {
        AddressModel company = new AddressModel();
        company.setId(UserEndpoints.SEED_ADDRESS_ID);
        company.setName("Sunrise Technology Co.");
        WorkbenchHelper.setCurrent(company);
    }

    private static DoorAccessActivingV2Command company(String name) {
        DoorAccessActivingV2Command cmd = new DoorAccessActivingV2Command();
        cmd.setName(name);
        cmd.setDisplayName(name);
        cmd.setOwnerType(AclinkValueOwnerType.ENTERPRISE.getCode());
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setAddressId(-1L);
        return cmd;
    }

    @Test
    public void aBluetoothDoorIsActivatedForTheCompany() {
        MainActivity main = OfficeTestHelper.start();
        workForTheCompany(main);
        AclinkActiveBtNextActivity activate = activate(main, company("Lobby door"));

        JsonObject door = AclinkAdminTestHelper.doors().get(0).getAsJsonObject();
        assertEquals(MAC, door.get("hardwareId").getAsString());
        assertEquals("Lobby door", door.get("name").getAsString());
        assertEquals("Sunrise Technology Co.", ((TextView) activate.findViewById(R.id.tv_relationship)).getText().toString());
        assertEquals("Lobby door", BleRadio.connect(MAC).name);
    }

    @Test
    public void aBluetoothDoorIsActivatedOnABuildingFloor() {
        MainActivity main = OfficeTestHelper.start();
        DoorAccessActivingV2Command cmd = new DoorAccessActivingV2Command();
        cmd.setName("Garage door");
        cmd.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setBuilidngId(1L);
        cmd.setFloorNum("2");
        cmd.setAddressId(-1L);
        AclinkActiveBtNextActivity activate = activate(main, cmd);

        JsonObject door = AclinkAdminTestHelper.doors().get(0).getAsJsonObject();
        assertEquals("Garage door", door.get("name").getAsString());
        assertEquals(door.get("communityName").getAsString(), ((TextView) activate.findViewById(R.id.tv_relationship)).getText().toString());
        assertEquals("Building 1", ((TextView) activate.findViewById(R.id.tv_building)).getText().toString());
    }

    @Test
    public void theQrFormRelatesTheDoorToAFloorAndFindsTheDevice() {
        MainActivity main = OfficeTestHelper.start();
        MMKV.mmkvWithID(StringFog.decrypt("")).encode(StringFog.decrypt(""), AclinkValueOwnerType.COMMUNITY.getCode().intValue());
        AclinkActiveActivity active = openActivation(main, R.id.tv_active_qr);
        ((EditText) active.findViewById(R.id.et_name)).setText("Garage door");
        active.findViewById(R.id.space_container).performClick();
        pickFirst(active, SearchSpaceActivity.class);
        clickNext(active);
        Intent intent = shadowOf(active).getNextStartedActivity();
        AclinkActiveQrNextActivity qr = Robolectric.buildActivity(AclinkActiveQrNextActivity.class, intent).setup().get();
        assertTrue(((TextView) qr.findViewById(R.id.tv_relation)).getText().toString().contains("Building 1"));

        ((EditText) qr.findViewById(R.id.et_code)).setText(MAC);
        qr.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent check = shadowOf(qr).getNextStartedActivity();
        assertEquals(AclinkQrRelativeActivity.class.getName(), check.getComponent().getClassName());
        DoorAccessActivingV2Command cmd = GsonHelper.fromJson(check.getStringExtra("cmd"), DoorAccessActivingV2Command.class);
        assertEquals("Garage door", cmd.getName());
        assertEquals(Long.valueOf(1L), cmd.getBuilidngId());
        assertEquals(MAC, ((BleDevice) check.getParcelableExtra("device")).getMac());
    }

    /** Rules: a device in range, a name, the company's office, a building are needed; nothing is stored without them. */
    @Test
    public void theFormNeedsADeviceANameAnOfficeAndABuilding() {
        BleRadio.reset();
        MainActivity main = OfficeTestHelper.start();
        workForTheCompany(main);
        AclinkActiveActivity active = openActivation(main, R.id.tv_active_bluetooth);
        clickNext(active);
        assertEquals(active.getString(R.string.aclink_bluetooth_active_null), ShadowToast.getTextOfLatestToast());

        MMKV.mmkvWithID(StringFog.decrypt("")).encode(StringFog.decrypt(""), AclinkValueOwnerType.ENTERPRISE.getCode().intValue());
        active = openActivation(main, R.id.tv_active_qr);
        clickNext(active);
        assertEquals(active.getString(R.string.aclink_name_empty_tips), ShadowToast.getTextOfLatestToast());
        ((EditText) active.findViewById(R.id.et_name)).setText("Lobby door");
        clickNext(active);
        assertEquals(active.getString(R.string.aclink_active_label_office_tips), ShadowToast.getTextOfLatestToast());

        MMKV.mmkvWithID(StringFog.decrypt("")).encode(StringFog.decrypt(""), AclinkValueOwnerType.COMMUNITY.getCode().intValue());
        active = openActivation(main, R.id.tv_active_qr);
        ((EditText) active.findViewById(R.id.et_name)).setText("Lobby door");
        clickNext(active);
        assertEquals(active.getString(R.string.aclink_click_choose_building_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AclinkAdminTestHelper.doors().size());
    }

    /** Errors: a device that is a door already is not activated again; a device out of range is not found. */
    @Test
    public void aDeviceIsActivatedOnceAndOnlyInRange() {
        MainActivity main = OfficeTestHelper.start();
        workForTheCompany(main);
        activate(main, company("Lobby door"));
        activate(main, company("Lobby door"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The device is activated already"));
        assertEquals(1, AclinkAdminTestHelper.doors().size());

        AclinkActiveQrNextActivity qr = OfficeTestHelper.open(main, AclinkActiveQrNextActivity.class,
                from -> AclinkActiveQrNextActivity.actionActivity(from, GsonHelper.toJson(company("Side door")), "{\"ownerType\":1}"));
        ((EditText) qr.findViewById(R.id.et_code)).setText("AA:BB:CC:00:00:09");
        qr.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(qr.getString(R.string.aclink_active_device_away), ShadowToast.getTextOfLatestToast());
    }
}
