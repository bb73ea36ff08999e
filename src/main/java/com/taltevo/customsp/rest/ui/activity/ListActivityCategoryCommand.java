package com.taltevo.customsp.rest.ui.activity;

public class ListActivityCategoryCommand {
    private Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
