package com.taltevo.parking.rest.parking;

public enum ParkingRechargeType {
    MONTHLY((byte) 1, "月卡充值"), TEMPORARY((byte) 2, "临时车缴费");

    private Byte code;
    private String describe;

    ParkingRechargeType(Byte code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public static ParkingRechargeType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingRechargeType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
