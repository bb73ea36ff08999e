package com.taltevo.customsp.rest.rentalv2;

import com.taltevo.customsp.rest.rentalv2.admin.RentalOrderRuleDTO;
import com.taltevo.customsp.rest.rentalv2.admin.TimeRuleDTO;
import java.util.List;

public class RentalSiteDTO {
    private Long rentalSiteId;
    private String siteName;
    private String spec;
    private Integer peopleSpec;
    private String introduction;
    private String notice;
    private String address;
    private String addressDetail;
    private Double longitude;
    private Double latitude;
    private String contactPhonenum;
    private String coverUrl;
    private String shareUrl;
    private String avgPriceStr;
    private Byte status;
    private Byte allowRent;
    private Byte needPay;
    private Byte payMode;
    private Byte multiUnit;
    private Byte holidayType;
    private Byte holidayOpenFlag;
    private Byte refundStrategy;
    private Byte userEvaluationStatus;
    private Double rentalStep;
    private List<TimeIntervalDTO> enableTimeRanges;
    private List<RentalSitePicDTO> sitePics;
    private List<RentalSiteFileDTO> siteFiles;
    private List<SiteStructureDTO> structures;
    private List<SitePriceRuleDTO> sitePriceRules;
    private List<TimeRuleDTO> timeRules;
    private List<RentalOrderRuleDTO> refundStrategies;

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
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

    public Integer getPeopleSpec() {
        return peopleSpec;
    }

    public void setPeopleSpec(Integer peopleSpec) {
        this.peopleSpec = peopleSpec;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getContactPhonenum() {
        return contactPhonenum;
    }

    public void setContactPhonenum(String contactPhonenum) {
        this.contactPhonenum = contactPhonenum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAvgPriceStr() {
        return avgPriceStr;
    }

    public void setAvgPriceStr(String avgPriceStr) {
        this.avgPriceStr = avgPriceStr;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getAllowRent() {
        return allowRent;
    }

    public void setAllowRent(Byte allowRent) {
        this.allowRent = allowRent;
    }

    public Byte getNeedPay() {
        return needPay;
    }

    public void setNeedPay(Byte needPay) {
        this.needPay = needPay;
    }

    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public Byte getMultiUnit() {
        return multiUnit;
    }

    public void setMultiUnit(Byte multiUnit) {
        this.multiUnit = multiUnit;
    }

    public Byte getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(Byte holidayType) {
        this.holidayType = holidayType;
    }

    public Byte getHolidayOpenFlag() {
        return holidayOpenFlag;
    }

    public void setHolidayOpenFlag(Byte holidayOpenFlag) {
        this.holidayOpenFlag = holidayOpenFlag;
    }

    public Byte getRefundStrategy() {
        return refundStrategy;
    }

    public void setRefundStrategy(Byte refundStrategy) {
        this.refundStrategy = refundStrategy;
    }

    public Byte getUserEvaluationStatus() {
        return userEvaluationStatus;
    }

    public void setUserEvaluationStatus(Byte userEvaluationStatus) {
        this.userEvaluationStatus = userEvaluationStatus;
    }

    public Double getRentalStep() {
        return rentalStep;
    }

    public void setRentalStep(Double rentalStep) {
        this.rentalStep = rentalStep;
    }

    public List<TimeIntervalDTO> getEnableTimeRanges() {
        return enableTimeRanges;
    }

    public void setEnableTimeRanges(List<TimeIntervalDTO> enableTimeRanges) {
        this.enableTimeRanges = enableTimeRanges;
    }

    public List<RentalSitePicDTO> getSitePics() {
        return sitePics;
    }

    public void setSitePics(List<RentalSitePicDTO> sitePics) {
        this.sitePics = sitePics;
    }

    public List<RentalSiteFileDTO> getSiteFiles() {
        return siteFiles;
    }

    public void setSiteFiles(List<RentalSiteFileDTO> siteFiles) {
        this.siteFiles = siteFiles;
    }

    public List<SiteStructureDTO> getStructures() {
        return structures;
    }

    public void setStructures(List<SiteStructureDTO> structures) {
        this.structures = structures;
    }

    public List<SitePriceRuleDTO> getSitePriceRules() {
        return sitePriceRules;
    }

    public void setSitePriceRules(List<SitePriceRuleDTO> sitePriceRules) {
        this.sitePriceRules = sitePriceRules;
    }

    public List<TimeRuleDTO> getTimeRules() {
        return timeRules;
    }

    public void setTimeRules(List<TimeRuleDTO> timeRules) {
        this.timeRules = timeRules;
    }

    public List<RentalOrderRuleDTO> getRefundStrategies() {
        return refundStrategies;
    }

    public void setRefundStrategies(List<RentalOrderRuleDTO> refundStrategies) {
        this.refundStrategies = refundStrategies;
    }
}
