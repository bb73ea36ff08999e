package com.taltevo.rest.promotion.profitsharing;

import com.taltevo.util.StringHelper;

public class ProfitsharingReceiverDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
