package com.taltevo.android.vendor.module.aclink.main.common.model;

/** One QR door key as the QR screens draw it. */
public class QrKey {
    private long id;
    private String qrDriver;
    private String doorName;
    private String qrCodeKey;
    private long currentTime;
    private long qrImageTimeout;
    private long expireTimeMs;
    private Byte doorType;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getQrDriver() { return qrDriver; }
    public void setQrDriver(String qrDriver) { this.qrDriver = qrDriver; }
    public String getDoorName() { return doorName; }
    public void setDoorName(String doorName) { this.doorName = doorName; }
    public String getQrCodeKey() { return qrCodeKey; }
    public void setQrCodeKey(String qrCodeKey) { this.qrCodeKey = qrCodeKey; }
    public long getCurrentTime() { return currentTime; }
    public void setCurrentTime(long currentTime) { this.currentTime = currentTime; }
    public long getQrImageTimeout() { return qrImageTimeout; }
    public void setQrImageTimeout(long qrImageTimeout) { this.qrImageTimeout = qrImageTimeout; }
    public long getExpireTimeMs() { return expireTimeMs; }
    public void setExpireTimeMs(long expireTimeMs) { this.expireTimeMs = expireTimeMs; }
    public Byte getDoorType() { return doorType; }
    public void setDoorType(Byte doorType) { this.doorType = doorType; }
}
