// Stand-in for the user, community and namespace services of the app's backend: accounts, logon, SMS codes, addresses and the main screen's index, in memory.
package com.taltevo.android.server;

import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.ListAllCommunitiesResponse;
import com.taltevo.rest.launchpadbase.IndexDTO;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.namespace.NamespaceDetailDTO;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;
import com.taltevo.rest.service_agreement.ServiceAgreementCommand;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.GetUserRegisterSettingCommand;
import com.taltevo.rest.user.GetUserRegisterSettingResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.LogonByTokenCommand;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoResponse;
import com.taltevo.rest.user.user.GetPictureCodeCommand;
import com.taltevo.rest.user.user.GetUserLogonSettingsCommand;
import com.taltevo.rest.user.user.LogonCommand;
import com.taltevo.rest.user.user.PictureCodeDTO;
import com.taltevo.rest.user.user.SendCodeForLogonCommand;
import com.taltevo.rest.user.user.SendVerificationCodeCommand;
import com.taltevo.rest.user.user.UserInfo;
import com.taltevo.rest.user.user.UserLogonInfo;
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand;
import com.taltevo.rest.user.user.VerifyPictureCodeCommand;
import com.taltevo.user.rest.user.GetUserLogonSettingsResponse;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Accounts and what the app loads right after logon. The seed (see {@link #seed()}): namespace
 * {@value #SEED_NAMESPACE_ID}, one community, and one user with the phone {@value #SEED_PHONE}
 * and the password {@value #SEED_PASSWORD}, who belongs to the community through one address, and
 * an administrator ({@value #SEED_ADMIN_PHONE}, same password) whose logon needs an SMS code too.
 * <p>
 * The app sends the password as its SHA-256 hex digest; the server keeps only that digest.
 * An SMS code is six random digits, sent to the phone's outbox ({@link #lastSms(String)}), valid
 * for one logon. A namespace may ask for a picture code (six digits on a PNG) before each SMS
 * code ({@link Namespace#pictureCodeRequired}, off in the seed). Tests read the codes sent at
 * {@value #INSPECT}sms/PHONE and {@value #INSPECT}picture/PHONE. Each logon opens a session (the "token" cookie) and hands out a login token
 * with which the app signs on again when its session has gone (/user/logonByToken).
 * <p>
 * Other parts reuse the seed: {@code server.part(UserEndpoints.class)} gives {@link #user(long)},
 * {@link #communities(Integer)}, {@link #addresses(long)}.
 */
public class UserEndpoints implements StandInServer.Part {

    public static final int SEED_NAMESPACE_ID = 2;
    /** GangWan One's namespace: its main screen has the GangWan launch pad, a workbench and a forum tab. */
    public static final int GANGWAN_NAMESPACE_ID = 999922;
    public static final long SEED_COMMUNITY_ID = 240111044331050001L;
    public static final long SEED_USER_ID = 10001L;
    public static final String SEED_PHONE = "13800000001";
    public static final String SEED_PASSWORD = "taltevo123";
    public static final String SEED_NICK_NAME = "Lin Wei";
    public static final long SEED_ADDRESS_ID = 1030001L;
    /** An administrator of the seeded company (same password): his logon also needs an SMS code. */
    public static final long SEED_ADMIN_ID = 10002L;
    public static final String SEED_ADMIN_PHONE = "13800000002";

    /** The error codes the app shows the description of. */
    public static final int ERROR_WRONG_PASSWORD = 10001;
    public static final int ERROR_NO_SUCH_USER = 10002;
    public static final int ERROR_WRONG_CODE = 10003;
    public static final int ERROR_TOKEN_INVALID = 10004;
    public static final int ERROR_NO_SUCH_NAMESPACE = 10005;
    public static final int ERROR_WRONG_PICTURE_CODE = 10007;
    public static final int ERROR_PICTURE_CODE_NEEDED = 10008;
    /** The account is an administrator's: its logon needs an SMS code (operation admin_logon). */
    public static final int ERROR_ADMIN_LOGON_NEEDS_CODE = 600013;

    /** One account. */
    public static final class User {
        public long id;
        public int namespaceId;
        public String phone;
        public int regionCode;
        public String passwordDigest;
        public String nickName;
        public String identityNumber;
        public Byte gender;
        public String avatarUri;
        public String avatarUrl;
        /** An administrator's account: a password logon also needs an SMS code. */
        public boolean adminLogonVerification;

        public UserInfo toUserInfo() {
            UserInfo info = new UserInfo();
            info.setId(id);
            info.setNickName(nickName);
            info.setIdentityNumber(identityNumber);
            info.setGender(gender);
            info.setAvatarUri(avatarUri);
            info.setAvatarUrl(avatarUrl);
            info.setPhones(new ArrayList<>(Collections.singletonList(phone)));
            info.setRegionCodes(new ArrayList<>(Collections.singletonList(regionCode)));
            return info;
        }
    }

    /** A namespace (one app's tenant) with its settings. */
    public static final class Namespace {
        public int id;
        public String name;
        public String passwordRegex;
        public String passwordNoticeMsg;
        /** Whether an SMS code needs a picture code read by the user first. */
        public boolean pictureCodeRequired;
        public final List<IndexDTO> index = new ArrayList<>();
    }

    /** The stand-in's own inspection paths (tests read the SMS outbox here). */
    public static final String INSPECT = "/__standin/user/";

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<Integer, Namespace> mNamespaces = new LinkedHashMap<>();
    private final Map<Long, CommunityInfoDTO> mCommunities = new LinkedHashMap<>();
    private final Map<Long, User> mUsers = new LinkedHashMap<>();
    private final Map<Long, List<AddressUserDTO>> mAddresses = new HashMap<>();
    /** "region phone" -> the code last sent there and not used yet. */
    private final Map<String, String> mCodes = new HashMap<>();
    /** "operation region phone" -> the code of an operation (VerificationCodeOperationType) last sent there. */
    private final Map<String, String> mOperationCodes = new HashMap<>();
    /** "region phone" -> every SMS sent there, oldest first. */
    private final Map<String, List<String>> mOutbox = new HashMap<>();
    /** "region phone" -> the picture code last shown for it */
    private final Map<String, String> mPictureCodes = new HashMap<>();
    /** "region phone"s whose picture code was read right and that may have one SMS code */
    private final Set<String> mPictureVerified = new HashSet<>();
    /** login token -> user id */
    private final Map<String, Long> mLoginTokens = new HashMap<>();
    private String mBase;

    public UserEndpoints() {
        seed();
    }

    private void seed() {
        Namespace namespace = new Namespace();
        namespace.id = SEED_NAMESPACE_ID;
        namespace.name = "Taltevo Park";
        namespace.passwordRegex = "^.{6,20}$";
        namespace.passwordNoticeMsg = "6 to 20 characters";
        namespace.index.add(index("container", "Home",
                "{\"layoutType\":5,\"layoutId\":1,\"layoutName\":\"ServiceMarketLayout\"}"));
        namespace.index.add(index("message", "Messages", null));
        namespace.index.add(index("me", "Me", "{\"myPublishFlag\":1}"));
        mNamespaces.put(namespace.id, namespace);

        // GangWan One: its own launch pad, the organization's workbench and the forum as a tab
        Namespace gangWan = new Namespace();
        gangWan.id = GANGWAN_NAMESPACE_ID;
        gangWan.name = "GangWan One";
        gangWan.passwordRegex = namespace.passwordRegex;
        gangWan.passwordNoticeMsg = namespace.passwordNoticeMsg;
        gangWan.index.add(index("container", "Home", "{\"layoutType\":5,\"layoutName\":\"" + HomeEndpoints.GANGWAN_LAYOUT_NAME + "\"}"));
        gangWan.index.add(index("container", "Workbench", "{\"layoutType\":7,\"layoutId\":" + HomeEndpoints.WORKBENCH_LAYOUT_ID + "}"));
        gangWan.index.add(index("application", "Forum", "{\"router\":\"zl://forum-circle/index?appId=3&moduleId=3\"}"));
        gangWan.index.add(index("message", "Messages", null));
        gangWan.index.add(index("me", "Me", null));
        mNamespaces.put(gangWan.id, gangWan);

        CommunityInfoDTO community = new CommunityInfoDTO();
        community.setId(SEED_COMMUNITY_ID);
        community.setName("Sunrise Science Park");
        community.setAliasName("Sunrise Park");
        community.setCommunityType((byte) 1);
        community.setCapitalPinyin("S");
        community.setFullPinyin("sunrise science park");
        community.setNamespaceId(SEED_NAMESPACE_ID);
        mCommunities.put(community.getId(), community);

        User user = new User();
        user.id = SEED_USER_ID;
        user.namespaceId = SEED_NAMESPACE_ID;
        user.phone = SEED_PHONE;
        user.regionCode = 86;
        user.passwordDigest = sha256(SEED_PASSWORD);
        user.nickName = SEED_NICK_NAME;
        user.identityNumber = "110101199003071234";
        user.gender = (byte) 1;
        mUsers.put(user.id, user);

        User admin = new User();
        admin.id = SEED_ADMIN_ID;
        admin.namespaceId = SEED_NAMESPACE_ID;
        admin.phone = SEED_ADMIN_PHONE;
        admin.regionCode = 86;
        admin.passwordDigest = sha256(SEED_PASSWORD);
        admin.nickName = "Zhang Min";
        admin.identityNumber = "110101198511203456";
        admin.gender = (byte) 2;
        admin.adminLogonVerification = true;
        mUsers.put(admin.id, admin);

        AddressUserDTO address = new AddressUserDTO();
        address.setId(SEED_ADDRESS_ID);
        address.setName("Sunrise Technology Co.");
        address.setType((byte) 2);      // AddressUserType.ORGANIZATION
        address.setStatus((byte) 3);    // GroupMemberStatus.ACTIVE
        address.setMemberNum(1L);
        address.setWorkPlatformFlag((byte) 0);
        address.setManagerFlag((byte) 0);
        address.setCapitalPinyin("S");
        address.setCommunityInfoDtos(new ArrayList<>(Collections.singletonList(community)));
        addressesOf(user.id).add(address);
        addressesOf(admin.id).add(address);
    }

    private static IndexDTO index(String type, String name, String configJson) {
        IndexDTO dto = new IndexDTO();
        dto.setType(type);
        dto.setName(name);
        dto.setConfigJson(configJson);
        return dto;
    }

    @Override
    public void register(StandInServer server) {
        mBase = null;
        server.handleRaw(INSPECT, this::inspect);

        server.handle("/user/logon", call -> {
            LogonCommand cmd = call.command(LogonCommand.class);
            User user = findByPhone(cmd.getNamespaceId(), cmd.getRegionCode(), cmd.getUserIdentifier());
            if (user == null || cmd.getPassword() == null || !user.passwordDigest.equals(cmd.getPassword())) {
                throw new StandInServer.Failure(ERROR_WRONG_PASSWORD, "Wrong phone number or password");
            }
            if (user.adminLogonVerification) {
                if (cmd.getVerificationCode() == null) {
                    throw new StandInServer.Failure(ERROR_ADMIN_LOGON_NEEDS_CODE, "An administrator's logon needs an SMS code");
                }
                if (!takeCode("admin_logon", cmd.getRegionCode(), user.phone, cmd.getVerificationCode())) {
                    throw new StandInServer.Failure(ERROR_WRONG_CODE, "Wrong verification code");
                }
            }
            return logon(call, user);
        });
        server.handle("/user/sendCodeForLogon", call -> {
            SendCodeForLogonCommand cmd = call.command(SendCodeForLogonCommand.class);
            if (cmd.getPhone() == null || cmd.getPhone().isEmpty()) {
                throw new StandInServer.Failure(400, "No phone number");
            }
            if (findByPhone(cmd.getNamespaceId(), cmd.getRegionCode(), cmd.getPhone()) == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_USER, "This phone number is not registered");
            }
            String key = phoneKey(cmd.getRegionCode(), cmd.getPhone());
            if (namespace(namespaceOf(call, cmd.getNamespaceId())).pictureCodeRequired && !mPictureVerified.remove(key)) {
                throw new StandInServer.Failure(ERROR_PICTURE_CODE_NEEDED, "Enter the code in the picture first");
            }
            mCodes.put(key, sendSms(key, "logon"));
            return null;
        });
        server.handle("/user/sendVerificationCode", call -> {
            SendVerificationCodeCommand cmd = call.command(SendVerificationCodeCommand.class);
            if (cmd.getPhone() == null || cmd.getPhone().isEmpty() || cmd.getOperationType() == null) {
                throw new StandInServer.Failure(400, "No phone number or operation");
            }
            // a phone to be bound (bind_phone) need not have an account yet
            if (!"bind_phone".equals(cmd.getOperationType()) && findByPhone(cmd.getNamespaceId(), cmd.getRegionCode(), cmd.getPhone()) == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_USER, "This phone number is not registered");
            }
            String key = phoneKey(cmd.getRegionCode(), cmd.getPhone());
            if (namespace(namespaceOf(call, cmd.getNamespaceId())).pictureCodeRequired && !mPictureVerified.remove(key)) {
                throw new StandInServer.Failure(ERROR_PICTURE_CODE_NEEDED, "Enter the code in the picture first");
            }
            mOperationCodes.put(cmd.getOperationType() + " " + key, sendSms(key, cmd.getOperationType()));
            return null;
        });
        server.handle("/user/getPictureCode", call -> {
            GetPictureCodeCommand cmd = call.command(GetPictureCodeCommand.class);
            PictureCodeDTO dto = new PictureCodeDTO();
            if (!namespace(namespaceOf(call, cmd.getNamespaceId())).pictureCodeRequired) {
                dto.setNeedPictureCode((byte) 0);
                return dto;
            }
            String code = String.format("%06d", mRandom.nextInt(1000000));
            mPictureCodes.put(phoneKey(cmd.getRegionCode(), cmd.getPhone()), code);
            dto.setNeedPictureCode((byte) 1);
            dto.setPicture(Base64.getEncoder().encodeToString(digitsPng(code)));
            return dto;
        });
        server.handle("/user/verifyPictureCode", call -> {
            VerifyPictureCodeCommand cmd = call.command(VerifyPictureCodeCommand.class);
            String key = phoneKey(cmd.getRegionCode(), cmd.getPhone());
            // a picture serves for one try
            String code = mPictureCodes.remove(key);
            if (code == null || !code.equals(cmd.getPictureCode())) {
                throw new StandInServer.Failure(ERROR_WRONG_PICTURE_CODE, "Wrong picture code");
            }
            mPictureVerified.add(key);
            return null;
        });
        server.handle("/user/verificationCodeForAppLogon", call -> {
            VerificationCodeForAppLogonCommand cmd = call.command(VerificationCodeForAppLogonCommand.class);
            String key = phoneKey(cmd.getRegionCode(), cmd.getPhone());
            String code = mCodes.get(key);
            if (code == null || !code.equals(cmd.getVerificationCode())) {
                throw new StandInServer.Failure(ERROR_WRONG_CODE, "Wrong verification code");
            }
            User user = findByPhone(cmd.getNamespaceId(), cmd.getRegionCode(), cmd.getPhone());
            if (user == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_USER, "This phone number is not registered");
            }
            mCodes.remove(key);
            return logon(call, user);
        });
        server.handle("/user/logonByToken", call -> {
            LogonByTokenCommand cmd = call.command(LogonByTokenCommand.class);
            Long uid = cmd.getLoginToken() == null ? null : mLoginTokens.get(cmd.getLoginToken());
            User user = uid == null ? null : mUsers.get(uid);
            if (user == null) {
                throw new StandInServer.Failure(ERROR_TOKEN_INVALID, "Your sign-in has expired, please sign in again");
            }
            call.signIn(user.id);
            return logonInfo(user, cmd.getLoginToken());
        });
        server.handle("/user/getUserInfo", call -> user(call.requireUser()).toUserInfo());
        server.handle("/user/setUserInfo", call -> {
            User user = user(call.requireUser());
            SetUserInfoCommand cmd = call.command(SetUserInfoCommand.class);
            if (cmd.getNickName() != null) {
                if (cmd.getNickName().trim().isEmpty()) {
                    throw new StandInServer.Failure(400, "The nickname may not be empty");
                }
                user.nickName = cmd.getNickName().trim();
            }
            if (cmd.getGender() != null) {
                user.gender = cmd.getGender();
            }
            if (cmd.getAvatarUri() != null) {
                user.avatarUri = cmd.getAvatarUri();
                user.avatarUrl = cmd.getAvatarUrl();
            }
            return null;
        });
        server.handle("/user/getUserSystemInfo", call -> {
            SystemInfoCommand cmd = call.command(SystemInfoCommand.class);
            Namespace namespace = mNamespaces.get(namespaceOf(call, cmd.getNamespaceId()));
            SystemInfoResponse response = new SystemInfoResponse();
            response.setContentServer(base(call));
            response.setIndexDtos(namespace == null ? new ArrayList<>() : new ArrayList<>(namespace.index));
            return response;
        });
        server.handle("/user/listUserAddress", call -> {
            long uid = call.requireUser();
            ListAddressUsersCommand cmd = call.command(ListAddressUsersCommand.class);
            List<AddressUserDTO> result = new ArrayList<>();
            for (AddressUserDTO address : addresses(uid)) {
                if ((cmd.getType() == null || cmd.getType().equals(address.getType()))
                        && (cmd.getStatus() == null || cmd.getStatus().equals(address.getStatus()))
                        && (cmd.getWorkPlatformFlag() == null || cmd.getWorkPlatformFlag().equals(address.getWorkPlatformFlag()))) {
                    result.add(address);
                }
            }
            ListAddressUsersResponse response = new ListAddressUsersResponse();
            response.setDtos(result);
            return response;
        });
        server.handle("/user/getUserRegisterSetting", call -> {
            GetUserRegisterSettingCommand cmd = call.command(GetUserRegisterSettingCommand.class);
            Namespace namespace = namespace(cmd.getNamespaceId());
            GetUserRegisterSettingResponse response = new GetUserRegisterSettingResponse();
            response.setPasswordRegex(namespace.passwordRegex);
            response.setPasswordNoticeMsg(namespace.passwordNoticeMsg);
            return response;
        });
        server.handle("/user/getUserLogonSettings", call -> {
            GetUserLogonSettingsCommand cmd = call.command(GetUserLogonSettingsCommand.class);
            namespace(cmd.getNamespaceId());
            GetUserLogonSettingsResponse response = new GetUserLogonSettingsResponse();
            response.setShowLdapLogonFlag((byte) 0);     // no directory (LDAP) accounts here
            return response;
        });
        server.handle("/community/listAllCommunities", call -> {
            ListAllCommunitiesResponse response = new ListAllCommunitiesResponse();
            response.setDtos(communities(namespaceOf(call, null)));
            return response;
        });
        server.handle("/community/findDefaultCommunity", call -> {
            List<CommunityInfoDTO> communities = communities(namespaceOf(call, null));
            return communities.isEmpty() ? null : communities.get(0);
        });
        server.handle("/namespace/getNamespaceDetail", call -> {
            GetNamespaceDetailCommand cmd = call.command(GetNamespaceDetailCommand.class);
            Namespace namespace = namespace(cmd.getNamespaceId());
            NamespaceDetailDTO detail = new NamespaceDetailDTO();
            detail.setNamespaceId(namespace.id);
            detail.setName(namespace.name);
            return detail;
        });
        server.handle("/serviceAgreement/getProtocolUrl", call -> {
            ServiceAgreementCommand cmd = call.command(ServiceAgreementCommand.class);
            Namespace namespace = namespace(cmd.getNamespaceId());
            GetProtocolUrlResponse response = new GetProtocolUrlResponse();
            response.setServiceAgreementUrl(base(call) + "/agreements/" + namespace.id + "/service.html");
            response.setPrivacyAgreementUrl(base(call) + "/agreements/" + namespace.id + "/privacy.html");
            return response;
        });
        server.handleRaw("/agreements/", (exchange, path) -> {
            String[] parts = path.substring("/agreements/".length()).split("/");
            Namespace namespace = null;
            try {
                namespace = mNamespaces.get(Integer.parseInt(parts[0]));
            } catch (NumberFormatException ignored) {
                // not a namespace's page
            }
            if (namespace == null || parts.length < 2) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String title = parts[1].startsWith("privacy") ? "Privacy Statement" : "Service Agreement";
            byte[] page = ("<html><head><title>" + title + "</title></head><body><h1>" + namespace.name + " "
                    + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
    }

    /** Sends a new six-digit code to the phone ("region phone"): into its outbox and the log. */
    private String sendSms(String key, String purpose) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mOutbox.computeIfAbsent(key, k -> new ArrayList<>()).add(code);
        System.out.println("[stand-in] SMS to +" + key + ": your " + purpose + " code is " + code);
        return code;
    }

    /**
     * What the stand-in sent where no one can look but the tester: GET .../sms/PHONE is the last
     * SMS code sent to the phone (region 86), .../picture/PHONE the last picture code shown for it
     * (404 if none).
     */
    private void inspect(com.sun.net.httpserver.HttpExchange exchange, String path) throws java.io.IOException {
        String[] parts = path.substring(INSPECT.length()).split("/");
        String answer = null;
        if (parts.length == 2 && parts[0].equals("sms")) {
            answer = lastSms(parts[1]);
        } else if (parts.length == 2 && parts[0].equals("picture")) {
            answer = lastPictureCode(parts[1]);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private UserLogonInfo logon(StandInServer.Call call, User user) {
        String loginToken = UUID.randomUUID().toString().replace("-", "");
        mLoginTokens.put(loginToken, user.id);
        call.signIn(user.id);
        return logonInfo(user, loginToken);
    }

    private static UserLogonInfo logonInfo(User user, String loginToken) {
        UserLogonInfo info = new UserLogonInfo();
        info.setUid(user.id);
        info.setLoginToken(loginToken);
        info.setUserInfo(user.toUserInfo());
        return info;
    }

    private User findByPhone(Integer namespaceId, Integer regionCode, String phone) {
        for (User user : mUsers.values()) {
            if (user.phone.equals(phone) && user.regionCode == regionOf(regionCode)
                    && (namespaceId == null || namespaceId == user.namespaceId)) {
                return user;
            }
        }
        return null;
    }

    private Namespace namespace(Integer id) throws StandInServer.Failure {
        Namespace namespace = id == null ? null : mNamespaces.get(id);
        if (namespace == null) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_NAMESPACE, "Unknown namespace " + id);
        }
        return namespace;
    }

    /** The namespace named by the command, else the signed-in user's, else the first one. */
    private int namespaceOf(StandInServer.Call call, Integer commandNamespace) {
        if (commandNamespace != null) {
            return commandNamespace;
        }
        Long uid = call.userId();
        if (uid != null && mUsers.containsKey(uid)) {
            return mUsers.get(uid).namespaceId;
        }
        return mNamespaces.keySet().iterator().next();
    }

    private String base(StandInServer.Call call) {
        if (mBase == null) {
            mBase = call.server().getBase();
        }
        return mBase;
    }

    private static int regionOf(Integer regionCode) {
        return regionCode == null ? 86 : regionCode;
    }

    private static String phoneKey(Integer regionCode, String phone) {
        return regionOf(regionCode) + " " + phone;
    }

    /** Five-by-seven dot glyphs of the digits, a row per string. */
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11111", "00010", "00100", "00010", "00001", "10001", "01110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
    };

    /** A grey-scale PNG of the digits, dark on light, each dot four pixels wide. */
    static byte[] digitsPng(String digits) {
        int scale = 4;
        int width = (digits.length() * 6 + 1) * scale;
        int height = 9 * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);   // no filter
            for (int x = 0; x < width; x++) {
                int col = x / scale - 1;
                int row = y / scale - 1;
                boolean dot = false;
                if (col >= 0 && row >= 0 && row < 7 && col % 6 < 5 && col / 6 < digits.length()) {
                    dot = DIGITS[digits.charAt(col / 6) - '0'][row].charAt(col % 6) == '1';
                }
                raw.write(dot ? 0x30 : 0xF0);
            }
        }
        try {
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
                out.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{8, 0, 0, 0, 0});   // 8-bit grey, deflate, no filter method, no interlace
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", deflated.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws java.io.IOException {
        writeInt(png, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- for other parts and tests ----

    /** The user of that id; errorCode 10002 if there is none. */
    public User user(long id) throws StandInServer.Failure {
        User user = mUsers.get(id);
        if (user == null) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_USER, "No such user");
        }
        return user;
    }

    /**
     * Adds an account made elsewhere (a sign-up), so that its logon, user information and settings
     * work as for the seeded one.
     */
    public void addUser(User user) {
        mUsers.put(user.id, user);
    }

    /** Every account, in the order they were made. */
    public List<User> users() {
        return new ArrayList<>(mUsers.values());
    }

    /** The communities of a namespace, in their order. */
    public List<CommunityInfoDTO> communities(Integer namespaceId) {
        List<CommunityInfoDTO> result = new ArrayList<>();
        for (CommunityInfoDTO community : mCommunities.values()) {
            if (namespaceId == null || namespaceId.equals(community.getNamespaceId())) {
                result.add(community);
            }
        }
        return result;
    }

    public CommunityInfoDTO community(long id) {
        return mCommunities.get(id);
    }

    /** Adds a community to its namespace (or replaces the one of its id). */
    public void addCommunity(CommunityInfoDTO community) {
        mCommunities.put(community.getId(), community);
    }

    /** The user's addresses (families, organisations), changeable. */
    public List<AddressUserDTO> addresses(long userId) {
        return addressesOf(userId);
    }

    private List<AddressUserDTO> addressesOf(long userId) {
        return mAddresses.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /**
     * Uses up the SMS code of an operation (VerificationCodeOperationType text, e.g.
     * "change_password") sent to the phone: true if it is the code sent last.
     */
    public boolean takeCode(String operationType, Integer regionCode, String phone, String code) {
        String key = operationType + " " + phoneKey(regionCode, phone);
        String sent = mOperationCodes.get(key);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        mOperationCodes.remove(key);
        return true;
    }

    /** The user with that phone in the namespace (region 86 if null), or null. */
    public User userByPhone(int namespaceId, Integer regionCode, String phone) {
        return findByPhone(namespaceId, regionCode, phone);
    }

    /** The namespace of that id, or null (its settings may be changed). */
    public Namespace namespaceSettings(int id) {
        return mNamespaces.get(id);
    }

    /** The picture code last shown for the phone (region 86), or null. */
    public synchronized String lastPictureCode(String phone) {
        return mPictureCodes.get(phoneKey(null, phone));
    }

    /** The last SMS code sent to the phone (region 86 if null), or null. */
    public synchronized String lastSms(String phone) {
        List<String> sent = mOutbox.get(phoneKey(null, phone));
        return sent == null || sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }
}
