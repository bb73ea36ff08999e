package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.android.SystemUtils;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.PackageManagerHelper;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class AvailableUpdateDelegate extends UpdateDelegate {
    @Override
    public void onStepEnter(UpdateStep step) {
        HMSLog.i(StringFog.decrypt(""), StringFog.decrypt(""));

        if (step instanceof ConfirmStep) {
            onUpdateCancelled();
        }
    }

    @Override
    public void onStepLeave(UpdateStep step) {
        HMSLog.i(StringFog.decrypt(""), StringFog.decrypt(""));

        if ((step instanceof ConfirmStep)) {
            step.dismiss();

            if (!launchAppStore()) {
                if (!tryFallback(false)) {
                    this.finishBridgeActivity(8, this.updateType);
                } else {
                    reportResult(8, this.updateType);
                }
            }
        }
    }

    public final boolean launchAppStore() {
        Activity activity = this.getActivity();

        if ((activity == null) || activity.isFinishing()) {
            return false;
        }

        Intent intent;
        if (TextUtils.isEmpty(this.packageName)) {
            return false;
        } else {
            try {
                intent = new Intent();
                intent.setAction(StringFog.decrypt(""));
                intent.putExtra(StringFog.decrypt(""), this.packageName);

                if (SystemUtils.isTVDevice()) {
                    PackageManagerHelper packageManagerHelper = new PackageManagerHelper(activity);
                    int packageVersionCode = packageManagerHelper.getPackageVersionCode(StringFog.decrypt(""));
                    HMSLog.i(StringFog.decrypt(""), StringFog.decrypt("") + packageVersionCode);
                    if (packageVersionCode == 1) {
                        HMSLog.i(StringFog.decrypt(""), StringFog.decrypt(""));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        setPreferredPackage(intent);
                        activity.startActivity(intent);
                        return true;
                    }
                }
                HMSLog.i(StringFog.decrypt(""), StringFog.decrypt(""));
                setPreferredPackage(intent);
                activity.startActivityForResult(intent, this.getRequestCode());
                return true;
            } catch (ActivityNotFoundException e) {
                HMSLog.e(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }
        }
    }

    public void onUpdateCancelled() {
        this.finishBridgeActivity(13, this.updateType);
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        super.onBridgeActivityCreate(activity);

        if (null == this.updateBean) {
            return;
        } else {
            this.updateType = 5;
            if (this.updateBean.isNeedConfirm() && !TextUtils.isEmpty(this.confirmMessage)) {
                switchStep(ConfirmStep.class);
                return;
            } else {
                if (launchAppStore()) {
                    return;
                } else {
                    if (!tryFallback(false)) {
                        this.finishBridgeActivity(8, this.updateType);
                    } else {
                        reportResult(8, this.updateType);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onBridgeActivityDestroy() {
        super.onBridgeActivityDestroy();
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.isDelegating && (this.innerDelegate != null)) {
            return this.innerDelegate.onBridgeActivityResult(requestCode, resultCode, data);
        } else if ((5 == this.updateType) && (requestCode == this.getRequestCode())) {
            if (isUpdated(this.packageName, this.requiredVersionCode)) {
                finishBridgeActivity(0, this.updateType);
            } else {
                finishBridgeActivity(8, this.updateType);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBridgeConfigurationChanged() {
        super.onBridgeConfigurationChanged();
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        if (this.isDelegating && this.innerDelegate != null) {
            this.innerDelegate.onKeyUp(keyCode, event);
            return;
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            HMSLog.i(StringFog.decrypt(""), StringFog.decrypt(""));
            Activity activity = this.getActivity();

            if ((activity != null) && !activity.isFinishing()) {
                activity.setResult(0, null);
                activity.finish();
            }
        }
    }

    public final void setPreferredPackage(Intent intent) {
        Activity activity = this.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 65536);

        if ((resolveInfos == null) || (resolveInfos.isEmpty())) {
            return;
        } else {
            List<String> preferredPackages = new ArrayList<String>();
            preferredPackages.add(StringFog.decrypt(""));
            preferredPackages.add(StringFog.decrypt(""));
            preferredPackages.add(StringFog.decrypt(""));

            if (resolveInfos.size() == 1) {
                return;
            } else {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    if (preferredPackages.contains(resolveInfo.activityInfo.packageName)) {
                        intent.setPackage(resolveInfo.activityInfo.packageName);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void switchStep(Class<? extends UpdateStep> stepClass) {
        dismissCurrentStep();
        try {
            UpdateStep step = stepClass.newInstance();

            if (TextUtils.isEmpty(this.confirmMessage) || !(step instanceof ConfirmStep)) {
            } else {
                this.confirmMessage = ResourceLoaderUtil.getString(StringFog.decrypt(""));
                ((ConfirmStep) step).setMessage(this.confirmMessage);
            }
            step.show(this);
            this.currentStep = step;
        } catch (InstantiationException | IllegalAccessException | IllegalStateException e) {
            String errMsg = StringFog.decrypt("") + e.getMessage();
            HMSLog.e(StringFog.decrypt(""), errMsg);
        }
    }

    @Override
    public int getRequestCode() {
        return 2005;
    }
}
