package com.taltevo.android.scan.upload;

import com.taltevo.rest.contentserver.UploadFileInfo;

import java.util.List;

/** What the file upload screens get (as JSON): limits, accepted type, title and the files already uploaded. */
public class BusinessUploadInfo {

    private String title;
    private Integer limitCount;
    private Integer limitPerSize;
    private Integer uploadType;
    private List<UploadFileInfo> infos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Integer getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }
}
