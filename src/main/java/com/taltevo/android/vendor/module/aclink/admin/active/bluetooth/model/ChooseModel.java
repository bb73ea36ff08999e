package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

/** One choice in the door admin's pickers: a company site or an access group. */
public class ChooseModel {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
