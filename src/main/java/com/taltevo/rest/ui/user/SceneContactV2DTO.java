package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class SceneContactV2DTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
