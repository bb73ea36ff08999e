package com.taltevo.aclink.rest.aclink;

import java.util.List;

public class ListCameraLabelResponse {
    private List<AclinkCameraLabelDTO> dtos;

    public List<AclinkCameraLabelDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AclinkCameraLabelDTO> dtos) {
        this.dtos = dtos;
    }
}
