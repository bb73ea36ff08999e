package com.taltevo.aggregation.rest;

public class GetPersonInfoCommand {
    private Long personId;

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }
}
