package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class PersonalCenterContentCategoryDTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
