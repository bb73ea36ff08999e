package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowActionDTO {
    private Byte status;

    private String renderText;

    private Long templateId;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getRenderText() {
        return renderText;
    }

    public void setRenderText(String renderText) {
        this.renderText = renderText;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
