package com.getui.gtc.dim.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeviceIds {
    private static volatile DeviceIds instance = null;
    private DeviceIdMarker helper = null;

    public static DeviceIds getInstance() {
        if (null == instance) {
            synchronized (DeviceIds.class) {
                if (null == instance) instance = new DeviceIds();
            }
        }
        return instance;
    }

    public static final class IdServiceProxy implements IInterface {
        private IBinder binder;
        private String descriptor;

        private IdServiceProxy(IBinder remote, String descriptor) {
            this.binder = remote;
            this.descriptor = descriptor;
        }

        static IdServiceProxy wrap(IBinder binder, String desc) {
            if (binder == null) return null;
            IInterface iInterface = binder.queryLocalInterface(desc);
            if ((iInterface != null) && (iInterface instanceof IdServiceProxy)) {
                return (IdServiceProxy) iInterface;
            }
            return new IdServiceProxy(binder, desc);
        }

        final String transact(String id1, String id2, String extra, int type) {
            Parcel send = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String str;
            try {
                send.writeInterfaceToken(descriptor);
                if (!TextUtils.isEmpty(id1)) send.writeString(id1);
                if (!TextUtils.isEmpty(id2)) send.writeString(id2);
                if (!TextUtils.isEmpty(extra)) send.writeString(extra);
                binder.transact(type, send, reply, 0);
                reply.readException();
                str = reply.readString();
            } catch (Throwable e) {
                try {
                    send.recycle(); //回收Parcel,下次可用
                    reply.recycle();
                } catch (Exception ignored) {
                }
                str = "";
            }
            return str;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }
    }

    public static final class IdServiceConnection implements ServiceConnection {
        private IBinder binder;
        private String descriptor;
        private CountDownLatch latch;
        IdServiceProxy service;

        IdServiceConnection(String desc, CountDownLatch countDownLatch) {
            this.descriptor = desc;
            latch = countDownLatch;
        }

        final boolean bindService(Context context, Intent intent) {
            if (context == null) return false;
            if (service != null) return true;
            try {
                boolean bind = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                latch.await(1, TimeUnit.SECONDS);
                service = IdServiceProxy.wrap(binder, descriptor);
                return bind;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binder = iBinder;
                latch.countDown();
            } catch (Throwable ignored) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            service = null;
            binder = null;
        }
    }

    interface IdProvider {
        boolean isSupported(Context context);

        String getId(Context context);

        boolean connect(Context context);
    }

    static class BaseIdProvider implements IdProvider {
        private static boolean supported;
        private static boolean checked;
        private static final CountDownLatch latch = new CountDownLatch(1);
        private static String cachedId;
        private String packageName;
        private String serviceClass;
        private String action;
        private String descriptor;

        private IdServiceConnection connection;

        public BaseIdProvider(String packageName, String serviceClass, String action, String desc) {
            this.packageName = packageName;
            this.serviceClass = serviceClass;
            this.action = action;
            this.descriptor = desc;
        }

        protected String getAppId(Context context) {
            return null;
        }

        protected String getAppSignature(Context context) {
            return null;
        }

        protected String getExtraParam() {
            return null;
        }

        @Override
        public boolean isSupported(Context context) {
            if (checked) return supported;
            boolean result = false;
            if (context != null && !TextUtils.isEmpty(packageName)) {
                PackageInfo info;
                try {
                    info = context.getPackageManager().getPackageInfo(packageName, 0);
                    if (android.os.Build.VERSION.SDK_INT >= 28) { //android pie
                        return info != null && (info.getLongVersionCode() >= 1L);
                    }
                } catch (Throwable e) {
                    return false;
                }
                result = info != null && (info.versionCode > 0);
            }
            supported = result;
            checked = true;
            return supported;
        }

        protected int getType() {
            return 1;
        }

        @Override
        public String getId(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                IdServiceConnection conn = connection;
                if (conn != null && conn.service != null) {
                    try {
                        cachedId = connection.service.transact(getAppId(context),
                                getAppSignature(context), getExtraParam(), getType());
                        if (!TextUtils.isEmpty(cachedId)) {
                            IdServiceConnection conn2 = connection;
                            if (conn2 != null) context.unbindService(conn2);
                        }
                    } catch (Throwable ignored) {
                    }
                    return cachedId;
                }
            }
            return cachedId;
        }

        @Override
        public boolean connect(Context context) {
            if (context == null || TextUtils.isEmpty(packageName)) return false;
            if (connection == null) {
                connection = new IdServiceConnection(descriptor, latch);
            }
            Intent intent = new Intent();
            if (TextUtils.isEmpty(serviceClass))
                intent.setPackage(packageName);
            else
                intent.setComponent(new ComponentName(packageName, serviceClass));
            if (!TextUtils.isEmpty(action)) intent.setAction(action);
            return connection.bindService(context, intent);
        }
    }

    public static class ContentResolverIdProvider implements IdProvider {
        protected static boolean supported;
        private static String cachedId;
        private String authority;
        private String path;
        protected boolean checked = false;

        public ContentResolverIdProvider(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public boolean isSupported(Context context) {
            if (checked) return supported;
            if (context == null) return false;
            try {
                PackageManager pm = context.getPackageManager();
                supported = pm != null && (pm.resolveContentProvider(authority, 0) != null);
            } catch (Throwable e) {
                supported = false;
            }
            checked = true;
            return supported;
        }

        String[] projection;

        @Override
        public String getId(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                String uriString = StringFog.decrypt("") + authority
                        + StringFog.decrypt("") + path;
                Uri uri = Uri.parse(uriString);
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null,
                            projection, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        cachedId = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    }
                } catch (Throwable e) {
                    cachedId = null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return cachedId;
        }

        @Override
        public final boolean connect(Context context) {
            return true;
        }
    }

    public static final class PackageSignatureProvider extends BaseIdProvider {
        public PackageSignatureProvider() {
            super(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }

        private String packageName2;
        private String signatureHash;

        @Override
        protected final String getExtraParam() {
            return StringFog.decrypt("");
        }

        @Override
        protected final String getAppId(Context context) {
            if (TextUtils.isEmpty(packageName2)) {
                packageName2 = context.getPackageName();
            }
            return packageName2;
        }

        @Override
        protected final String getAppSignature(Context context) {
            if (TextUtils.isEmpty(signatureHash)) {
                try {
                    packageName2 = getAppId(context);
                    PackageInfo packageInfo = context.getPackageManager()
                            .getPackageInfo(packageName2, PackageManager.GET_SIGNATURES);
                    Signature[] signatures = packageInfo.signatures;
                    if (signatures != null && signatures.length > 0) {
                        Signature signature = signatures[0];
                        byte[] messageDigest = MessageDigest.getInstance(StringFog.decrypt("")).digest(signature.toByteArray());
                        // 将字节转换为16进制
                        StringBuilder hexBuilder = new StringBuilder();
                        for (byte aByte : messageDigest)
                            hexBuilder.append(Integer.toHexString(0xFF & aByte | 0x100).substring(1, 3));
                        signatureHash = hexBuilder.toString();
                    }
                } catch (Throwable ignored) {
                }
            }
            return signatureHash;
        }
    }

    public static final class ServiceIdProviderPlain extends BaseIdProvider {
        public ServiceIdProviderPlain() {
            super(
                    StringFog.decrypt(""),
                    null,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }
    }

    public static final class ServiceIdProviderWithPackage extends BaseIdProvider {
        public ServiceIdProviderWithPackage() {
            super(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    null,
                    StringFog.decrypt(""));
        }
    }

    public static final class ServiceIdProviderWithAction extends BaseIdProvider {
        public ServiceIdProviderWithAction() {
            super(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }

        @Override
        protected final int getType() {
            return 2;
        }
    }

    public static final class ServiceTypeProviderB extends BaseIdProvider {
        public ServiceTypeProviderB() {
            super(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    null,
                    StringFog.decrypt(""));
        }

        @Override
        protected final int getType() {
            return 2;
        }
    }

    public static final class BindServiceIdProvider extends BaseIdProvider {
        public BindServiceIdProvider() {
            super(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""),
                    null,
                    StringFog.decrypt(""));
        }
    }

    public static final class ContentUriIdProvider extends ContentResolverIdProvider {
        public ContentUriIdProvider() {
            super(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }
    }

    public static final class CursorIdProvider extends ContentResolverIdProvider {

        public CursorIdProvider() {
            super(StringFog.decrypt(""), "");
        }

        @Override
        public final boolean isSupported(Context context) {
            if (super.isSupported(context)) {
                checked = true;
                return true;
            }
            Uri parse = Uri.parse(StringFog.decrypt(""));
            try {
                Cursor cursor = context
                        .getContentResolver()
                        .query(parse, null, null,
                                new String[]{StringFog.decrypt("")}, null);
                if (cursor == null) return false;
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(StringFog.decrypt(""));
                if (columnIndex >= 0) {
                    String string = cursor.getString(columnIndex);
                    if (TextUtils.isEmpty(string)) return false;
                    supported = StringFog.decrypt("").equals(string);
                } else
                    supported = false;
            } catch (Throwable e) {
                supported = false;
                return false;
            }
            checked = true;
            return supported;
        }

        @Override
        public final String getId(Context context) {
            projection = new String[]{StringFog.decrypt("")};
            return super.getId(context);
        }
    }

    public final static class ReflectiveIdProvider implements IdProvider {
        private static String cachedId;
        private Class providerClass = null;

        @Override
        public final boolean isSupported(Context context) {
            try {
                providerClass = Class.forName(StringFog.decrypt(""));
            } catch (Throwable e) {
                return false;
            }
            return true;
        }

        @Override
        public final String getId(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                try {
                    Object target = providerClass.newInstance();
                    Method getId = providerClass.getMethod(StringFog.decrypt(""), Context.class);
                    Object id = getId.invoke(target, context);
                    cachedId = id == null ? null : String.valueOf(id);
                } catch (Throwable e) {
                    cachedId = null;
                }
            }
            return cachedId;
        }

        @Override
        public final boolean connect(Context context) {
            return true;
        }
    }

    static final IdProvider provider;

    // pick the id provider by device manufacturer
    static {
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        if (manufacturer.equals(StringFog.decrypt(""))) {
            provider = new PackageSignatureProvider();
        } else if (manufacturer.equals(StringFog.decrypt(""))
                || manufacturer.equals(StringFog.decrypt(""))) {
            provider = new ContentUriIdProvider();
        } else if (manufacturer.equals(StringFog.decrypt(""))
                || manufacturer.equals(StringFog.decrypt(""))
                || manufacturer.equals(StringFog.decrypt(""))) {
            provider = new ReflectiveIdProvider();
        } else if (manufacturer.equals(StringFog.decrypt(""))
                || manufacturer.equals(StringFog.decrypt(""))
                || manufacturer.equals(StringFog.decrypt(""))) {
            provider = new ServiceIdProviderPlain();
        } else if (manufacturer.equals(StringFog.decrypt(""))) {
            provider = new CursorIdProvider();
        } else if (manufacturer.equals(StringFog.decrypt(""))) {
            provider = new ServiceIdProviderWithPackage();
        } else if (manufacturer.equals(StringFog.decrypt(""))
                || manufacturer.equals(StringFog.decrypt(""))) {
            provider = new BindServiceIdProvider();
        } else if (manufacturer.equals(StringFog.decrypt(""))) {
            provider = new ServiceIdProviderWithAction();
        } else if (manufacturer.equals(StringFog.decrypt(""))) {
            provider = new ServiceTypeProviderB();
        } else {
            provider = null;
        }
    }

    static boolean loaded;
    static boolean available;
    static Context appContext;

    static boolean isAvailable() {
        try {
            if (appContext == null || provider == null) return false;
            return provider.isSupported(appContext);
        } catch (Throwable ignored) {
        }
        return false;
    }

    static String getIdentifier() {
        try {
            if (appContext == null || provider == null || !available) return null;
            return provider.getId(appContext);
        } catch (Throwable e) {
            return null;
        }
    }

    public static ThreadPoolExecutor executor;

    public interface DeviceIdMarker {

    }
}
