package com.igexin.connection;

import com.taltevo.android.app.StringFog;
import com.igexin.base.common.task.BaseTask;
import com.igexin.b.a.b.Codec;
import com.igexin.push.dispatch.packet.ConnectPacket;

public final class ScheduledTask extends BaseTask {
    public static final int TYPE_DELAYED = -2034;
    private static final String TAG = StringFog.decrypt("HSZCGA==");

    public ScheduledTask(String name, Codec config) {
        super(name, config);
        this.networkTask = true;
        ConnectionManager.getInstance().setConfig(config);
    }

    @Override
    public final void dispose() {
        super.dispose();
    }

    @Override
    public final void doWork() {
        super.doWork();
        ConnectionManager.getInstance().enqueue(this);
    }

    @Override
    public final int getTypeId() {
        return TYPE_DELAYED;
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        payload.getClass().getSimpleName();
        if (this.payload instanceof ConnectPacket) {
            ConnectionManager.getInstance().resetReconnect();
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onExpire() {
    }
}
