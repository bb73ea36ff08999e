package com.taltevo.aclink.rest.aclink;

import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import java.util.List;

public class DoorGroupQrDTO {
    private String qrCode;
    private List<WeigenGroupQrDTO> groups;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<WeigenGroupQrDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<WeigenGroupQrDTO> groups) {
        this.groups = groups;
    }
}
