package com.taltevo.android.vendor.module.aclink.admin.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.android.vendor.module.aclink.admin.AclinkAdminTestHelper;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.widget.DropDownView;
import com.taltevo.rest.common.TrueOrFalseFlag;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Camera monitoring by the door admin: the live cameras, search by label, exceptions, the warning setting. */
@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    static MonitorActivity openMonitor() {
        MainActivity main = OfficeTestHelper.start();
        return OfficeTestHelper.open(main, MonitorActivity.class, from -> MonitorActivity.actionActivity(from, new Bundle()));
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void clickRow(RecyclerView list, int position) {
        LogonTestHelper.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theLiveTabListsTheCamerasAndFiltersThemByStatus() {
        MonitorActivity monitor = openMonitor();
        RecyclerView list = monitor.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> count(list) == 3);

        DropDownView status = monitor.findViewById(R.id.dropdownview);
        status.select(2);

        LogonTestHelper.waitUntil(() -> count(list) == 1);
        assertEquals(StatusType.OFFLINE.getDescription(), status.getText().toString());
    }

    @Test
    public void aLabelSearchListsTheCamerasOfThatLabel() {
        MainActivity main = OfficeTestHelper.start();
        SearchMonitorByLabelActivity labels = OfficeTestHelper.open(main, SearchMonitorByLabelActivity.class,
                SearchMonitorByLabelActivity::actionActivity);
        RecyclerView labelList = labels.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> count(labelList) == 2);

        // the search screen's extras share one key, so the label's name arrives as the search word
        clickRow(labelList, 1);
        Intent intent = shadowOf(labels).getNextStartedActivity();
        SearchMonitorActivity search = Robolectric.buildActivity(SearchMonitorActivity.class, intent).setup().get();

        RecyclerView cameras = search.findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> count(cameras) == 1);
    }

    @Test
    public void anExceptionOpensWithItsCameraAndDoor() {
        MonitorActivity monitor = openMonitor();
        FragmentTabHost tabs = monitor.findViewById(R.id.tabhost);
        tabs.setCurrentTab(1);
        LogonTestHelper.waitUntil(() -> monitor.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) != null
                && monitor.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView() != null);
        RecyclerView list = monitor.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag())
                .getView().findViewById(R.id.recycler_view);
        LogonTestHelper.waitUntil(() -> count(list) == 2);

        clickRow(list, 0);
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        ExceptionDetailActivity detail = Robolectric.buildActivity(ExceptionDetailActivity.class, intent).setup().get();

        assertEquals("South gate camera（Main gate）", ((TextView) detail.findViewById(R.id.tv_camera_info)).getText().toString());
        assertEquals("Camera offline", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void theWarningSettingIsKeptByTheServer() {
        MainActivity main = OfficeTestHelper.start();
        SettingActivity setting = OfficeTestHelper.open(main, SettingActivity.class, SettingActivity::actionActivity);
        SwitchCompat warning = setting.findViewById(R.id.switch_warning);
        // the screen listens to the switch once the server told the setting in force
        LogonTestHelper.waitUntil(() -> ReflectionHelpers.getField(warning, "mOnCheckedChangeListener") != null);

        warning.setChecked(true);

        LogonTestHelper.waitUntil(() -> AclinkAdminTestHelper.state().getAsJsonObject("warning").entrySet().stream()
                .anyMatch(e -> e.getValue().getAsByte() == TrueOrFalseFlag.TRUE.getCode()));
    }
}
