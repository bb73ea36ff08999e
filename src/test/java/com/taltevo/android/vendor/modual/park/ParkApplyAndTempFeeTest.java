package com.taltevo.android.vendor.modual.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.server.CommunityEndpoints;
import com.taltevo.android.server.CommunityMineEndpoints;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.park.activity.TempCardRechargeActivity;
import com.taltevo.android.vendor.modual.park.apply.AgreementActivity;
import com.taltevo.android.vendor.modual.park.apply.UploadLicenseActivity;
import com.taltevo.android.vendor.modual.park.view.KeyboardView;
import com.taltevo.android.vendor.modual.park.view.TempCardRechargeView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingConfigFlag;
import com.taltevo.parking.rest.parking.ParkingLotDTO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A parking card application's agreement, and a lot's temporary fee looked up for a plate. */
@RunWith(RobolectricTestRunner.class)
public class ParkApplyAndTempFeeTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A lot that asks for documents: accepting its agreement leads to the documents step. (The
     * agreement's URL and the lot share one hidden extra key, so the lot's JSON is both.)
     */
    @Test
    public void theAcceptedAgreementLeadsToTheDocuments() {
        ParkingLotDTO lot = lot();
        lot.setData(Arrays.asList("http://127.0.0.1/sample/licence.png", "http://127.0.0.1/sample/id.png"));
        Bundle bundle = new Bundle();
        bundle.putString("", GsonHelper.toJson(lot));
        AgreementActivity.actionActivity(mHost, bundle);
        ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class, shadowOf(mHost).getNextStartedActivity()).setup();
        AgreementActivity agreement = controller.get();

        agreement.findViewById(R.id.btn_apply).performClick();

        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(UploadLicenseActivity.class.getName(), next.getComponent().getClassName());
        // the page widens the click gap while it shows and puts it back when it closes
        controller.destroy();
    }

    /**
     * The documents step: a submit without pictures is refused at once; two pictures are uploaded
     * and sent with the application. The lot travels under the hidden extra key that the sample
     * pictures and the flags overwrite, so the server refuses the application for want of a lot.
     */
    @Test
    public void theDocumentsAreUploadedAndSentWithTheApplication() throws Exception {
        ParkingLotDTO lot = lot();
        lot.setData(Arrays.asList("http://127.0.0.1/sample/licence.png", "http://127.0.0.1/sample/id.png"));
        Bundle bundle = new Bundle();
        bundle.putString("", GsonHelper.toJson(lot));
        AgreementActivity.actionActivity(mHost, bundle);
        ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class, shadowOf(mHost).getNextStartedActivity()).setup();
        AgreementActivity agreement = controller.get();
        agreement.findViewById(R.id.btn_apply).performClick();
        UploadLicenseActivity upload = Robolectric.buildActivity(UploadLicenseActivity.class, shadowOf(agreement).getNextStartedActivity()).setup().get();
        idle();

        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals(upload.getString(R.string.park_upload_license_none), ShadowToast.getTextOfLatestToast());

        pick(upload, "licence.jpg");
        pick(upload, "id.jpg");
        idle();
        upload.findViewById(R.id.btn_submit).performClick();
        LogonTestHelper.waitUntil(() -> "The parking lot and the plate are needed".equals(ShadowToast.getTextOfLatestToast()));

        // both pictures reached the content server
        for (int id = 1; id <= 2; id++) {
            java.net.HttpURLConnection file = (java.net.HttpURLConnection) new java.net.URL(server.getBase() + "/files/" + id + "/x").openConnection();
            assertEquals(200, file.getResponseCode());
            file.disconnect();
        }
        assertEquals(SubmitMaterialButton.STATE_IDLE, ((SubmitMaterialButton) upload.findViewById(R.id.btn_submit)).getState());
        controller.destroy();
    }

    /** Picks a picture with the documents' picker, as the system picker answers. */
    private static void pick(UploadLicenseActivity upload, String name) throws java.io.IOException {
        android.view.ViewGroup grid = (android.view.ViewGroup) ((android.view.ViewGroup) upload.findViewById(R.id.image_view_picker)).getChildAt(0);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(upload).getNextStartedActivityForResult();
        java.io.File picture = new java.io.File(upload.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            out.write(new byte[512]);
        }
        shadowOf(upload).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /** The user's first verified plate is filled in; its fee is the server's (150 minutes: 3 hours begun). */
    @Test
    public void theTempFeeOfTheParkedPlateIsShown() {
        TempCardRechargeView view = openTempFee(lot());
        LogonTestHelper.waitUntil(() -> CommunityEndpoints.SEED_PLATE.equals(view.getPlateNumber()));
        idle();

        mCommit.performClick();
        LogonTestHelper.waitUntil(() -> shadowOf(mPage).peekNextStartedActivity() != null);

        TempCardRechargeActivity fee = Robolectric.buildActivity(TempCardRechargeActivity.class, shadowOf(mPage).getNextStartedActivity()).setup().get();
        assertEquals(CommunityEndpoints.SEED_PLATE, ((TextView) fee.findViewById(R.id.tv_plate_number)).getText().toString());
        assertEquals(fee.getString(R.string.park_temp_fee_format, "15"), ((TextView) fee.findViewById(R.id.tv_price)).getText().toString());
    }

    /** A plate that is not parked at the lot has no fee: the screen says no record was found. A short plate is not sent. */
    @Test
    public void aPlateNotParkedHasNoFee() {
        TempCardRechargeView view = openTempFee(lot());
        LogonTestHelper.waitUntil(() -> CommunityEndpoints.SEED_PLATE.equals(view.getPlateNumber()));
        idle();

        view.getKeyboardUtil().setText("京A123");
        mCommit.performClick();
        assertEquals(mPage.getString(R.string.please_input_correct_plate_number), ShadowToast.getTextOfLatestToast());

        view.getKeyboardUtil().setText(CommunityMineEndpoints.SEED_YELLOW_PLATE);
        idle();
        mCommit.performClick();
        LogonTestHelper.waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(mPage.getString(R.string.park_not_find_record_tip_title), title.getText().toString());
        assertNull(shadowOf(mPage).peekNextStartedActivity());
    }

    /** The server's refusal (here: no lot named) is shown and the button is usable again. */
    @Test
    public void aRefusedFeeQueryIsShown() {
        ParkingLotDTO lot = lot();
        lot.setId(null);
        TempCardRechargeView view = openTempFee(lot);
        LogonTestHelper.waitUntil(() -> CommunityEndpoints.SEED_PLATE.equals(view.getPlateNumber()));
        idle();

        mCommit.performClick();
        LogonTestHelper.waitUntil(() -> "The parking lot and the plate are needed".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(SubmitMaterialButton.STATE_IDLE, mCommit.getState());
    }

    private BaseFragmentActivity mPage;
    private SubmitMaterialButton mCommit;

    /** The lot's page with the temporary-fee section, as a parking page builds it. */
    private TempCardRechargeView openTempFee(ParkingLotDTO lot) {
        mPage = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        KeyboardView keyboardView = new KeyboardView(mPage);
        mPage.setContentView(keyboardView);
        TempCardRechargeView view = new TempCardRechargeView(mPage, keyboardView);
        keyboardView.addView(view.getView(), 0);
        view.setData(lot);
        mCommit = keyboardView.findViewById(R.id.smb_commit);
        return view;
    }

    private static ParkingLotDTO lot() {
        ParkingLotDTO lot = new ParkingLotDTO();
        lot.setId(CommunityMineEndpoints.SEED_LOT_ID);
        lot.setName(CommunityMineEndpoints.SEED_LOT_NAME);
        lot.setOwnerId(1L);
        lot.setTempfeeFlag(ParkingConfigFlag.SUPPORT.getCode());
        return lot;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }
}
