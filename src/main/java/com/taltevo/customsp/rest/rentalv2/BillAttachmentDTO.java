package com.taltevo.customsp.rest.rentalv2;

import java.util.List;

public class BillAttachmentDTO {
    private Byte attachmentType;
    private String content;
    private String resourceUrl;
    private List<RentalRecommendUser> recommendUsers;
    private List<RentalGoodItem> goodItems;

    public Byte getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(Byte attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public List<RentalRecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(List<RentalRecommendUser> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    public List<RentalGoodItem> getGoodItems() {
        return goodItems;
    }

    public void setGoodItems(List<RentalGoodItem> goodItems) {
        this.goodItems = goodItems;
    }
}
