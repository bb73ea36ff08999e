package com.huawei.updatesdk.b.d;

import com.taltevo.android.app.StringFog;

public class f {
    private static com.huawei.updatesdk.service.otaupdate.b a;

    public static void a(com.huawei.updatesdk.service.otaupdate.b callback) {
        f.a = callback;
    }

    public static void a(boolean hasLocalInfo) {
        com.huawei.updatesdk.service.appmgr.bean.a req = new com.huawei.updatesdk.service.appmgr.bean.a(
                hasLocalInfo ? com.huawei.updatesdk.service.otaupdate.f.e().c() : null);
        com.huawei.updatesdk.b.g.b.a(req, new a(hasLocalInfo));
    }

    private static class a implements com.huawei.updatesdk.a.b.c.c.a {
        private boolean a = false;

        public a(boolean hasLocalInfo) {
            this.a = hasLocalInfo;
        }

        @Override
        public void a(com.huawei.updatesdk.a.b.c.c.c request, com.huawei.updatesdk.a.b.c.c.d response) {
        }

        @Override
        public void b(com.huawei.updatesdk.a.b.c.c.c request, com.huawei.updatesdk.a.b.c.c.d response) {
            if (f.a == null) {
                return;
            }

            // 解析更新信息，并查看是否存在应用更新
            if (!(response instanceof com.huawei.updatesdk.service.appmgr.bean.b)) {
                f.a.a(response.d());
                return;
            }

            com.huawei.updatesdk.service.appmgr.bean.b updateRes = (com.huawei.updatesdk.service.appmgr.bean.b) response;
            if (!updateRes.f()) {
                f.a.b(response.d());
                return;
            }

            com.huawei.updatesdk.service.appmgr.bean.c updateInfo = updateRes.g();
            if (updateInfo == null) {
                f.a.a(response.d());
                return;
            }


            /**
             * 将返回的信息交给对应的提供者
             */
            if (!a) {
                com.huawei.updatesdk.b.e.e.a(StringFog.decrypt("")).a(updateInfo.d());
            }

            f.a.a(updateInfo);
        }
    }
}
