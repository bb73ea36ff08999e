package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;

/** Posted when the admin picked a company site in AclinkChooseActivity. */
public class ChooseEvent {
    private final ChooseModel chooseModel;

    public ChooseEvent(ChooseModel chooseModel) {
        this.chooseModel = chooseModel;
    }

    public ChooseModel getChooseModel() {
        return chooseModel;
    }
}
