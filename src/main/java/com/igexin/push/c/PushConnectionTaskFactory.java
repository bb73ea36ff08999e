package com.igexin.push.c;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.igexin.b.a.b.g;
import com.igexin.b.a.d.a.ConnectionTaskFactory;
import com.igexin.push.core.e_2;

public final class PushConnectionTaskFactory implements ConnectionTaskFactory {
    private static final byte b = 1;
    private static final byte c = 2;
    private static final byte d = 3;
    public Context a;

    public PushConnectionTaskFactory(Context context) {
        this.a = context;
    }

    private static com.igexin.b.a.b.f a(String address, com.igexin.b.a.b.ChainedCodec codec) {
        if (address.startsWith(StringFog.decrypt("")) && e_2.k) {
            return new com.igexin.b.a.b.a.a.f(address, codec);
        }
        return null;
    }

    private static boolean a(com.igexin.b.a.b.f task) {
        return task.b.startsWith(StringFog.decrypt("")) || task.b.startsWith(StringFog.decrypt(""));
    }

    private static byte b(com.igexin.b.a.b.f task) {
        String[] parts = g.a(task.b);
        if (parts[0].equals(StringFog.decrypt(""))) {
            return d;
        }
        return parts[0].equals(StringFog.decrypt("")) ? c : (byte) 0;
    }

    @Override // com.igexin.b.a.d.a.ConnectionTaskFactory
    public final byte kindOf(com.igexin.b.a.d.f task) {
        String[] parts = g.a(((com.igexin.b.a.b.f) task).b);
        if (parts[0].equals(StringFog.decrypt(""))) {
            return d;
        }
        return parts[0].equals(StringFog.decrypt("")) ? c : (byte) 0;
    }

    @Override // com.igexin.b.a.d.a.ConnectionTaskFactory
    public final com.igexin.b.a.d.f newTask(Object input, Object codecArg) {
        String address = (String) input;
        com.igexin.b.a.b.ChainedCodec codec = (com.igexin.b.a.b.ChainedCodec) codecArg;
        if (address.startsWith(StringFog.decrypt("")) && e_2.k) {
            return new com.igexin.b.a.b.a.a.f(address, codec);
        }
        return null;
    }

    @Override // com.igexin.b.a.d.a.ConnectionTaskFactory
    public final boolean b(com.igexin.b.a.d.f task) {
        com.igexin.b.a.b.f frame = (com.igexin.b.a.b.f) task;
        return frame.b.startsWith(StringFog.decrypt("")) || frame.b.startsWith(StringFog.decrypt(""));
    }
}
