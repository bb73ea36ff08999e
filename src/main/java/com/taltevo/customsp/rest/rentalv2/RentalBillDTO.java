package com.taltevo.customsp.rest.rentalv2;

import java.math.BigDecimal;
import java.util.List;

public class RentalBillDTO {
    private Long rentalBillId;
    private String siteName;
    private String spec;
    private String scene;
    private String resourceType;
    private String resourceAddress;
    private String apartmentName;
    private String companyName;
    private String userName;
    private String userPhone;
    private String useDetail;
    private String customObject;
    private String doorAuthTime;
    private String openTime;
    private String vipLevel;
    private Byte status;
    private Byte payMode;
    private String payChannel;
    private String payTypeStr;
    private String vendorType;
    private Byte invoiceFlag;
    private Double rentalCount;
    private BigDecimal totalPrice;
    private BigDecimal paidPrice;
    private BigDecimal refundAmount;
    private Long refundOrderNo;
    private String offlinePayName;
    private String offlinePayPhone;
    private Byte operateType;
    private Long operateTime;
    private String operateDetail;
    private String modifyUseDetail;
    private String shopUrl;
    private List<SiteItemDTO> siteItems;
    private List<RentalSiteFileDTO> fileUris;
    private List<BillAttachmentDTO> billAttachments;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceAddress() {
        return resourceAddress;
    }

    public void setResourceAddress(String resourceAddress) {
        this.resourceAddress = resourceAddress;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getUseDetail() {
        return useDetail;
    }

    public void setUseDetail(String useDetail) {
        this.useDetail = useDetail;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    public String getDoorAuthTime() {
        return doorAuthTime;
    }

    public void setDoorAuthTime(String doorAuthTime) {
        this.doorAuthTime = doorAuthTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Double getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(Double rentalCount) {
        this.rentalCount = rentalCount;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(BigDecimal paidPrice) {
        this.paidPrice = paidPrice;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Long getRefundOrderNo() {
        return refundOrderNo;
    }

    public void setRefundOrderNo(Long refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
    }

    public String getOfflinePayName() {
        return offlinePayName;
    }

    public void setOfflinePayName(String offlinePayName) {
        this.offlinePayName = offlinePayName;
    }

    public String getOfflinePayPhone() {
        return offlinePayPhone;
    }

    public void setOfflinePayPhone(String offlinePayPhone) {
        this.offlinePayPhone = offlinePayPhone;
    }

    public Byte getOperateType() {
        return operateType;
    }

    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperateDetail() {
        return operateDetail;
    }

    public void setOperateDetail(String operateDetail) {
        this.operateDetail = operateDetail;
    }

    public String getModifyUseDetail() {
        return modifyUseDetail;
    }

    public void setModifyUseDetail(String modifyUseDetail) {
        this.modifyUseDetail = modifyUseDetail;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public List<SiteItemDTO> getSiteItems() {
        return siteItems;
    }

    public void setSiteItems(List<SiteItemDTO> siteItems) {
        this.siteItems = siteItems;
    }

    public List<RentalSiteFileDTO> getFileUris() {
        return fileUris;
    }

    public void setFileUris(List<RentalSiteFileDTO> fileUris) {
        this.fileUris = fileUris;
    }

    public List<BillAttachmentDTO> getBillAttachments() {
        return billAttachments;
    }

    public void setBillAttachments(List<BillAttachmentDTO> billAttachments) {
        this.billAttachments = billAttachments;
    }
}
