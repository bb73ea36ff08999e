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
        /** Whether its keys may be passed on as temporary keys. */
        public boolean tempAuth = true;
        /** Whether it opens by face, and whether its face device is reachable (a sync to it fails otherwise). */
        public boolean face;
        public boolean faceOnline = true;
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
    /** The SMS code last sent to each user (to see a door password), and whether it was checked. */
    private final Map<Long, String> mSmsCodes = new HashMap<>();
    private final Map<Long, Boolean> mSmsChecked = new HashMap<>();
    /** Each user's door cards (id → card number) and the doors each card reached. */
    private final Map<Long, Map<Long, Long>> mCards = new HashMap<>();
    private final Map<Long, Boolean> mCardSynced = new HashMap<>();
    private long mNextId = 1000;
    /** How often a face photo was synced again (inspected as "faceResyncs"). */
    private int mFaceResyncs;

    public AclinkEndpoints() {
        door("Main gate", "C0:FF:EE:00:00:01", "North park", true, true, true, true).face = true;
        Door lobby = door("Building 3 lobby", "C0:FF:EE:00:00:02", "North park", true, false, true, true);
        lobby.tempAuth = false;
        lobby.face = true;
        lobby.faceOnline = false;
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
            auth.supportTempAuth = door.tempAuth;
            mAuths.put(auth.id, auth);
        }
    }

    /** Raw paths for tests (the state as JSON): logs, given, keys/UID, sms/UID. */
    public static final String INSPECT = "/__standin/aclink/";

    @Override
    public void register(StandInServer server) {
        server.handleRaw(INSPECT, this::inspect);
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
        server.handle("/aclink/listDoorAccessPasswords", this::listPasswords);
        server.handle("/aclink/wallet/huawei/getInstanceStatus", this::walletStatus);
        server.handle("/aclink/wallet/huawei/createJwe", this::walletCreateJwe);
        server.handle("/aclink/wallet/huawei/confirmInstanceAddSuccess", this::walletConfirm);
        server.handle("/aclink/updateShakeOpenDoor", this::updateShake);
        server.handle("/aclink/getVisitorSmsByAuthId", this::visitorSms);
        server.handle("/aclink/createDoorAuth", this::createDoorAuth);
        server.handle("/aclink/yunding/sendVerifyCode", this::sendVerifyCode);
        server.handle("/aclink/yunding/checkVerifyCode", this::checkVerifyCode);
        server.handle("/aclink/yunding/checkCode", this::checkCode);
        server.handle("/aclink/yunding/updateCode", this::updateCode);
        server.handle("/aclink/listDoorAccessCards", this::listCards);
        server.handle("/aclink/listDoorAccessCardAuths", this::listCardAuths);
        server.handle("/aclink/syncUserCard", this::syncCard);
        server.handle("/aclink/listFacialRecognitionPhotoByUser", this::listFacePhotos);
        server.handle("/aclink/listFacialRecognitionKeyByUser", this::listFaceKeys);
        server.handle("/aclink/syncFailedFacialAuth", this::syncFailedFaces);
        server.handle("/aclink/getSyncFailedFacialAuth", this::faceSyncResult);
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
        r.addProperty("isSupportFaceOpen", door.face ? (byte) 1 : (byte) 0);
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
            dto.addProperty("authMethod", log.eventType == EVENT_REMOTE_OPEN ? "Remote" : "Bluetooth");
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

    /**
     * A temporary key to one door for a visitor: the giver must hold a key to that door that allows
     * giving temporary keys; the visitor is named by phone; it ends in the future.
     */
    private Object createDoorAuth(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        Long doorId = longOf(cmd, "doorId");
        Auth own = null;
        for (Auth auth : keysOf(uid)) {
            if (doorId != null && auth.doorId == doorId) {
                own = auth;
            }
        }
        if (own == null) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_KEY, "You hold no key to this door");
        }
        if (!own.supportTempAuth) {
            throw new StandInServer.Failure(ERROR_NOT_ALLOWED, "This key cannot give temporary keys");
        }
        String phone = str(cmd, "phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "A mobile number is needed");
        }
        long now = System.currentTimeMillis();
        Long from = longOf(cmd, "validFromMs");
        Long end = longOf(cmd, "validEndMs");
        if (end == null || end <= now || (from != null && from >= end)) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "The key must end in the future");
        }
        Door door = mDoors.get(own.doorId);
        Auth auth = new Auth();
        auth.id = ++mNextId;
        auth.doorId = door.id;
        auth.userId = 0;
        auth.authType = AUTH_TEMP;
        auth.createTime = now;
        auth.validFromMs = from == null ? now : from;
        auth.validEndMs = end;
        auth.remote = own.remote;
        auth.bluetooth = own.bluetooth;
        auth.qr = own.qr;
        auth.maxCount = longOf(cmd, "totalAuthAmount") == null ? null : longOf(cmd, "totalAuthAmount").intValue();
        auth.approveUserId = uid;
        auth.nickname = str(cmd, "nickname");
        auth.phone = phone;
        auth.description = str(cmd, "description");
        Byte notice = byteOf(cmd, "notice");
        auth.notice = notice == null ? 0 : notice;
        auth.supportTempAuth = false;
        mAuths.put(auth.id, auth);
        return "OK";
    }

    // ---------------------------------------------------------------- door passwords

    /** The code the server last texted to the user (what the user reads on the phone). */
    public String smsCode(long userId) {
        return mSmsCodes.get(userId);
    }

    private Object sendVerifyCode(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        String code = String.format(Locale.ROOT, "%06d", (int) ((uid * 31 + ++mNextId * 7919) % 1000000));
        mSmsCodes.put(uid, code);
        mSmsChecked.remove(uid);
        JsonObject r = new JsonObject();
        r.addProperty("code", (byte) 1);
        r.addProperty("msg", "Code sent");
        return r;
    }

    private Object checkVerifyCode(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        String code = str(json(call), "code");
        JsonObject r = new JsonObject();
        if (code != null && code.equals(mSmsCodes.get(uid))) {
            mSmsChecked.put(uid, true);
            mSmsCodes.remove(uid);
            r.addProperty("code", (byte) 1);
        } else {
            r.addProperty("code", (byte) 0);
            r.addProperty("msg", mSmsCodes.containsKey(uid) ? "Wrong verification code" : "Ask for a code first");
        }
        return r;
    }

    /** A weak part of a door password: three equal or consecutive digits, else null. */
    static String weakPart(String code) {
        for (int i = 0; i + 3 <= code.length(); i++) {
            char a = code.charAt(i), b = code.charAt(i + 1), c = code.charAt(i + 2);
            if ((a == b && b == c) || (b - a == 1 && c - b == 1) || (a - b == 1 && b - c == 1)) {
                return code.substring(i, i + 3);
            }
        }
        return null;
    }

    private Object checkCode(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        String code = str(json(call), "code");
        JsonObject r = new JsonObject();
        String weak = code == null ? null : weakPart(code);
        r.addProperty("code", weak == null ? (byte) 1 : (byte) 0);
        if (weak != null) {
            r.addProperty("backCode", weak);
        }
        return r;
    }

    /** The user's keys to doors with a password, each with its current password (the password tab). */
    private Object listPasswords(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        List<Auth> withCode = new ArrayList<>();
        for (Auth auth : keysOf(uid)) {
            if (auth.password != null) {
                withCode.add(auth);
            }
        }
        JsonObject r = new JsonObject();
        JsonArray keys = new JsonArray();
        Long next = page(withCode, longOf(json(call), "pageAnchor"), auth -> {
            JsonObject dto = doorAuth(auth);
            dto.addProperty("newCode", auth.password);
            dto.addProperty("rightOpen", (byte) 1);
            keys.add(dto);
        });
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        r.add("keys", keys);
        r.add("topKeys", new JsonArray());
        return r;
    }

    private Object updateCode(StandInServer.Call call) throws StandInServer.Failure {
        JsonObject cmd = json(call);
        Auth auth = ownKey(call, longOf(cmd, "authId"));
        String code = str(cmd, "code");
        JsonObject r = new JsonObject();
        if (auth.password == null) {
            r.addProperty("status", (byte) 0);
            r.addProperty("errorMsg", "This door has no password");
        } else if (code == null || !code.matches("\\d{6}")) {
            r.addProperty("status", (byte) 0);
            r.addProperty("errorMsg", "The password has six digits");
        } else if (weakPart(code) != null) {
            r.addProperty("status", (byte) 0);
            r.addProperty("errorMsg", "The password is too easy to guess");
        } else {
            auth.password = code;
            r.addProperty("status", (byte) 1);
        }
        return r;
    }

    // ---------------------------------------------------------------- phone wallet

    /** The cards (ids of the user's door cards) that were added to the phone wallet. */
    private final Map<Long, Boolean> mInWallet = new HashMap<>();

    /** The wallet pass of a user's door card: its app and pass type, the card number, added or not. */
    private JsonObject walletInstance(long cardId, long cardNo) {
        JsonObject r = new JsonObject();
        r.addProperty("status", mInWallet.getOrDefault(cardId, false) ? (byte) 1 : (byte) 0);
        r.addProperty("appId", "aclink-wallet");
        r.addProperty("passType", "door-card");
        r.addProperty("cardNo", String.valueOf(cardNo));
        return r;
    }

    private Object walletStatus(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        Map.Entry<Long, Long> card = cardsOf(uid).entrySet().iterator().next();
        return walletInstance(card.getKey(), card.getValue());
    }

    /** The signed pass for the user's first door card; the instance is that card. */
    private Object walletCreateJwe(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        Map.Entry<Long, Long> card = cardsOf(uid).entrySet().iterator().next();
        JsonObject r = new JsonObject();
        r.addProperty("instanceId", card.getKey());
        r.addProperty("jwe", java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
                ("{\"card\":\"" + card.getValue() + "\",\"user\":" + uid + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return r;
    }

    private Object walletConfirm(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        Long instanceId = longOf(json(call), "instanceId");
        Long cardNo = instanceId == null ? null : cardsOf(uid).get(instanceId);
        if (cardNo == null) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_CARD, "No such door card");
        }
        mInWallet.put(instanceId, true);
        return walletInstance(instanceId, cardNo);
    }

    // ---------------------------------------------------------------- IC cards

    /** The user's door cards; every user has one, issued for the doors of the seed community. */
    private Map<Long, Long> cardsOf(long userId) {
        seed(userId);
        return mCards.computeIfAbsent(userId, uid -> {
            Map<Long, Long> cards = new LinkedHashMap<>();
            long id = ++mNextId;
            cards.put(id, 3_000_000_000L + uid);
            mCardSynced.put(id, false);
            return cards;
        });
    }

    private Object listCards(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonArray cards = new JsonArray();
        for (Map.Entry<Long, Long> card : cardsOf(uid).entrySet()) {
            JsonObject dto = new JsonObject();
            dto.addProperty("id", card.getKey());
            dto.addProperty("cardNo", card.getValue());
            dto.addProperty("status", (byte) 1);
            dto.addProperty("doorType", (byte) 0);
            dto.addProperty("syncStatus", mCardSynced.get(card.getKey()) ? (byte) 1 : (byte) 2);
            cards.add(dto);
        }
        JsonObject r = new JsonObject();
        r.add("doorAccessCards", cards);
        return r;
    }

    /** The doors a card opens; syncStatus (1 synced, 2 failed) filters them. */
    private Object listCardAuths(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        JsonObject cmd = json(call);
        Map<Long, Long> cards = cardsOf(uid);
        Long cardId = longOf(cmd, "cardId");
        if (cardId == null || !cards.containsKey(cardId)) {
            cardId = cards.keySet().iterator().next();
        }
        byte state = mCardSynced.get(cardId) ? (byte) 1 : (byte) 2;
        Byte wanted = byteOf(cmd, "syncStatus");
        List<Door> doors = new ArrayList<>();
        if (wanted == null || wanted == state) {
            doors.addAll(mDoors.values());
        }
        long cardNo = cards.get(cardId);
        JsonArray auths = new JsonArray();
        Long next = page(doors, longOf(cmd, "pageAnchor"), door -> {
            JsonObject dto = new JsonObject();
            dto.addProperty("id", door.id);
            dto.addProperty("cardNo", cardNo);
            dto.addProperty("name", door.name);
            dto.addProperty("ownerName", door.ownerName);
            dto.addProperty("ownerType", (byte) 0);
            dto.addProperty("status", (byte) 1);
            dto.addProperty("cardSyncStatus", state);
            auths.add(dto);
        });
        JsonObject r = new JsonObject();
        r.add("doorAccessCardAuths", auths);
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        return r;
    }

    private Object syncCard(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        Long cardId = longOf(json(call), "cardId");
        if (cardId == null || !cardsOf(uid).containsKey(cardId)) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_CARD, "No such card");
        }
        mCardSynced.put(cardId, true);
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", (byte) 1);
        r.addProperty("errorMsg", "Card synced to its doors");
        return r;
    }

    // ---------------------------------------------------------------- faces

    /*
     * The user's face photo is the one stored at /aclink/setFacialRecognitionPhoto (kept by
     * AclinkAdminEndpoints): a photo that waits for its check is being checked (AUDITING), a valid
     * one is checked (AUDITSUCCEESSED) and synced to the face doors of the user's keys; the sync to
     * a door whose face device is unreachable fails until it is synced again. A new photo is synced
     * anew. Photo ids: the user's own photo (absent or 0).
     */

    /** Per user: the photo last synced and, per face door, whether the sync reached it. */
    private final Map<Long, String> mFaceSyncedPhoto = new HashMap<>();
    private final Map<Long, Map<Long, Boolean>> mFaceSync = new HashMap<>();

    private AclinkAdminEndpoints.Photo facePhoto(StandInServer.Call call, long uid) {
        return call.server().part(AclinkAdminEndpoints.class).photo(uid);
    }

    /** The face doors the user's valid photo went to (door id → synced), syncing a new photo first; null without a valid photo. */
    private Map<Long, Boolean> faceSync(StandInServer.Call call, long uid) {
        AclinkAdminEndpoints.Photo photo = facePhoto(call, uid);
        if (photo == null || photo.status != (byte) 1) {
            return null;
        }
        if (!photo.imgUri.equals(mFaceSyncedPhoto.get(uid))) {
            Map<Long, Boolean> sync = new LinkedHashMap<>();
            for (Auth auth : keysOf(uid)) {
                Door door = mDoors.get(auth.doorId);
                if (door.face) {
                    sync.put(door.id, door.faceOnline);
                }
            }
            mFaceSync.put(uid, sync);
            mFaceSyncedPhoto.put(uid, photo.imgUri);
        }
        return mFaceSync.get(uid);
    }

    private Object listFacePhotos(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        AclinkAdminEndpoints.Photo photo = facePhoto(call, uid);
        Map<Long, Boolean> sync = faceSync(call, uid);
        JsonObject r = new JsonObject();
        JsonArray photos = new JsonArray();
        if (photo != null) {
            JsonObject dto = new JsonObject();
            dto.addProperty("uri", photo.imgUri);
            dto.addProperty("status", photo.status == (byte) 1 ? (byte) 1 : (byte) 0);
            photos.add(dto);
        }
        r.add("listPhoto", photos);
        JsonArray communities = new JsonArray();
        List<String> owners = new ArrayList<>();
        boolean faceAuth = false;
        for (Auth auth : keysOf(uid)) {
            Door door = mDoors.get(auth.doorId);
            if (door.face) {
                faceAuth = true;
                if (!owners.contains(door.ownerName)) {
                    owners.add(door.ownerName);
                    JsonObject community = new JsonObject();
                    community.addProperty("ownerName", door.ownerName);
                    communities.add(community);
                }
            }
        }
        r.add("communityPhotoList", communities);
        r.addProperty("hasFaceAuth", faceAuth ? (byte) 1 : (byte) 0);
        if (sync != null) {
            r.addProperty("systemSyncResult", sync.containsValue(false) ? (byte) 1 : (byte) 0);
        }
        return r;
    }

    private Map<Long, Boolean> requireFaceSync(StandInServer.Call call, long uid) throws StandInServer.Failure {
        Long photoId = longOf(json(call), "photoId");
        Map<Long, Boolean> sync = faceSync(call, uid);
        if (sync == null || (photoId != null && photoId != 0)) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_PHOTO, "No checked face photo");
        }
        return sync;
    }

    /** The user's face doors, synced (syncStatus 0) or not (1) or all, paged. */
    private Object listFaceKeys(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        Map<Long, Boolean> sync = requireFaceSync(call, uid);
        JsonObject cmd = json(call);
        Byte syncStatus = byteOf(cmd, "syncStatus");
        List<Auth> rows = new ArrayList<>();
        for (Auth auth : keysOf(uid)) {
            Boolean synced = sync.get(auth.doorId);
            if (synced != null && (syncStatus == null || synced == (syncStatus == 0))) {
                rows.add(auth);
            }
        }
        JsonObject r = new JsonObject();
        JsonArray keys = new JsonArray();
        Long next = page(rows, longOf(cmd, "pageAnchor"), auth -> keys.add(aesKey(auth)));
        if (next != null) {
            r.addProperty("nextPageAnchor", next);
        }
        r.add("aesUserKeys", keys);
        return r;
    }

    /** Syncs the photo again to the doors it did not reach (those whose face device is reachable now). */
    private Object syncFailedFaces(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        mFaceResyncs++;
        Map<Long, Boolean> sync = requireFaceSync(call, uid);
        for (Map.Entry<Long, Boolean> entry : sync.entrySet()) {
            if (!entry.getValue() && mDoors.get(entry.getKey()).faceOnline) {
                entry.setValue(true);
            }
        }
        return "OK";
    }

    /** 0 (SUCCESS) when the photo reached every face door, 1 otherwise. */
    private Object faceSyncResult(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        return requireFaceSync(call, uid).containsValue(false) ? (byte) 1 : (byte) 0;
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

    // ---------------------------------------------------------------- inspection

    private void inspect(com.sun.net.httpserver.HttpExchange exchange, String path) throws java.io.IOException {
        String[] parts = path.substring(INSPECT.length()).split("/");
        String answer = null;
        if (parts[0].equals("doors")) {
            JsonArray rows = new JsonArray();
            for (Door door : mDoors.values()) {
                JsonObject row = new JsonObject();
                row.addProperty("id", door.id);
                row.addProperty("name", door.name);
                row.addProperty("hardwareId", door.hardwareId);
                row.addProperty("secret", door.secret);
                row.addProperty("bluetooth", door.bluetooth);
                rows.add(row);
            }
            answer = rows.toString();
        } else if (parts[0].equals("logs")) {
            JsonArray rows = new JsonArray();
            for (Log log : mLogs) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", log.userId);
                row.addProperty("doorName", mDoors.get(log.doorId).name);
                row.addProperty("eventType", log.eventType);
                rows.add(row);
            }
            answer = rows.toString();
        } else if (parts[0].equals("given")) {
            JsonArray rows = new JsonArray();
            for (Auth auth : mAuths.values()) {
                if (auth.approveUserId != null) {
                    rows.add(doorAuth(auth));
                }
            }
            answer = rows.toString();
        } else if (parts.length == 2 && parts[0].equals("keys")) {
            JsonArray rows = new JsonArray();
            for (Auth auth : keysOf(Long.parseLong(parts[1]))) {
                JsonObject row = doorAuth(auth);
                row.addProperty("password", auth.password);
                rows.add(row);
            }
            answer = rows.toString();
        } else if (parts.length == 2 && parts[0].equals("sms")) {
            answer = mSmsCodes.get(Long.parseLong(parts[1]));
        } else if (parts[0].equals("faceResyncs")) {
            answer = String.valueOf(mFaceResyncs);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = answer.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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
