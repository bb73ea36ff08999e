package com.taltevo.rest.issues;

import com.taltevo.rest.flow.FlowSMSTemplateDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetSMSTemplatesResponse {
    private List<FlowSMSTemplateDTO> dtos;

    public List<FlowSMSTemplateDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<FlowSMSTemplateDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
