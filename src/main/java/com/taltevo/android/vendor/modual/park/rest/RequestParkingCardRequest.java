package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.RequestParkingCardCommand;
import com.taltevo.parking.rest.parking.parking.ParkingRequestParkingCardRestResponse;

/** Applies for a parking lot's monthly card; the answer names the application's flow case. */
public class RequestParkingCardRequest extends RestRequestBase {

    public RequestParkingCardRequest(Context context, RequestParkingCardCommand cmd) {
        super(context, cmd);
        setApi("/parking/requestParkingCard");
        setResponseClazz(ParkingRequestParkingCardRestResponse.class);
    }
}
