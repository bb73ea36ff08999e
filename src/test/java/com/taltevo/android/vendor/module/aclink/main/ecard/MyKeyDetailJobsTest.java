package com.taltevo.android.vendor.module.aclink.main.ecard;

import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.inspect;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.row;
import static com.taltevo.android.vendor.module.aclink.AclinkTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.aclink.rest.aclink.key.UserKeyDTO;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.module.aclink.AclinkTestSupport;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.ecard.adapter.MyKeyAdapter;
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordActivity;
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordSuccessActivity;
import com.taltevo.android.vendor.module.aclink.main.password.widget.OtpView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The jobs of one key's page: its QR code shown, and its door password changed. The page gets the
 * key as JSON, as MyKeyDetailActivity.actionActivity puts it (its second extra, the row, shares
 * the hidden empty key and is left out here: it would replace the key).
 */
@RunWith(RobolectricTestRunner.class)
public class MyKeyDetailJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity caller;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        caller = AclinkTestSupport.caller();
    }

    private MyKeyDetailActivity openKey(String doorName) {
        return buildKey(doorName).setup().get();
    }

    private ActivityController<MyKeyDetailActivity> buildKey(String doorName) {
        MyKeysActivity.actionActivity(caller, "Door keys");
        MyKeysActivity keys = Robolectric.buildActivity(MyKeysActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = keys.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        UserKeyDTO key = null;
        for (UserKeyDTO item : ((MyKeyAdapter) list.getAdapter()).getData()) {
            if (item.getDoorName().equals(doorName)) {
                key = item;
            }
        }
        assertNotNull(key);
        Intent intent = new Intent(keys, MyKeyDetailActivity.class);
        intent.putExtra(StringFog.decrypt(""), GsonHelper.toJson(key));
        return Robolectric.buildActivity(MyKeyDetailActivity.class, intent);
    }

    @Test
    public void showsTheKeysQrCode() {
        MyKeyDetailActivity detail = openKey("Main gate");
        ImageView qr = detail.findViewById(R.id.img_qr);
        waitUntil(() -> qr.getVisibility() == View.VISIBLE && qr.getDrawable() != null);
        assertEquals("Main gate", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theQrCodeIsStillRenewedAfterAPause() {
        ActivityController<MyKeyDetailActivity> controller = buildKey("Main gate").setup();
        ImageView qr = controller.get().findViewById(R.id.img_qr);
        waitUntil(() -> qr.getVisibility() == View.VISIBLE && qr.getDrawable() != null);
        // the screen goes off and on again; a minute later the code is drawn anew
        controller.pause().resume();
        Drawable shown = qr.getDrawable();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitUntil(() -> qr.getDrawable() != shown);
    }

    @Test
    public void changesTheDoorPassword() {
        MyKeyDetailActivity detail = openKey("Main gate");
        View passwordLine = detail.findViewById(R.id.password_container);
        waitUntil(() -> passwordLine.getVisibility() == View.VISIBLE);
        passwordLine.performClick();
        UpdatePasswordActivity page = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((OtpView) page.findViewById(R.id.otp_view)).getEditText().setText("582947");
        View submit = page.findViewById(R.id.btn_submit);
        // the typed code is checked first (the button waits meanwhile)
        waitUntil(() -> !submit.isEnabled());
        waitUntil(submit::isEnabled);
        submit.performClick();
        waitUntil(page::isFinishing);
        Intent success = shadowOf(page).getNextStartedActivity();
        assertEquals(UpdatePasswordSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("582947", row(inspect("keys/" + UserEndpoints.SEED_USER_ID), "doorName", "Main gate").get("password").getAsString());
    }
}
