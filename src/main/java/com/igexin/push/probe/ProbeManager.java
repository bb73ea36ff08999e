package com.igexin.push.probe;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;
import com.igexin.b.a.b.TaskExecutor;
import com.igexin.push.check.EnvironmentChecks;
import com.igexin.push.config.SDKUrlConfig;

import java.util.List;

public class ProbeManager {
    private static final String TAG = new StringBuilder(StringFog.decrypt("")).append(ProbeManager.class.getName()).toString();
    private static int currentMode;
    private static ProbeManager instance;

    private ProbeManager() {
        currentMode = EnvironmentChecks.isWifiActive() ? ProbeConfig.ProbeMode.PRIMARY : ProbeConfig.ProbeMode.SECONDARY;
    }

    public final synchronized ProbeController selectScheduler() {
        ProbeController controller;
        if (EnvironmentChecks.isWifiActive()) {
            controller = WifiProbeController.getInstance();
        } else {
            controller = MobileProbeController.getInstance();
        }
        int nextMode = controller.getMode();
        if (nextMode != currentMode) {
            if (nextMode == ProbeConfig.ProbeMode.PRIMARY) {
                MobileProbeController.getInstance().deactivate();
            } else if (nextMode == ProbeConfig.ProbeMode.SECONDARY) {
                WifiProbeController.getInstance().deactivate();
            }
        }
        currentMode = nextMode;
        return controller;
    }

    public static synchronized ProbeManager getInstance() {
        ProbeManager probeManager;
        synchronized (ProbeManager.class) {
            if (instance == null) {
                instance = new ProbeManager();
            }
            probeManager = instance;
        }
        return probeManager;
    }

    public static void start() {
        if (!SDKUrlConfig.hasMultipleXfr()) {
            PushLogger.log(TAG + StringFog.decrypt(""));
        } else {
            TaskExecutor.getInstance().addTask(ProbeLoop.getInstance(), false, true);
        }
    }

    public final void reset() {
        if (!SDKUrlConfig.hasMultipleXfr()) {
            return;
        }
        try {
            ProbeController controller = selectScheduler();
            controller.startProbe();
        } catch (Throwable th) {
            PushLogger.log(TAG + StringFog.decrypt("") + th.toString());
        }
    }

    public final ProbeResult getRecord() {
        return selectScheduler().result;
    }

    public final void stop() {
        if (!SDKUrlConfig.hasMultipleXfr()) {
            if (SDKUrlConfig.getXfrAddress().length == 1 && ProbeScheduler.executor != null) {
                try {
                    ProbeScheduler.executor.shutdownNow();
                    ProbeScheduler.executor = null;
                } catch (Throwable unused) {
                }
            }
            ProbeLoop.getInstance().halt();
            try {
                MobileProbeController.getInstance().result.setRecords((List) null);
                WifiProbeController.getInstance().result.setRecords((List) null);
                WifiProbeController.getInstance().release();
                MobileProbeController.getInstance().release();
                WifiProbeController.getInstance();
                WifiProbeController.resetState();
            } catch (Throwable th) {
                PushLogger.log(TAG + StringFog.decrypt("") + th.toString());
            }
            return;
        }
        try {
            WifiProbeController.getInstance();
            WifiProbeController.resetState();
            WifiProbeController.getInstance().stopProbes();
            MobileProbeController.getInstance().stopProbes();
            ProbeController controller = selectScheduler();
            if (controller != null) {
                controller.refresh();
            }
        } catch (Throwable th2) {
            PushLogger.log(TAG + StringFog.decrypt("") + th2.toString());
        }
    }
}
