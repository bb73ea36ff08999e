package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import com.taltevo.android.vendor.modual.park.rest.AddParkingOwnerCardsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingRechargeOrderByIdRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCardsByPlateRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.AddParkingOwnerCardsCommand;
import com.taltevo.parking.rest.parking.GetParkingRechargeOrderByIdCommand;
import com.taltevo.parking.rest.parking.ListParkingCardsByPlateCommand;

/**
 * The parking requests of the parking screens. Each request carries the id the screens switch on
 * in their callbacks; the screen runs it (call) and hears its outcome.
 */
public abstract class ParkHandler extends RequestHandler {

    public static final int REQUEST_LIST_CARDS_BY_PLATE = 2001;
    public static final int REQUEST_ADD_OWNER_CARDS = 2002;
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

    public void listParkingCardsByPlate(String plateNumber, byte plateColor) {
        ListParkingCardsByPlateCommand cmd = new ListParkingCardsByPlateCommand();
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateColor(plateColor);
        send(new ListParkingCardsByPlateRequest(mActivity, cmd), REQUEST_LIST_CARDS_BY_PLATE);
    }

    public void addOwnerCardRequest(AddParkingOwnerCardsCommand cmd) {
        send(new AddParkingOwnerCardsRequest(mActivity, cmd), REQUEST_ADD_OWNER_CARDS);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }
}
