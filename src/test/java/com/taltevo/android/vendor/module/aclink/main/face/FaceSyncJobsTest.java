package com.taltevo.android.vendor.module.aclink.main.face;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitForRows;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.textInRow;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand;
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRequest;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceProcessingPanelFragment;
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceUploadedPanelFragment;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailJobsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Face sync: a key's face line opens the panel of the user's face photo as the server holds it,
 * and an uploaded photo lists the doors it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSyncJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Stores the user's face photo (needCheck 1: it waits for its check). */
    private static void uploadPhoto(FragmentActivity context, byte needCheck) {
        SetFacialRecognitionPhotoCommand command = new SetFacialRecognitionPhotoCommand();
        command.setUserId(UserEndpoints.SEED_USER_ID);
        command.setImgUri("cs://face/10001.jpg");
        command.setNeedCheck(needCheck);
        AclinkTestSupport.send(new SetFacialRecognitionPhotoRequest(context, command));
    }

    /** Taps the key's face line and waits for the panel of the face state. */
    private static <T extends Fragment> T openFacePanel(MySmartCardKeyDetailActivity page, Class<T> panel) {
        View face = page.findViewById(R.id.face_recognition_container);
        waitUntil(() -> face.getVisibility() == View.VISIBLE);
        face.performClick();
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = shown(page, panel)) != null);
        return panel.cast(found[0]);
    }

    private static Fragment shown(FragmentActivity page, Class<? extends Fragment> panel) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (panel.isInstance(child) && child.getView() != null) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void aPhotoBeingCheckedShowsTheProcessingPanel() {
        MySmartCardKeyDetailActivity page = MySmartCardKeyDetailJobsTest.open("Main gate");
        uploadPhoto(page, (byte) 1);
        openFacePanel(page, FaceProcessingPanelFragment.class);
    }

    @Test
    public void refreshingTheProcessingPanelShowsTheServersNewState() {
        MySmartCardKeyDetailActivity page = MySmartCardKeyDetailJobsTest.open("Main gate");
        uploadPhoto(page, (byte) 1);
        FaceProcessingPanelFragment processing = openFacePanel(page, FaceProcessingPanelFragment.class);
        // the photo is checked meanwhile (stored again as valid)
        uploadPhoto(page, (byte) 0);
        processing.requireView().findViewById(R.id.btn_refresh).performClick();
        waitUntil(() -> shown(page, FaceUploadedPanelFragment.class) != null);
    }

    @Test
    public void anUploadedPhotoListsTheDoorsItReached() {
        MySmartCardKeyDetailActivity page = MySmartCardKeyDetailJobsTest.open("Main gate");
        uploadPhoto(page, (byte) 0);
        FaceUploadedPanelFragment panel = openFacePanel(page, FaceUploadedPanelFragment.class);
        panel.requireView().findViewById(R.id.tv_see_doors).performClick();
        FaceSyncActivity doors = Robolectric.buildActivity(FaceSyncActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView list = doors.findViewById(R.id.recycler_view);
        waitForRows(list, 2);
        assertEquals("Main gate", textInRow(list, 0, R.id.tv_name));
        assertEquals("Building 3 lobby", textInRow(list, 1, R.id.tv_name));
        // the lobby's face device is unreachable: the photo did not reach it, so it can be synced again
        View resync = doors.findViewById(R.id.button_container);
        waitUntil(() -> resync.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSyncAskedOnceIsNotSentAgainWhenTheListShowsAgain() {
        MySmartCardKeyDetailActivity page = MySmartCardKeyDetailJobsTest.open("Main gate");
        uploadPhoto(page, (byte) 0);
        FaceUploadedPanelFragment panel = openFacePanel(page, FaceUploadedPanelFragment.class);
        panel.requireView().findViewById(R.id.tv_see_doors).performClick();
        ActivityController<FaceSyncActivity> controller = Robolectric.buildActivity(FaceSyncActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        View resync = controller.get().findViewById(R.id.button_container);
        waitUntil(() -> resync.getVisibility() == View.VISIBLE);
        controller.get().findViewById(R.id.btn_sync).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String resyncs = com.taltevo.android.server.AclinkEndpoints.INSPECT + "faceResyncs";
        waitUntil(() -> "1".equals(AclinkTestSupport.get(resyncs)));
        // the user leaves the list for a while and comes back to it
        MySmartCardKeyDetailJobsTest.leftAndShownAgain(controller);
        assertEquals("1", AclinkTestSupport.get(resyncs));
    }
}
