package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.forum.activity.AddActivityTagActivity;
import com.taltevo.android.message.MessageTestHelper;
import com.taltevo.android.modual.activity.activity.ActivitySubjectChooseActivity;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.activity.activity.AddActivityDetailActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;
import com.taltevo.android.server.CommunityStandIn;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.activity.ActivityCategoryDTO;

import org.greenrobot.eventbus.EventBus;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.modual.activity.activity.ActivityAddCompanyActivity;
import com.taltevo.android.modual.activity.activity.ActivitySelectCompanyActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Community activities: choosing a subject and the organising company, publishing an activity, and the editor's checks. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aSubjectIsChosen() {
        ActivitySubjectChooseActivity.actionActivity(mHost, 3, 0L, 0L);
        ActivitySubjectChooseActivity choose = Robolectric.buildActivity(ActivitySubjectChooseActivity.class,
                shadowOf(mHost).getNextStartedActivityForResult().intent).setup().get();
        ListView list = choose.findViewById(R.id.list_filter);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() == 3);

        list.performItemClick(list.getChildAt(1), 1, 1);

        assertTrue(choose.isFinishing());
        ActivityCategoryDTO chosen = GsonHelper.fromJson(shadowOf(choose).getResultIntent().getStringExtra(""), ActivityCategoryDTO.class);
        assertEquals("Culture", chosen.getName());
    }

    /** Two companies added (the last one comes back chosen); the user taps the first and confirms it in the bar. */
    @Test
    public void anOrganisingCompanyIsAddedAndChosen() {
        ActivitySelectCompanyActivity.actionActivityForResult(mHost, null, 4);
        ActivitySelectCompanyActivity select = Robolectric.buildActivity(ActivitySelectCompanyActivity.class,
                shadowOf(mHost).getNextStartedActivityForResult().intent).setup().get();
        addCompany(select, "Green Park Ltd");
        addCompany(select, "Harbour Works");

        ListView list = select.findViewById(R.id.list_company);
        shadowOf(list).populateItems();
        assertEquals("Green Park Ltd", ((ActivityCompanyEntity) list.getItemAtPosition(0)).getName());
        list.performItemClick(list.getChildAt(0), 0, 0);
        MessageTestHelper.tapMenu(select, R.string.button_confirm);

        assertTrue(select.isFinishing());
        ActivityCompanyEntity chosen = GsonHelper.fromJson(shadowOf(select).getResultIntent().getStringExtra(""), ActivityCompanyEntity.class);
        assertEquals("Green Park Ltd", chosen.getName());
    }

    @Test
    public void anActivityIsPublished() throws IOException {
        AddActivityActivity editor = openEditor();

        // cover picture from the picker
        pause();
        ViewGroup grid = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.image_view_picker)).getChildAt(0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ((TextInputLayout) editor.findViewById(R.id.text_input_layout)).getEditText().setText("Spring clean-up day");
        // the details
        pause();
        editor.findViewById(R.id.activity_detail_container).performClick();
        AddActivityDetailActivity detail = open(editor, AddActivityDetailActivity.class);
        ((EditText) detail.findViewById(R.id.et_edit_text)).setText("Bring gloves, we bring the bags.");
        clickText(detail, detail.getString(R.string.menu_edit_complete));
        giveBack(editor, detail);
        // the tag
        editor.findViewById(R.id.tag_container).performClick();
        AddActivityTagActivity tag = open(editor, AddActivityTagActivity.class);
        ((EditText) tag.findViewById(R.id.et_tag)).setText("Environment");
        tag.findViewById(R.id.btn_tag_done).performClick();
        giveBack(editor, tag);
        // the times
        pickNextYear(editor, R.id.start_time_container);
        pickNextYear(editor, R.id.end_time_container);
        pickNextYear(editor, R.id.register_deadline_container);
        // the place, as the map screen hands it over
        EventBus.getDefault().post(new Address("Shenzhen", "North gate", "1 Park Road", 22.54, 114.06));
        LogonTestHelper.waitUntil(() -> "North gate".contentEquals(editor.<TextView>findViewById(R.id.tv_address).getText()));

        clickText(editor, editor.getString(R.string.menu_forum_send));
        LogonTestHelper.waitUntil(editor::isFinishing);

        JsonObject activity = CommunityStandIn.find("activities", "subject", "Spring clean-up day");
        assertNotNull(activity);
        assertEquals("Environment", activity.get("tag").getAsString());
        assertEquals("North gate", activity.get("location").getAsString());
        assertTrue(activity.getAsJsonArray("coverUris").get(0).getAsString().startsWith("cs://"));
    }

    /** The editor's first check: no cover picture, nothing is sent. */
    @Test
    public void anActivityWithoutCoverIsNotSent() {
        AddActivityActivity editor = openEditor();
        ((TextInputLayout) editor.findViewById(R.id.text_input_layout)).getEditText().setText("Spring clean-up day");

        clickText(editor, editor.getString(R.string.menu_forum_send));

        assertFalse(editor.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, CommunityStandIn.list("activities").size());
    }

    /** The list's footer "add", the company's name, then back to the list. */
    private static void addCompany(ActivitySelectCompanyActivity select, String name) {
        pause();
        select.findViewById(R.id.footer_view).performClick();
        ActivityAddCompanyActivity add = open(select, ActivityAddCompanyActivity.class);
        ((EditText) add.findViewById(R.id.et_company_name)).setText(name);
        add.findViewById(R.id.btn_add_company).performClick();
        giveBack(select, add);
    }

    private AddActivityActivity openEditor() {
        AddActivityActivity.actionActivity(mHost, 0, false, 0L, (byte) 1);
        AddActivityActivity editor = Robolectric.buildActivity(AddActivityActivity.class, shadowOf(mHost).getNextStartedActivity())
                .setup().get();
        // the default send scope (admin check, then the scopes) is in: sending before it shows "select visibility range"
        LogonTestHelper.waitUntil(() -> editor.<TextView>findViewById(R.id.tv_scope).length() > 0);
        return editor;
    }

    private static File picture() throws IOException {
        File file = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void pickNextYear(Activity activity, int rowId) {
        pause();
        activity.findViewById(rowId).performClick();
        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.widget_layout_wheels) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheels = dialog.findViewById(R.id.widget_layout_wheels);
        WheelView year = (WheelView) wheels.getChildAt(0);
        year.setCurrentItem(year.getCurrentItem() + 1);
        dialog.findViewById(R.id.tv_confirm).performClick();
        LogonTestHelper.waitUntil(() -> !dialog.isShowing());
    }

    private static <T extends Activity> T open(Activity screen, Class<T> clazz) {
        Intent intent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        T activity = Robolectric.buildActivity(clazz, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static void giveBack(Activity screen, Activity child) {
        assertTrue(child.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        pause();
    }

    private static void pause() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    private static void clickText(Activity screen, String text) {
        LogonTestHelper.waitUntil(() -> find(screen.getWindow().getDecorView(), text) != null);
        find(screen.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
