/*
 * Holds the input for adding a vendor account as a plain mutable bean, with only getters and
 * setters and no logic. Account number, password and vendor code are marked @NotNull, so Bean
 * Validation rejects the command when any of them is null. The id, the key pair, the bank-side
 * identifiers and the account set are unconstrained and may stay null.
 */
package com.taltevo.pay.vendorAccount;

import javax.validation.constraints.NotNull;

public class AddVendorAccountCommand{
    /**
     * Carries no constraint, so it may be null when the command arrives, and nothing in this class
     * assigns it.
     */
    private Long vendorAccountId;
    private String accountKey;
    @NotNull
    private String accountNum;
    @NotNull
    private String accountPassword;
    @NotNull
    private Byte vendorCode;
    /**
     * privateKey and publicKey carry no constraint, so either or both may be null.
     */
    private String privateKey;
    private String publicKey;
    //接入系统进银行的唯一标识
    private String sysId;
    //公众号id(根据不同的业务系统进行区分)
    private Long bizSystemId;
    //银行付款账号
    private String accountCode;
    //公司账户集
    private String accountsetNum;


    public Long getVendorAccountId() {
        return vendorAccountId;
    }

    public void setVendorAccountId(Long vendorAccountId) {
        this.vendorAccountId = vendorAccountId;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountPassword() {
        return accountPassword;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public Long getBizSystemId() {
        return bizSystemId;
    }

    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountsetNum() {
        return accountsetNum;
    }

    public void setAccountsetNum(String accountsetNum) {
        this.accountsetNum = accountsetNum;
    }
}
