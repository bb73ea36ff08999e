package com.taltevo.android.vendor.module.aclink.main.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which ways of opening a door the launch-pad item offers (1 = yes, 0 = no): QR code, IC card,
 * password, Bluetooth ("smart"), remote ("long range"), face; whether "my keys" is in the menu and
 * whether the QR screen is shown highlighted; and the owner (community or company) it is for.
 */
public class AccessCapability implements Parcelable {

    public int isSupportQR;
    public int isSupportCard;
    public int isSupportCode;
    public int isSupportSmart;
    public int isSupportLongRange;
    public int isSupportFace;
    public int isShowMyKey;
    public int isHighlight;
    public long ownerId;
    public String ownerName;
    public int ownerType;

    public AccessCapability(int isSupportQR, int isSupportCard, int isSupportCode, int isSupportSmart,
                            int isSupportLongRange, int isSupportFace, int isShowMyKey, int isHighlight,
                            long ownerId, String ownerName, int ownerType) {
        this.isSupportQR = isSupportQR;
        this.isSupportCard = isSupportCard;
        this.isSupportCode = isSupportCode;
        this.isSupportSmart = isSupportSmart;
        this.isSupportLongRange = isSupportLongRange;
        this.isSupportFace = isSupportFace;
        this.isShowMyKey = isShowMyKey;
        this.isHighlight = isHighlight;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.ownerType = ownerType;
    }

    protected AccessCapability(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                in.readInt(), in.readInt(), in.readLong(), in.readString(), in.readInt());
    }

    public int isSupportQR() { return isSupportQR; }
    public int isSupportCard() { return isSupportCard; }
    public int isSupportCode() { return isSupportCode; }
    public int isSupportSmart() { return isSupportSmart; }
    public int isSupportLongRange() { return isSupportLongRange; }
    public int isSupportFace() { return isSupportFace; }

    public static final Creator<AccessCapability> CREATOR = new Creator<AccessCapability>() {
        @Override
        public AccessCapability createFromParcel(Parcel in) {
            return new AccessCapability(in);
        }

        @Override
        public AccessCapability[] newArray(int size) {
            return new AccessCapability[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isSupportQR);
        dest.writeInt(isSupportCard);
        dest.writeInt(isSupportCode);
        dest.writeInt(isSupportSmart);
        dest.writeInt(isSupportLongRange);
        dest.writeInt(isSupportFace);
        dest.writeInt(isShowMyKey);
        dest.writeInt(isHighlight);
        dest.writeLong(ownerId);
        dest.writeString(ownerName);
        dest.writeInt(ownerType);
    }

    @Override
    public String toString() {
        return "AccessCapability{qr=" + isSupportQR + ", card=" + isSupportCard + ", code=" + isSupportCode
                + ", smart=" + isSupportSmart + ", remote=" + isSupportLongRange + ", face=" + isSupportFace
                + ", myKey=" + isShowMyKey + ", highlight=" + isHighlight + ", owner=" + ownerType + "/" + ownerId + "}";
    }
}
