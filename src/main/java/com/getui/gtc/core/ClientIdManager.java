package com.getui.gtc.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.api.GtcIdCallback;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.cache.DatabaseCache;
import com.getui.gtc.cache.FileCache;
import com.getui.gtc.i.crypt.CryptHelper;
import com.getui.gtc.i.log.LogUtils;
import com.getui.gtc.net.ConfigFetcher;
import com.getui.gtc.server.ServerManager;
import com.getui.gtc.store.InfoTable;
import com.getui.gtc.store.DataStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 客户端公用 cid 生成、缓存、通知管理
 *
 */
public final class ClientIdManager {
  public static String defaultConfig =
      StringFog.decrypt("");
  public static String defaultKey = StringFog.decrypt("");
  public static String apiServers;
  public static String dataServers;
  public static String statServers;
  public static String packageName = GtcProvider.context().getPackageName();
  private static final List<GtcIdCallback> callbacks = new ArrayList<>();
  public static volatile String clientId;
  public static String cachedId;
  public static String deviceId;

  public static void init() {
    try {
      ApplicationInfo info = GtcProvider.context().getPackageManager()
          .getApplicationInfo(GtcProvider.context().getPackageName(), PackageManager.GET_META_DATA);
      if (info.metaData != null) {
        String configUrl = info.metaData.getString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(configUrl)) {
          apiServers = configUrl;
        }
        String uploadUrlBackup = info.metaData.getString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(uploadUrlBackup)) {
          dataServers = uploadUrlBackup;
        }
        String uploadUrl = info.metaData.getString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(uploadUrl)) {
          statServers = uploadUrl;
        }
        String defaultLocalData = info.metaData.getString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(defaultLocalData)) {
          defaultConfig = defaultLocalData;
        }
        String defaultKey = info.metaData.getString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(defaultKey)) {
          ClientIdManager.defaultKey = defaultKey;
        }
        String appKey = info.metaData.getString(StringFog.decrypt(""));
        if (TextUtils.isEmpty(appKey)) {
          appKey = info.metaData.getString(StringFog.decrypt(""));
          if (TextUtils.isEmpty(appKey)) {
            appKey = info.metaData.getString(StringFog.decrypt(""));
            if (TextUtils.isEmpty(appKey)) {
              appKey = info.metaData.getString(StringFog.decrypt(""));
              if (TextUtils.isEmpty(appKey)) {
                appKey = info.metaData.getString(StringFog.decrypt(""));
                if (TextUtils.isEmpty(appKey)) {
                  appKey = info.metaData.getString(StringFog.decrypt(""));
                  if (TextUtils.isEmpty(appKey)) {
                    appKey = info.metaData.getString(StringFog.decrypt(""));
                    if (TextUtils.isEmpty(appKey)) {
                      appKey = info.metaData.getString(StringFog.decrypt(""));
                      if (TextUtils.isEmpty(appKey)) {
                        appKey = info.metaData.getString(StringFog.decrypt(""));
                        if (!TextUtils.isEmpty(appKey)) {
                          packageName = appKey;
                        }
                      } else {
                        packageName = appKey;
                      }
                    } else {
                      packageName = appKey;
                    }
                  } else {
                    packageName = appKey;
                  }
                } else {
                  packageName = appKey;
                }
              } else {
                packageName = appKey;
              }
            } else {
              packageName = appKey;
            }
          } else {
            packageName = appKey;
          }
        } else {
          packageName = appKey;
        }
      }
    } catch (Throwable t) {
      LogUtils.error(t);
    }

    Map<String, List<String>> serversMap = new HashMap<>();
    try {
      serversMap.put(StringFog.decrypt(""),
          Arrays.asList(apiServers.split(StringFog.decrypt(""))));
    } catch (Throwable t) {
      serversMap.put(StringFog.decrypt(""),
          Arrays.asList(
              StringFog.decrypt("").split(StringFog.decrypt(""))));
    }

    try {
      serversMap.put(StringFog.decrypt(""),
          Arrays.asList(statServers.split(StringFog.decrypt(""))));
    } catch (Throwable t) {
      serversMap.put(StringFog.decrypt(""),
          Arrays.asList(
              StringFog.decrypt("").split(StringFog.decrypt(""))));
    }

    try {
      serversMap.put(StringFog.decrypt(""),
          Arrays.asList(dataServers.split(StringFog.decrypt(""))));
    } catch (Throwable t) {
      serversMap.put(StringFog.decrypt(""),
          Arrays.asList(
              StringFog.decrypt("").split(StringFog.decrypt(""))));
    }

    ServerManager.addBuildInServerMap(serversMap);
    ServerManager.updateConfigServerMap();

    if (TextUtils.isEmpty(clientId)) {
      clientId = DataStore.CacheManager.getInstance().infoTable.clientId;
    }
    if (TextUtils.isEmpty(clientId)) {
      clientId = readCachedId();
    }
    if (TextUtils.isEmpty(clientId)) {
      if (TextUtils.isEmpty(cachedId)) {
        cachedId = DataStore.CacheManager.getInstance().infoTable.region;
      }
      String initialId;
      if (TextUtils.isEmpty(cachedId)) {
        if (TextUtils.isEmpty(deviceId)) {
          Context context = GtcProvider.context();
          String idFromDb = DatabaseCache.readFromDb(context);
          if (TextUtils.isEmpty(idFromDb)) {
            SharedPreferences sp = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
            idFromDb = sp.getString(StringFog.decrypt(""), null);
          }
          deviceId = TextUtils.isEmpty(idFromDb) ? FileCache.readCache(context) : idFromDb;
        }
        if (!TextUtils.isEmpty(deviceId)) {
          initialId = deviceId;
        } else {
          StringBuilder sb = new StringBuilder(StringFog.decrypt(""));
          long ts = System.currentTimeMillis();
          String appKey = GtcProvider.context().getPackageName();
          String dig = CryptHelper.md5Hex(UUID.randomUUID().toString() + StringFog.decrypt("") + ts + StringFog.decrypt("") + appKey);
          sb.append(dig);

          char ch = dig.charAt(dig.length() - 1);
          if (ch < 16) {
            sb.append(StringFog.decrypt(""));
          }
          sb.append(Integer.toHexString(ch));
          cachedId = sb.toString();
          InfoTable infoTable = DataStore.CacheManager.getInstance().infoTable;
          String newId = cachedId;
          if (infoTable.putString(9, newId)) {
            infoTable.region = newId;
          }
          initialId = cachedId;
        }
      } else {
        initialId = cachedId;
      }
      clientId = initialId;
      fetchClientId(initialId);
    }
    Log.d(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(clientId).toString());
  }

  public static void addCallback(GtcIdCallback cb) throws RemoteException {
    if (cb != null) {
      synchronized (callbacks) {
        cb.onSuccess(clientId);
        callbacks.add(cb);
      }
    }
  }

  /**
   * 获取远程配置的 cid
   */
  private static void fetchClientId(final String cachedId) {
    ConfigFetcher.fetchConfigAsync(cachedId, new ConfigFetcher.ConfigCallback() {
      @Override
      public void onResult(String result) {
        synchronized (callbacks) {
          clientId = result;
          if (!TextUtils.equals(cachedId, result)) {
            try {
              Log.d(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(clientId).toString());
              for (GtcIdCallback callback : callbacks) {
                callback.onSuccess(clientId);
              }
            } catch (Throwable t) {
              LogUtils.warn(t);
            }
          }
          callbacks.clear();
        }
        InfoTable infoTable = DataStore.CacheManager.getInstance().infoTable;
        String newId = clientId;
        if (infoTable.putString(4, newId)) {
          infoTable.clientId = newId;
        }
        ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
        ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
        FileOutputStream fos = null;
        boolean lockFlag = false;
        try {
          if (writeLock.tryLock()) {
            lockFlag = true;
            File file = new File(getCacheFilePath());
            if (!file.exists()) {
              if (file.createNewFile()) {
                fos = new FileOutputStream(getCacheFilePath());
                byte[] bytes = clientId.getBytes(StringFog.decrypt(""));
                fos.write(CryptHelper.encryptPayload(bytes));
              }
            } else {
              fos = new FileOutputStream(getCacheFilePath());
              byte[] bytes = clientId.getBytes(StringFog.decrypt(""));
              fos.write(CryptHelper.encryptPayload(bytes));
            }
          }
        } catch (Throwable t) {
          LogUtils.fileLog(t);
        } finally {
          try {
            if (fos != null) {
              fos.close();
            }
          } catch (Exception e) {
            LogUtils.fileLog(e);
          }
          if (lockFlag) {
            writeLock.unlock();
          }
        }
      }
    });
  }

  /**
   * 读取缓存的 cid
   */
  private static String readCachedId() {
    String id = null;
    if (new File(getCacheFilePath()).exists()) {
      FileInputStream is = null;
      ByteArrayOutputStream baos = null;
      try {
        is = new FileInputStream(getCacheFilePath());
        baos = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];
        int len;
        while ((len = is.read(buf)) != -1) {
          baos.write(buf, 0, len);
        }
        byte[] bytes = baos.toByteArray();
        id = new String(CryptHelper.decryptPayload(bytes), StringFog.decrypt(""));
      } catch (Exception e) {
        LogUtils.fileLog(e);
      } finally {
        try {
          if (is != null) {
            is.close();
          }
        } catch (Exception e) {
          LogUtils.fileLog(e);
        }
        try {
          if (baos != null) {
            baos.close();
          }
        } catch (Exception e) {
          LogUtils.fileLog(e);
        }
      }
    }
    return id;
  }

  /**
   * 获取缓存路径
   */
  private static String getCacheFilePath() {
    Context context = GtcProvider.context();
    if (context != null) {
      File dir = new File(GtcProvider.getSdcardPath() + StringFog.decrypt(""));
      if (!dir.exists()) {
        dir.mkdirs();
      }
      return dir.getAbsolutePath() + File.separator + context.getPackageName() + StringFog.decrypt("");
    } else {
      return null;
    }
  }
}
