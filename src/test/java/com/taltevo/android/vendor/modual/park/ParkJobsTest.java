package com.taltevo.android.vendor.modual.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.keyboard.NumberKeyboardView;
import com.taltevo.android.server.CommunityEndpoints;
import com.taltevo.android.server.CommunityStandIn;
import com.taltevo.android.server.UserEndpoints;
import com.taltevo.android.vendor.modual.park.activity.AddChargeCardActivity;
import com.taltevo.android.vendor.modual.park.activity.ParkPollCardActivity;
import com.taltevo.android.server.StandInServerRule;
import com.taltevo.android.user.account.LogonTestHelper;
import com.taltevo.android.vendor.modual.park.activity.AddModelActivity;
import com.taltevo.android.vendor.modual.park.activity.RechargeOrderDetailActivity;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.parking.rest.parking.ParkingRechargeType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

/** Parking: a plate's cards added, a recharge order's page, the car model entered for an application, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class ParkJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    private Activity mHost;
    private GetBrandEvent mBrand;

    @Before
    public void logon() {
        LogonTestHelper.logonSeededUser();
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onBrand(GetBrandEvent event) {
        mBrand = event;
    }

    @Test
    public void aRechargeOrderIsShown() {
        RechargeOrderDetailActivity page = openOrder(order(ParkingRechargeOrderStatus.RECHARGED, null));

        assertEquals("YUE-B12345", text(page, R.id.tv_plate_num));
        assertEquals("North car park", text(page, R.id.tv_parking_lot));
        assertEquals("3", text(page, R.id.tv_pay_month));
        assertEquals(ParkingRechargeOrderStatus.RECHARGED.getDescription(), text(page, R.id.tv_order_status));
        assertEquals(View.GONE, page.findViewById(R.id.custom_service_container).getVisibility());
    }

    /** A failed recharge says so and offers the service number, when the order has one. */
    @Test
    public void aFailedRechargeOffersTheServiceNumber() {
        RechargeOrderDetailActivity page = openOrder(order(ParkingRechargeOrderStatus.FAILED, "0755-2000000"));

        assertEquals(page.getString(R.string.park_order_abnormal_tip), text(page, R.id.tv_pay_notification));
        assertEquals(View.VISIBLE, page.findViewById(R.id.custom_service_container).getVisibility());
    }

    @Test
    public void aCarModelIsEntered() {
        AddModelActivity.actionActivity(mHost);
        AddModelActivity page = Robolectric.buildActivity(AddModelActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.et_brand)).setText("Volvo");
        ((EditText) page.findViewById(R.id.et_car_series)).setText("XC40\n");

        page.findViewById(R.id.btn_confirm).performClick();

        assertNotNull(mBrand);
        assertEquals("Volvo", mBrand.getBrand());
        assertEquals("XC40", mBrand.getSeries());
        assertTrue(page.isFinishing());
    }

    /** The brand is asked for first; nothing is handed on without it. */
    @Test
    public void aModelWithoutBrandIsRefused() {
        AddModelActivity.actionActivity(mHost);
        AddModelActivity page = Robolectric.buildActivity(AddModelActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.et_car_series)).setText("XC40");

        page.findViewById(R.id.btn_confirm).performClick();

        assertNull(mBrand);
        assertFalse(page.isFinishing());
        assertEquals(page.getString(R.string.park_please_enter_brand), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlatesCardIsAdded() {
        AddChargeCardActivity page = openAddCard();
        type(page, CommunityEndpoints.SEED_PLATE);
        page.findViewById(R.id.smb_next).performClick();
        pollCards(page);

        LinearLayout lots = page.findViewById(R.id.ll_poll_park_lot);
        assertEquals(2, lots.getChildCount());
        lots.getChildAt(1).performClick();
        pause();
        page.findViewById(R.id.smb_add_charge_card).performClick();
        LogonTestHelper.waitUntil(page::isFinishing);

        JsonArray cards = CommunityStandIn.get("ownerCards").getAsJsonObject()
                .getAsJsonArray(String.valueOf(UserEndpoints.SEED_USER_ID));
        assertEquals(1, cards.size());
        assertEquals("South car park", cards.get(0).getAsJsonObject().get("parkingLotName").getAsString());
    }

    /** The plate rules: Next waits for seven characters; a plate no lot has a card for ends on "not found". */
    @Test
    public void aPlateWithoutCardsFindsNone() {
        AddChargeCardActivity page = openAddCard();
        SubmitMaterialButton next = page.findViewById(R.id.smb_next);
        type(page, "京A0000");
        assertEquals(SubmitMaterialButton.STATE_DISABLE, next.getState());
        type(page, "0");
        assertEquals(SubmitMaterialButton.STATE_IDLE, next.getState());

        next.performClick();
        pollCards(page);

        assertNotNull(find(page.getWindow().getDecorView(), page.getString(R.string.not_query_charge_card)));
    }

    private AddChargeCardActivity openAddCard() {
        AddChargeCardActivity.actionActivity(mHost);
        AddChargeCardActivity page = Robolectric.buildActivity(AddChargeCardActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Types the plate on the screen's own plate keyboard. */
    private static void type(AddChargeCardActivity page, String plate) {
        NumberKeyboardView keyboard = page.findViewById(R.id.number_keyboard);
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(KeyboardView.class, keyboard, "getOnKeyboardActionListener");
        for (char c : plate.toCharArray()) {
            keys.onKey(c, null);
        }
        pause();
    }

    /** The card search page asks the server and gives its answer back to the screen. */
    private static void pollCards(AddChargeCardActivity page) {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ParkPollCardActivity poll = Robolectric.buildActivity(ParkPollCardActivity.class, started.intent).setup().get();
        LogonTestHelper.waitUntil(poll::isFinishing);
        shadowOf(page).receiveResult(started.intent, shadowOf(poll).getResultCode(), shadowOf(poll).getResultIntent());
        pause();
    }

    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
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

    private RechargeOrderDetailActivity openOrder(ParkingRechargeOrderDTO order) {
        // as the order list hands an order over
        RechargeOrderDetailActivity.actionActivity(mHost, GsonHelper.toJson(order));
        return Robolectric.buildActivity(RechargeOrderDetailActivity.class, shadowOf(mHost).getNextStartedActivity()).setup().get();
    }

    private static ParkingRechargeOrderDTO order(ParkingRechargeOrderStatus status, String contact) {
        ParkingRechargeOrderDTO order = new ParkingRechargeOrderDTO();
        order.setRechargeType(ParkingRechargeType.MONTHLY.getCode());
        order.setMonthCount(BigDecimal.valueOf(3));
        order.setStatus(status.getCode());
        order.setContact(contact);
        order.setPlateNumber("YUE-B12345");
        order.setPrice(BigDecimal.valueOf(900));
        order.setParkingLotName("North car park");
        order.setOrderNo(9001L);
        return order;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
