/*
 * Static helpers for an Android device-info module: they read telephony values by reflection,
 * check permissions and network state, map a model string to a brand, run shell commands, and turn
 * objects into bytes and back. toBytes and deserialize share a format with a one-byte tag in front
 * (0 for Java serialization, 1 for a Parcel), so the output of toBytes can be passed back to
 * deserialize. Many methods catch Throwable, log it through LogHelper and return a fallback value
 * instead of throwing. The only shared state is the vendor map, which is filled once when the
 * class loads.
 */
package com.getui.gtc.dim.d;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.igexin.base.util.IOUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceUtils {

  /**
   * Maps a model-name prefix to a brand value, and is read only by getBrand. It is filled once in
   * the VendorMap constructor when the class loads and is never changed after that.
   */
  private static final Map<String, String> vendorMap = new VendorMap();

  private static final class VendorMap extends HashMap<String, String> {

    VendorMap() {
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
      put(StringFog.decrypt(""), StringFog.decrypt(""));
    }
  }

  /**
   * Calls the TelephonyManager method with this name, passing sub as its single argument. The
   * parameter types come from getDeclaredParamTypes. It returns null when the service is missing,
   * when sub is negative, or when lookup or invocation throws, for example because the chosen
   * overload does not take exactly one int-compatible argument.
   */
  public static Object invokeTelephony(int sub, String methodName, Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context
          .getSystemService(StringFog.decrypt(""));
      if (tm != null && sub >= 0) {
        Class<?> smClass = tm.getClass();
        Object result = null;
        result = smClass
            .getMethod(methodName, getDeclaredParamTypes(methodName))
            .invoke(tm, sub);
        return result;
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    return null;
  }

  /**
   * Tag 1 (Parcel) is used for a Parcelable, and for a non-empty List whose first element is a
   * Parcelable. Only that first element is checked. An empty list, or one starting with a
   * non-Parcelable, falls through to the Serializable branch. A null argument reaches the else
   * branch and throws NullPointerException from getClass.
   */
  public static byte[] toBytes(Object object) throws Exception {
    if (object instanceof Parcelable) {
      return marshalParcelable((Parcelable) object);
    } else if (object instanceof List && !((List) object).isEmpty()
        && ((List) object).get(0) instanceof Parcelable) {
      return marshalParcelable(new ParcelableList((List<Parcelable>) object));
    } else if (object instanceof Serializable) {
      return serialize((Serializable) object);
    } else {
      throw new IllegalArgumentException(
          StringFog.decrypt("") + object
              .getClass().getName());
    }
  }

  /**
   * Reads the tag from byte 0 and decodes the remaining bytes. An empty array throws
   * ArrayIndexOutOfBoundsException. A tag 0 payload that fails to deserialize yields null, because
   * readObjectFromBytes logs and swallows the error. A ParcelableList is unwrapped, so a list
   * passed to toBytes comes back as its item list.
   */
  public static Object deserialize(byte[] bytes) throws Exception {
    int type = bytes[0];
    byte[] newBytes = new byte[bytes.length - 1];
    System.arraycopy(bytes, 1, newBytes, 0, bytes.length - 1);

    if (type == 0) {
      return readObjectFromBytes(newBytes);
    } else if (type == 1) {
      Object obj = unmarshalParcelable(newBytes);
      if (obj instanceof ParcelableList) {
        return ((ParcelableList) obj).items;
      }
      return obj;
    } else {
      throw new RuntimeException(
          StringFog.decrypt(""));
    }
  }

  /**
   * Treats the int as four bytes with the lowest byte first. For example, 0x0100A8C0 yields 192,
   * 168, 0, 1 in that order, with the decoded separator between each pair.
   */
  public static String ipToString(int i) {
    return (i & 0xFF) + StringFog.decrypt("") + ((i >> 8) & 0xFF) + StringFog.decrypt("")
        + ((i >> 16) & 0xFF) + StringFog.decrypt("") + (i >> 24 & 0xFF);
  }

  /**
   * Returns the value of the first entry whose key is a prefix of model. HashMap iteration order
   * is unspecified, so if several keys match, which one wins is not fixed. An empty model and a
   * model with no match each return a decoded default.
   */
  public static String getBrand(String model) {
    try {
      if (TextUtils.isEmpty(model)) {
        return StringFog.decrypt("");
      }

      for (Map.Entry<String, String> entry : vendorMap.entrySet()) {
        if (model.startsWith(entry.getKey())) {
          return entry.getValue();
        }
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }

    return StringFog.decrypt("");
  }

  /**
   * Runs a decoded program name, then a space, then command. It concatenates stdout lines with no
   * separator and does not read stderr. The default is returned only when exec or reading throws;
   * a command with no output returns an empty string.
   */
  public static String execCommand(String command, String defaultStr) {
    StringBuilder stringBuilder = new StringBuilder(StringFog.decrypt(""));
    stringBuilder.append(" ");
    stringBuilder.append(command);
    try {
      Process p = Runtime.getRuntime().exec(stringBuilder.toString());
      BufferedReader br = new BufferedReader(new InputStreamReader(
          p.getInputStream()));
      String line = "";
      String result = "";
      while ((line = br.readLine()) != null) {
        result += line;
      }
      return result;
    } catch (Exception e) {
    }
    return defaultStr;
  }

  /**
   * The boolean argument is overwritten by the package-manager result. It decides the outcome only
   * if that lookup throws. The method throws IllegalStateException when the permission ends up
   * denied.
   */
  public static void checkPermissionOrThrow(Context context, String permissionName,
      boolean hasPermission) {
    try {
      int perm = context.getPackageManager()
          .checkPermission(permissionName, context.getPackageName());
      if (perm == PackageManager.PERMISSION_GRANTED) {
        hasPermission = true;
      } else {
        hasPermission = false;
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    if (!hasPermission) {
      throw new IllegalStateException(
          StringFog.decrypt("") + permissionName + StringFog.decrypt(
              ""));
    }
  }

  public static boolean isNetworkAvailable(Context context) {
    try {
      ConnectivityManager connectivity = (ConnectivityManager)
          context.getSystemService(StringFog.decrypt(""));
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      if (info != null && info.isAvailable()) {
        return true;
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    return false;
  }

  /**
   * Unlike checkPermissionOrThrow, a failing lookup counts as granted here and returns true.
   */
  public static boolean hasPermission(Context context, String permissionName) {
    try {
      int perm = context.getPackageManager().checkPermission(permissionName,
          context.getPackageName());
      if (perm == PackageManager.PERMISSION_GRANTED) {
        return true;
      } else {
        return false;
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    return true;
  }

  /**
   * FileOutputStream truncates any existing file. A null array returns false without touching the
   * file. I/O errors propagate to the caller after both streams are closed.
   */
  public static boolean writeBytesToFile(byte[] b, File file) throws Exception {
    if (b == null) {
      return false;
    }

    ByteArrayInputStream in = null;
    FileOutputStream out = null;
    try {
      in = new ByteArrayInputStream(b);
      out = new FileOutputStream(file);
      byte[] bytes = new byte[521];
      int i;
      while ((i = in.read(bytes)) != -1) {
        out.write(bytes, 0, i);
      }
      out.flush();
    } finally {
      IOUtils.close(in);
      IOUtils.close(out);
    }

    return true;
  }

  /**
   * Parcelable
   */
  private static byte[] marshalParcelable(Parcelable parcelable) {
    byte[] buf = null;
    Parcel parcel = null;
    try {
      parcel = Parcel.obtain();
      // 写入parcelable
      parcel.writeParcelable(parcelable, 0);
      // 序列化parcelable数据
      byte[] bytes = parcel.marshall();
      // 插入序列化类型
      buf = new byte[bytes.length + 1];
      // Tag 1 marks Parcel data, and deserialize relies on it to route the bytes to
      // unmarshalParcelable.
      buf[0] = 1;
      System.arraycopy(bytes, 0, buf, 1, bytes.length);

      return buf;
    } finally {
      if (parcel != null) {
        parcel.recycle();
      }
    }
  }

  /**
   * Loads the whole file into memory. A missing or unreadable file throws FileNotFoundException or
   * IOException to the caller.
   */
  public static byte[] readFileBytes(File file) throws Exception {
    ByteArrayOutputStream out = null;
    FileInputStream in = null;
    try {
      in = new FileInputStream(file);
      out = new ByteArrayOutputStream();
      byte[] b = new byte[521];
      int i;
      while ((i = in.read(b)) != -1) {
        out.write(b, 0, i);
      }
      out.flush();
      return out.toByteArray();
    } finally {
      IOUtils.close(in);
      IOUtils.close(out);
    }
  }

  /**
   * Serializable
   */
  private static byte[] serialize(Serializable obj) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream oos = null;
    try {
      oos = new ObjectOutputStream(bos);
      oos.writeObject(obj);
      byte[] bytes = bos.toByteArray();

      byte[] buf = new byte[bytes.length + 1];
      // Tag 0 marks Java-serialized data, and deserialize relies on it to route the bytes to
      // readObjectFromBytes.
      buf[0] = 0;
      System.arraycopy(bytes, 0, buf, 1, bytes.length);

      return buf;
    } finally {
      try {
        bos.close();
      } catch (Throwable e) {
      }
      if (oos != null) {
        try {
          oos.close();
        } catch (Throwable e) {
        }
      }
    }
  }

  /**
   * Requests service and meta-data details. It returns null if the package is not installed or the
   * call throws.
   */
  public static PackageInfo getPackageInfo2(Context context, String packageName) {
    try {
      return context.getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_SERVICES |
              PackageManager.GET_META_DATA);
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    return null;
  }

  private static Object unmarshalParcelable(byte[] bytes) {
    Parcel parcel = null;
    try {
      parcel = Parcel.obtain();
      // 放入字节数组
      parcel.unmarshall(bytes, 0, bytes.length);
      // Rewinds the parcel after unmarshall, because reading must start from the beginning that
      // writeParcelable wrote.
      parcel.setDataPosition(0);
      // 读取Parcelable
      return parcel.readParcelable(GtcProvider.context().getClassLoader());
    } finally {
      if (parcel != null) {
        parcel.recycle();
      }
    }
  }

  private static Object readObjectFromBytes(byte[] bytes) {
    ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
    ObjectInputStream ois = null;

    try {
      ois = new ObjectInputStream(bis);
      return ois.readObject();
    } catch (Throwable e) {
      LogHelper.warn(e);
    } finally {
      try {
        bis.close();
      } catch (Throwable e) {
      }
      if (ois != null) {
        try {
          ois.close();
        } catch (Throwable e) {
        }
      }
    }

    return null;
  }

  public static String getMacByIp(String ip) {
    // An empty ip, or one equal to the decoded sentinel, returns an empty string without running
    // any process.
    if (TextUtils.isEmpty(ip) || StringFog.decrypt("").equalsIgnoreCase(ip)) {
      return "";
    }

    BufferedReader br = null;
    Process process = null;
    String result = "";
    try {
      process = Runtime.getRuntime()
          .exec(StringFog.decrypt(""));
      InputStream is = process.getInputStream();
      InputStreamReader isr = new InputStreamReader(is);
      br = new BufferedReader(isr);
      String line;
      // At most 257 qualifying lines are compared: the check runs before current is incremented,
      // so the loop breaks once current has passed 256.
      int limit = 256;
      int current = 0;
      while ((line = br.readLine()) != null) {
        try {
          if (line.contains(StringFog.decrypt("")) || line
              .contains(StringFog.decrypt(""))) {
            if (!line.contains(StringFog.decrypt(""))) {
              String[] parts = line.split(StringFog.decrypt(""));
              // Lines with fewer than six fields are skipped and do not count toward the limit.
              if (parts.length < 6) {
                continue;
              }

              if (current > limit) {
                break;
              }
              current++;

              // first column is matched against the address, fifth column is the value returned
              String curIp = parts[0];
              // Strips the decoded pattern from the fifth field before it is returned.
              String curMac = parts[4].replaceAll(StringFog.decrypt(""), "");
              if (ip.equalsIgnoreCase(curIp)) {
                result = curMac;
                return result;
              }
            }
          }
        } catch (Throwable e) {
          LogHelper.warn(e);
        }
      }
    } catch (Throwable t) {
      LogHelper.warn(t);
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
          LogHelper.warn(e);
        }
      }

      if (process != null) {
        try {
          process.destroy();
        } catch (Throwable e) {
          LogHelper.warn(e);
        }
      }
    }

    // Still empty when no row matched, or when the command failed.
    return result;
  }

  public static boolean isMobileNetwork(Context context) {
    try {
      ConnectivityManager connectivity = (ConnectivityManager)
          context.getSystemService(StringFog.decrypt(""));
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      // Checks only the active network, so a device with mobile data up but Wi-Fi active returns
      // false here.
      if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
        return true;
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    return false;
  }

  public static boolean isWifiConnected(Context context) {
    try {
      ConnectivityManager connectivity = (ConnectivityManager)
          context.getSystemService(StringFog.decrypt(""));
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
        return true;
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    return false;
  }

  /**
   * Returns the parameter types of the first declared overload with a name match and at least one
   * parameter. If only zero-argument overloads match, it returns the last one's empty array. If
   * nothing matches, it returns null, which getMethod treats as no parameters.
   */
  private static Class[] getDeclaredParamTypes(String methodName) {
    Class[] paramClass = null;
    try {
      Class<?> smClass = TelephonyManager.class;
      Method[] ms = smClass.getDeclaredMethods();
      for (int i = 0; i < ms.length; i++) {
        Method m = ms[i];
        if (methodName.equals(m.getName())) {
          paramClass = m.getParameterTypes();
          if (paramClass.length > 0) {
            break;
          }
        }
      }
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
    return paramClass;
  }

  public static boolean isAppInForeground(Context context) {
    try {
      // 判断程序是否在前台运行
      ActivityManager activityManager = (ActivityManager) context
          .getSystemService(StringFog.decrypt(""));
      if (activityManager != null) {
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager
            .getRunningAppProcesses();
        if (appProcessInfos == null) {
          return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
          // Matches on process name equal to the package name, so only the app's default process
          // counts, and only when its importance is foreground.
          if (appProcess.processName.equals(context.getPackageName()) &&
              appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true;
          }
        }
      }
    } catch (Throwable e) {
      LogHelper.error(e);
    }
    return false;
  }
}
