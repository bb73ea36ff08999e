// Stand-in for the Baidu location SDK's GPS manager: switched on and off by the service; its fix is the platform's last known GPS location.
package com.baidu.location.f;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.location.ServiceContextHolder;
import com.baidu.location.h.n;

public class f {
    private static final f INSTANCE = new f();
    private boolean mStarted;

    public static f a() {
        return INSTANCE;
    }

    public void a(boolean start) {
        this.mStarted = start;
    }

    /** The last GPS fix, or null when there is none. */
    @SuppressLint("MissingPermission")
    public BDLocation i() {
        Context context = ServiceContextHolder.getServiceContext();
        LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        try {
            fix = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            fix = null;
        }
        if (fix == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        if (fix.hasAltitude()) {
            location.setAltitude(fix.getAltitude());
        }
        location.setTime(n.a());
        location.setLocType(BDLocation.TypeGpsLocation);
        return location;
    }
}
