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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitPerSize(Integer limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public void setInfos(List<UploadFileInfo> infos) {
        this.infos = infos;
    }
}
