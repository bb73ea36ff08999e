package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.AclinkAdminTestHelper;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.ble.BleRadio;
import com.taltevo.ble.data.BleDevice;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A Bluetooth door device's maintenance by the admin: reading its information; the Wi-Fi form's
 * rule. (The Wi-Fi screen's extras share one hidden key, so the door id is lost on the way and the
 * server can't make the Wi-Fi command for it.)
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWifiActivityTest {

    /** The first door of the user side's seed (the stand-in numbers doors from 1001). */
    private static final long DOOR_ID = 1001L;
    private static final String MAC = "C0:FF:EE:00:00:01";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private BleDevice device;

    @Before
    public void findTheDevice() {
        BleRadio.reset();
        BleRadio.place(MAC, "aclink-" + DOOR_ID, "secret", "2.0", true);
        List<BleDevice> found = new ArrayList<>();
        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
            }

            @Override
            public void scanStop() {
            }

            @Override
            public void scanResult(BleDevice bleDevice) {
                found.add(bleDevice);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        device = found.get(0);
    }

    static BleRadio.Door door() {
        for (BleRadio.Door door : BleRadio.scan()) {
            if (door.mac.equals(MAC)) {
                return door;
            }
        }
        throw new AssertionError("the door left the radio's range");
    }

    @Test
    public void theFirmwareInformationComesFromTheDevice() {
        door().wifiSsid = "Lobby-AP";
        MainActivity main = OfficeTestHelper.start();
        MoreFirmwareInfoActivity info = OfficeTestHelper.open(main, MoreFirmwareInfoActivity.class,
                from -> MoreFirmwareInfoActivity.actionActivity(from, device));

        TextView ssid = info.findViewById(R.id.tv_wifi_gateway_ssid);
        LogonTestHelper.waitUntil(() -> ssid.getText().length() > 0);
        assertEquals("Lobby-AP", ssid.getText().toString());
    }

    /** Rules and errors: without a network name nothing is sent to the server or the device. */
    @Test
    public void aWifiNeedsAName() {
        MainActivity main = OfficeTestHelper.start();
        CustomWifiActivity wifi = OfficeTestHelper.open(main, CustomWifiActivity.class,
                from -> UserDefinedWifiActivity.actionActivity(from, device, DOOR_ID));
        ((EditText) wifi.findViewById(R.id.et_name)).setText("");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("s3cret-pass");

        MessageTestHelper.tapMenu(wifi, R.string.button_submit);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(wifi.getString(R.string.aclink_wifi_name_input_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(AclinkAdminTestHelper.state().getAsJsonObject("wifi").has(String.valueOf(DOOR_ID)));
    }

    /** Rules and errors: when the server refuses the Wi-Fi command, its message shows and the progress closes. */
    @Test
    public void aRefusedWifiCommandClosesTheProgress() {
        MainActivity main = OfficeTestHelper.start();
        CustomWifiActivity wifi = OfficeTestHelper.open(main, CustomWifiActivity.class,
                from -> UserDefinedWifiActivity.actionActivity(from, device, DOOR_ID));
        ((EditText) wifi.findViewById(R.id.et_name)).setText("Lobby-AP");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("s3cret-pass");

        MessageTestHelper.tapMenu(wifi, R.string.button_submit);

        LogonTestHelper.waitUntil(() -> "No such door".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
