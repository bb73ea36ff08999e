package com.huawei.updatesdk.b.g;

import android.os.AsyncTask;

import com.taltevo.android.app.StringFog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    private static List<AsyncTask> tasks = new CopyOnWriteArrayList<AsyncTask>();

    public static com.huawei.updatesdk.a.b.c.b a(com.huawei.updatesdk.b.b.c req, com.huawei.updatesdk.a.b.c.c.a listener) {
        com.huawei.updatesdk.a.b.c.b task = new com.huawei.updatesdk.a.b.c.b(req, listener);
        a(task, req);
        return task;
    }

    public static List<AsyncTask> a() {
        return tasks;
    }

    public static void a(AsyncTask task) {
        if (task == null) {
            return;
        }
        for (AsyncTask temp : tasks) {
            if (null != temp && (temp.getStatus() == AsyncTask.Status.FINISHED || temp.isCancelled())) {
                tasks.remove(temp);
            }
        }
        tasks.add(task);
    }

    private static void a(com.huawei.updatesdk.a.b.c.b task, com.huawei.updatesdk.b.b.c req) {
        //打印
        String message = StringFog.decrypt("")
                + c.a.getActiveCount()//活动线程数
                + StringFog.decrypt("")
                + c.a.getTaskCount();//任务总数
        com.huawei.updatesdk.a.a.c.a.a.a.a(StringFog.decrypt(""), message);
        task.a(c.a);
    }
}
