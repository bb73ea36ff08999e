package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class OrganizationTreeDTO {
    private Long organizationId;

    private String organizationName;

    private String path;

    private List<OrganizationTreeDTO> trees;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<OrganizationTreeDTO> getTrees() {
        return trees;
    }

    public void setTrees(List<OrganizationTreeDTO> trees) {
        this.trees = trees;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
