package com.taltevo.aclink.rest.aclink;

import java.util.List;

public class ListDoorAccessPasswordsResponse {
    private List<DoorAuthDTO> keys;
    private List<DoorAuthDTO> topKeys;

    public List<DoorAuthDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<DoorAuthDTO> keys) {
        this.keys = keys;
    }

    public List<DoorAuthDTO> getTopKeys() {
        return topKeys;
    }

    public void setTopKeys(List<DoorAuthDTO> topKeys) {
        this.topKeys = topKeys;
    }
}
