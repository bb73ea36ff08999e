package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingCardsByPlateRestResponse;
import com.taltevo.parking.rest.parking.ListParkingCardsByPlateCommand;

/** Lists the parking lots' monthly cards of a plate. */
public class ListParkingCardsByPlateRequest extends RestRequestBase {

    public ListParkingCardsByPlateRequest(Context context, ListParkingCardsByPlateCommand cmd) {
        super(context, cmd);
        setApi("/parking/listParkingCardsByPlate");
        setResponseClazz(ParkingListParkingCardsByPlateRestResponse.class);
    }
}
