package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetAggregationUserVisitResponse {
    private List<AggregationUserVisitDTO> userVisits;

    public List<AggregationUserVisitDTO> getUserVisits() {
        return userVisits;
    }

    public void setUserVisits(List<AggregationUserVisitDTO> userVisits) {
        this.userVisits = userVisits;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
