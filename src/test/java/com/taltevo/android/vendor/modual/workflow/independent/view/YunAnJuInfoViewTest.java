package com.taltevo.android.vendor.modual.workflow.independent.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.vendor.modual.workflow.yunanju.OpenDoorRecordActivity;
import com.taltevo.android.vendor.modual.workflow.yunanju.SnapshotActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The case screen of a YunAnJu door alarm: who raised it, and the way to its records. */
@RunWith(RobolectricTestRunner.class)
public class YunAnJuInfoViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity caseScreen;

    private View bind(String record) {
        caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "{\"id\":31,\"referId\":3,\"namespaceId\":1,\"ownerId\":1,\"ownerType\":\"community\",\"title\":\"Door alarm\",\"status\":1,\"entities\":[{\"key\":\"PhQbLQ==\",\"value\":"
                + GsonHelper.toJson(record) + "}]}";
        YunAnJuInfoView view = new YunAnJuInfoView(caseScreen, new Bundle());
        view.bindData(GsonHelper.fromJson(json, FlowCaseDetailDTOV2.class), null);
        return view.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aFaceAlarmOfAVisitorLeadsToItsSnapshots() {
        View root = bind("{\"id\":7,\"personType\":2,\"recordType\":1,\"photoId\":5501,\"imgUrl\":\"\"}");
        assertEquals(View.VISIBLE, root.findViewById(R.id.stub_visitor).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.stub_resident).getVisibility());
        assertEquals("5501", text(root, R.id.tv_visitor_face_id));
        assertEquals("Door alarm", text(root, R.id.case_title));

        root.findViewById(R.id.tv_visitor_record).performClick();
        Intent next = shadowOf(caseScreen).getNextStartedActivity();
        assertEquals(SnapshotActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aQrAlarmOfAVisitorLeadsToTheDoorRecords() {
        View root = bind("{\"id\":8,\"personType\":2,\"recordType\":2,\"name\":\"Li Lei\",\"phone\":\"\"}");
        assertEquals("Li Lei", text(root, R.id.tv_visitor_name));
        assertEquals(View.GONE, root.findViewById(R.id.tr_visitor_phone).getVisibility());

        root.findViewById(R.id.tv_visitor_record).performClick();
        assertEquals(OpenDoorRecordActivity.class.getName(),
                shadowOf(caseScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResidentWithoutPhoneShowsNoPhoneRow() {
        View root = bind("{\"id\":9,\"personType\":1,\"name\":\"Han Meimei\",\"deviceName\":\"Gate 1\"}");
        assertEquals(View.VISIBLE, root.findViewById(R.id.stub_resident).getVisibility());
        assertEquals("Han Meimei", text(root, R.id.tv_name));
        assertEquals("Gate 1", text(root, R.id.tv_device_name));
        assertEquals(View.GONE, root.findViewById(R.id.phone_container).getVisibility());
    }
}
