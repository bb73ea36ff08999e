package com.taltevo.parking.rest.parking;

/** Asks for one parking recharge order by its id. */
public class GetParkingRechargeOrderByIdCommand {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
