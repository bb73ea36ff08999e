package com.taltevo.parking.rest.parking;

public enum ParkingRechargeOrderStatus {
    PAID((byte) 1, "已支付"), RECHARGED((byte) 2, "已充值"), FAILED((byte) 3, "充值失败"), REFUNDED((byte) 4, "已退款");

    private Byte code;
    private String description;

    ParkingRechargeOrderStatus(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static ParkingRechargeOrderStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingRechargeOrderStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
