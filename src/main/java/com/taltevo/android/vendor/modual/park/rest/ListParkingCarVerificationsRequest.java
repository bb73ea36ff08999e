package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCarVerificationsRestResponse;

/** The user's verified plates at a parking lot. */
public class ListParkingCarVerificationsRequest extends RestRequestBase {

    public ListParkingCarVerificationsRequest(Context context, ListParkingCarVerificationsCommand cmd) {
        super(context, cmd);
        setApi("/parking/listParkingCarVerifications");
        setResponseClazz(ParkingListParkingCarVerificationsRestResponse.class);
    }
}
