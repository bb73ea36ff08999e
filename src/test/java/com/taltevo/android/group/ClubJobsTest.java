package com.taltevo.android.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.server.CommunityEndpoints;
import com.taltevo.android.server.CommunityStandIn;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** The club jobs: create a club, apply to a club and to an association, open a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aClubIsCreated() throws IOException {
        CreateClubActivity.actionActivity(mHost, ClubType.NORMAL.getCode());
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();

        pickPicture(create, R.id.layout_avatar);
        editText(create, R.id.layout_name, "Chess club");
        pause();
        create.findViewById(R.id.layout_category).performClick();
        FragmentLaunch categories = open(create, FragmentLaunch.class);
        ListView list = categories.findViewById(R.id.list_view);
        LogonTestHelper.waitUntil(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(list.getChildAt(0), 0, 0);
        giveBack(create, categories);
        editText(create, R.id.layout_desc, "We play on Tuesday evenings");
        ((EditText) create.findViewById(R.id.tv_phone)).setText("13800000009");
        clickText(create, create.getString(R.string.menu_edit_complete));
        LogonTestHelper.waitUntil(create::isFinishing);

        // the server made the club (a group of the messaging part's store) and the screen says so
        assertEquals(create.getString(R.string.club_create_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, com.taltevo.android.group.utils.ClubHelper.getJoinedCount(ClubType.NORMAL));
    }

    @Test
    public void aClubIsAppliedTo() {
        JoinNormaClubRequestActivity.actionActivity(mHost, CommunityEndpoints.SEED_CLUB_2_ID);
        JoinNormaClubRequestActivity join = Robolectric.buildActivity(JoinNormaClubRequestActivity.class,
                shadowOf(mHost).getNextStartedActivity()).setup().get();

        ((com.google.android.material.textfield.TextInputLayout) join.findViewById(R.id.text_input_layout))
                .getEditText().setText("I read a lot of crime novels");
        clickText(join, join.getString(R.string.button_submit));
        // the progress dialog shows at once; the answer's dialog says the request was sent
        LogonTestHelper.waitUntil(() -> showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                join.getString(R.string.club_apply_success)));

        JsonObject club = CommunityStandIn.find("clubs", "name", "Book circle");
        assertEquals("I read a lot of crime novels", club.getAsJsonArray("joinRequests").get(0).getAsJsonObject()
                .get("requestText").getAsString());
    }

    @Test
    public void anAssociationIsAppliedTo() throws IOException {
        JoinGuildClubRequestActivity.actionActivity(mHost, CommunityEndpoints.SEED_GUILD_ID);
        JoinGuildClubRequestActivity join = Robolectric.buildActivity(JoinGuildClubRequestActivity.class,
                shadowOf(mHost).getNextStartedActivity()).setup().get();

        pickPicture(join, R.id.layout_avatar);
        ((EditText) join.findViewById(R.id.tv_contact)).setText("Zhou Min");
        ((EditText) join.findViewById(R.id.tv_phone)).setText("13800000007");
        ((EditText) join.findViewById(R.id.tv_email)).setText("zhou@example.com");
        editText(join, R.id.layout_organization, "Bright Print Ltd");
        chooseFirst(join, R.id.layout_capital);
        chooseFirst(join, R.id.layout_industry);
        clickText(join, join.getString(R.string.menu_edit_complete));
        LogonTestHelper.waitUntil(() -> CommunityStandIn.find("clubs", "name", "Park business association")
                .getAsJsonArray("joinRequests").size() == 1);

        JsonObject request = CommunityStandIn.find("clubs", "name", "Park business association")
                .getAsJsonArray("joinRequests").get(0).getAsJsonObject();
        assertEquals("Bright Print Ltd", request.get("organizationName").getAsString());
        assertEquals("Below 1 million", request.get("registeredCapital").getAsString());
        assertTrue(request.get("avatar").getAsString().startsWith("cs://"));
    }

    /** The rules the club forms rest on. */
    @Test
    public void aClubWithoutPictureIsNotCreated() {
        CreateClubActivity.actionActivity(mHost, ClubType.NORMAL.getCode());
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        editText(create, R.id.layout_name, "Chess club");

        clickText(create, create.getString(R.string.menu_edit_complete));

        assertFalse(create.isFinishing());
        assertEquals(create.getString(R.string.club_set_avatar), ShadowToast.getTextOfLatestToast());
        assertNull(CommunityStandIn.find("clubs", "name", "Chess club"));
    }

    @Test
    public void aClubWhosePictureWasNotTakenIsNotCreated() {
        CreateClubActivity.actionActivity(mHost, ClubType.NORMAL.getCode());
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        pause();
        create.findViewById(R.id.layout_avatar).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), create.getString(R.string.picture_camera));
        // the camera is left without a picture
        ShadowActivity.IntentForResult camera = shadowOf(create).getNextStartedActivityForResult();
        shadowOf(create).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        editText(create, R.id.layout_name, "Chess club");

        clickText(create, create.getString(R.string.menu_edit_complete));

        assertFalse(create.isFinishing());
        assertEquals(create.getString(R.string.club_set_avatar), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The broadcast page: its extras' hidden keys collide (StringFog), so the token it asks for is
     * the last extra put; the server's answer for an unknown broadcast is shown.
     */
    @Test
    public void anUnknownBroadcastShowsTheServersError() {
        BroadcastDetailActivity.actionActivityForResult(mHost, "gone", null, 7);
        BroadcastDetailActivity detail = Robolectric.buildActivity(BroadcastDetailActivity.class,
                shadowOf(mHost).getNextStartedActivityForResult().intent).setup().get();

        LogonTestHelper.waitUntil(() -> showsText(detail.getWindow().getDecorView(), "The broadcast no longer exists"));
    }

    // ---- steps ----

    /** Picks a picture from the album for the row, as the picker hands it back. */
    private static void pickPicture(Activity screen, int rowId) throws IOException {
        pause();
        screen.findViewById(rowId).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.picture_album));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageChooserActivity.class.getName(), started.intent.getComponent().getClassName());
        File file = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getAbsolutePath()));
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImageChooserActivity.KEY_HIDDEN, images);
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** Opens the text editor behind the row, types the text and confirms. */
    private static void editText(Activity screen, int rowId, String text) {
        pause();
        screen.findViewById(rowId).performClick();
        FragmentLaunch editor = open(screen, FragmentLaunch.class);
        ((EditText) editor.findViewById(R.id.et_club_text)).setText(text);
        editor.findViewById(R.id.btn_club_text_done).performClick();
        giveBack(screen, editor);
    }

    private static void chooseFirst(Activity screen, int rowId) {
        pause();
        screen.findViewById(rowId).performClick();
        ClubChooseTextActivity choose = open(screen, ClubChooseTextActivity.class);
        ListView list = choose.findViewById(R.id.list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        giveBack(screen, choose);
        pause();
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
        clickText(screen.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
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

    private static boolean showsText(View root, String text) {
        return find(root, text) != null;
    }
}
