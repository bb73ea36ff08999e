package com.taltevo.android.vendor.modual.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.services.ServiceTestHelper;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.main.HomeTestSupport;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

/** The smart card, opened from the launch pad of the logged-on main screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardFragmentTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void theSmartCardShowsTheUsersCardWhoseCodeTheServerAccepts() {
        MainActivity main = HomeTestSupport.logonToMainScreen();
        ServiceTestHelper.runGetUserConfig();

        // the launch pad's item opens the smart card through the dispatcher
        View launchPad = main.findViewById(android.R.id.content);
        ((View) HomeTestSupport.waitForText(launchPad, "Smart card").getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartCardActivity.class.getName(), intent.getComponent().getClassName());
        SmartCardActivity activity = Robolectric.buildActivity(SmartCardActivity.class, intent).setup().get();
        View page = activity.findViewById(R.id.layout_container);

        // the user's card: its functions, its code of now, the card's buttons and news
        assertNotNull(HomeTestSupport.waitForText(page, "Door access"));
        assertNotNull(HomeTestSupport.findText(page, "Payment"));
        assertNotNull(HomeTestSupport.findText(page, "Door access records"));
        HomeTestSupport.waitForText(page, "\u2022 The smart card opens the east gate from Monday");
        ImageView qrCode = findQrCode(page);
        assertNotNull(qrCode);
        assertTrue(String.valueOf(qrCode.getContentDescription()).matches("SC:000010001\\d{6}:41:42"));

        // a reader's check: the code on the card is the user's
        activity.findViewById(R.id.btn_test).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        // the check's answer follows the "verifying" note
        LogonTestHelper.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != choice
                && ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Valid"));
        String result = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(result, result.startsWith("Valid code of user 10001"));
    }

    @Test
    public void aFunctionSwitchedOffInTheSettingsLeavesTheCard() {
        LogonTestHelper.logonSeededUser();
        ServiceTestHelper.runGetUserConfig();
        SmartCardSettingsActivity settings = Robolectric.buildActivity(SmartCardSettingsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SmartCardSettingsActivity.class)).setup().get();
        View list = settings.findViewById(R.id.recycler_view);
        ((View) HomeTestSupport.waitForText(list, "Payment").getParent()).performClick();
        settings.finish();

        SmartCardActivity activity = Robolectric.buildActivity(SmartCardActivity.class).setup().get();
        View page = activity.findViewById(R.id.layout_container);
        assertNotNull(HomeTestSupport.waitForText(page, "Door access"));
        assertNull(HomeTestSupport.findText(page, "Payment"));
        assertTrue(String.valueOf(findQrCode(page).getContentDescription()).matches("SC:000010001\\d{6}:41"));
    }

    @Test
    public void aRequestDeliveredToTheOpenBackupCardShowsItsPanel() {
        LogonTestHelper.logonSeededUser();
        ServiceTestHelper.runGetUserConfig();
        ActivityController<SmartCardActivityBackup> controller = Robolectric.buildActivity(SmartCardActivityBackup.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // the card opened again on top of itself with a request of show type 1 (its keys are hidden)
        Bundle request = new Bundle();
        request.putInt("", 1);
        SmartCardActivityBackup.actionActivity(controller.get(), request);
        controller.newIntent(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** The image of the card's code (its description is the code). */
    private static ImageView findQrCode(View view) {
        if (view instanceof ImageView && view.isShown() && view.getContentDescription() != null
                && view.getContentDescription().toString().startsWith("SC:")) {
            return (ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ImageView found = findQrCode(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
