package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserTreasureForRuiAnResponse {
    private Long point;

    private Long coupon;

    private String vipLevelText;

    private String vipWxPath;

    private String pointWxPath;

    private String couponWxPath;

    private String couponUrl;

    private String pointExchangeWxPath;

    private String suggestionFeedbackUrl;

    public Long getPoint() {
        return point;
    }

    public void setPoint(Long point) {
        this.point = point;
    }

    public Long getCoupon() {
        return coupon;
    }

    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }

    public String getVipLevelText() {
        return vipLevelText;
    }

    public void setVipLevelText(String vipLevelText) {
        this.vipLevelText = vipLevelText;
    }

    public String getVipWxPath() {
        return vipWxPath;
    }

    public void setVipWxPath(String vipWxPath) {
        this.vipWxPath = vipWxPath;
    }

    public String getPointWxPath() {
        return pointWxPath;
    }

    public void setPointWxPath(String pointWxPath) {
        this.pointWxPath = pointWxPath;
    }

    public String getCouponWxPath() {
        return couponWxPath;
    }

    public void setCouponWxPath(String couponWxPath) {
        this.couponWxPath = couponWxPath;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getPointExchangeWxPath() {
        return pointExchangeWxPath;
    }

    public void setPointExchangeWxPath(String pointExchangeWxPath) {
        this.pointExchangeWxPath = pointExchangeWxPath;
    }

    public String getSuggestionFeedbackUrl() {
        return suggestionFeedbackUrl;
    }

    public void setSuggestionFeedbackUrl(String suggestionFeedbackUrl) {
        this.suggestionFeedbackUrl = suggestionFeedbackUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
