package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class PersonalCenterContentCategoryDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
