package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.parking.rest.parking.AddParkingOwnerCardsCommand;

/** Adds parking cards to the user's cards. */
public class AddParkingOwnerCardsRequest extends RestRequestBase {

    public AddParkingOwnerCardsRequest(Context context, AddParkingOwnerCardsCommand cmd) {
        super(context, cmd);
        setApi("/parking/addParkingOwnerCards");
        setResponseClazz(StringRestResponse.class);
    }
}
