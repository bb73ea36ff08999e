/*
 * Describes one payment type offered by a vendor: the vendor code and name, the payment type and
 * its display names, fee settings, order type, a configuration string and several Byte flags.
 * Fields are set and read through plain accessors with no logic of their own, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.pay.vendor;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class PaymentTypeDTO {

    /**
     * The only constrained field; the check runs when a Bean Validation validator processes the
     * object, not inside setVendorCode.
     */
    @NotNull
    private Byte vendorCode;

    private String vendorName;

    private Integer paymentType;

    private Integer feeType;

    /**
     * feeValue is held as a String, so no numeric parsing or format check happens in this class.
     */
    private String feeValue;

    private String paymentName;

    /**
     * feeTieredAmount is a Long while feeValue is text; this class applies no unit to either and
     * no relation between them.
     */
    private Long feeTieredAmount;

    private Integer orderType;

    private String paymentConfig;

    /**
     * selectedFlag, paymentConfigFlag and closableFlag are boxed Byte values with no range check,
     * so any byte value or null is accepted.
     */
    private Byte selectedFlag;

    private String paymentDisplayName;

    private Byte paymentConfigFlag;

    private Byte closableFlag;

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public Long getFeeTieredAmount() {
        return feeTieredAmount;
    }

    public void setFeeTieredAmount(Long feeTieredAmount) {
        this.feeTieredAmount = feeTieredAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getPaymentConfig() {
        return paymentConfig;
    }

    public void setPaymentConfig(String paymentConfig) {
        this.paymentConfig = paymentConfig;
    }

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public String getPaymentDisplayName() {
        return paymentDisplayName;
    }

    public void setPaymentDisplayName(String paymentDisplayName) {
        this.paymentDisplayName = paymentDisplayName;
    }

    public Byte getPaymentConfigFlag() {
        return paymentConfigFlag;
    }

    public void setPaymentConfigFlag(Byte paymentConfigFlag) {
        this.paymentConfigFlag = paymentConfigFlag;
    }

    public Byte getClosableFlag() {
        return closableFlag;
    }

    public void setClosableFlag(Byte closableFlag) {
        this.closableFlag = closableFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
