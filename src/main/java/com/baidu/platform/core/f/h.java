package com.baidu.platform.core.f;

import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.mapapi.search.share.RouteShareURLOption;
import com.baidu.platform.base.SearchType;

public class h extends com.baidu.platform.base.a implements a {
    OnGetShareUrlResultListener b = null;

    public h() {
    }

    @Override
    public void a() {
        a.lock();
        this.b = null;
        a.unlock();
    }

    @Override
    public void a(OnGetShareUrlResultListener listener) {
        a.lock();
        this.b = listener;
        a.unlock();
    }

    @Override
    public boolean a(LocationShareURLOption option) {
        f p = new f();
        p.a(SearchType.r);
        return this.a(new b(option), this.b, p);
    }

    @Override
    public boolean a(PoiDetailShareURLOption option) {
        f p = new f();
        p.a(SearchType.q);
        return this.a(new c(option), this.b, p);
    }

    @Override
    public boolean a(RouteShareURLOption option) {
        d p = new d();
        p.a(SearchType.s);
        return this.a(new e(option), this.b, p);
    }
}
