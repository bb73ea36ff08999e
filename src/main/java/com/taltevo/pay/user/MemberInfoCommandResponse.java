/*
 * Carries the member details returned for a pay user: contact and remark text, business and
 * pay-user identifiers, a person or business sub-object, settlement and fee settings, status and
 * step counters, and per-vendor flags. Every field is private with a plain getter and setter, so
 * the object is filled through setters or a bean-aware mapper and read back the same way. No
 * method validates, copies or derives anything. Every field uses a boxed type, so any value not
 * supplied stays null rather than becoming zero.
 */
package com.taltevo.pay.user;

public class MemberInfoCommandResponse {

    private String accountRemark;

    private String phone;

    private String bizUserId;

    private Integer userType;

    /**
     * personUser and businessUser are independent references, and nothing here stops both or
     * neither from being set, so readers check each for null.
     */
    private PersonUser personUser;

    private BusinessUser businessUser;

    private String identifierToken;

    /**
     * settlementType, createStep, userStatus and the other numeric codes are kept as raw Integer
     * values with no range check in this class.
     */
    private Integer settlementType;

    private Double fee;

    private Integer createStep;

    private Integer userStatus;

    /**
     * payUserId is a Long and bizUserId a String; the two identifiers are set separately and
     * nothing here ties one to the other.
     */
    private Long payUserId;

    private Integer signContract;

    private Integer paymentPassword;

    private Integer feeType;

    /**
     * The vendor and flag fields are Byte, so a setter call with an int literal needs a cast such
     * as (byte) 1, and an unset flag reads back as null.
     */
    private Byte vendorCode;

    private Byte primaryVendorFlag;

    private Byte withdrawFlag;

    private String withdrawType;

    /**
     * An absent namespaceId reads back as null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer namespaceId;

    private Byte isAllowFacePay;

    public String getAccountRemark() {
        return accountRemark;
    }

    public void setAccountRemark(String accountRemark) {
        this.accountRemark = accountRemark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public PersonUser getPersonUser() {
        return personUser;
    }

    public void setPersonUser(PersonUser personUser) {
        this.personUser = personUser;
    }

    public BusinessUser getBusinessUser() {
        return businessUser;
    }

    public void setBusinessUser(BusinessUser businessUser) {
        this.businessUser = businessUser;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public Integer getCreateStep() {
        return createStep;
    }

    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public Long getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(Long payUserId) {
        this.payUserId = payUserId;
    }

    public Integer getSignContract() {
        return signContract;
    }

    public void setSignContract(Integer signContract) {
        this.signContract = signContract;
    }

    public Integer getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(Integer paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public Byte getPrimaryVendorFlag() {
        return primaryVendorFlag;
    }

    public void setPrimaryVendorFlag(Byte primaryVendorFlag) {
        this.primaryVendorFlag = primaryVendorFlag;
    }

    public Byte getWithdrawFlag() {
        return withdrawFlag;
    }

    public void setWithdrawFlag(Byte withdrawFlag) {
        this.withdrawFlag = withdrawFlag;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Because the getter keeps the is prefix before a boxed Byte, JavaBeans introspection names
     * the property isAllowFacePay, the same as the field.
     */
    public Byte getIsAllowFacePay() {
        return isAllowFacePay;
    }

    public void setIsAllowFacePay(Byte isAllowFacePay) {
        this.isAllowFacePay = isAllowFacePay;
    }
}
