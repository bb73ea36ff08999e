package com.taltevo.rest.promotion.profitsharing;

import com.taltevo.util.StringHelper;

import java.util.List;

public class AddRuleCommand {

    //Required
    private Byte vendorCode;

    //Required
    private Long merchantId;

    //Required
    private String businessOrderType;

    //Required
    private List<Integer> businessOrderSubTypes;

    //Required
    private Integer ratio;

    //Required
    private List<ProfitsharingReceiverDTO> receivers;

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public List<Integer> getBusinessOrderSubTypes() {
        return businessOrderSubTypes;
    }

    public void setBusinessOrderSubTypes(List<Integer> businessOrderSubTypes) {
        this.businessOrderSubTypes = businessOrderSubTypes;
    }

    public Integer getRatio() {
        return ratio;
    }

    public void setRatio(Integer ratio) {
        this.ratio = ratio;
    }

    public List<ProfitsharingReceiverDTO> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<ProfitsharingReceiverDTO> receivers) {
        this.receivers = receivers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
