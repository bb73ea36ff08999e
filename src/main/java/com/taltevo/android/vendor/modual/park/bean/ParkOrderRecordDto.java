package com.taltevo.android.vendor.modual.park.bean;

import com.taltevo.customsp.rest.rentalv2.RentalBriefOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;

/** One row of the parking order records: a recharge order or a VIP parking reservation. */
public class ParkOrderRecordDto {
    private ParkingRechargeOrderDTO rechargeOrderDTO;
    private RentalBriefOrderDTO briefOrderDTO;

    public ParkOrderRecordDto(ParkingRechargeOrderDTO rechargeOrderDTO, RentalBriefOrderDTO briefOrderDTO) {
        this.rechargeOrderDTO = rechargeOrderDTO;
        this.briefOrderDTO = briefOrderDTO;
    }

    public ParkingRechargeOrderDTO getRechargeOrderDTO() {
        return rechargeOrderDTO;
    }

    public RentalBriefOrderDTO getBriefOrderDTO() {
        return briefOrderDTO;
    }
}
