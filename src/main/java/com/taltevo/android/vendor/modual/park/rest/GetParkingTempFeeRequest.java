package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingTempFeeRestResponse;

/** The temporary parking fee of a plate now parked at a lot. */
public class GetParkingTempFeeRequest extends RestRequestBase {

    public GetParkingTempFeeRequest(Context context, GetParkingTempFeeCommand cmd) {
        super(context, cmd);
        setApi("/parking/getParkingTempFee");
        setResponseClazz(ParkingGetParkingTempFeeRestResponse.class);
    }
}
