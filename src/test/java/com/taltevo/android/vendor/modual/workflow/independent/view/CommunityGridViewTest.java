package com.taltevo.android.vendor.modual.workflow.independent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.oa.multicheck.activity.FormMultiSelectViewerActivity;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

/** The case card of a community grid case: its title, sponsor, and its entities or its form. */
@RunWith(RobolectricTestRunner.class)
public class CommunityGridViewTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity caseScreen;

    private View bind(FlowCaseEntity[] entities, GeneralFormValueDTO form) {
        caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        FlowCaseBriefDTO dto = new FlowCaseBriefDTO();
        dto.setId(41L);
        dto.setStatus((byte) 1);
        dto.setTitle("Broken street lamp");
        dto.setApplyUserName("Lin Wei");
        dto.setCreateTime(new Timestamp(1_700_000_000_000L));
        dto.setEntities(new ArrayList<>(Arrays.asList(entities)));
        CommunityGridView view = new CommunityGridView(caseScreen, new Bundle());
        view.bindData(dto, form);
        View root = view.getView();
        caseScreen.setContentView(root);
        return root;
    }

    private static FlowCaseEntity entity(String type, String key, String value) {
        FlowCaseEntity entity = new FlowCaseEntity();
        entity.setEntityType(type);
        entity.setKey(key);
        entity.setValue(value);
        return entity;
    }

    private static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCaseShowsItsEntities() {
        View root = bind(new FlowCaseEntity[]{entity("group", "", "Fixed the same day"), entity("text", "Street", "North Road")}, null);
        assertEquals("Broken street lamp", ((TextView) root.findViewById(R.id.case_title)).getText().toString());
        assertEquals(caseScreen.getString(R.string.workflow_sponsor, "Lin Wei"),
                ((TextView) root.findViewById(R.id.case_sponsor)).getText().toString());
        // the feedback group shows its text, a kind the app can't show says so
        assertNotNull(withText(root, "Fixed the same day"));
        assertNotNull(withText(root, "Street"));
        assertNotNull(withText(root, caseScreen.getString(R.string.unsupport)));
    }

    @Test
    public void theCaseShowsItsFormForViewing() {
        GeneralFormFieldDTO communities = new GeneralFormFieldDTO("Communities",
                "{\"selected\":[{\"text\":\"Sunrise Garden\",\"value\":\"1\"},{\"text\":\"Lake View\",\"value\":\"2\"}]}");
        communities.setFieldType(FormLayoutController.TYPE_CHECKBOX);
        communities.setFieldCustomType(FormLayoutController.CUSTOM_TYPE_COMMUNITY);
        communities.setFieldExtra("{}");
        GeneralFormFieldDTO place = new GeneralFormFieldDTO("Place",
                "{\"text\":\"Gate 2\",\"latitude\":22.54,\"longitude\":113.95}");
        place.setFieldType(FormLayoutController.TYPE_LOCATION);
        GeneralFormFieldDTO note = new GeneralFormFieldDTO("Note", "Near the bus stop");
        note.setFieldType("MULTI_LINE_TEXT");
        GeneralFormValueDTO form = new GeneralFormValueDTO();
        form.setFormFields(Arrays.asList(communities, place, note));

        View root = bind(new FlowCaseEntity[0], form);
        assertNotNull(withText(root, "Near the bus stop"));

        // several communities: the count in the row, the names on the viewer page
        TextView chosen = withText(root, caseScreen.getString(R.string.form_edit_multi_switch_result, "Sunrise Garden, Lake View", 2));
        ((View) chosen.getParent()).performClick();
        Intent names = shadowOf(caseScreen).getNextStartedActivity();
        assertEquals(FormMultiSelectViewerActivity.class.getName(), names.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(FormMultiSelectViewerActivity.class, names).setup().get();
        android.widget.ListView list = viewer.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Lake View", list.getAdapter().getItem(1));

        // the location opens the map
        shadowOf(caseScreen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((View) withText(root, "Gate 2").getParent()).performClick();
        assertEquals(LocateAddressActivity.class.getName(), shadowOf(caseScreen).getNextStartedActivity().getComponent().getClassName());
    }
}
