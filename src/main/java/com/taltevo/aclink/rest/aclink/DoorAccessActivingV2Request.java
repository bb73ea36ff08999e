package com.taltevo.aclink.rest.aclink;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Activates a Bluetooth or QR door device as a door of a community or company; the answer is the
 * message the app passes on to the device.
 */
public class DoorAccessActivingV2Request extends RestRequestBase {

    public DoorAccessActivingV2Request(Context context, DoorAccessActivingV2Command cmd) {
        super(context, cmd);
        setApi("/aclink/activingV2");
        setResponseClazz(ActivingRestResponse.class);
    }
}
