/*
 * Holds the credentials and options for one push configuration. Instances come from Builder, which
 * supplies defaults for channelId and cacheDuration, and the setters can change them afterwards.
 * The class is Parcelable, so writeToParcel and the Parcel constructor must handle fields in the
 * same order. The listener is not part of the parcel, so a copy rebuilt from a Parcel has a null
 * listener. ConfigApi requires appId, appSecret, appKey and packageName to be non-empty before it
 * uses a config.
 */
package com.getui.gtc.dyc.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevo.android.app.StringFog;

/**
 * 推送配置
 */
public class PushConfig implements Parcelable{

    private String appId;
    private String appSecret;
    private String deviceToken;
    private String appKey;
    private String channelId;
    private String packageName;
    private String serverUrl;
    private long cacheDuration;
    private PushListener listener;

    /**
     * Default channel id that Builder starts with; the text is decoded once, when the class loads.
     */
    public static final String DEFAULT_NAME = StringFog.decrypt("KREELwYAPBwI");

    /**
     * Copies every Builder field except deviceToken, which Builder cannot set. A built config
     * therefore starts with a null deviceToken until setDeviceToken is called.
     */
    private PushConfig(Builder builder) {
        this.appId = builder.appId;
        this.appSecret = builder.appSecret;
        this.appKey = builder.appKey;
        this.channelId = builder.channelId;
        this.serverUrl = builder.serverUrl;
        this.packageName = builder.packageName;
        this.cacheDuration = builder.cacheDuration;
        this.listener = builder.listener;
    }

    /**
     * Each method returns this, so calls chain. Each build call creates a new PushConfig holding
     * the builder's values at that moment, with the same listener reference.
     */
    public static class Builder {
        private String appId;
        private String appSecret;
        private String appKey;
        private String channelId = DEFAULT_NAME;
        private String packageName;
        private String serverUrl;
        /**
         * 720 * 60 * 1000 = 43,200,000 ms, which is 720 minutes or 12 hours. The product is
         * computed as an int, fits below Integer.MAX_VALUE, and is then widened to long.
         */
        private long cacheDuration = 720 * 60 * 1000;
        private PushListener listener;

        public Builder appId(String appId){
            this.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret){
            this.appSecret = appSecret;
            return this;
        }

        public Builder appKey(String appKey){
            this.appKey = appKey;
            return this;
        }

        public Builder serverUrl(String serverUrl){
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder channelId(String channelId){
            this.channelId = channelId;
            return this;
        }

        public Builder packageName(String packageName){
            this.packageName = packageName;
            return this;
        }

        public Builder cacheDuration(long duration){
            this.cacheDuration = duration;
            return this;
        }

        public Builder listener(PushListener listener){
            this.listener = listener;
            return this;
        }

        public PushConfig build(){
            return new PushConfig(this);
        }

    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public PushListener getListener() {
        return listener;
    }

    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    /**
     * Reads in exactly the order writeToParcel writes: appId, appSecret, appKey, packageName,
     * serverUrl, deviceToken, channelId, then cacheDuration. Changing one side without the other
     * shifts every later field, and listener is left null.
     */
    protected PushConfig(Parcel in) {
        appId = in.readString();
        appSecret = in.readString();
        appKey = in.readString();
        packageName = in.readString();
        serverUrl = in.readString();
        deviceToken = in.readString();
        channelId = in.readString();
        cacheDuration = in.readLong();
    }

    public static final Creator<PushConfig> CREATOR = new Creator<PushConfig>() {
        @Override
        public PushConfig createFromParcel(Parcel in) {
            return new PushConfig(in);
        }

        @Override
        public PushConfig[] newArray(int size) {
            return new PushConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appSecret);
        dest.writeString(appKey);
        dest.writeString(packageName);
        dest.writeString(serverUrl);
        dest.writeString(deviceToken);
        dest.writeString(channelId);
        dest.writeLong(cacheDuration);
    }

}
