package com.taltevo.android.vendor.modual.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.vendor.modual.task.event.UpdateSmsTemplateEvent;
import com.taltevo.rest.flow.FlowSMSTemplateDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The SMS template of a task reminder, picked on the template panel of the reminder screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskSetSmsTemplateFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** What the reminder screen receives when a template is picked. */
    public static class Receiver {
        UpdateSmsTemplateEvent event;

        @Subscribe
        public void onEvent(UpdateSmsTemplateEvent event) {
            this.event = event;
        }
    }

    private final Receiver receiver = new Receiver();

    @After
    public void unregister() {
        EventBus.getDefault().unregister(receiver);
    }

    private static FlowSMSTemplateDTO template(int code, String description) {
        FlowSMSTemplateDTO dto = new FlowSMSTemplateDTO();
        dto.setCode(code);
        dto.setDescription(description);
        dto.setText("The task ${title} is due.");
        return dto;
    }

    @Test
    public void theTemplateInUseIsTickedAndATapPicksAnother() {
        EventBus.getDefault().register(receiver);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new PanelHalfDialog.Builder(activity)
                .setDraggable(false)
                .setOutsideTouchable(false)
                .setPanelFragmentBuilder(TaskSetSmsTemplateFragment.newBuilder(1,
                        Arrays.asList(template(1, "due reminder"), template(2, "overdue notice"))))
                .show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                list = ((DialogFragment) fragment).getDialog().getWindow().getDecorView().findViewById(R.id.recycler_view);
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_selected).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_selected).getVisibility());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(2), receiver.event.getId());
    }
}
