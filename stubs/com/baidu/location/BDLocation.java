// Stand-in for the Baidu location SDK's location result (a Parcelable value object).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private int mLocType;
    private double mLatitude = Double.MIN_VALUE;
    private double mLongitude = Double.MIN_VALUE;
    private boolean mHasAltitude;
    private double mAltitude;
    private boolean mHasSpeed;
    private float mSpeed;
    private float mRadius;
    private float mDirection;
    private String mCoorType;
    private String mTime;
    private String mBuildingName;
    private String mBuildingID;
    private String mFloor;
    private boolean mIndoorLocMode;
    private String mLocationDescribe;
    private int mGpsAccuracyStatus;
    private double mDisToRealLocation;
    private int mMockGpsStrategy;
    private int mMockGpsProbability;
    private Address mAddr;
    private List<Poi> mPoiList;
    private PoiRegion mPoiRegion;
    private BDLocation mReallLocation;

    public BDLocation() {
    }

    /** A location answered as text by the location server; with no server here it carries no values. */
    public BDLocation(String locText) {
    }

    public BDLocation(BDLocation other) {
        mLocType = other.mLocType;
        mLatitude = other.mLatitude;
        mLongitude = other.mLongitude;
        mHasAltitude = other.mHasAltitude;
        mAltitude = other.mAltitude;
        mHasSpeed = other.mHasSpeed;
        mSpeed = other.mSpeed;
        mRadius = other.mRadius;
        mDirection = other.mDirection;
        mCoorType = other.mCoorType;
        mTime = other.mTime;
        mBuildingName = other.mBuildingName;
        mBuildingID = other.mBuildingID;
        mFloor = other.mFloor;
        mIndoorLocMode = other.mIndoorLocMode;
        mLocationDescribe = other.mLocationDescribe;
        mGpsAccuracyStatus = other.mGpsAccuracyStatus;
        mDisToRealLocation = other.mDisToRealLocation;
        mMockGpsStrategy = other.mMockGpsStrategy;
        mMockGpsProbability = other.mMockGpsProbability;
        mAddr = other.mAddr;
        mPoiList = other.mPoiList;
        mPoiRegion = other.mPoiRegion;
        mReallLocation = other.mReallLocation;
    }

    protected BDLocation(Parcel in) {
        mLocType = in.readInt();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mHasAltitude = in.readInt() != 0;
        mAltitude = in.readDouble();
        mHasSpeed = in.readInt() != 0;
        mSpeed = in.readFloat();
        mRadius = in.readFloat();
        mDirection = in.readFloat();
        mCoorType = in.readString();
        mTime = in.readString();
        mBuildingName = in.readString();
        mBuildingID = in.readString();
        mFloor = in.readString();
        mIndoorLocMode = in.readInt() != 0;
        mLocationDescribe = in.readString();
        mGpsAccuracyStatus = in.readInt();
        mDisToRealLocation = in.readDouble();
        mMockGpsStrategy = in.readInt();
        mMockGpsProbability = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLocType);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeInt(mHasAltitude ? 1 : 0);
        dest.writeDouble(mAltitude);
        dest.writeInt(mHasSpeed ? 1 : 0);
        dest.writeFloat(mSpeed);
        dest.writeFloat(mRadius);
        dest.writeFloat(mDirection);
        dest.writeString(mCoorType);
        dest.writeString(mTime);
        dest.writeString(mBuildingName);
        dest.writeString(mBuildingID);
        dest.writeString(mFloor);
        dest.writeInt(mIndoorLocMode ? 1 : 0);
        dest.writeString(mLocationDescribe);
        dest.writeInt(mGpsAccuracyStatus);
        dest.writeDouble(mDisToRealLocation);
        dest.writeInt(mMockGpsStrategy);
        dest.writeInt(mMockGpsProbability);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };

    public int getLocType() {
        return mLocType;
    }

    public void setLocType(int locType) {
        this.mLocType = locType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }

    public boolean hasAltitude() {
        return mHasAltitude;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public void setAltitude(double altitude) {
        this.mAltitude = altitude;
        this.mHasAltitude = true;
    }

    public boolean hasSpeed() {
        return mHasSpeed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public float getRadius() {
        return mRadius;
    }

    public float getDirection() {
        return mDirection;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public void setCoorType(String coorType) {
        this.mCoorType = coorType;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public String getBuildingName() {
        return mBuildingName;
    }

    public String getBuildingID() {
        return mBuildingID;
    }

    public void setBuildingID(String buildingID) {
        this.mBuildingID = buildingID;
    }

    public String getFloor() {
        return mFloor;
    }

    public void setFloor(String floor) {
        this.mFloor = floor;
    }

    public void setIndoorLocMode(boolean indoorLocMode) {
        this.mIndoorLocMode = indoorLocMode;
    }

    public void setAddr(Address addr) {
        this.mAddr = addr;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.mLocationDescribe = locationDescribe;
    }

    public void setPoiList(List<Poi> poiList) {
        this.mPoiList = poiList;
    }

    public void setPoiRegion(PoiRegion poiRegion) {
        this.mPoiRegion = poiRegion;
    }

    public void setGpsAccuracyStatus(int gpsAccuracyStatus) {
        this.mGpsAccuracyStatus = gpsAccuracyStatus;
    }

    public void setDisToRealLocation(double disToRealLocation) {
        this.mDisToRealLocation = disToRealLocation;
    }

    public void setReallLocation(BDLocation reallLocation) {
        this.mReallLocation = reallLocation;
    }

    public int getMockGpsStrategy() {
        return mMockGpsStrategy;
    }

    public void setMockGpsProbability(int mockGpsProbability) {
        this.mMockGpsProbability = mockGpsProbability;
    }
}
