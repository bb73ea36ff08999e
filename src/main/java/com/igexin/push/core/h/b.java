package com.igexin.push.core.h;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.bean.h;
import com.igexin.push.core.e_2;
import com.igexin.push.extension.mod.BaseActionBean;

import java.io.File;
import java.io.FileOutputStream;

public final class b extends com.igexin.push.e.a.b {
    public static final int a = 2;
    public static final int b = 8;
    public static final int c = 65557;

    private d q;
    private BaseActionBean o;

    private String n;
    private int p;
    private String r;

    private static final String m = StringFog.decrypt("");

    public b(String actionUrl, String fileName, String bitmapName,
             BaseActionBean actionBean, int targetType, d callback) {
        super(actionUrl);
        this.o = actionBean;
        this.n = bitmapName;
        this.p = targetType;
        this.q = callback;
        this.r = fileName;
        k_2 = false;
    }

    private void a(String path) {
        if (p == a) {
            ((h) o).w = path;
        } else if (p == b) {
            ((h) o).x = path;
        }
    }

    private static void b() {
        File dir = new File(e_2.aI);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public final int c() {
        return c;
    }

    @Override
    public final void a(byte[] result) {
        l = false;

        try {
            r = r
                    .replace(StringFog.decrypt(""), "")
                    .replace(StringFog.decrypt(""), "");
            File dir = new File(e_2.aI);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String filePath = e_2.aI + r + StringFog.decrypt("");
            FileOutputStream fos = new FileOutputStream(filePath);

            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);

            if (bitmap != null) {
                bitmap.compress(format, 100, fos);
                fos.close();
                bitmap.recycle();

                if (p == a) {
                    ((h) o).w = filePath;
                } else if (p == b) {
                    ((h) o).x = filePath;
                }
                l = true;
            } else {
                fos.close();
                l = false;
            }

            if (q != null) {
                if (l) {
                    q.a(o);
                } else {
                    new Exception(StringFog.decrypt(""));
                    q.a();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void a(Exception exception) {
        if (q != null) {
            q.a();
        }
    }
}
