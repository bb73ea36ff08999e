package com.taltevo.android.vendor.module.vehiclerelease.adapter;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taltevo.android.R;
import com.taltevo.android.server.StandInServer;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.TaskEndpoints;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.parking.rest.parking.clearance.ParkingClearanceConst;
import com.taltevo.rest.flow.FlowCaseStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The vehicle release task tabs list the user's release flow cases from the server. The tabs'
 * arguments (search type, module, owner type) share the hidden empty key, so each tab keeps only
 * the owner type: both list the release cases to do (the default search type).
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTaskPagerAdapterTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** A vehicle release case filed for the seeded user to process. */
    private static void fileCase(String title, String ownerType, byte status) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(StandInServer.PROPERTY)
                + TaskEndpoints.FLOW_CASE).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        String json = "{\"moduleId\":" + ParkingClearanceConst.MODULE_ID + ",\"ownerType\":\"" + ownerType
                + "\",\"title\":\"" + title + "\",\"applyUserName\":\"Li Lei\",\"processUserId\":"
                + UserEndpoints.SEED_USER_ID + ",\"status\":" + status + "}";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    public static class Host extends FragmentActivity {
        ViewPager pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pager = new ViewPager(this);
            pager.setId(View.generateViewId());
            setContentView(pager);
            pager.setAdapter(new ReleaseTaskPagerAdapter(getSupportFragmentManager()));
        }
    }

    @Test
    public void listsTheReleaseCasesToDo() throws Exception {
        LogonTestHelper.logonSeededUser();
        fileCase("Release car A", "parking", FlowCaseStatus.PROCESS.getCode());
        fileCase("Release car B", "parking", FlowCaseStatus.FINISHED.getCode());
        fileCase("Repair", "repair", FlowCaseStatus.PROCESS.getCode());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals(host.getString(R.string.my_task_todo), host.pager.getAdapter().getPageTitle(0));
        assertEquals(host.getString(R.string.my_task_done), host.pager.getAdapter().getPageTitle(1));
        Fragment todo = ((ReleaseTaskPagerAdapter) host.pager.getAdapter()).getItem(0);
        RecyclerView list = todo.requireView().findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Release car A", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Li Lei", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
