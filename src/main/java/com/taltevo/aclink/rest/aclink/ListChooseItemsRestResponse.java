package com.taltevo.aclink.rest.aclink;

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListChooseItemsRestResponse extends RestResponseBase {
    private List<ChooseModel> response;

    public List<ChooseModel> getResponse() { return response; }
    public void setResponse(List<ChooseModel> response) { this.response = response; }
}
