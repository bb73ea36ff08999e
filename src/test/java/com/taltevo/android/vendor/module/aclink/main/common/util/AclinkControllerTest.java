package com.taltevo.android.vendor.module.aclink.main.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.ble.BleRadio;
import com.taltevo.ble.data.BleDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The door-device commands the Bluetooth screens rest on: a scan finds the aclink devices in
 * range, a device opens for its own key only (both protocols), an unreachable device fails the
 * connection, and the device information comes back as an AclinkMessage.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkControllerTest {

    private final List<String> calls = new ArrayList<>();
    private BleDevice gate;

    private final AclinkController.AclinkControlCallback callback = new AclinkController.AclinkControlCallback() {
        @Override
        public void aclinkControl(BleDevice device, byte cmd, int result, String content) {
            calls.add("cmd " + cmd + " -> " + result + (content.isEmpty() ? "" : " " + content));
        }

        @Override
        public void onConnectSuccess(BleDevice device, int status) {
            calls.add("connected");
        }

        @Override
        public void onConnectFail() {
            calls.add("connect failed");
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {
            calls.add("disconnected");
        }
    };

    @Before
    public void setUp() {
        BleRadio.reset();
        BleRadio.place("C0:FF:EE:00:00:01", "aclink-gate", "secret-1", "1.0", false);
        BleRadio.place("11:22:33:44:55:66", "headphones", "", "1.0", false);
        final List<BleDevice> found = new ArrayList<>();
        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
            }

            @Override
            public void scanStop() {
            }

            @Override
            public void scanResult(BleDevice bleDevice) {
                if (AclinkUtil.isAclink(bleDevice)) {
                    found.add(bleDevice);
                }
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        gate = found.get(0);
    }

    @After
    public void tearDown() {
        AclinkController.instance().destroy();
        BleRadio.reset();
    }

    @Test
    public void opensForItsOwnKeyOnly() {
        AclinkController.instance().openDoor(gate, "secret-1", callback);
        AclinkController.instance().openDoor(gate, "someone-else", callback);
        AclinkController.instance().openDoorV2(gate, "secret-1", callback);
        AclinkController.instance().openDoorV2(gate, "someone-else", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[connected, cmd 2 -> 1, connected, cmd 2 -> 0, connected, cmd 8 -> 0, connected, cmd 8 -> 1024]",
                calls.toString());
        assertEquals(2, BleRadio.connect(gate.getMac()).openCount);
    }

    @Test
    public void aDeviceOutOfRangeFailsTheConnection() {
        BleRadio.remove(gate.getMac());
        AclinkController.instance().openDoor(gate, "secret-1", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[connect failed]", calls.toString());
    }

    @Test
    public void reportsItsInformationAsAnAclinkMessage() throws Exception {
        AclinkController.instance().setWifi(gate, "Office\npw123", callback);
        AclinkController.instance().getMsg(gate, "", callback);
        shadowOf(Looper.getMainLooper()).idle();
        String last = calls.get(calls.size() - 1);
        assertTrue(last, last.startsWith("cmd 15 -> 1 "));
        byte[] bytes = Base64.decode(last.substring("cmd 15 -> 1 ".length()), Base64.NO_WRAP);
        AclinkProtos.DeviceInfo info = AclinkProtos.AclinkMessage.parseFrom(bytes).getDeviceInfo();
        assertEquals("Office", info.getWifiGatewaySsid().toStringUtf8());
        assertEquals("C0 FF EE 00 00 01", PrintUtil.printArray(" ", info.getAlid().toByteArray()));
    }
}
