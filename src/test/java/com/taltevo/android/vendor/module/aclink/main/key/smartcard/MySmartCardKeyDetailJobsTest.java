package com.taltevo.android.vendor.module.aclink.main.key.smartcard;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.inspect;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.row;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The smart card key page shows the key the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
public class MySmartCardKeyDetailJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Opens the page with the key as actionActivity puts it (its other two extras, the row and the
     * door device, share the hidden empty key and are left out: they would replace the key).
     */
    public static MySmartCardKeyDetailActivity open(String doorName) {
        return controller(doorName).get();
    }

    private static ActivityController<MySmartCardKeyDetailActivity> controller(String doorName) {
        LogonTestHelper.logonSeededUser();
        JsonObject key = row(inspect("keys/" + UserEndpoints.SEED_USER_ID), "doorName", doorName);
        DoorAuthLiteDTO dto = new DoorAuthLiteDTO();
        dto.setAuthId(key.get("id").getAsLong());
        dto.setDoorId(key.get("doorId").getAsLong());
        dto.setDoorName(doorName);
        dto.setOwnerName(key.get("ownerName").getAsString());
        Intent intent = new Intent(AclinkTestSupport.caller(), MySmartCardKeyDetailActivity.class);
        intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(dto));
        return Robolectric.buildActivity(MySmartCardKeyDetailActivity.class, intent).setup();
    }

    @Test
    public void showsTheKey() {
        MySmartCardKeyDetailActivity page = open("Main gate");
        View hotline = page.findViewById(R.id.hotline_container);
        waitUntil(() -> hotline.getVisibility() == View.VISIBLE);
        assertEquals("Main gate", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("North park", ((TextView) page.findViewById(R.id.tv_owner_name)).getText().toString());
        assertEquals("0755-8000100", ((TextView) page.findViewById(R.id.tv_hotline)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.face_recognition_container).getVisibility());
    }

    @Test
    public void theTemporaryKeyFormOpensOnceForATap() {
        ActivityController<MySmartCardKeyDetailActivity> controller = controller("Main gate");
        MySmartCardKeyDetailActivity page = controller.get();
        View tempAuth = page.findViewById(R.id.tv_temp_auth_to);
        waitUntil(() -> tempAuth.getVisibility() == View.VISIBLE);
        tempAuth.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(page).getNextStartedActivity() != null);
        assertNull(leftAndShownAgain(controller));
    }

    @Test
    public void theAuthorizationInfoOpensOnceForATap() {
        ActivityController<MySmartCardKeyDetailActivity> controller = controller("Main gate");
        MySmartCardKeyDetailActivity page = controller.get();
        waitUntil(() -> page.findViewById(R.id.hotline_container).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tv_show_auth_info).performClick();
        waitUntil(() -> shadowOf(page).getNextStartedActivity() != null);
        assertNull(leftAndShownAgain(controller));
    }

    /**
     * The page is left for a while and shows again (a key page loads its key again): what the
     * page then starts unasked, or null.
     */
    public static Intent leftAndShownAgain(ActivityController<? extends android.app.Activity> controller) {
        controller.pause().stop();
        AclinkTestSupport.settle(6000);
        controller.restart().start().resume();
        AclinkTestSupport.settle(2000);
        return shadowOf(controller.get()).getNextStartedActivity();
    }
}
