package com.igexin.push.core.action.handler2;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.assist.sdk.AssistPushManager;
import com.igexin.util.log.PushLogger;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.PushRuntime;
import com.igexin.push.core.action.PushCommandHandler;
import com.igexin.push.core.bean.NotificationActionBean;
import com.igexin.push.core.i.PendingActivityManager;
import com.igexin.push.core.pending.PendingTask;
import com.igexin.push.extension.mod.BaseActionBean;
import com.igexin.push.extension.mod.PushMessageInterface;
import com.igexin.push.extension.mod.PushTaskBean;

import org.json.JSONObject;

public class NotificationActionHandler implements PushMessageInterface {
    private static final String TAG = (StringFog.decrypt("") + NotificationActionHandler.class.getName());

    private static void removeMessageRecord(String str) {
        try {
            PushLogger.log(TAG + StringFog.decrypt("") + str);
            PushRuntime.instance.getManager().database.delete(StringFog.decrypt(""), new String[]{StringFog.decrypt("")}, new String[]{str});
        } catch (Throwable e) {
            PushLogger.log(TAG + StringFog.decrypt("") + e.toString());
        }
    }

    @Override
    public boolean executeAction(PushTaskBean pushTaskBean, BaseActionBean baseActionBean) {
        PushTaskBean taskBean;
        boolean cancelled = false;
        NotificationActionBean notificationActionBean = (NotificationActionBean) baseActionBean;
        String key = notificationActionBean.key;
        NotificationManager notificationManager = (NotificationManager) PushConfig.context.getSystemService(StringFog.decrypt(""));
        String taskKey;
        if (!TextUtils.isEmpty(key)) {
            Cursor query = null;
            try {
                query = PushRuntime.instance.getManager().database.query(StringFog.decrypt(""), new String[]{StringFog.decrypt("")}, new String[]{key}, StringFog.decrypt(""));
                if (query != null) {
                    if (query.moveToFirst()) {
                        taskKey = query.getString(query.getColumnIndex(StringFog.decrypt("")));
                        PushCommandHandler.getInstance();
                        taskKey = PushCommandHandler.joinKey(key, taskKey);
                    } else {
                        taskKey = "";
                    }
                    if (!taskKey.equals("")) {
                        taskBean = PushConfig.taskMap.get(taskKey);
                        if (taskBean != null) {
                            taskBean.setStop(true);
                            removeMessageRecord(key);
                            String actionId = String.valueOf(taskBean.getPerActionid());
                            if (actionId.equals(StringFog.decrypt(""))) {
                                cancelled = false;
                            } else {
                                cancelled = taskBean.getBaseAction(actionId).getType().equals(StringFog.decrypt(""));
                            }
                            cancelled = cancelled && PushConfig.notificationIds.containsKey(key);
                            if (cancelled) {
                                notificationManager.cancel(PushConfig.notificationIds.get(key).intValue());
                                PushConfig.notificationIds.remove(key);
                            }
                            try {
                                PendingTask task = PendingActivityManager.getInstance().getTask(Long.valueOf(11111111L));
                                if (task != null && task.getTaskKey().equals(key)) {
                                    PendingActivityManager.getInstance().removeTask(task);
                                }
                            } catch (Throwable e) {
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                cancelled = false;
            }
            if (query != null) {
                query.close();
            }
        }
        // Clear everything only when no single notification was cancelled above.
        try {
            if (!cancelled && notificationActionBean.clearAll) {
                PushLogger.log(TAG + StringFog.decrypt(""));
                notificationManager.cancelAll();
                AssistPushManager assistManager = AssistPushManager.getInstance();
                Context context = PushConfig.context;
                if (assistManager.pushManager != null && assistManager.pushManager.isSupport()) {
                    if (assistManager.pushManager.getBrandCode().equals(StringFog.decrypt(""))) {
                        try {
                            Class.forName(StringFog.decrypt("")).getDeclaredMethod(StringFog.decrypt(""), new Class[]{Context.class}).invoke(null, new Object[]{context});
                        } catch (Throwable e) {
                            PushLogger.log(StringFog.decrypt("") + e.toString());
                        }
                        PushLogger.log(StringFog.decrypt(""));
                    } else if (assistManager.pushManager.getBrandCode().equals(StringFog.decrypt(""))) {
                        try {
                            Class.forName(StringFog.decrypt("")).getDeclaredMethod(StringFog.decrypt(""), new Class[]{Context.class}).invoke(null, new Object[]{context});
                        } catch (Throwable e) {
                            PushLogger.log(StringFog.decrypt("") + e.toString());
                        }
                        PushLogger.log(StringFog.decrypt(""));
                    }
                }
            }
        }catch (Throwable e) {

        }

        if (!baseActionBean.getDoActionId().equals("")) {
            PushCommandHandler.getInstance().executeAction(pushTaskBean.getTaskId(), pushTaskBean.getMessageId(), baseActionBean.getDoActionId());
            return true;
        }
        return true;
    }

    @Override
    public BaseActionBean parseAction(JSONObject jSONObject) {
        try {
            if (jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt("")) && jSONObject.has(StringFog.decrypt(""))) {
                NotificationActionBean notificationActionBean = new NotificationActionBean();
                notificationActionBean.setType(StringFog.decrypt(""));
                notificationActionBean.setActionId(jSONObject.getString(StringFog.decrypt("")));
                notificationActionBean.setDoActionId(jSONObject.getString(StringFog.decrypt("")));
                notificationActionBean.key = jSONObject.getString(StringFog.decrypt(""));
                notificationActionBean.clearAll = jSONObject.optBoolean(StringFog.decrypt(""));
                return notificationActionBean;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public ActionPrepareState prepareExecuteAction(PushTaskBean pushTaskBean, BaseActionBean baseActionBean) {
        return ActionPrepareState.success;
    }
}
