// Stand-in for the door-access (aclink) part of the app's backend: doors, keys, records, QR codes, passwords, IC cards, faces.
package com.taltevo.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltevo.ble.BleRadio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The door-access endpoints of the user side. State: the doors of the seed community, the keys
 * (authorisations) users hold on them, what users authorised others to (temporary keys), the
 * opening records, door passwords, IC cards, face photos and the user's settings. Every signed-in
 * user starts with keys to the seed doors (as a resident of the seed community would); the doors
 * with Bluetooth are put in the stand-in radio's range.
 * <p>
 * Lists are paged: "pageAnchor" is the index of the first row, "nextPageAnchor" the next page's
 * (absent on the last page).
 */
public class AclinkEndpoints implements StandInServer.Part {

    public static final int ERROR_NO_SUCH_KEY = 30001;
    public static final int ERROR_NOT_ALLOWED = 30002;
    public static final int ERROR_KEY_EXPIRED = 30003;
    public static final int ERROR_WRONG_CODE = 30004;
    public static final int ERROR_NO_SUCH_CARD = 30005;
    public static final int ERROR_NO_SUCH_PHOTO = 30006;
    public static final int ERROR_BAD_REQUEST = 30007;

    /** Auth types and statuses as the app reads them. */
    public static final byte AUTH_FOREVER = 0;
    public static final byte AUTH_TEMP = 1;
    public static final byte STATUS_INVALID = 0;
    public static final byte STATUS_VALID = 1;

    /** Log event types (AclinkLogEventType): Bluetooth, remote, QR. */
    public static final byte EVENT_PHONE_BLE_OPEN = 1;
    public static final byte EVENT_REMOTE_OPEN = 2;

    private static final int PAGE_SIZE = 20;

    /** One door of the seed community. */
    public static final class Door {
        public long id;
        public String name;
        public String hardwareId;
        public String ownerName;
        public String secret;
        public byte doorType;
        public byte doorGroup = 1;
        public boolean bluetooth;
        public boolean remote;
        public boolean qr;
        public boolean password;
        public String hotline;
    }

    /** A key: the right of one user to open one door. */
    public static final class Auth {
        public long id;
        public long doorId;
        public long userId;
        public byte authType = AUTH_FOREVER;
        public byte status = STATUS_VALID;
        public long createTime;
        public Long validFromMs;
        public Long validEndMs;
        public boolean remote;
        public boolean bluetooth;
        public boolean qr;
        public String password;
        public Integer maxCount;
        public int openCount;
        /** The user who gave it (temporary keys), and to whom. */
        public Long approveUserId;
        public String nickname;
        public String phone;
        public String description;
        public byte notice;
        public boolean supportTempAuth = true;
    }

    /** One opening record. */
    public static final class Log {
        public long id;
        public long userId;
        public long doorId;
        public Long authId;
        public byte eventType;
        public long logTime;
    }

    private final Map<Long, Door> mDoors = new LinkedHashMap<>();
    private final Map<Long, Auth> mAuths = new LinkedHashMap<>();
    private final List<Log> mLogs = new ArrayList<>();
    private final Map<Long, List<Long>> mTopKeys = new HashMap<>();
    private final Map<Long, Boolean> mSeeded = new HashMap<>();
    private final Map<String, Byte> mShake = new HashMap<>();
    private long mNextId = 1000;

    public AclinkEndpoints() {
        door("Main gate", "C0:FF:EE:00:00:01", "North park", true, true, true, true);
        door("Building 3 lobby", "C0:FF:EE:00:00:02", "North park", true, false, true, false);
        door("Parking garage", "C0:FF:EE:00:00:03", "North park", false, true, true, false);
    }

    private Door door(String name, String mac, String owner, boolean bluetooth, boolean remote, boolean qr, boolean password) {
        Door door = new Door();
        door.id = ++mNextId;
        door.name = name;
        door.hardwareId = mac;
        door.ownerName = owner;
        door.secret = "key-" + mac.replace(":", "").toLowerCase(Locale.ROOT);
        door.bluetooth = bluetooth;
        door.remote = remote;
        door.qr = qr;
        door.password = password;
        door.hotline = "0755-8000100";
        mDoors.put(door.id, door);
        return door;
    }

    /** The doors (for tests and other parts). */
    public List<Door> doors() {
        return new ArrayList<>(mDoors.values());
    }

