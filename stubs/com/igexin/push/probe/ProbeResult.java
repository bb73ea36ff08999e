// Stand-in for the Getui push SDK's probe results of one network kind (the probe records and server-given entries).
package com.igexin.push.probe;

import com.igexin.push.probe.model.ProbeEntry;

import java.util.ArrayList;
import java.util.List;

public class ProbeResult {
    private final List<ProbeRecord> mRecords = new ArrayList<>();
    private final List<ProbeEntry> mEntries = new ArrayList<>();
    private volatile long mConnectStart;

    public synchronized void setRecords(List<ProbeRecord> records) {
        mRecords.clear();
        if (records != null) {
            mRecords.addAll(records);
        }
    }

    /** Entries given by the server: the unexpired ones are kept. */
    public synchronized void update(List<ProbeEntry> entries) {
        mEntries.clear();
        long now = System.currentTimeMillis();
        if (entries != null) {
            for (ProbeEntry entry : entries) {
                if (entry.expireTime <= 0 || entry.expireTime > now) {
                    mEntries.add(entry);
                }
            }
        }
    }

    public void onConnectStart() {
        mConnectStart = System.currentTimeMillis();
    }

    public void stop() {
        mConnectStart = 0;
    }
}
