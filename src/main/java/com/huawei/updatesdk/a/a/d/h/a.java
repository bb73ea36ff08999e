package com.huawei.updatesdk.a.a.d.h;

import android.car.Car;
import android.car.CarInfoManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.taltevo.android.app.StringFog;

public class a {
    private static Car a;
    // Model reported by CarInfoManager.
    private static String b;
    // Manufacturer reported by CarInfoManager.
    private static String c;
    // Set once a connection attempt has been started.
    private static boolean d;

    private static void a(Context context) {
        if (context == null) {
            return;
        }
        if (d) {
            return;
        }
        try {
            d = true;
            a =
                    Car.createCar(
                            context.getApplicationContext(),
                            new ServiceConnection() {
                                @Override
                                public void onServiceConnected(ComponentName name, IBinder service) {
                                    try {
                                        CarInfoManager carInfoManager = (CarInfoManager) a.getCarManager(StringFog.decrypt(""));
                                        c = carInfoManager.getManufacturer();
                                        b = carInfoManager.getModel();
                                        com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                                                StringFog.decrypt("") + c + StringFog.decrypt("") + b);
                                    } catch (Throwable e) {
                                        com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""),
                                                StringFog.decrypt("") + e.toString());
                                    }
                                }

                                @Override
                                public void onServiceDisconnected(ComponentName name) {
                                    com.huawei.updatesdk.a.a.a.b(StringFog.decrypt(""),
                                            StringFog.decrypt(""));
                                }
                            });
            if (a != null) {
                a.connect();
            }
        } catch (Throwable e) {
            com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.toString());
        }
    }

    public static void b(Context context) {
        a(context);
    }

    public static String d() {
        return c;
    }

    public static String e() {
        return b;
    }
}
