// Stand-in for Huawei HMS's update bridge delegate: keeps the bridge activity, shows steps, finishes with a result.
package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;

public abstract class UpdateDelegate {
    protected WeakReference<Activity> activityRef;
    protected UpdateBean updateBean;
    protected UpdateStep currentStep;
    protected UpdateDelegate innerDelegate;
    protected boolean isDelegating = false;
    protected int updateType = -1;
    protected String packageName;
    protected int requiredVersionCode;
    protected String confirmMessage;

    public abstract void onStepEnter(UpdateStep step);

    public abstract void onStepLeave(UpdateStep step);

    public abstract void switchStep(Class<? extends UpdateStep> stepClass);

    public abstract int getRequestCode();

    public void onBridgeActivityCreate(Activity activity) {
        activityRef = new WeakReference<>(activity);
        Intent intent = activity.getIntent();
        if (intent != null && updateBean == null) {
            Object bean = intent.getSerializableExtra(UpdateBean.EXTRA);
            if (bean instanceof UpdateBean) {
                updateBean = (UpdateBean) bean;
            }
        }
        if (updateBean != null) {
            packageName = updateBean.packageName;
            requiredVersionCode = updateBean.versionCode;
            confirmMessage = updateBean.confirmMessage;
        }
    }

    public void onBridgeActivityDestroy() {
        dismissCurrentStep();
        activityRef = null;
    }

    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onBridgeConfigurationChanged() {
        if (currentStep != null) {
            Class<? extends UpdateStep> stepClass = currentStep.getClass();
            switchStep(stepClass);
        }
    }

    public void onKeyUp(int keyCode, KeyEvent event) {
    }

    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public void dismissCurrentStep() {
        if (currentStep != null) {
            currentStep.dismiss();
            currentStep = null;
        }
    }

    /** Whether the package is installed with at least the version code. */
    public boolean isUpdated(String pkgName, int versionCode) {
        Activity activity = getActivity();
        if (activity == null || pkgName == null) {
            return false;
        }
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(pkgName, 0);
            return info.versionCode >= versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Another way to update; there is none here. */
    public boolean tryFallback(boolean retry) {
        return false;
    }

    /** Hands the result to the activity that asked for the update. */
    public void reportResult(int resultCode, int type) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent data = new Intent();
            data.putExtra(UpdateBean.EXTRA_RESULT, resultCode);
            data.putExtra(UpdateBean.EXTRA_TYPE, type);
            activity.setResult(Activity.RESULT_OK, data);
        }
    }

    public void finishBridgeActivity(int resultCode, int type) {
        reportResult(resultCode, type);
        dismissCurrentStep();
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** What is to be updated, as the bridge activity's intent carries it. */
    public static class UpdateBean implements java.io.Serializable {
        public static final String EXTRA = "update_bean";
        public static final String EXTRA_RESULT = "intent.extra.RESULT";
        public static final String EXTRA_TYPE = "intent.extra.UPDATE_TYPE";

        public String packageName;
        public int versionCode;
        public String confirmMessage;
        public boolean needConfirm;

        public boolean isNeedConfirm() {
            return needConfirm;
        }
    }
}
