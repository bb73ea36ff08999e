package com.taltevo.parking.rest.parking;

import java.util.List;

public class ListParkingCarVerificationsResponse {
    private List<ParkingCarVerificationDTO> requests;

    public List<ParkingCarVerificationDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCarVerificationDTO> requests) {
        this.requests = requests;
    }
}
