package com.taltevo.rest.promotion.wallet;

public class UserWalletAccountDTO {

    private Long id;

    private String name;

    private Integer namespaceId;

    private Long walletId;

    private String userId;

    private Byte vendorCode;

    private Integer paymentAccountType;

    private String paymentAccountUserId;

    private Long paymentAccountId;

    private String userName;

    private String userPhone;

    private String identityCardNum;

    private String identityCardFrontPic;

    private String identityCardOppositePic;

    private Byte status;

    private String canAddAccount;

    private String accountDetailUrl;

    private Integer createStep;

    private String vendorName;

    private Byte isPrimary;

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

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getWalletId() {
        return walletId;
    }

    public void setWalletId(Long walletId) {
        this.walletId = walletId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Byte getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(Byte vendorCode) {
        this.vendorCode = vendorCode;
    }

    public Integer getPaymentAccountType() {
        return paymentAccountType;
    }

    public void setPaymentAccountType(Integer paymentAccountType) {
        this.paymentAccountType = paymentAccountType;
    }

    public String getPaymentAccountUserId() {
        return paymentAccountUserId;
    }

    public void setPaymentAccountUserId(String paymentAccountUserId) {
        this.paymentAccountUserId = paymentAccountUserId;
    }

    public Long getPaymentAccountId() {
        return paymentAccountId;
    }

    public void setPaymentAccountId(Long paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
    }

    public String getIdentityCardFrontPic() {
        return identityCardFrontPic;
    }

    public void setIdentityCardFrontPic(String identityCardFrontPic) {
        this.identityCardFrontPic = identityCardFrontPic;
    }

    public String getIdentityCardOppositePic() {
        return identityCardOppositePic;
    }

    public void setIdentityCardOppositePic(String identityCardOppositePic) {
        this.identityCardOppositePic = identityCardOppositePic;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getCanAddAccount() {
        return canAddAccount;
    }

    public void setCanAddAccount(String canAddAccount) {
        this.canAddAccount = canAddAccount;
    }

    public String getAccountDetailUrl() {
        return accountDetailUrl;
    }

    public void setAccountDetailUrl(String accountDetailUrl) {
        this.accountDetailUrl = accountDetailUrl;
    }

    public Integer getCreateStep() {
        return createStep;
    }

    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Byte getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Byte isPrimary) {
        this.isPrimary = isPrimary;
    }
}
