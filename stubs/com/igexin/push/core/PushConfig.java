// Stand-in for the Getui push SDK's runtime state and stored values (one static field each, as its callers use them).
package com.igexin.push.core;

import android.content.Context;

import com.igexin.push.extension.mod.PushTaskBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PushConfig {
    public static Context context;
    public static Context appContext;
    public static String appId;
    public static String appPackageName;
    public static String currentPackageName;
    public static String clientId = "";
    public static String lastClientId;
    public static String storedClientId;
    public static String deviceId;
    public static String deviceName = "";
    public static String deviceType;
    public static String imei;
    public static String storedImei;
    public static String uniqueId;
    public static String generatedId;
    public static String aliasName;
    public static String location;
    public static long sessionId;

    public static boolean logEnabled;
    public static long logExpireTime;
    public static boolean networkAvailable;
    public static boolean online;
    public static boolean sdkEnabled = true;
    public static boolean pushEnabled = true;
    public static boolean serviceEnabled;
    public static boolean suspended;
    public static boolean loggedIn;
    public static boolean clientIdNotified;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static Runnable enableCallback;
    public static Runnable disableCallback;

    public static long reconnectDelay;
    public static int reconnectCount;
    public static int connectAttempts;
    public static int retryCount;
    public static long lastHeartbeatTime;
    public static long heartbeatTime;
    public static long lastSyncTime;
    public static long lastIdcConfigTime;
    public static long lastDeviceReportTime;
    public static long lastSettingsFetchTime;
    public static long lastAppListUploadTime;
    public static long configDelay;
    public static long counter;
    public static long refreshTime;
    public static long validTime;
    public static long scheduleTime;
    public static long broadcastTime;
    public static int code;
    public static int screenState;
    public static int wifiState;

    public static String dbKey;
    public static String cryptKey = "";
    public static String codecKey = "";
    public static String keySeed;
    public static byte[] xorKey = new byte[0];
    public static byte[] secretKey;
    public static String secondaryKey;
    public static String secureToken;
    public static String extraKey;
    public static String extraData;
    public static String extraConfig;
    public static String extraState;
    public static String tagValue;
    public static String primaryValue;
    public static String secondaryValue;
    public static String customValue;
    public static String defaultValue;
    public static String defaultRecord;
    public static String customRecord;
    public static String recordTag = "";
    public static String recordSerial = "";
    public static String cachedData;
    public static String dataFilePath = "";
    public static String cacheFilePath = "";
    public static String packageRules;
    public static String packageList;
    public static String blockedDeviceNames = "";

    /** received push tasks by key */
    public static final Map<String, PushTaskBean> taskMap = new ConcurrentHashMap<>();
    /** notification ids by message key */
    public static final Map<String, Integer> notificationIds = new ConcurrentHashMap<>();

    /** A new session id. */
    public static void updateId(long id) {
        sessionId = id;
    }

    private PushConfig() {
    }
}
