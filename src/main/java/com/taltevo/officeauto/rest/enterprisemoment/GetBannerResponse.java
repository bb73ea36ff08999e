package com.taltevo.officeauto.rest.enterprisemoment;

public class GetBannerResponse {
    private String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
