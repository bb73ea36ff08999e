/*
 * Request parameters for listing vendors, an account code and an all-vendors flag, with toString
 * delegating to StringHelper.toJsonString.
 */
package com.taltevo.pay.vendor;

import com.taltevo.util.StringHelper;

public class ListVendorsCommand {

    private String accountCode;

    /**
     * A boxed Byte, so leaving it unset passes null rather than 0.
     */
    private Byte allVendorFlag;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public Byte getAllVendorFlag() {
        return allVendorFlag;
    }

    public void setAllVendorFlag(Byte allVendorFlag) {
        this.allVendorFlag = allVendorFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
