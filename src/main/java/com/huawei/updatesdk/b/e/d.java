package com.huawei.updatesdk.b.e;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.updatesdk.service.otaupdate.f;

public class d extends AsyncTask<Void, Void, String> {
    private String url = null;
    private String key;

    public d(String url, String key) {
        this.url = url;
        this.key = key;
    }

    @Override
    protected String doInBackground(Void... args) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String resultUrl = null;
        Uri contentUri = Uri.parse(url);
        Cursor cursor = null;

        try {
            cursor = com.huawei.updatesdk.a.b.a.a.c().a().getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                resultUrl = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                f.e().a(resultUrl);

                // 存储URL刷新的时间
                com.huawei.updatesdk.b.b.a.d().a(this.key, System.currentTimeMillis());
                // 存储URL路径
                com.huawei.updatesdk.b.b.a.d().b(this.key, resultUrl);
            } else {
                com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
        } catch (Exception e) {
            com.huawei.updatesdk.a.a.a.a(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.toString());
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                com.huawei.updatesdk.a.a.c.a.a.a.b(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
        }

        return resultUrl;
    }
}
