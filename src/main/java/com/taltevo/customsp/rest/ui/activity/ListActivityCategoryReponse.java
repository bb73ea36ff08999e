package com.taltevo.customsp.rest.ui.activity;

import com.taltevo.customsp.rest.activity.ActivityCategoryDTO;
import java.util.List;

public class ListActivityCategoryReponse {
    private List<ActivityCategoryDTO> activityCategoryList;

    public List<ActivityCategoryDTO> getActivityCategoryList() {
        return activityCategoryList;
    }

    public void setActivityCategoryList(List<ActivityCategoryDTO> activityCategoryList) {
        this.activityCategoryList = activityCategoryList;
    }
}
