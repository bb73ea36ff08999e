package com.taltevo.parking.rest.parking.clearance;

public interface ParkingClearanceConst {
    // module id under which vehicle clearance (release) flow tasks are filed
    long MODULE_ID = 40810L;
}
