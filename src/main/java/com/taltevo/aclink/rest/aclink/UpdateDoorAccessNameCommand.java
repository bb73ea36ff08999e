package com.taltevo.aclink.rest.aclink;

public class UpdateDoorAccessNameCommand {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
