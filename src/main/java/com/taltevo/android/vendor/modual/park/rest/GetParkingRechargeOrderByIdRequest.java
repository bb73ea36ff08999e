package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingRechargeOrderByIdCommand;
import com.taltevo.parking.rest.parking.parking.ParkingGetParkingRechargeOrderByIdRestResponse;

/** Fetches one parking recharge order. */
public class GetParkingRechargeOrderByIdRequest extends RestRequestBase {

    public GetParkingRechargeOrderByIdRequest(Context context, GetParkingRechargeOrderByIdCommand cmd) {
        super(context, cmd);
        setApi("/parking/getParkingRechargeOrderById");
        setResponseClazz(ParkingGetParkingRechargeOrderByIdRestResponse.class);
    }
}
