package com.taltevo.aclink.rest.aclink.anjufang;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListOpenDoorRecordRestResponse extends RestResponseBase {

    private List<DoorAccessDTO> response;

    public List<DoorAccessDTO> getResponse() {
        return response;
    }

    public void setResponse(List<DoorAccessDTO> response) {
        this.response = response;
    }
}
