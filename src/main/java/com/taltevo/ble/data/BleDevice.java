package com.taltevo.ble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Bluetooth LE device seen by a scan: its name, address, signal and advertised data. Passed
 * between screens as a Parcelable.
 */
public class BleDevice implements Parcelable {

    private String mName;
    private String mMac;
    private int mRssi;
    private byte[] mScanRecord;
    private String mVersion;
    private boolean mIsNew;

    public BleDevice(String name, String mac, int rssi, byte[] scanRecord, String version, boolean isNew) {
        mName = name;
        mMac = mac;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mVersion = version;
        mIsNew = isNew;
    }

    protected BleDevice(Parcel in) {
        mName = in.readString();
        mMac = in.readString();
        mRssi = in.readInt();
        mScanRecord = in.createByteArray();
        mVersion = in.readString();
        mIsNew = in.readByte() != 0;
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

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    public int getRssi() {
        return mRssi;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    /** The firmware version the device advertises. */
    public String getVersion() {
        return mVersion;
    }

    /** True for a device of the newer protocol generation. */
    public boolean isNew() {
        return mIsNew;
    }

    public String getKey() {
        return mName + mMac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mMac);
        dest.writeInt(mRssi);
        dest.writeByteArray(mScanRecord);
        dest.writeString(mVersion);
        dest.writeByte((byte) (mIsNew ? 1 : 0));
    }

    @Override
    public String toString() {
        return "BleDevice{" + mName + ", " + mMac + ", rssi=" + mRssi + "}";
    }
}
