package com.taltevo.android.modual.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.AuthChooseEnterpriseActivity;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.modual.form.model.CheckResult;
import com.taltevo.android.modual.form.ui.CommunityFormSingleSelectListActivity;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.PostGeneralFormRadioValue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/** A general form laid out from its fields: switch fields chosen and checked, a location viewed. */
@RunWith(RobolectricTestRunner.class)
public class FormLayoutControllerTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private AppCompatActivity host;
    private FormLayoutController controller;

    private View form(boolean edit, GeneralFormFieldDTO field) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        controller = new FormLayoutController(host, null);
        FormLayoutController.Config config = new FormLayoutController.Config();
        config.isEditMode = edit;
        View view = controller.inflateLayout(Collections.singletonList(field), config);
        host.setContentView(view);
        return view;
    }

    private static GeneralFormFieldDTO field(String name, String type, String customType, String value, String extra, boolean required) {
        GeneralFormFieldDTO field = new GeneralFormFieldDTO(name, value);
        field.setFieldType(type);
        field.setFieldCustomType(customType);
        field.setFieldExtra(extra);
        field.setRequiredFlag(required ? (byte) 1 : (byte) 0);
        return field;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrganizationIsChosenFromTheUsersEnterprisesAndCollected() {
        LogonTestHelper.logonSeededUser();
        View form = form(true, field("Company", FormLayoutController.TYPE_DROP_BOX,
                FormLayoutController.CUSTOM_TYPE_ORGANIZATION, null, null, true));

        // required and empty: the form can't be sent
        CheckResult empty = controller.checkInput();
        assertFalse(empty.isValid);
        assertTrue(empty.isEmpty);
        assertEquals(host.getString(R.string.form_edit_empty_hint, "Company"), empty.errorMsg);

        ((View) form.findViewById(R.id.tv_result).getParent()).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthChooseEnterpriseActivity.class.getName(), pick.intent.getComponent().getClassName());

        Activity chooser = Robolectric.buildActivity(AuthChooseEnterpriseActivity.class, pick.intent).setup().get();
        ListView list = chooser.findViewById(R.id.list_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // the host hands the result to the form
        assertTrue(controller.onActivityResult(pick.requestCode, Activity.RESULT_OK, shadowOf(chooser).getResultIntent()));
        assertEquals("Sunrise Technology Co.", text(form, R.id.tv_result));
        assertTrue(controller.checkInput().isValid);
        PostGeneralFormRadioValue value = GsonHelper.fromJson(controller.getFieldValues().get(0).getFieldValue(), PostGeneralFormRadioValue.class);
        assertEquals(String.valueOf(UserEndpoints.SEED_ADDRESS_ID), value.getValue());
        assertEquals("Sunrise Technology Co.", value.getText());
    }

    @Test
    public void aCommunityFieldShowsItsValueAndOpensThePickerOfItsOrganization() {
        View form = form(true, field("Community", FormLayoutController.TYPE_DROP_BOX,
                FormLayoutController.CUSTOM_TYPE_COMMUNITY, "{\"text\":\"Sunrise Garden\",\"value\":\"240111044331050001\"}",
                "{\"manageOrganizationId\":1030001}", true));
        assertEquals("Community", text(form, R.id.tv_title));
        assertEquals("Sunrise Garden", text(form, R.id.tv_result));
        assertTrue(controller.checkInput().isValid);
        PostGeneralFormRadioValue value = GsonHelper.fromJson(controller.getFieldValues().get(0).getFieldValue(), PostGeneralFormRadioValue.class);
        assertEquals("240111044331050001", value.getValue());

        ((View) form.findViewById(R.id.tv_result).getParent()).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CommunityFormSingleSelectListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // a result of another request is not the field's: nothing changes
        assertFalse(controller.onActivityResult(77, Activity.RESULT_OK, new Intent()));
        assertEquals("Sunrise Garden", text(form, R.id.tv_result));
    }

    @Test
    public void rulesOfEmptyAndReadOnlyFields() {
        // a required multiple community choice left empty
        form(true, field("Communities", FormLayoutController.TYPE_CHECKBOX,
                FormLayoutController.CUSTOM_TYPE_COMMUNITY, null, "{\"maxNumFlag\":1,\"maxNum\":2}", true));
        assertEquals(host.getString(R.string.form_edit_empty_hint, "Communities"), controller.checkInput().errorMsg);
        assertEquals(null, controller.getFieldValues().get(0).getFieldValue());

        // viewed: an empty organization reads "empty", an optional field passes
        View viewed = form(false, field("Company", FormLayoutController.TYPE_DROP_BOX,
                FormLayoutController.CUSTOM_TYPE_ORGANIZATION, null, null, false));
        assertEquals(host.getString(R.string.form_empty), text(viewed, R.id.tv_result));
        assertTrue(controller.checkInput().isValid);

        // a location without coordinates reads "empty" and opens nothing
        View location = form(false, field("Place", FormLayoutController.TYPE_LOCATION, null,
                "{\"text\":\"Gate 2\"}", null, false));
        assertEquals(host.getString(R.string.form_empty), text(location, R.id.tv_value));
        ((View) location.findViewById(R.id.tv_value).getParent()).performClick();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aLocationIsShownOnTheMapOnceLocatingIsAllowed() {
        View form = form(false, field("Place", FormLayoutController.TYPE_LOCATION, null,
                "{\"text\":\"Gate 2, Sunrise Garden\",\"latitude\":22.54,\"longitude\":113.95}", null, false));
        assertEquals("Gate 2, Sunrise Garden", text(form, R.id.tv_value));

        ((View) form.findViewById(R.id.tv_value).getParent()).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertNotNull(asked);
        // only the permission is asked for, the map waits
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(host).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        shadowOf(host.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        assertTrue(controller.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted));
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(LocateAddressActivity.class.getName(), map.getComponent().getClassName());
    }
}
