// Stand-in for the Getui push SDK's IDC config request (answers handled by the project's core.h.c).
package com.igexin.push.core.h;

import org.json.JSONArray;

public final class IdcConfigTask extends com.igexin.push.e.a.b {
    private final c mHandler;

    public IdcConfigTask(String url, JSONArray idcList) {
        super(url);
        this.mHandler = new c(url, idcList);
    }

    @Override
    public void a(byte[] response) throws Exception {
        mHandler.a(response);
    }

    @Override
    public void a(Exception exception) {
        mHandler.a(exception);
    }

    @Override
    public int c() {
        return mHandler.c();
    }
}
