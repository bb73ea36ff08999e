package com.taltevo.officeauto.rest.enterprisemoment;

import java.util.List;

public class ListTagsResponse {
    private List<MomentTagDTO> tags;

    public List<MomentTagDTO> getTags() {
        return tags;
    }

    public void setTags(List<MomentTagDTO> tags) {
        this.tags = tags;
    }
}