    /** The keys a user holds, seeding them on first use. */
    public List<Auth> keysOf(long userId) {
        seed(userId);
        List<Auth> result = new ArrayList<>();
        for (Auth auth : mAuths.values()) {
            if (auth.userId == userId && auth.status == STATUS_VALID) {
                result.add(auth);
            }
        }
        return result;
    }

    public List<Log> logs() {
        return new ArrayList<>(mLogs);
    }

    public Auth auth(long id) {
        return mAuths.get(id);
    }

    private void seed(long userId) {
        if (mSeeded.containsKey(userId)) {
            return;
        }
        mSeeded.put(userId, true);
        for (Door door : mDoors.values()) {
            Auth auth = new Auth();
            auth.id = ++mNextId;
            auth.doorId = door.id;
            auth.userId = userId;
            auth.createTime = System.currentTimeMillis();
            auth.remote = door.remote;
            auth.bluetooth = door.bluetooth;
            auth.qr = door.qr;
            auth.password = door.password ? String.format(Locale.ROOT, "%06d", (auth.id * 7919) % 1000000) : null;
            mAuths.put(auth.id, auth);
        }
    }

    @Override
    public void register(StandInServer server) {
        BleRadio.reset();
        for (Door door : mDoors.values()) {
            if (door.bluetooth) {
                BleRadio.place(door.hardwareId, "aclink-" + door.id, door.secret, "1.0", false);
            }
        }
        server.handle("/aclink/listUserKeys", this::listUserKeys);
        server.handle("/aclink/getUserKeyInfo", this::getUserKeyInfo);
        server.handle("/aclink/listAesUserKey", this::listAesUserKey);
        server.handle("/aclink/listAesUserKeyByUser", this::listAesUserKeyByUser);
        server.handle("/aclink/listAdminAesUserKey", this::listAdminAesUserKey);
        server.handle("/aclink/remoteOpenByAuthId", this::remoteOpen);
        server.handle("/aclink/createAclinkLog", this::createLog);
        server.handle("/aclink/queryLogsByUserId", this::queryLogs);
        server.handle("/aclink/listAuthHistory", this::listAuthHistory);
        server.handle("/aclink/deleteDoorAuth", this::deleteDoorAuth);
        server.handle("/aclink/setTopKeyList", this::setTopKeyList);
        server.handle("/aclink/listUserAuth", this::listAesUserKeyByUser);
        server.handle("/aclink/listDoorAccessQRKeyNew", this::listQrKeys);
        server.handle("/aclink/updateShakeOpenDoor", this::updateShake);
        server.handle("/aclink/getVisitorSmsByAuthId", this::visitorSms);
    }

    // ---------------------------------------------------------------- keys

