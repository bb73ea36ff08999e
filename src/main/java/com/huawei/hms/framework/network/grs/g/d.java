package com.huawei.hms.framework.network.grs.g;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

public class d implements a {
    private static final String m = StringFog.decrypt("");
    private GrsBaseInfo grsBaseInfo;
    private e d_3;
    private Context context;
    private ArrayList<Future<e>> e = new ArrayList<>();
    private ArrayList<e> f_3 = new ArrayList<>();
    private JSONArray g = new JSONArray();
    private com.huawei.hms.framework.network.grs.g.l.c k;
    private com.huawei.hms.framework.network.grs.e.a c;
    private ArrayList<String> h = new ArrayList<>();
    private ArrayList<String> i = new ArrayList<>();
    private com.huawei.hms.framework.network.grs.g.l.d j;
    private long l = 1L;

    public d(com.huawei.hms.framework.network.grs.g.l.c requestConfig, com.huawei.hms.framework.network.grs.e.a resultCache) {
        this.k = requestConfig;
        this.grsBaseInfo = requestConfig.b();
        this.context = requestConfig.a();
        this.c = resultCache;
        b();
    }

    // Builds two request URLs per configured base URL: one from the app name format, one from the suffix
    private void b() {
        com.huawei.hms.framework.network.grs.g.l.d config = com.huawei.hms.framework.network.grs.g.k.a.a(this.context);
        if (config == null) {
            Logger.w(m, StringFog.decrypt(""));
            return;
        }
        a(config);
        List<String> urls = config.a();
        if (urls != null && urls.size() > 0) {
            if (urls.size() <= 10) {
                String appNameFormat = config.c();
                String suffix = config.b();
                if (urls.size() > 0) {
                    for (String str : urls) {
                        if (!str.startsWith(StringFog.decrypt(""))) {
                            Logger.w(m, StringFog.decrypt(""));
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append(str);
                            Object[] formatArgs = new Object[1];
                            formatArgs[0] = TextUtils.isEmpty(c()) ? this.grsBaseInfo.getAppName() : c();
                            sb.append(String.format(Locale.ROOT, appNameFormat, formatArgs));
                            String grsReqParamJoint = this.grsBaseInfo.getGrsReqParamJoint(false, false, StringFog.decrypt(""), this.context);
                            if (!TextUtils.isEmpty(grsReqParamJoint)) {
                                sb.append(StringFog.decrypt(""));
                                sb.append(grsReqParamJoint);
                            }
                            this.h.add(sb.toString());
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(str);
                            sb2.append(suffix);
                            String grsReqParamJoint2 = this.grsBaseInfo.getGrsReqParamJoint(false, false, c(), this.context);
                            if (!TextUtils.isEmpty(grsReqParamJoint2)) {
                                sb2.append(StringFog.decrypt(""));
                                sb2.append(grsReqParamJoint2);
                            }
                            this.i.add(sb2.toString());
                        }
                    }
                }
                Object[] urlLists = new Object[2];
                urlLists[0] = this.h;
                urlLists[1] = this.i;
                Logger.v(m, StringFog.decrypt(""), urlLists);
                return;
            }
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        Logger.v(m, StringFog.decrypt(""));
    }

    @Override
    public synchronized void a(e grsResponse) {
        this.f_3.add(grsResponse);
        e best = this.d_3;
        if (best == null || !best.m()) {
            String str = m;
            if (grsResponse.l()) {
                Logger.i(str, StringFog.decrypt(""));
                String grsParasKey = this.grsBaseInfo.getGrsParasKey(false, true, this.context);
                com.huawei.hms.framework.network.grs.h.d.a(grsParasKey,
                        new com.huawei.hms.framework.network.grs.h.d.a(grsResponse.j(), SystemClock.elapsedRealtime()));
            } else if (!grsResponse.m()) {
                Logger.v(str, StringFog.decrypt(""));
            } else {
                this.d_3 = grsResponse;
                this.c.a(this.grsBaseInfo, grsResponse, this.context, this.k);
                // Cancel the requests whose URL did not produce this result
                for (int i = 0; i < this.e.size(); i++) {
                    if (!this.h.get(i).equals(grsResponse.k()) && !this.i.get(i).equals(grsResponse.k()) && !this.e.get(i).isCancelled()) {
                        Logger.i(str, StringFog.decrypt(""));
                        this.e.get(i).cancel(true);
                    }
                }
            }
        } else {
            Logger.v(m, StringFog.decrypt(""));
        }
    }

    public void a(com.huawei.hms.framework.network.grs.g.l.d serviceConfig) {
        this.j = serviceConfig;
    }

    public com.huawei.hms.framework.network.grs.g.l.d a() {
        return this.j;
    }

    private String c() {
        com.huawei.hms.framework.network.grs.f.b instance = com.huawei.hms.framework.network.grs.f.b.a(this.context.getPackageName(), this.grsBaseInfo);
        com.huawei.hms.framework.network.grs.local.model.a model = instance != null ? instance.a() : null;
        String appName;
        if (model != null) {
            appName = model.b();
            Object[] args = new Object[1];
            args[0] = appName;
            Logger.v(m, StringFog.decrypt(""), args);
        } else {
            appName = "";
        }
        return appName;
    }

    public e a(ExecutorService executorService, String str, com.huawei.hms.framework.network.grs.e.c spCache) {
        e grsResponse = null;
        if (this.h != null && this.i != null) {
            try {
                com.huawei.hms.framework.network.grs.g.l.d serviceConfig = a();
                int timeout = serviceConfig != null ? serviceConfig.d() : 10;
                return (e) executorService.submit(new Callable<e>() {
                    @Override
                    public e call() {
                        return d.this.b(executorService, str, spCache);
                    }
                }).get(timeout, TimeUnit.SECONDS);
            } catch (CancellationException ignored) {
                Logger.i(m, StringFog.decrypt(""));
            } catch (ExecutionException ex) {
                Logger.w(m, StringFog.decrypt(""), ex);
            } catch (InterruptedException ex) {
                Logger.w(m, StringFog.decrypt(""), ex);
            } catch (TimeoutException ignored) {
                Logger.w(m, StringFog.decrypt(""));
            } catch (Exception ex) {
                Logger.w(m, StringFog.decrypt(""), ex);
            }
        }
        return grsResponse;
    }

    private e b(ExecutorService executorService, String str, com.huawei.hms.framework.network.grs.e.c spCache) {
        long startTime = SystemClock.elapsedRealtime();
        e grsResponse = a(executorService, this.i, str, spCache);
        int i = 0;
        if (grsResponse != null) {
            i = grsResponse.b();
        }
        Object[] objArr = {Integer.valueOf(i)};
        Logger.v(m, StringFog.decrypt(""), objArr);
        // On 404 or 401, retry with the URLs built from the app name format
        if (i == 404 || i == 401) {
            if (TextUtils.isEmpty(c()) && TextUtils.isEmpty(this.grsBaseInfo.getAppName())) {
                Logger.i(m, StringFog.decrypt(""));
                return null;
            }
            this.e.clear();
            Logger.i(m, StringFog.decrypt(""));
            grsResponse = a(executorService, this.h, str, spCache);
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        f.a(new ArrayList<>(this.f_3), elapsed, this.g, this.context);
        return grsResponse;
    }

    private e a(ExecutorService executorService, ArrayList<String> arrayList, String str, com.huawei.hms.framework.network.grs.e.c spCache) {
        e grsResponse = null;
        for (int i = 0; i < arrayList.size(); i++) {
            String url = arrayList.get(i);
            // Cancellation and interruption also stop trying the remaining URLs
            boolean done = true;
            if (!TextUtils.isEmpty(url)) {
                Future future = executorService.submit(new b(url, i, this, this.context, str, this.grsBaseInfo, spCache).g());
                this.e.add(future);
                try {
                    grsResponse = (e) future.get(this.l, TimeUnit.SECONDS);
                    if (grsResponse == null || !grsResponse.m()) {
                        done = false;
                    } else {
                        Logger.i(m, StringFog.decrypt(""));
                    }
                } catch (CancellationException ignored) {
                    Logger.i(m, StringFog.decrypt(""));
                } catch (ExecutionException ex) {
                    Logger.w(m, StringFog.decrypt(""), ex);
                    done = false;
                } catch (InterruptedException ex) {
                    Logger.w(m, StringFog.decrypt(""), ex);
                } catch (TimeoutException ignored) {
                    Logger.w(m, StringFog.decrypt(""));
                    done = false;
                }
            } else {
                done = false;
            }
            if (done) {
                Logger.v(m, StringFog.decrypt(""));
                break;
            }
        }
        return b(grsResponse);
    }

    private e b(e grsResponse) {
        int size = this.e.size();
        for (int i = 0; i < size && (grsResponse == null || !grsResponse.m()); i++) {
            try {
                grsResponse = this.e.get(i).get(40000, TimeUnit.MILLISECONDS);
            } catch (CancellationException ignored) {
                Logger.i(m, StringFog.decrypt(""));
            } catch (ExecutionException ex) {
                Logger.w(m, StringFog.decrypt(""), ex);
            } catch (InterruptedException ex) {
                Logger.w(m, StringFog.decrypt(""), ex);
            } catch (TimeoutException ignored) {
                Logger.w(m, StringFog.decrypt(""));
                if (!this.e.get(i).isCancelled()) {
                    this.e.get(i).cancel(true);
                }
            }
        }
        return grsResponse;
    }

}
