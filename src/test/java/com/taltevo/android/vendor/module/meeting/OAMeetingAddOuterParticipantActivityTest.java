package com.taltevo.android.vendor.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.meeting.activity.OAMeetingAddOuterParticipantActivity;
import com.taltevo.android.vendor.module.meeting.bean.OAMeetingAddOuterParticipantConfirmEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Adding outside attendees to a meeting: each needs a name and a well-formed mobile number. */
@RunWith(RobolectricTestRunner.class)
public class OAMeetingAddOuterParticipantActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private OAMeetingAddOuterParticipantConfirmEvent mConfirmed;

    @Subscribe
    public void onConfirm(OAMeetingAddOuterParticipantConfirmEvent event) {
        mConfirmed = event;
    }

    private OAMeetingAddOuterParticipantActivity open() {
        MainActivity main = OfficeTestHelper.start();
        return OfficeTestHelper.open(main, OAMeetingAddOuterParticipantActivity.class,
                from -> OAMeetingAddOuterParticipantActivity.actionActivity(from, new ArrayList<>(), 7));
    }

    private static View row(OAMeetingAddOuterParticipantActivity activity) {
        return ((LinearLayout) activity.findViewById(R.id.layout_participant_list)).getChildAt(0);
    }

    @Test
    public void anOutsideAttendeeIsHandedBack() {
        EventBus.getDefault().register(this);
        try {
            OAMeetingAddOuterParticipantActivity activity = open();
            ((EditText) row(activity).findViewById(R.id.et_name)).setText("Chen Jie");
            ((EditText) row(activity).findViewById(R.id.et_phone)).setText("13912345678");
            activity.findViewById(R.id.btn_done).performClick();

            assertTrue(activity.isFinishing());
            assertNotNull(mConfirmed);
            assertEquals(7, mConfirmed.getRequestCode());
            assertEquals("Chen Jie", mConfirmed.getMeetingExternalInvitations().get(0).getSourceName());
            assertEquals("13912345678", mConfirmed.getMeetingExternalInvitations().get(0).getPhoneNum());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aMissingNameOrAWrongNumberKeepsTheScreen() {
        EventBus.getDefault().register(this);
        try {
            OAMeetingAddOuterParticipantActivity activity = open();
            ((EditText) row(activity).findViewById(R.id.et_phone)).setText("12345");
            activity.findViewById(R.id.btn_done).performClick();

            assertFalse(activity.isFinishing());
            assertNull(mConfirmed);
            assertEquals(View.VISIBLE, row(activity).findViewById(R.id.tv_name_error_hint).getVisibility());
            assertEquals(View.VISIBLE, row(activity).findViewById(R.id.tv_phone_error_hint).getVisibility());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
