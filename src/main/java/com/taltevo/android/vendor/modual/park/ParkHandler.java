package com.taltevo.android.vendor.modual.park;

import android.app.Activity;

import com.taltevo.android.vendor.modual.park.rest.AddParkingOwnerCardsRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingRechargeOrderByIdRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingTempFeeRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCarVerificationsRequest;
import com.taltevo.android.vendor.modual.park.rest.RequestParkingCardRequest;
import com.taltevo.android.vendor.modual.park.rest.ListParkingCardsByPlateRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.AddParkingOwnerCardsCommand;
import com.taltevo.parking.rest.parking.GetParkingRechargeOrderByIdCommand;
import com.taltevo.parking.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.parking.rest.parking.ListParkingCardsByPlateCommand;
import com.taltevo.parking.rest.parking.RequestParkingCardCommand;

/**
 * The parking requests of the parking screens. Each request carries the id the screens switch on
 * in their callbacks; the screen runs it (call) and hears its outcome.
 */
public abstract class ParkHandler extends RequestHandler {

    public static final int REQUEST_GET_TEMP_FEE = 1006;
    public static final int REQUEST_PARKING_CARD = 2000;
    public static final int REQUEST_LIST_CARDS_BY_PLATE = 2001;
    public static final int REQUEST_ADD_OWNER_CARDS = 2002;
    public static final int REQUEST_LIST_CAR_VERIFICATIONS = 2010;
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

    public void getParkingTempFee(Long parkingLotId, String plateNumber, Long ownerId, byte plateColor) {
        GetParkingTempFeeCommand cmd = new GetParkingTempFeeCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setOwnerId(ownerId);
        cmd.setPlateColor(plateColor);
        send(new GetParkingTempFeeRequest(mActivity, cmd), REQUEST_GET_TEMP_FEE);
    }

    public void listParkingCarVerifications(Long parkingLotId, Long ownerId) {
        ListParkingCarVerificationsCommand cmd = new ListParkingCarVerificationsCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setOwnerId(ownerId);
        send(new ListParkingCarVerificationsRequest(mActivity, cmd), REQUEST_LIST_CAR_VERIFICATIONS);
    }

    /** Applies for a monthly card of the lot; the arguments in the order the application screens pass them. */
    public void requestParkingCard(Long parkingLotId, String plateNumber, byte plateColor, String plateOwnerName,
                                   long plateOwnerEnterpriseId, String plateOwnerEnterpriseName, String plateOwnerPhone,
                                   String carBrand, String carSerieName, long addressId, String carColor, Long cardTypeId,
                                   String cardTypeName, Long invoiceType, String certificateUri, String remark, Long ownerId,
                                   long organizationId, String identityCard) {
        RequestParkingCardCommand cmd = new RequestParkingCardCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateColor(plateColor);
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setPlateOwnerEnterpriseId(plateOwnerEnterpriseId);
        cmd.setPlateOwnerEnterpriseName(plateOwnerEnterpriseName);
        cmd.setPlateOwnerPhone(plateOwnerPhone);
        cmd.setCarBrand(carBrand);
        cmd.setCarSerieName(carSerieName);
        cmd.setAddressId(addressId);
        cmd.setCarColor(carColor);
        cmd.setCardTypeId(cardTypeId);
        cmd.setCardTypeName(cardTypeName);
        cmd.setInvoiceType(invoiceType);
        cmd.setCertificateUri(certificateUri);
        cmd.setRemark(remark);
        cmd.setOwnerId(ownerId);
        cmd.setOrganizationId(organizationId);
        cmd.setIdentityCard(identityCard);
        send(new RequestParkingCardRequest(mActivity, cmd), REQUEST_PARKING_CARD);
    }

    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }
}
