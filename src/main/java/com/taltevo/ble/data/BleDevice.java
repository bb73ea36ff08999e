package com.taltevo.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A door-access device found over Bluetooth LE: its address, firmware version, and whether it is still unactivated. */
public class BleDevice implements Parcelable {

    private final String mac;
    private final String version;
    private final boolean isNew;

    public BleDevice(String mac, String version, boolean isNew) {
        this.mac = mac;
        this.version = version;
        this.isNew = isNew;
    }

    protected BleDevice(Parcel in) {
        mac = in.readString();
        version = in.readString();
        isNew = in.readByte() != 0;
    }

    public String getMac() {
        return mac;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(version);
        dest.writeByte((byte) (isNew ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
