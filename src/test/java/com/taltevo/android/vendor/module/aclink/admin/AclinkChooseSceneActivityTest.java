package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.AccountTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.user.profile.TextEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter.MoredianDeviceAdapter;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianCaptureActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianDeviceActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel;
import com.taltevo.android.vendor.module.aclink.admin.monitor.ModuleType;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The door admin's way in: choosing the project, the management home, activating a face device. */
@RunWith(RobolectricTestRunner.class)
public class AclinkChooseSceneActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void choosingAProjectOpensTheDoorManagement() {
        MainActivity main = OfficeTestHelper.start();
        Bundle bundle = new Bundle();
        bundle.putInt(StringFog.decrypt(""), ModuleType.MANAGE.getCode());
        AclinkChooseSceneActivity scenes = OfficeTestHelper.open(main, AclinkChooseSceneActivity.class,
                from -> AclinkChooseSceneActivity.actionActivity(from, bundle));
        RecyclerView list = scenes.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        LogonTestHelper.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertTrue(first.getText().length() > 0);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(scenes).getNextStartedActivity();
        assertEquals(AclinkEnterpriseActivity.class.getName(), next.getComponent().getClassName());
    }

    static MoredianCaptureActivity openActivation(MainActivity main, String doorName) {
        ThirdPartActivingCommand cmd = new ThirdPartActivingCommand();
        // as the QR activation screen fills it for a company
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setDoorType(DoorAccessType.MOREDIAN.getCode());
        cmd.setName(doorName);
        return OfficeTestHelper.open(main, MoredianCaptureActivity.class,
                from -> MoredianCaptureActivity.actionActivity(from, GsonHelper.toJson(cmd)));
    }

    @Test
    public void aFaceDeviceIsActivatedAsADoor() {
        MainActivity main = OfficeTestHelper.start();
        MoredianCaptureActivity capture = openActivation(main, "Lobby face gate");

        ((EditText) capture.findViewById(R.id.et_code)).setText("MD-20931");
        capture.findViewById(R.id.btn_confirm).performClick();

        LogonTestHelper.waitUntil(capture::isFinishing);
        JsonObject door = AclinkAdminTestHelper.doors().get(0).getAsJsonObject();
        assertEquals("Lobby face gate", door.get("name").getAsString());
        assertEquals("MD-20931", door.get("hardwareId").getAsString());
        assertEquals(DoorAccessType.MOREDIAN.getCode().byteValue(), door.get("doorType").getAsByte());
    }

    @Test
    public void anActivatedDeviceIsListedAndOpens() {
        MainActivity main = OfficeTestHelper.start();
        MoredianCaptureActivity capture = openActivation(main, "Lobby face gate");
        ((EditText) capture.findViewById(R.id.et_code)).setText("MD-20931");
        capture.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(capture::isFinishing);

        DevicesActivity devices = OfficeTestHelper.open(main, DevicesActivity.class,
                from -> DevicesActivity.actionActivity(from, DoorAccessType.MOREDIAN.getCode()));
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        LogonTestHelper.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(devices).getNextStartedActivity();
        assertEquals(MoredianDeviceActivity.class.getName(), intent.getComponent().getClassName());
        MoredianDeviceActivity device = Robolectric.buildActivity(MoredianDeviceActivity.class, intent).setup().get();
        assertEquals("Lobby face gate", ((TextView) device.findViewById(R.id.tv_name)).getText().toString());
    }

    private static void activate(MainActivity main, String doorName, String code) {
        MoredianCaptureActivity capture = openActivation(main, doorName);
        ((EditText) capture.findViewById(R.id.et_code)).setText(code);
        capture.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(capture::isFinishing);
    }

    /** Pulls the end of the list up, as a finger does to load the next page. */
    /** Taps the device list's first row and opens the device screen it starts. */
    private static <T extends android.app.Activity> T openFirst(DevicesActivity devices, Class<T> screen) {
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(screen, shadowOf(devices).getNextStartedActivity()).setup().get();
    }

    private static void pullUp(View refresh) {
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10;
        float step = 20 * refresh.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - step * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - step * 20, 0));
    }

    /** The next page of a search lists only the devices that match the search too. */
    @Test
    public void theNextPageOfASearchMatchesTheSearch() {
        MainActivity main = OfficeTestHelper.start();
        activate(main, "Lift", "MD-100");
        for (int i = 1; i <= 16; i++) {
            activate(main, "Gate " + i, "MD-" + (100 + i));
        }
        DevicesActivity devices = OfficeTestHelper.open(main, DevicesActivity.class,
                from -> DevicesActivity.actionActivity(from, DoorAccessType.MOREDIAN.getCode()));
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        MoredianDeviceAdapter adapter = (MoredianDeviceAdapter) list.getAdapter();
        LogonTestHelper.waitUntil(() -> adapter.getItemCount() == 15);
        assertEquals("Lift", adapter.getData().get(0).getName());

        ((EditText) devices.findViewById(R.id.txt_search)).setText("Gate");
        LogonTestHelper.waitUntil(() -> "Gate 1".equals(adapter.getData().get(0).getName()));
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(devices.findViewById(R.id.smart_refresh_layout));
        LogonTestHelper.waitUntil(() -> adapter.getItemCount() > 15);
        OfficeTestHelper.pause();

        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getData().get(i).getName());
        }
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            expected.add("Gate " + i);
        }
        assertEquals(expected, names);
    }

    /** A deleted device's screen closes, and the device list loads again without it. */
    @Test
    public void aDeletedFaceDeviceLeavesTheList() {
        MainActivity main = OfficeTestHelper.start();
        activate(main, "Lobby face gate", "MD-20931");
        activate(main, "Side entrance", "MD-20932");
        DevicesActivity devices = OfficeTestHelper.open(main, DevicesActivity.class,
                from -> DevicesActivity.actionActivity(from, DoorAccessType.MOREDIAN.getCode()));
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        MoredianDeviceActivity device = openFirst(devices, MoredianDeviceActivity.class);

        AccountTestHelper.click(device, R.id.tv_delete);
        AccountTestHelper.clickDialogRow(device.getString(R.string.aclink_delete_door));

        LogonTestHelper.waitUntil(device::isFinishing);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Side entrance", ((MoredianDeviceAdapter) list.getAdapter()).getData().get(0).getName());
    }

    /** After a rename, the name editor opens with the new name. */
    @Test
    public void aRenamedFaceDeviceIsEditedUnderItsNewName() {
        MainActivity main = OfficeTestHelper.start();
        activate(main, "Lobby face gate", "MD-20931");
        DevicesActivity devices = OfficeTestHelper.open(main, DevicesActivity.class,
                from -> DevicesActivity.actionActivity(from, DoorAccessType.MOREDIAN.getCode()));
        MoredianDeviceActivity device = openFirst(devices, MoredianDeviceActivity.class);
        TextView name = device.findViewById(R.id.tv_name);
        LogonTestHelper.waitUntil(() -> "Lobby face gate".equals(name.getText().toString()));

        AccountTestHelper.click(name);
        ShadowActivity.IntentForResult asked = shadowOf(device).getNextStartedActivityForResult();
        TextEditorActivity editor = Robolectric.buildActivity(TextEditorActivity.class, asked.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("Main entrance");
        editor.save();
        shadowOf(device).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        LogonTestHelper.waitUntil(() -> "Main entrance".equals(name.getText().toString()));

        AccountTestHelper.click(name);
        asked = shadowOf(device).getNextStartedActivityForResult();
        editor = Robolectric.buildActivity(TextEditorActivity.class, asked.intent).setup().get();
        assertEquals("Main entrance", ((EditText) editor.findViewById(R.id.et_content)).getText().toString());
    }

    /** A deleted controller door's screen closes, and the device list loads again without it. */
    @Test
    public void aDeletedControllerDoorLeavesTheList() {
        MainActivity main = OfficeTestHelper.start();
        // the controller activation's last step (its channel picker can't be passed here)
        Aclink500ViewModel activation = new ViewModelProvider(main).get(Aclink500ViewModel.class);
        activation.getResp().observe(main, result -> { });
        activation.activeWeigen("123456789001", "Back gate", null, null, null, null, null, (byte) 1, null);
        LogonTestHelper.waitUntil(() -> AclinkAdminTestHelper.doors().size() == 1);
        activation.activeWeigen("123456789002", "Bike shed", null, null, null, null, null, (byte) 2, null);
        LogonTestHelper.waitUntil(() -> AclinkAdminTestHelper.doors().size() == 2);
        DevicesActivity devices = OfficeTestHelper.open(main, DevicesActivity.class,
                from -> DevicesActivity.actionActivity(from, DoorAccessType.WEIGEN.getCode()));
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        WeigenDeviceActivity device = openFirst(devices, WeigenDeviceActivity.class);

        AccountTestHelper.click(device, R.id.tv_delete);
        AccountTestHelper.clickDialogRow(device.getString(R.string.aclink_device_action_delete));

        LogonTestHelper.waitUntil(device::isFinishing);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bike shed", ((MoredianDeviceAdapter) list.getAdapter()).getData().get(0).getName());
    }

    /** Rules and errors: a device that is a door already can't be activated again. */
    @Test
    public void aDeviceIsActivatedOnlyOnce() {
        MainActivity main = OfficeTestHelper.start();
        MoredianCaptureActivity first = openActivation(main, "Lobby face gate");
        ((EditText) first.findViewById(R.id.et_code)).setText("MD-20931");
        first.findViewById(R.id.btn_confirm).performClick();
        LogonTestHelper.waitUntil(first::isFinishing);

        MoredianCaptureActivity second = openActivation(main, "Side entrance");
        ((EditText) second.findViewById(R.id.et_code)).setText("MD-20931");
        second.findViewById(R.id.btn_confirm).performClick();

        LogonTestHelper.waitUntil(() -> LogonTestHelper.topTip(second) != null);
        assertTrue(LogonTestHelper.topTip(second).startsWith("The device is activated already: Lobby face gate"));
        assertEquals(1, AclinkAdminTestHelper.doors().size());
    }
}
