// Stand-in for the Getui push SDK's statistics upload request (built and answered by the project's core.h.e).
package com.igexin.push.core.h;

public final class BiUploadRequest extends com.igexin.push.e.a.b {
    private final e mHandler;

    public BiUploadRequest(String url, byte[] body) {
        super(url);
        this.mHandler = new e(url, body);
        this.f_3 = mHandler.f_3;
    }

    @Override
    public void a(byte[] response) throws Exception {
        mHandler.a(response);
    }

    @Override
    public int c() {
        return mHandler.c();
    }
}
