package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetAggregationUserVisitCommand {
    private Long personId;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
