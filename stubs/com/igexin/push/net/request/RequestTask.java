// Stand-in for the Getui push SDK's request runner (the request sent by the project's EncryptedHttpTask).
package com.igexin.push.net.request;

import com.igexin.push.e.a.EncryptedHttpTask;
import com.igexin.push.e.a.b;

public final class RequestTask extends com.igexin.engine.core.task.f {
    private final EncryptedHttpTask mTask;

    public RequestTask(b request) {
        super(0);
        this.mTask = new EncryptedHttpTask(request);
    }

    @Override
    public void b_() {
        mTask.b_();
    }

    @Override
    public int c() {
        return mTask.c();
    }

    @Override
    public void e() {
        mTask.e();
    }
}
