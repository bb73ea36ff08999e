package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import com.taltevo.android.vendor.modual.park.rest.GetParkingRechargeOrderByIdRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.GetParkingRechargeOrderByIdCommand;

/**
 * The parking requests of the parking screens. Each request carries the id the screens switch on
 * in their callbacks; the screen runs it (call) and hears its outcome.
 */
public abstract class ParkHandler extends RequestHandler {

    public static final int REQUEST_GET_RECHARGE_ORDER_BY_ID = 2049;

    protected final Activity mActivity;

    public ParkHandler(Activity activity) {
        mActivity = activity;
    }

    public void getParkingRechargeOrderById(Long id) {
        GetParkingRechargeOrderByIdCommand cmd = new GetParkingRechargeOrderByIdCommand();
        cmd.setId(id);
        send(new GetParkingRechargeOrderByIdRequest(mActivity, cmd), REQUEST_GET_RECHARGE_ORDER_BY_ID);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }
}
