package com.taltevo.aclink.rest.aclink;

import java.util.List;

public class ListFacialRecognitionPhotoByUserResponse {
    private List<FaceRecognitionPhotoDTO> listPhoto;
    private List<FacialRecognitionPhotoByUserDTO> communityPhotoList;
    private Byte hasFaceAuth;
    private Byte errorType;
    private String errorMsg;
    private Byte systemSyncResult;
    private String uploadIntro;

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
        this.listPhoto = listPhoto;
    }

    public List<FacialRecognitionPhotoByUserDTO> getCommunityPhotoList() {
        return communityPhotoList;
    }

    public void setCommunityPhotoList(List<FacialRecognitionPhotoByUserDTO> communityPhotoList) {
        this.communityPhotoList = communityPhotoList;
    }

    public Byte getHasFaceAuth() {
        return hasFaceAuth;
    }

    public void setHasFaceAuth(Byte hasFaceAuth) {
        this.hasFaceAuth = hasFaceAuth;
    }

    public Byte getErrorType() {
        return errorType;
    }

    public void setErrorType(Byte errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    public void setSystemSyncResult(Byte systemSyncResult) {
        this.systemSyncResult = systemSyncResult;
    }

    public String getUploadIntro() {
        return uploadIntro;
    }

    public void setUploadIntro(String uploadIntro) {
        this.uploadIntro = uploadIntro;
    }
}
