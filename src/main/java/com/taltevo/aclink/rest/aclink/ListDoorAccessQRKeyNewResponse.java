package com.taltevo.aclink.rest.aclink;

import java.util.List;

public class ListDoorAccessQRKeyNewResponse {
    private DoorAccessQRKeyDTO wgMixKey;
    private DoorAccessQRKeyDTO mixKey;
    private List<DoorAccessQRKeyDTO> topKeys;
    private List<DoorAccessQRKeyDTO> keys;
    private Long nextPageAnchor;

    public DoorAccessQRKeyDTO getWgMixKey() {
        return wgMixKey;
    }

    public void setWgMixKey(DoorAccessQRKeyDTO wgMixKey) {
        this.wgMixKey = wgMixKey;
    }

    public DoorAccessQRKeyDTO getMixKey() {
        return mixKey;
    }

    public void setMixKey(DoorAccessQRKeyDTO mixKey) {
        this.mixKey = mixKey;
    }

    public List<DoorAccessQRKeyDTO> getTopKeys() {
        return topKeys;
    }

    public void setTopKeys(List<DoorAccessQRKeyDTO> topKeys) {
        this.topKeys = topKeys;
    }

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<DoorAccessQRKeyDTO> keys) {
        this.keys = keys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    private String qrIntro;

    public String getQrIntro() {
        return qrIntro;
    }

    public void setQrIntro(String qrIntro) {
        this.qrIntro = qrIntro;
    }
}
