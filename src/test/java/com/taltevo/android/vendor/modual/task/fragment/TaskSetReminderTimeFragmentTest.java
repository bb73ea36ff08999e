package com.taltevo.android.vendor.modual.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.vendor.modual.task.TaskRemindUtils;
import com.taltevo.android.vendor.modual.task.event.UpdateIssueRemindDTOEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.issues.IssueRemindDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reminder time of a task: how long before or after the deadline, in which unit. */
@RunWith(RobolectricTestRunner.class)
public class TaskSetReminderTimeFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** What the reminder screen receives when the panel is confirmed. */
    public static class Receiver {
        UpdateIssueRemindDTOEvent event;

        @Subscribe
        public void onEvent(UpdateIssueRemindDTOEvent event) {
            this.event = event;
        }
    }

    private final Receiver receiver = new Receiver();
    private FragmentActivity activity;

    @After
    public void unregister() {
        EventBus.getDefault().unregister(receiver);
    }

    /** The reminder screen opens the panel on a reminder of one hour before the deadline. */
    private void open(int page) {
        EventBus.getDefault().register(receiver);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IssueRemindDTO dto = new IssueRemindDTO();
        dto.setOffsetMinutes(-60L);
        dto.setShowUnit(activity.getString(R.string.unit_hour));
        new PanelHalfDialog.Builder(activity)
                .setDraggable(false)
                .setOutsideTouchable(false)
                .setPanelFragmentBuilder(TaskSetReminderTimeFragment.Companion.newBuilder(page, dto, TaskRemindUtils.OffsetTimeType.BEFORE))
                .show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T panelView(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                T view = root.findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        throw new AssertionError("no panel view " + id);
    }

    /** Taps option i of the option page on screen (type: 2 options, unit: 3). */
    private void choose(int options, int i) {
        View root = panelView(R.id.viewpager);
        RecyclerView list = find(root, options);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView find(View view, int options) {
        if (view.getId() == R.id.recycler_view && ((RecyclerView) view).getAdapter().getItemCount() == options) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i), options);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private IssueRemindDTO confirm() {
        panelView(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, receiver.event != null);
        return GsonHelper.fromJson(receiver.event.getIssueRemind(), IssueRemindDTO.class);
    }

    @Test
    public void theReminderIsSetToTwoDaysAfterTheDeadline() {
        open(0);
        TextView count = panelView(R.id.tv_reminder_time);
        assertEquals("1", count.getText().toString());
        assertEquals(activity.getString(R.string.unit_hour), ((TextView) panelView(R.id.tv_reminder_time_unit)).getText().toString());

        choose(2, 1);                                       // after the deadline
        panelView(R.id.layout_reminder_time_unit).performClick();
        choose(3, 2);                                       // days
        ((EditText) panelView(R.id.tv_reminder_time)).setText("2");

        IssueRemindDTO dto = confirm();
        assertEquals(TaskRemindUtils.OffsetTimeType.AFTER, receiver.event.getOffsetTimeType());
        assertEquals(2L * 24 * 60, dto.getOffsetMinutes().longValue());
        assertEquals(activity.getString(R.string.unit_day), dto.getShowUnit());
    }

    @Test
    public void beforeTheDeadlineCountsBack() {
        open(1);
        ((EditText) panelView(R.id.tv_reminder_time)).setText("30");
        panelView(R.id.layout_reminder_time_unit).performClick();
        choose(3, 0);                                       // minutes
        assertEquals(-30L, confirm().getOffsetMinutes().longValue());
    }
}
