package com.igexin.push.probe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.igexin.push.config.SDKUrlConfig;
import com.igexin.push.d.PushController;
import com.igexin.push.core.CoreController;
import com.igexin.push.core.PushConfig;
import com.igexin.push.core.db.ConfigStore;
import com.igexin.util.log.PushLogger;
import com.igexin.util.base.net.AddressParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProbeBase {
    private static final String TAG = StringFog.decrypt("") + ProbeBase.class.getName();

    protected final Map<String, ProbeScheduler> schedulers = new LinkedHashMap<>();

    protected final Map<String, ProbeRecord> records = new HashMap<>();

    private final Object recordLock = new Object();

    private final Object schedulerLock = new Object();

    protected ProbeState state = new ProbeState();

    protected long lastUpdateTime;

    private Handler handler;

    private final Comparator<Map.Entry<String, ProbeRecord>> comparator =
            (entry1, entry2) -> (int) (entry1.getValue().getLatency() - entry2.getValue().getLatency());

    public ProbeBase(String cachedHostsJson, String cachedStateJson) {
        if (!SDKUrlConfig.hasMultipleXfr()) {
            loadDefaults();
            return;
        }

        JSONObject hostsRoot = null;
        if (!TextUtils.isEmpty(cachedHostsJson)) {
            try {
                hostsRoot = new JSONObject(cachedHostsJson);
            } catch (JSONException ignored) {
            }
        }

        if (hostsRoot == null || hostsRoot.length() == 0) {
            loadDefaults();
        } else {
            if (hostsRoot.has(StringFog.decrypt(""))) {
                try {
                    lastUpdateTime = hostsRoot.getLong(StringFog.decrypt(""));
                } catch (JSONException ignored) {
                }
            }

            boolean fresh = Math.abs(System.currentTimeMillis() - lastUpdateTime) < ProbeConfig.INTERVAL_MS;
            if (!fresh) {
                loadDefaults();
            } else {

                JSONArray jsonHosts = null;
                if (hostsRoot.has(StringFog.decrypt(""))) {
                    try {
                        jsonHosts = hostsRoot.getJSONArray(StringFog.decrypt(""));
                    } catch (JSONException ignored) {
                    }
                }
                if (jsonHosts == null || jsonHosts.length() == 0) {
                    loadDefaults();
                } else {
                    List<String> cachedHosts = parseHosts(jsonHosts);
                    if (cachedHosts.isEmpty()) {
                        loadDefaults();
                    } else {
                        // Cached hosts are only reused when all of them are still built-in hosts.
                        List<String> builtInHosts = SDKUrlConfig.getDefaultXfrList();
                        List<String> intersection = new ArrayList<>(builtInHosts);
                        intersection.retainAll(cachedHosts);

                        if (intersection.size() == cachedHosts.size()) {
                            PushLogger.log(TAG + StringFog.decrypt(""));
                            restoreRecords(jsonHosts);
                        } else {
                            PushLogger.log(TAG + StringFog.decrypt(""));
                            intersection.clear();
                            builtInHosts.clear();
                            cachedHosts.clear();
                            loadDefaults();
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(cachedStateJson)) {
            JSONObject stateRoot = null;
            try {
                stateRoot = new JSONObject(cachedStateJson);
            } catch (JSONException ignored) {
            }
            if (stateRoot != null && stateRoot.length() != 0) {
                if (stateRoot.has(StringFog.decrypt(""))) {
                    try {
                        state.round = stateRoot.getInt(StringFog.decrypt(""));
                    } catch (JSONException ignored) {
                    }
                }
                if (stateRoot.has(StringFog.decrypt(""))) {
                    try {
                        state.roundStartTime = stateRoot.getLong(StringFog.decrypt(""));
                    } catch (JSONException ignored) {
                    }
                }
                if (stateRoot.has(StringFog.decrypt(""))) {
                    try {
                        state.lastFailTime = stateRoot.getLong(StringFog.decrypt(""));
                    } catch (JSONException ignored) {
                    }
                }
                if (stateRoot.has(StringFog.decrypt(""))) {
                    try {
                        state.phase = ProbeState.Phase.fromCode(stateRoot.getInt(StringFog.decrypt("")));

                        if (state.phase == ProbeState.Phase.FALLBACK) {
                            state.switchRequested.set(true);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
    }

    private static List<String> defaultHosts() {
        return SDKUrlConfig.getDefaultXfrList();
    }

    private void loadDefaults() {
        lastUpdateTime = 0L;

        if (isSecondaryMode()) {
            if (PushConfig.enableCallback != null) {
                ConfigStore.getInstance().setSecondaryValue(StringFog.decrypt(""), true);
            }
        } else {
            if (PushConfig.disableCallback != null) {
                ConfigStore.getInstance().setSecondaryValue(StringFog.decrypt(""), false);
            }
        }

        List<String> hosts = defaultHosts();
        List<ProbeRecord> nodes = new ArrayList<>();
        for (String host : hosts) {
            String[] parts = AddressParser.parse(host);
            int port = Integer.parseInt(parts[2]);
            ProbeRecord record = new ProbeRecord(host, port);
            if (hosts.size() > 1) {
                addScheduler(record);
            }
            nodes.add(record);
        }
        state.replaceRecords(nodes);
        hosts.clear();
    }

    private void restoreFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            loadDefaults();
            return;
        }

        JSONObject root = null;
        try {
            root = new JSONObject(json);
        } catch (JSONException ignored) {
        }
        if (root == null || root.length() == 0) {
            loadDefaults();
            return;
        }

        if (root.has(StringFog.decrypt(""))) {
            try {
                lastUpdateTime = root.getLong(StringFog.decrypt(""));
            } catch (JSONException ignored) {
            }
        }

        boolean fresh = Math.abs(System.currentTimeMillis() - lastUpdateTime) < ProbeConfig.INTERVAL_MS;
        if (!fresh) {
            loadDefaults();
            return;
        }

        JSONArray jsonHosts = null;
        if (root.has(StringFog.decrypt(""))) {
            try {
                jsonHosts = root.getJSONArray(StringFog.decrypt(""));
            } catch (JSONException ignored) {
            }
        }

        if (jsonHosts == null || jsonHosts.length() == 0) {
            loadDefaults();
            return;
        }

        List<String> cachedHosts = parseHosts(jsonHosts);
        if (cachedHosts.isEmpty()) {
            loadDefaults();
            return;
        }

        List<String> builtInHosts = SDKUrlConfig.getDefaultXfrList();
        List<String> intersection = new ArrayList<>(builtInHosts);
        intersection.retainAll(cachedHosts);

        if (intersection.size() != cachedHosts.size()) {
            PushLogger.log(TAG + StringFog.decrypt(""));
            intersection.clear();
            builtInHosts.clear();
            cachedHosts.clear();
            loadDefaults();
            return;
        }

        PushLogger.log(TAG + StringFog.decrypt(""));
        restoreRecords(jsonHosts);
    }

    private void restoreRecords(JSONArray jsonHosts) {
        List<ProbeRecord> nodes = new ArrayList<>();
        try {
            for (int i = 0; i < jsonHosts.length(); i++) {
                JSONObject hostObj = jsonHosts.getJSONObject(i);
                ProbeRecord record = parseRecord(hostObj);
                if (record != null) {
                    records.put(record.getHost(), record);
                } else {
                    try {
                        String hostStr = hostObj.getString(StringFog.decrypt(""));
                        record = createRecord(hostStr);
                    } catch (Exception e) {
                        PushLogger.log(TAG + StringFog.decrypt("") + e.toString());
                        records.clear();
                        loadDefaults();
                        return;
                    }
                }
                if (record != null) {
                    addScheduler(record);
                    nodes.add(record);
                }
            }
            state.replaceRecords(nodes);
        } catch (Exception e) {
            PushLogger.log(TAG + StringFog.decrypt("") + e.toString());
        }
    }

    private void restoreConfig(String json) {
        if (TextUtils.isEmpty(json)) return;

        JSONObject config = null;
        try {
            config = new JSONObject(json);
        } catch (JSONException ignored) {
        }
        if (config == null || config.length() == 0) return;

        if (config.has(StringFog.decrypt(""))) {
            try {
                state.round = config.getInt(StringFog.decrypt(""));
            } catch (JSONException ignored) {
            }
        }
        if (config.has(StringFog.decrypt(""))) {
            try {
                state.roundStartTime = config.getLong(StringFog.decrypt(""));
            } catch (JSONException ignored) {
            }
        }
        if (config.has(StringFog.decrypt(""))) {
            try {
                state.lastFailTime = config.getLong(StringFog.decrypt(""));
            } catch (JSONException ignored) {
            }
        }
        if (config.has(StringFog.decrypt(""))) {
            try {
                state.phase = ProbeState.Phase.fromCode(config.getInt(StringFog.decrypt("")));

                if (state.phase == ProbeState.Phase.FALLBACK) {
                    state.switchRequested.set(true);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    private static ProbeRecord createRecord(String host) {
        ProbeRecord record = new ProbeRecord();
        String[] urlInfo = AddressParser.parse(host);
        record.setHost(host);
        record.port = Integer.parseInt(urlInfo[2]);
        return record;
    }

    private static ProbeRecord parseRecord(JSONObject obj) throws JSONException {
        if (!obj.has(StringFog.decrypt(""))) {
            return null;
        }

        ProbeRecord record = new ProbeRecord();
        record.setHost(obj.getString(StringFog.decrypt("")));
        if (obj.has(StringFog.decrypt(""))) {
            record.port = obj.getInt(StringFog.decrypt(""));
        }
        if (obj.has(StringFog.decrypt(""))) {
            record.address = obj.getString(StringFog.decrypt(""));
        }
        if (obj.has(StringFog.decrypt(""))) {
            record.latency = obj.getLong(StringFog.decrypt(""));
        }
        if (obj.has(StringFog.decrypt(""))) {
            record.timestamp = obj.getLong(StringFog.decrypt(""));
        }
        if (obj.has(StringFog.decrypt(""))) {
            record.stale = obj.getBoolean(StringFog.decrypt(""));
        }

        return record;
    }

    private static List<String> parseHosts(JSONArray arr) {
        List<String> hosts = new ArrayList<>();
        try {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                hosts.add(obj.getString(StringFog.decrypt("")));
            }
        } catch (Exception ignored) {
        }
        return hosts;
    }

    public abstract int getMode();

    private boolean isSecondaryMode() {
        return getMode() == ProbeConfig.ProbeMode.SECONDARY;
    }

    public abstract ProbeListener createListener();

    private void addScheduler(ProbeRecord record) {
        ProbeScheduler scheduler = new ProbeScheduler();
        scheduler.running = getMode() == ProbeConfig.ProbeMode.PRIMARY;
        scheduler.setListener(createListener());
        scheduler.record = record;
        synchronized (schedulerLock) {
            schedulers.put(record.getHost(), scheduler);
        }
    }

    protected final ProbeScheduler getScheduler(String key) {
        synchronized (schedulerLock) {
            for (Map.Entry<String, ProbeScheduler> entry : schedulers.entrySet()) {
                if (entry.getKey().equals(key)) {
                    return entry.getValue();
                }
            }
            return null;
        }
    }

    protected final void addRecord(ProbeRecord record) {
        synchronized (recordLock) {
            records.put(record.getHost(), record);
        }
        ProbeState probeState = state;
        synchronized (probeState.lock) {
            probeState.cursor = 0;
            Collections.sort(probeState.records, probeState.comparator);
        }
    }

    private boolean refreshIfExpired() {
        long elapsed = Math.abs(System.currentTimeMillis() - lastUpdateTime);
        if (elapsed >= ProbeConfig.INTERVAL_MS * 2L - 3600L) {
            PushLogger.log(TAG + StringFog.decrypt("") + (ProbeConfig.INTERVAL_MS / 1000L) + StringFog.decrypt(""));
            ProbeLoop.started.set(true);
            return true;
        }

        // Not expired yet: start the loop once, waiting for the rest of the interval.
        if (!ProbeLoop.started.getAndSet(true)) {
            long delay = Math.abs(ProbeConfig.INTERVAL_MS - elapsed);
            ProbeLoop.getInstance().schedule(delay, TimeUnit.MILLISECONDS);
            PushLogger.log(TAG + StringFog.decrypt("") + delay);
        }
        return false;
    }

    public final void resetSchedulers() {
        synchronized (schedulerLock) {
            for (Map.Entry<String, ProbeScheduler> entry : schedulers.entrySet()) {
                entry.getValue().setListener(null);
                entry.getValue().probe();
            }
        }
    }

    private void clearRecords() {
        synchronized (recordLock) {
            records.clear();
        }
    }

    public final void reloadDefaults() {
        resetSchedulers();
        clearRecords();
        List<String> hosts = defaultHosts();
        synchronized (schedulerLock) {
            int prevSize = schedulers.size();
            if (hosts.size() < prevSize) {
                int removeCount = prevSize - hosts.size();
                int removed = 0;
                Iterator<Map.Entry<String, ProbeScheduler>> it = schedulers.entrySet().iterator();
                while (it.hasNext() && removed < removeCount) {
                    Map.Entry<String, ProbeScheduler> entry = it.next();
                    entry.getValue().stop();
                    it.remove();
                    removed++;
                }
            }

            List<ProbeScheduler> reusable = new ArrayList<>(schedulers.values());
            schedulers.clear();
            List<ProbeRecord> nodes = new ArrayList<>();
            for (int i = 0; i < hosts.size(); i++) {
                ProbeRecord record = new ProbeRecord();
                String[] urlInfo = AddressParser.parse(hosts.get(i));
                record.setHost(hosts.get(i));
                record.port = Integer.parseInt(urlInfo[2]);
                if (i < prevSize) {
                    ProbeScheduler scheduler = reusable.get(i);
                    scheduler.record = record;
                    schedulers.put(record.getHost(), scheduler);
                } else {
                    addScheduler(record);
                }
                nodes.add(record);
            }
            state.replaceRecords(nodes);
        }
    }

    public final void resetToPrimary() {
        resetSchedulers();
        clearRecords();
        List<String> hosts = defaultHosts();
        synchronized (schedulerLock) {
            for (Map.Entry<String, ProbeScheduler> entry : schedulers.entrySet()) {
                entry.getValue().stop();
            }
            schedulers.clear();

            List<ProbeRecord> nodes = new ArrayList<>();
            ProbeRecord record = new ProbeRecord();
            String[] urlInfo = AddressParser.parse(hosts.get(0));
            record.setHost(hosts.get(0));
            record.port = Integer.parseInt(urlInfo[2]);
            nodes.add(record);
            state.replaceRecords(nodes);
            nodes.clear();
        }
    }

    public final void startProbes() {
        lastUpdateTime = System.currentTimeMillis();

        synchronized (schedulerLock) {
            for (Map.Entry<String, ProbeScheduler> entry : schedulers.entrySet()) {
                entry.getValue().setListener(createListener());
                if (entry.getValue().record != null) {
                    entry.getValue().record.reset();
                }
                entry.getValue().start();
            }
        }
    }

    public final void checkAndRun() {
        boolean shouldRun = refreshIfExpired();
        if (!shouldRun) {
            PushLogger.log(TAG + StringFog.decrypt(""));
            return;
        }

        PushLogger.log(TAG + StringFog.decrypt(""));
        startProbes();
    }

    public final synchronized void persist() {
        lastUpdateTime = System.currentTimeMillis();

        JSONObject root = new JSONObject();
        JSONArray hosts = new JSONArray();

        synchronized (schedulerLock) {
            try {
                root.put(StringFog.decrypt(""), lastUpdateTime);
                root.put(StringFog.decrypt(""), hosts);

                for (Map.Entry<String, ProbeScheduler> entry : schedulers.entrySet()) {
                    JSONObject hostObj = entry.getValue().record.toJson();
                    if (hostObj == null) continue;
                    hosts.put(hostObj);
                }
            } catch (Exception ignored) {
            }
        }

        if (root.length() > 0) {
            if (isSecondaryMode()) {
                ConfigStore.getInstance().setSecondaryValue(root.toString(), true);
            } else {
                ConfigStore.getInstance().setSecondaryValue(root.toString(), false);
            }
        }
    }

    protected final synchronized void persistState() {
        JSONObject stateObj = new JSONObject();
        try {
            stateObj.put(StringFog.decrypt(""), state.round);
            stateObj.put(StringFog.decrypt(""), state.roundStartTime);
            stateObj.put(StringFog.decrypt(""), state.lastFailTime);
            stateObj.put(StringFog.decrypt(""), state.phase.code);
        } catch (Exception ignored) {
        }
        if (stateObj.length() > 0) {
            if (isSecondaryMode()) {
                ConfigStore.getInstance().setCustomValue(stateObj.toString(), true);
            } else {
                ConfigStore.getInstance().setCustomValue(stateObj.toString(), false);
            }
        }
    }

    protected final synchronized void activate() {
        ProbeState s = state;
        PushLogger.log(ProbeState.TAG + StringFog.decrypt("") + s.phase);

        if (s.phase == ProbeState.Phase.FALLBACK) {
            s.transition(ProbeState.Phase.ACTIVE);
            CoreController.instance.refresh();
            PushController.resetStatus(true);
        }
    }

    public final void schedulePersist() {
        synchronized (ProbeBase.class) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(StringFog.decrypt(""));
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
        handler.removeCallbacksAndMessages(StringFog.decrypt(""));

        // Persist after a 5 second delay.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                try {
                    persist();
                } catch (Throwable ignored) {
                }
            }
        }, StringFog.decrypt(""), SystemClock.uptimeMillis() + 5000L);
    }

    protected static void clearPersistedState() {
        ConfigStore.getInstance().setSecondaryValue(StringFog.decrypt(""), true);
        ConfigStore.getInstance().setSecondaryValue(StringFog.decrypt(""), false);
    }
}
