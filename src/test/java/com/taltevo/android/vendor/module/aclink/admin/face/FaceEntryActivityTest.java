package com.taltevo.android.vendor.module.aclink.admin.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.SetPhotoStatus;
import com.google.gson.JsonObject;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.OfficeTestHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.AclinkAdminTestHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Face entry by the admin: find the resident by phone, take the photo, the photo is bound to the resident. */
@RunWith(RobolectricTestRunner.class)
public class FaceEntryActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    static FaceEntryActivity openFaceEntry() {
        MainActivity main = OfficeTestHelper.start();
        return OfficeTestHelper.open(main, FaceEntryActivity.class, FaceEntryActivity::actionActivity);
    }

    static FaceEntryUserInfoBottomFragment sheetOf(FaceEntryActivity entry) {
        return (FaceEntryUserInfoBottomFragment) entry.getSupportFragmentManager()
                .findFragmentByTag(FaceEntryUserInfoBottomFragment.class.getSimpleName());
    }

    @Test
    public void theAdminEntersAResidentsFace() {
        FaceEntryActivity entry = openFaceEntry();
        ((EditText) entry.findViewById(R.id.et_phone)).setText(UserEndpoints.SEED_PHONE);
        entry.findViewById(R.id.btn_search).performClick();
        LogonTestHelper.waitUntil(() -> sheetOf(entry) != null && sheetOf(entry).getView() != null);
        TextView name = sheetOf(entry).getView().findViewById(R.id.tv_user_name);
        assertEquals(UserEndpoints.SEED_NICK_NAME, name.getText().toString());

        sheetOf(entry).getView().findViewById(R.id.btn_continue).performClick();
        LogonTestHelper.waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        FaceEntryShotActivity shot = Robolectric.buildActivity(FaceEntryShotActivity.class,
                shadowOf(entry).getNextStartedActivity()).setup().get();
        shot.findViewById(R.id.btn_shot).performClick();
        Intent camera = shadowOf(shot).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        shadowOf(shot).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));

        LogonTestHelper.waitUntil(shot::isFinishing);
        JsonObject photo = AclinkAdminTestHelper.state().getAsJsonArray("photos").get(0).getAsJsonObject();
        assertEquals(UserEndpoints.SEED_USER_ID, photo.get("userId").getAsLong());
        assertEquals(SetPhotoStatus.VALID.getCode().byteValue(), photo.get("status").getAsByte());
        Intent result = shadowOf(shot).getNextStartedActivity();
        assertEquals(FaceEntryShotResultActivity.class.getName(), result.getComponent().getClassName());
    }

    /** Rules and errors: a phone number no resident has is refused, and no sheet opens. */
    @Test
    public void anUnknownPhoneFindsNoResident() {
        FaceEntryActivity entry = openFaceEntry();
        ((EditText) entry.findViewById(R.id.et_phone)).setText("13999999999");
        entry.findViewById(R.id.btn_search).performClick();

        LogonTestHelper.waitUntil(() -> LogonTestHelper.topTip(entry) != null);
        assertTrue(LogonTestHelper.topTip(entry).startsWith("No resident with this phone number"));
        assertEquals(null, sheetOf(entry));
    }
}
