package com.taltevo.aclink.rest.aclink;

import java.util.List;

public class ListDoorAccessCardAuthResponse {
    private List<DoorAccessCardAuthDTO> doorAccessCardAuths;

    public List<DoorAccessCardAuthDTO> getDoorAccessCardAuths() {
        return doorAccessCardAuths;
    }

    public void setDoorAccessCardAuths(List<DoorAccessCardAuthDTO> doorAccessCardAuths) {
        this.doorAccessCardAuths = doorAccessCardAuths;
    }
}
