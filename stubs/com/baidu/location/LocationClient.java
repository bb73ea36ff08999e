// Stand-in for the Baidu location SDK's location client: keeps its listeners; there is no location service to ask.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();

    public static BDLocation getBDLocationInCoorType(BDLocation location, String coorType) {
        BDLocation result = new BDLocation(location);
        double[] ll = Jni.coorEncrypt(location.getLongitude(), location.getLatitude(), coorType);
        result.setLongitude(ll[0]);
        result.setLatitude(ll[1]);
        result.setCoorType(coorType);
        return result;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /** 0: the request is taken; 1: nobody listens. An answer would come from the location service, which is absent. */
    public int requestLocation() {
        return mListeners.isEmpty() ? 1 : 0;
    }
}
