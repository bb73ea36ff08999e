package com.igexin.push.core.i;

import android.content.Intent;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.e_2;
import com.igexin.sdk.PushActivity;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private static b b;

    private b() {}

    private Map<Long, a> a = new HashMap<>();

    public static b a() {
        if (b == null) {
            b = new b();
        }

        return b;
    }

    private void b(a task) {
        if (task != null) {
            if (task != null) {
                a.put(task.a(), task);
            }

            Intent intent = new Intent(e_2.i, PushActivity.class);
            intent.putExtra(StringFog.decrypt(""), task.a());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            e_2.i.startActivity(intent);
        }
    }

    private void c(a task) {
        if (task != null) {
            a(task);
        }
    }

    private void d(a task) {
        if (task != null) {
            a.put(task.a(), task);
        }
    }

    public final a a(Long taskId) {
        return a.get(taskId);
    }

    public final void a(a task) {
        if (task != null) {
            a.remove(task.a());
        }
    }
}
