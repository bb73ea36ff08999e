package com.igexin.push.core.f;

import android.content.Intent;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.e_2;
import com.igexin.push.core.o;
import com.igexin.push.extension.mod.PushTaskBean;
import com.igexin.sdk.main.FeedbackImpl;

public class a {
    private static final String a = StringFog.decrypt("");

    private static a b;

    public static a a() {
        if (b == null) {
            synchronized (a.class) {
                if (b == null) {
                    b = new a();
                }
            }
        }
        return b;
    }

    public static void a(Intent intent) {
        String packageName = intent.getStringExtra(StringFog.decrypt(""));
        String action = intent.getStringExtra(StringFog.decrypt(""));

        if (packageName != null && action != null && packageName.equals(e_2.i.getPackageName()) && action.equals(e_2.ay)) {
            intent.putExtra(StringFog.decrypt(""), e_2.am);
            o.a().a(intent);

            PushTaskBean taskBean = new PushTaskBean();
            taskBean.setAppid(intent.getStringExtra(StringFog.decrypt("")));
            taskBean.setMessageId(intent.getStringExtra(StringFog.decrypt("")));
            taskBean.setTaskId(intent.getStringExtra(StringFog.decrypt("")));
            taskBean.setId(intent.getStringExtra(StringFog.decrypt("")));
            String messageType = intent.getStringExtra(StringFog.decrypt(""));
            String content = intent.getStringExtra(StringFog.decrypt(""));

            try {
                int actionId = 30010 +
                        Integer.parseInt(intent.getStringExtra(StringFog.decrypt("")));
                taskBean.setCurrentActionid(actionId);

                if (intent.getBooleanExtra(StringFog.decrypt(""), false)) {
                    content = StringFog.decrypt("") + messageType;
                } else {
                    content = StringFog.decrypt("") + content;
                }

                // 反馈
                FeedbackImpl.getInstance().feedbackMessageAction(taskBean, String.valueOf(actionId), content);
            } catch (Exception ignored) {
            }
        }
    }
}
