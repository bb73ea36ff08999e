package com.taltevo.android.core.app;

import android.content.Context;

/**
 * The build's configuration, filled by the host application at start and read everywhere
 * through {@code TaltevoApp.getBaseConfig()}.
 */
public class BaseConfig {

    private String applicationId;
    private String buildType;
    private boolean debug;
    private int versionCode;
    private String versionName;
    private String zuolinVersionName;
    private int namespace;
    private int localNamespace;
    private String realm;
    private String prefix;
    private boolean saas;
    private boolean supportBeacon;
    private boolean supportForeignPhone;
    private boolean aclinkWanglong;
    private boolean aclinkLingling;
    private int zlPayStyle;
    private int zlPayRecord;

    public static BaseConfig getInstance(Context context) {
        return ModuleApplication.mBaseConfig;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public BaseConfig setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    public String getBuildType() {
        return buildType;
    }

    public BaseConfig setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public BaseConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public BaseConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public BaseConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getZuolinVersionName() {
        return zuolinVersionName;
    }

    public BaseConfig setZuolinVersionName(String zuolinVersionName) {
        this.zuolinVersionName = zuolinVersionName;
        return this;
    }

    public int getNamespace() {
        return namespace;
    }

    public BaseConfig setNamespace(int namespace) {
        this.namespace = namespace;
        return this;
    }

    public int getLocalNamespace() {
        return localNamespace;
    }

    public BaseConfig setLocalNamespace(int localNamespace) {
        this.localNamespace = localNamespace;
        return this;
    }

    public String getRealm() {
        return realm;
    }

    public BaseConfig setRealm(String realm) {
        this.realm = realm;
        return this;
    }

    public String getPrefix() {
        return prefix;
    }

    public BaseConfig setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public boolean isSaas() {
        return saas;
    }

    public BaseConfig setSaas(boolean saas) {
        this.saas = saas;
        return this;
    }

    public boolean isSupportBeacon() {
        return supportBeacon;
    }

    public BaseConfig setSupportBeacon(boolean supportBeacon) {
        this.supportBeacon = supportBeacon;
        return this;
    }

    public boolean isSupportForeignPhone() {
        return supportForeignPhone;
    }

    public BaseConfig setSupportForeignPhone(boolean supportForeignPhone) {
        this.supportForeignPhone = supportForeignPhone;
        return this;
    }

    public boolean isAclinkWanglong() {
        return aclinkWanglong;
    }

    public BaseConfig setAclinkWanglong(boolean aclinkWanglong) {
        this.aclinkWanglong = aclinkWanglong;
        return this;
    }

    public boolean isAclinkLingling() {
        return aclinkLingling;
    }

    public BaseConfig setAclinkLingling(boolean aclinkLingling) {
        this.aclinkLingling = aclinkLingling;
        return this;
    }

    public int getZlPayStyle() {
        return zlPayStyle;
    }

    public BaseConfig setZlPayStyle(int zlPayStyle) {
        this.zlPayStyle = zlPayStyle;
        return this;
    }

    public int getZlPayRecord() {
        return zlPayRecord;
    }

    public BaseConfig setZlPayRecord(int zlPayRecord) {
        this.zlPayRecord = zlPayRecord;
        return this;
    }
}
