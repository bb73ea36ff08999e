package com.igexin.push.probe;

import com.taltevo.android.app.StringFog;
import com.igexin.util.log.PushLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProbeRecord {
    private static final String TAG = StringFog.decrypt("");
    private final int version = 1;
    String address;
    boolean stale = true;
    private String host;
    long latency = 2147483647L;
    int port;
    long timestamp = -1;
    private int failCount;
    private int useCount;

    public ProbeRecord() {
    }

    public ProbeRecord(String str, int i) {
        this.host = str;
        this.port = i;
    }

    private void setPort(int i) {
        this.port = i;
    }

    private void setLatency(long j) {
        this.latency = j;
    }

    private void setTimestamp(long j) {
        this.timestamp = j;
    }

    private void setAddress(String str) {
        this.address = str;
    }

    private void setStale(boolean z) {
        this.stale = z;
    }

    private String getAddress() {
        return this.address;
    }

    private int getPort() {
        return this.port;
    }

    private void clearAddress() {
        this.address = null;
        this.useCount = 0;
        this.stale = true;
    }

    private boolean isValid() {
        return this.address != null && System.currentTimeMillis() - this.timestamp <= ProbeConfig.VALID_WINDOW_MS && this.useCount <= 0;
    }

    public final synchronized String getHost() {
        return this.host;
    }

    public final synchronized String acquire(boolean z) {
        if (isValid()) {
            if (z) {
                this.useCount++;
            }
            this.stale = false;
            return this.address;
        }
        this.address = null;
        this.useCount = 0;
        this.stale = true;
        PushLogger.log(new StringBuilder(StringFog.decrypt("")).append(this.host).toString());
        if (z) {
            this.failCount++;
        }
        return this.host;
    }

    public final synchronized void setHost(String str) {
        this.host = str;
    }

    public final synchronized void update(String str, long j, long j2) {
        this.address = str;
        this.latency = j;
        this.timestamp = j2;
        this.useCount = 0;
        this.failCount = 0;
        this.stale = false;
    }

    public final synchronized void reset() {
        this.address = null;
        this.latency = 2147483647L;
        this.timestamp = -1;
        this.stale = true;
        this.useCount = 0;
    }

    public final synchronized long getLatency() {
        return this.latency;
    }

    public final synchronized boolean isUsable() {
        if (isValid()) {
            return true;
        }
        if (this.failCount <= 0) {
            return true;
        }
        this.failCount = 0;
        return false;
    }

    public final synchronized void resetCounts() {
        this.useCount = 0;
        this.failCount = 0;
    }

    public final JSONObject toJson() {
        if (this.host == null || this.address == null) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringFog.decrypt(""), this.host);
            jSONObject.put(StringFog.decrypt(""), this.address);
            if (this.latency != 2147483647L) {
                jSONObject.put(StringFog.decrypt(""), this.latency);
            }
            jSONObject.put(StringFog.decrypt(""), this.port);
            if (this.timestamp != -1) {
                jSONObject.put(StringFog.decrypt(""), this.timestamp);
            }
            jSONObject.put(StringFog.decrypt(""), this.stale);
            jSONObject.put(StringFog.decrypt(""), 1);
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }
}