    private Object listUserKeys(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        String keyword = str(cmd, "keyword");
        Byte doorGroup = byteOf(cmd, "doorGroup");
        Byte supportTempAuth = byteOf(cmd, "supportTempAuth");
        List<Long> top = mTopKeys.getOrDefault(uid, new ArrayList<>());
        List<Auth> tops = new ArrayList<>();
        List<Auth> rest = new ArrayList<>();
        for (Auth auth : keysOf(uid)) {
            Door door = mDoors.get(auth.doorId);
            if (keyword != null && !keyword.isEmpty() && !door.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (doorGroup != null && door.doorGroup != doorGroup) {
                continue;
            }
            if (supportTempAuth != null && supportTempAuth == 1 && !auth.supportTempAuth) {
                continue;
            }
            (top.contains(auth.id) ? tops : rest).add(auth);
        }
        tops.sort((a, b) -> top.indexOf(a.id) - top.indexOf(b.id));
        Long anchor = longOf(cmd, "pageAnchor");
        JsonObject response = new JsonObject();
        JsonArray auths = new JsonArray();
        Long next = page(rest, anchor, auth -> auths.add(userKey(auth)));
        if (next != null) {
            response.addProperty("nextPageAnchor", next);
        }
        JsonArray topAuths = new JsonArray();
        if (anchor == null) {
            for (Auth auth : tops) {
                topAuths.add(userKey(auth));
            }
        }
        response.add("topAuths", topAuths);
        response.add("auths", auths);
        JsonObject config = new JsonObject();
        config.addProperty("face", (byte) 1);
        config.addProperty("card", (byte) 1);
        response.add("config", config);
        return response;
    }

    private JsonObject userKey(Auth auth) {
        Door door = mDoors.get(auth.doorId);
        JsonObject key = new JsonObject();
        key.addProperty("id", auth.id);
        key.addProperty("doorId", door.id);
        key.addProperty("doorName", door.name);
        key.addProperty("ownerName", door.ownerName);
        key.addProperty("hardwareId", door.hardwareId);
        key.addProperty("doorGroup", door.doorGroup);
        key.addProperty("authType", auth.authType);
        key.addProperty("supportTempAuth", auth.supportTempAuth ? (byte) 1 : (byte) 0);
        JsonObject mode = new JsonObject();
        mode.addProperty("remote", auth.remote ? (byte) 1 : (byte) 0);
        mode.addProperty("bt", auth.bluetooth ? (byte) 1 : (byte) 0);
        mode.addProperty("pwd", auth.password != null ? (byte) 1 : (byte) 0);
        if (auth.password != null) {
            JsonObject pwd = new JsonObject();
            pwd.addProperty("newPwd", auth.password);
            mode.add("pwdInfo", pwd);
        }
        key.add("mode", mode);
        return key;
    }

    private Auth ownKey(StandInServer.Call call, Long authId) throws StandInServer.Failure {
        long uid = call.requireUser();
        seed(uid);
        Auth auth = authId == null ? null : mAuths.get(authId);
        if (auth == null || auth.userId != uid || auth.status != STATUS_VALID) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_KEY, "No such key");
        }
        if (auth.validEndMs != null && auth.validEndMs < System.currentTimeMillis()) {
            throw new StandInServer.Failure(ERROR_KEY_EXPIRED, "The key has expired");
        }
        return auth;
    }

    private Object getUserKeyInfo(StandInServer.Call call) throws StandInServer.Failure {
        Auth auth = ownKey(call, longOf(json(call), "authId"));
        Door door = mDoors.get(auth.doorId);
        JsonObject r = new JsonObject();
        r.addProperty("isSupportQR", auth.qr ? (byte) 1 : (byte) 0);
        r.addProperty("isSupportCard", (byte) 0);
        r.addProperty("isSupportCodeOpen", auth.password != null ? (byte) 1 : (byte) 0);
        r.addProperty("isSupportBt", auth.bluetooth ? (byte) 1 : (byte) 0);
        r.addProperty("isSupportRemote", auth.remote ? (byte) 1 : (byte) 0);
        r.addProperty("isSupportTempAuth", auth.supportTempAuth ? (byte) 1 : (byte) 0);
        r.addProperty("isSupportFaceOpen", (byte) 0);
        r.addProperty("isAuthByCount", auth.maxCount != null ? (byte) 1 : (byte) 0);
        if (auth.maxCount != null) {
            r.addProperty("openRemainCount", Math.max(0, auth.maxCount - auth.openCount));
        }
        r.addProperty("maxCount", 10);
        r.addProperty("maxDuration", 7 * 24);
        if (auth.bluetooth) {
            r.addProperty("blueToothSecret", door.secret);
        }
        if (auth.qr) {
            r.add("qrInfo", qrKey(auth));
        }
        JsonArray actions = new JsonArray();
        JsonObject hotline = new JsonObject();
        hotline.addProperty("extraActionType", (byte) 1);
        hotline.addProperty("extraActionContent", door.hotline);
        actions.add(hotline);
        r.add("extraActions", actions);
        r.add("authInfo", new JsonArray());
        r.add("customFields", new JsonArray());
        return r;
    }

    /** The user's Bluetooth keys with the doors' secrets. */
    private Object listAesUserKey(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonArray keys = new JsonArray();
        for (Auth auth : keysOf(uid)) {
            if (auth.bluetooth) {
                keys.add(aesKey(auth));
            }
        }
        JsonObject r = new JsonObject();
        r.add("aesUserKeys", keys);
        return r;
    }

    private JsonObject aesKey(Auth auth) {
        Door door = mDoors.get(auth.doorId);
        JsonObject key = new JsonObject();
        key.addProperty("id", auth.id);
        key.addProperty("authId", auth.id);
        key.addProperty("doorId", door.id);
        key.addProperty("doorName", door.name);
        key.addProperty("ownerName", door.ownerName);
        key.addProperty("hardwareId", door.hardwareId);
        if (auth.bluetooth) {
            key.addProperty("secret", door.secret);
        }
        return key;
    }

    /** The user's keys as authorisations (my-key list), top keys first. */
    private Object listAesUserKeyByUser(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        Long anchor = longOf(cmd, "pageAnchor");
        List<Long> top = mTopKeys.getOrDefault(uid, new ArrayList<>());
        List<Auth> tops = new ArrayList<>();
        List<Auth> rest = new ArrayList<>();
        for (Auth auth : keysOf(uid)) {
            (top.contains(auth.id) ? tops : rest).add(auth);
        }
        JsonObject r = new JsonObject();
        JsonArray auths = new JsonArray();
        Long next = page(rest, anchor, auth -> auths.add(authLite(auth)));
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        JsonArray topAuths = new JsonArray();
        if (anchor == null) {
            for (Auth auth : tops) {
                topAuths.add(authLite(auth));
            }
        }
        r.add("topAuths", topAuths);
        r.add("auths", auths);
        return r;
    }

    private JsonObject authLite(Auth auth) {
        Door door = mDoors.get(auth.doorId);
        JsonObject lite = new JsonObject();
        lite.addProperty("id", auth.id);
        lite.addProperty("authId", auth.id);
        lite.addProperty("doorId", door.id);
        lite.addProperty("doorName", door.name);
        lite.addProperty("ownerName", door.ownerName);
        lite.addProperty("hardwareId", door.hardwareId);
        lite.addProperty("authType", auth.authType);
        lite.addProperty("rightRemote", auth.remote ? (byte) 1 : (byte) 0);
        lite.addProperty("rightBt", auth.bluetooth ? (byte) 1 : (byte) 0);
        if (auth.bluetooth) {
            lite.addProperty("blueToothSecret", door.secret);
        }
        if (auth.validEndMs != null) {
            lite.addProperty("validEndMs", auth.validEndMs);
        }
        return lite;
    }

    /** The keys that can open remotely, searchable by door name. */
    private Object listAdminAesUserKey(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        String keyword = str(cmd, "keyword");
        List<Auth> remote = new ArrayList<>();
        for (Auth auth : keysOf(uid)) {
            Door door = mDoors.get(auth.doorId);
            if (auth.remote && (keyword == null || keyword.isEmpty()
                    || door.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)))) {
                remote.add(auth);
            }
        }
        JsonObject r = new JsonObject();
        JsonArray keys = new JsonArray();
        Long next = page(remote, longOf(cmd, "pageAnchor"), auth -> keys.add(aesKey(auth)));
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        r.add("aesUserKeys", keys);
        r.add("topKeys", new JsonArray());
        return r;
    }

    private Object remoteOpen(StandInServer.Call call) throws StandInServer.Failure {
        Auth auth = ownKey(call, longOf(json(call), "authId"));
        if (!auth.remote) {
            throw new StandInServer.Failure(ERROR_NOT_ALLOWED, "This key cannot open remotely");
        }
        if (auth.maxCount != null && auth.openCount >= auth.maxCount) {
            throw new StandInServer.Failure(ERROR_KEY_EXPIRED, "No openings left on this key");
        }
        auth.openCount++;
        log(auth.userId, auth.doorId, auth.id, EVENT_REMOTE_OPEN, System.currentTimeMillis());
        return "OK";
    }

    private void log(long userId, long doorId, Long authId, byte eventType, long time) {
        Log log = new Log();
        log.id = ++mNextId;
        log.userId = userId;
        log.doorId = doorId;
        log.authId = authId;
        log.eventType = eventType;
        log.logTime = time;
        mLogs.add(log);
    }

    /** Records openings the phone did by itself (Bluetooth), sent at once or later in a batch. */
    private Object createLog(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonArray items = json(call).has("items") ? json(call).getAsJsonArray("items") : new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            Long doorId = longOf(item, "doorId");
            if (doorId == null || !mDoors.containsKey(doorId)) {
                throw new StandInServer.Failure(ERROR_BAD_REQUEST, "Unknown door");
            }
            Long authId = longOf(item, "authId");
            Auth auth = authId == null ? null : mAuths.get(authId);
            if (auth != null) {
                auth.openCount++;
            }
            Byte type = byteOf(item, "eventType");
            Long time = longOf(item, "logTime");
            log(uid, doorId, authId, type == null ? EVENT_PHONE_BLE_OPEN : type, time == null ? System.currentTimeMillis() : time);
        }
        return "OK";
    }

    /** The user's opening records, newest first; authType and keyword (door name) filter them. */
    private Object queryLogs(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        String keyword = firstNonEmpty(str(cmd, "keyword"), str(cmd, "keyWord"));
        Byte authType = byteOf(cmd, "authType");
        List<Log> mine = new ArrayList<>();
        for (int i = mLogs.size() - 1; i >= 0; i--) {
            Log log = mLogs.get(i);
            Door door = mDoors.get(log.doorId);
            Auth auth = log.authId == null ? null : mAuths.get(log.authId);
            if (log.userId != uid) {
                continue;
            }
            if (keyword != null && !door.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (authType != null && (auth == null || auth.authType != authType)) {
                continue;
            }
            mine.add(log);
        }
        JsonObject r = new JsonObject();
        JsonArray dtos = new JsonArray();
        Long next = page(mine, longOf(cmd, "pageAnchor"), log -> {
            Door door = mDoors.get(log.doorId);
            Auth auth = log.authId == null ? null : mAuths.get(log.authId);
            JsonObject dto = new JsonObject();
            dto.addProperty("id", log.id);
            dto.addProperty("doorId", door.id);
            dto.addProperty("doorName", door.name);
            dto.addProperty("ownerName", door.ownerName);
            dto.addProperty("userId", log.userId);
            dto.addProperty("eventType", log.eventType);
            dto.addProperty("logTime", log.logTime);
            dto.addProperty("createTime", log.logTime);
            if (auth != null) {
                dto.addProperty("authType", auth.authType);
            }
            dtos.add(dto);
        });
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        r.add("dtos", dtos);
        return r;
    }

    // ---------------------------------------------------------------- authorisations given

    /** Temporary keys the user gave to others; status and keyword filter them. */
    private Object listAuthHistory(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        Byte status = byteOf(cmd, "status");
        Byte authType = byteOf(cmd, "authType");
        String keyword = firstNonEmpty(str(cmd, "keyword"), str(cmd, "keyWord"));
        List<Auth> given = new ArrayList<>();
        List<Auth> all = new ArrayList<>(mAuths.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Auth auth = all.get(i);
            if (auth.approveUserId == null || auth.approveUserId != uid) {
                continue;
            }
            byte current = currentStatus(auth);
            if (status != null && current != status) {
                continue;
            }
            if (authType != null && auth.authType != authType) {
                continue;
            }
            Door door = mDoors.get(auth.doorId);
            if (keyword != null && !(door.name + " " + auth.nickname + " " + auth.phone).toLowerCase(Locale.ROOT)
                    .contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            given.add(auth);
        }
        JsonObject r = new JsonObject();
        JsonArray dtos = new JsonArray();
        Long next = page(given, longOf(cmd, "pageAnchor"), auth -> dtos.add(doorAuth(auth)));
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        r.add("dtos", dtos);
        return r;
    }

    private byte currentStatus(Auth auth) {
        if (auth.status == STATUS_VALID && auth.validEndMs != null && auth.validEndMs < System.currentTimeMillis()) {
            return STATUS_INVALID;
        }
        return auth.status;
    }

    private JsonObject doorAuth(Auth auth) {
        Door door = mDoors.get(auth.doorId);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", auth.id);
        dto.addProperty("doorId", door.id);
        dto.addProperty("doorName", door.name);
        dto.addProperty("ownerName", door.ownerName);
        dto.addProperty("userId", auth.userId);
        dto.addProperty("nickname", auth.nickname);
        dto.addProperty("phone", auth.phone);
        dto.addProperty("authType", auth.authType);
        dto.addProperty("authMethod", "mobile");
        dto.addProperty("status", currentStatus(auth));
        if (auth.approveUserId != null) {
            dto.addProperty("approveUserId", auth.approveUserId);
        }
        if (auth.validFromMs != null) {
            dto.addProperty("validFromMs", auth.validFromMs);
        }
        if (auth.validEndMs != null) {
            dto.addProperty("validEndMs", auth.validEndMs);
        }
        dto.addProperty("createTime", auth.createTime);
        if (auth.maxCount != null) {
            dto.addProperty("totalAuthAmount", auth.maxCount);
            dto.addProperty("validAuthAmount", Math.max(0, auth.maxCount - auth.openCount));
        }
        dto.addProperty("description", auth.description);
        dto.addProperty("notice", auth.notice);
        return dto;
    }

    /** Cancels a temporary key the user gave. */
    private Object deleteDoorAuth(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        Long id = longOf(json(call), "id");
        Auth auth = id == null ? null : mAuths.get(id);
        if (auth == null || auth.approveUserId == null || auth.approveUserId != uid) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_KEY, "No such authorisation");
        }
        auth.status = STATUS_INVALID;
        return "OK";
    }

    /** "id1,id2,...": the keys shown first, in that order. */
    private Object setTopKeyList(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        String sort = str(json(call), "authIdSortStr");
        List<Long> ids = new ArrayList<>();
        if (sort != null) {
            for (String part : sort.split(",")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                long id;
                try {
                    id = Long.parseLong(part.trim());
                } catch (NumberFormatException e) {
                    throw new StandInServer.Failure(ERROR_BAD_REQUEST, "Not a key id: " + part);
                }
                ownKey(call, id);
                ids.add(id);
            }
        }
        mTopKeys.put(uid, ids);
        return "OK";
    }

    private Object visitorSms(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        Long id = longOf(json(call), "id");
        Auth auth = id == null ? null : mAuths.get(id);
        if (auth == null || auth.approveUserId == null || auth.approveUserId != uid) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_KEY, "No such authorisation");
        }
        Door door = mDoors.get(auth.doorId);
        return "You may open " + door.name + " until " + auth.validEndMs + ".";
    }

    // ---------------------------------------------------------------- QR codes

    private JsonObject qrKey(Auth auth) {
        Door door = mDoors.get(auth.doorId);
        JsonObject key = new JsonObject();
        key.addProperty("id", auth.id);
        key.addProperty("doorName", door.name);
        key.addProperty("doorDisplayName", door.name);
        key.addProperty("doorType", door.doorType);
        key.addProperty("authType", auth.authType);
        key.addProperty("qrDriver", "zuolin");
        long now = System.currentTimeMillis();
        key.addProperty("qrCodeKey", "ZL" + auth.id + "-" + Long.toHexString((door.secret + now / 60000).hashCode() & 0xffffffffL));
        key.addProperty("currentTime", now);
        key.addProperty("createTimeMs", auth.createTime);
        key.addProperty("expireTimeMs", auth.validEndMs != null ? auth.validEndMs : now + 60000);
        key.addProperty("qrImageTimeout", 60000L);
        return key;
    }

    private Object listQrKeys(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        List<Auth> qr = new ArrayList<>();
        for (Auth auth : keysOf(uid)) {
            if (auth.qr) {
                qr.add(auth);
            }
        }
        JsonObject r = new JsonObject();
        JsonArray keys = new JsonArray();
        Long next = page(qr, longOf(json(call), "pageAnchor"), auth -> keys.add(qrKey(auth)));
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        r.add("keys", keys);
        r.add("topKeys", new JsonArray());
        return r;
    }

    // ---------------------------------------------------------------- settings

    private Object updateShake(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        Byte status = byteOf(cmd, "shakeOpenDoor");
        if (status == null) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "shakeOpenDoor missing");
        }
        mShake.put(uid + "/" + str(cmd, "hardwareId"), status);
        return "OK";
    }

    /** The shake-to-open setting stored for a user and device (null when never set). */
    public Byte shakeSetting(long userId, String hardwareId) {
        return mShake.get(userId + "/" + hardwareId);
    }

    // ---------------------------------------------------------------- helpers

    private interface Row<T> {
        void add(T row);
    }

    /** Adds one page of rows from the anchor on; returns the next anchor, or null at the end. */
    private static <T> Long page(List<T> rows, Long anchor, Row<T> out) {
        int from = anchor == null ? 0 : (int) Math.max(0, anchor);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return to < rows.size() ? (long) to : null;
    }

    private static JsonObject json(StandInServer.Call call) {
        String body = call.json();
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static Long longOf(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : null;
    }

    private static Byte byteOf(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsByte() : null;
    }

    private static String firstNonEmpty(String a, String b) {
        return a != null && !a.isEmpty() ? a : (b != null && !b.isEmpty() ? b : null);
    }
}
