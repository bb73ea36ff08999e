package com.igexin.push.probe;

import com.taltevo.android.app.StringFog;
import com.igexin.push.config.ConfigValues;

public final class ProbeConfig {
    public static final int CONNECT_TIMEOUT_MS = 2500;
    public static final long INTERVAL_MS = ConfigValues.probeInterval;
    public static final int DEFAULT_LEVEL = 1;
    public static final String TAG = StringFog.decrypt("HiEw");
    public static final long VALID_WINDOW_MS = ConfigValues.probeValidDuration;

    public static final class ProbeStatus {
        public static final int SUCCESS = 1;
        public static final int RETRY = 2;
        public static final int FAILURE = 3;
        private static final int[] VALUES = {1, 2, 3};

        private ProbeStatus() {
        }

        private static int[] values() {
            return VALUES.clone();
        }
    }

    public static final class ProbeMode {
        public static final int PRIMARY = 1;
        public static final int SECONDARY = 2;
        private static final int[] VALUES = {1, 2};

        private ProbeMode() {
        }

        private static int[] values() {
            return VALUES.clone();
        }
    }
}
