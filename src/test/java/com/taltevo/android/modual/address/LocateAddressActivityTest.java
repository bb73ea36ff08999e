package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.user.account.LogonTestHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Locating an address on the map: the device's place becomes the address handed to the caller. */
@RunWith(RobolectricTestRunner.class)
public class LocateAddressActivityTest {

    private Address mPosted;

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAddress(Address address) {
        mPosted = address;
    }

    @Test
    public void theDevicesPlaceIsPicked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as the activity editor opens it: no place yet, to be picked
        LocateAddressActivity.actionActivity(host, LocateAddressActivity.buildBundle(null, null), false);
        LocateAddressActivity locate = Robolectric.buildActivity(LocateAddressActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        // the provider's name is hidden too, so the screen asks to turn location on; "not now" locates all the same
        LogonTestHelper.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        LogonTestHelper.waitUntil(() -> true);

        View confirm = find(locate.getWindow().getDecorView(), locate.getString(R.string.menu_locate_address_ok));
        assertNotNull(confirm);
        confirm.performClick();

        assertTrue(locate.isFinishing());
        assertNotNull(mPosted);
        assertEquals(22.54, mPosted.getLatitude(), 1e-9);
        assertEquals(114.06, mPosted.getLongitude(), 1e-9);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
