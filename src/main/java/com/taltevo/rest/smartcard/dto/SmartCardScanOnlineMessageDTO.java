package com.taltevo.rest.smartcard.dto;

import com.taltevo.util.StringHelper;

public class SmartCardScanOnlineMessageDTO {
    private Byte scanResultType;

    private SmartCardScanResultDTO smartCardScanResultDTO;

    private SmartCardScanResultWithRouterPageDTO smartCardScanResultWithRouterPageDTO;

    public Byte getScanResultType() {
        return scanResultType;
    }

    public void setScanResultType(Byte scanResultType) {
        this.scanResultType = scanResultType;
    }

    public SmartCardScanResultDTO getSmartCardScanResultDTO() {
        return smartCardScanResultDTO;
    }

    public void setSmartCardScanResultDTO(SmartCardScanResultDTO smartCardScanResultDTO) {
        this.smartCardScanResultDTO = smartCardScanResultDTO;
    }

    public SmartCardScanResultWithRouterPageDTO getSmartCardScanResultWithRouterPageDTO() {
        return smartCardScanResultWithRouterPageDTO;
    }

    public void setSmartCardScanResultWithRouterPageDTO(SmartCardScanResultWithRouterPageDTO smartCardScanResultWithRouterPageDTO) {
        this.smartCardScanResultWithRouterPageDTO = smartCardScanResultWithRouterPageDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
