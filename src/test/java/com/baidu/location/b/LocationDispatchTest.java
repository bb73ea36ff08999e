package com.baidu.location.b;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location service code takes a registered client and hands it the GPS fix it is given; the client's listener gets it. */
@RunWith(RobolectricTestRunner.class)
public class LocationDispatchTest {

    @Test
    public void aFixReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        LocationClient client = new LocationClient(app);
        List<BDLocation> received = new ArrayList<>();
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                received.add(location);
            }
        });
        client.start();
        assertEquals(0, client.requestLocation());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(BDLocation.TypeGpsLocation, received.get(0).getLocType());
        assertEquals(31.2304, received.get(0).getLatitude(), 1e-9);
        assertEquals(121.4737, received.get(0).getLongitude(), 1e-9);

        client.stop();
        assertEquals(1, client.requestLocation());
    }
}
