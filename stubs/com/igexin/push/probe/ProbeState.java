// Stand-in for the Getui push SDK's probe state (phase, round, times, the sorted probe records).
package com.igexin.push.probe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProbeState {
    public static final String TAG = "ProbeState";

    public enum Phase {
        ACTIVE(0),
        FALLBACK(1);

        public final int code;

        Phase(int code) {
            this.code = code;
        }

        public static Phase fromCode(int code) {
            for (Phase phase : values()) {
                if (phase.code == code) {
                    return phase;
                }
            }
            return ACTIVE;
        }
    }

    public final Object lock = new Object();
    public final List<ProbeRecord> records = new ArrayList<>();
    /** fastest first */
    public final Comparator<ProbeRecord> comparator = (a, b) -> Long.compare(a.getLatency(), b.getLatency());
    public final AtomicBoolean switchRequested = new AtomicBoolean(false);
    public volatile Phase phase = Phase.ACTIVE;
    public int round;
    public long roundStartTime;
    public long lastFailTime;
    public int cursor;

    public void replaceRecords(List<ProbeRecord> list) {
        synchronized (lock) {
            records.clear();
            if (list != null) {
                records.addAll(list);
            }
            cursor = 0;
            Collections.sort(records, comparator);
        }
    }

    public void transition(Phase next) {
        this.phase = next;
        this.switchRequested.set(next == Phase.FALLBACK);
    }
}
