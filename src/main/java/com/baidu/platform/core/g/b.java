package com.baidu.platform.core.g;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.platform.base.SearchType;

public class b extends com.baidu.platform.base.a implements a {
    private OnGetSuggestionResultListener b = null;

    public b() {
    }

    @Override
    public void a() {
        a.lock();
        this.b = null;
        a.unlock();
    }

    @Override
    public void a(OnGetSuggestionResultListener listener) {
        a.lock();
        this.b = listener;
        a.unlock();
    }

    @Override
    public boolean a(SuggestionSearchOption option) {
        c p = new c();
        p.a(SearchType.f);
        return this.a(new d(option), this.b, p);
    }
}
