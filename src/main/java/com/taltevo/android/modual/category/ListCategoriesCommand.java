package com.taltevo.android.modual.category;

/** Asks for the categories of a type (1: clubs) below a parent (0: the top). */
public class ListCategoriesCommand {
    private Integer type;
    private Long parentId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
