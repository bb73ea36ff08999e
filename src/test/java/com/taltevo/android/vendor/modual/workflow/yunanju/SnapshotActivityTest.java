package com.taltevo.android.vendor.modual.workflow.yunanju;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.TaskEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SnapshotActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void showsTheSnapshotsDevicesTookOfTheAlarm() throws Exception {
        deviceRecords(7L, "Gate 1");
        deviceRecords(7L, "Gate 2");
        deviceRecords(8L, "Garage");
        LogonTestHelper.logonSeededUser();

        // the alarm's case view (YunAnJuInfoView) opens the screen from the case screen
        Activity caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        SnapshotActivity.actionActivity(caseScreen, 7L);
        Intent intent = shadowOf(caseScreen).getNextStartedActivity();
        SnapshotActivity activity = Robolectric.buildActivity(SnapshotActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals("Gate 1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Gate 2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** A door device reports a snapshot of the alarm to the stand-in. */
    private void deviceRecords(long alarmId, String device) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBase() + TaskEndpoints.RECORD).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"alarmId\":" + alarmId + ",\"deviceName\":\"" + device + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
