// Stand-in for the account services of the app's backend beyond logon (password reset, phone re-binding, QR-code logon of a PC, sign-up, user snapshots, visits) and for the SaaS aggregation service (persons across namespaces), in memory.
package com.taltevo.android.server;

import com.sun.net.httpserver.HttpExchange;
import com.taltevo.aggregation.rest.FindNearByMixCommunityCommand;
import com.taltevo.aggregation.rest.ListAllCommunitiesCommand;
import com.taltevo.aggregation.rest.ListAllCommunitiesResponse;
import com.taltevo.aggregation.rest.ListUserOrganizationResponse;
import com.taltevo.aggregation.rest.LogonCommand;
import com.taltevo.aggregation.rest.ResendVerificationCodeCommand;
import com.taltevo.aggregation.rest.ResetPasswordCommand;
import com.taltevo.aggregation.rest.SendVerificationCodeCommand;
import com.taltevo.aggregation.rest.SetPersonInfoCommand;
import com.taltevo.aggregation.rest.SignupCommand;
import com.taltevo.aggregation.rest.UserAuthAddressDTO;
import com.taltevo.aggregation.rest.UserAuthAddressType;
import com.taltevo.aggregation.rest.VerifyAndLogonCommand;
import com.taltevo.aggregation.rest.VerifyCodeCommand;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.namespace.NamespaceDetailDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.AggregationUserVisitDTO;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;
import com.taltevo.rest.user.GetAggregationUserVisitCommand;
import com.taltevo.rest.user.GetAggregationUserVisitResponse;
import com.taltevo.rest.user.GetUserRegisterSettingResponse;
import com.taltevo.rest.user.RealNameAuthenticationCommand;
import com.taltevo.rest.user.SetUserVisitCommand;
import com.taltevo.rest.user.user.GetLogonInfoCommand;
import com.taltevo.rest.user.user.QrCodeLogonUserInfoCommand;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.user.CheckWxAuthIsBindPhoneResponse;
import com.taltevo.rest.user.user.ReplaceBindPhoneCommand;
import com.taltevo.rest.user.user.UserInfo;
import com.taltevo.rest.user.user.UserLogonInfo;
import com.taltevo.rest.user.user.WaiteQRCodeScanCommand;
import com.taltevo.rest.user.user.WxAuthBindPhoneCommand;
import com.taltevo.rest.user.user.WxAuthBindPhoneType;
import com.taltevo.rest.user.user.WxAuthCallBackCommand;
import com.taltevo.user.rest.user.WaitQrCodeScanDTO;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What the account screens need besides logon; the accounts themselves are UserEndpoints'.
 * <ul>
 * <li>Password reset with the SMS code UserEndpoints sent for "change_password"
 * (/user/checkVerifyCodeAndResetPassword).</li>
 * <li>Phone re-binding: the phone moves to the signed-in user, taken from whoever had it
 * (/user/replaceBindPhone).</li>
 * <li>QR-code logon of a PC: the PC's page asks for a QR code ({@value #INSPECT}qrlogon, POST,
 * answers its text, the app route zl://logon/scan?qrCodeLogonId=ID), the app signals the scan (/user/signalQrCodeScanEvent, answers the logon to
 * confirm) and confirms or cancels it (/user/signalQrCodeLogonScanEvent); an administrator's
 * confirm needs the SMS code of "admin_logon" (error 600013 asks for it). A code lives five
 * minutes (error 10006 after). GET {@value #INSPECT}qrlogon/ID tells its state.</li>
 * <li>Sign-up of a new phone: a sign-up token and an SMS code, then the code, the first password
 * and the logon (/user/signup, /user/resendVerificationCode, /user/verifyAndLogon).</li>
 * <li>Real-name authentication by ID card number (/user/realNameAuthentication), the communities
 * a user visited (/user/setUserVisit).</li>
 * <li>The calling codes of the countries and regions phones may belong to (/region/listRegionCodes);
 * a seeded user has a Hong Kong phone ({@value #SEED_HK_PHONE}, +852, the seeded password).</li>
 * <li>WeChat logon: WeChat hands the app an authorization code for its user (the stand-in for
 * WeChat: POST {@value #INSPECT}wechat/OPENID answers a code for the WeChat user OPENID); the code,
 * good once, gives the account of that WeChat user, made without a phone on his first logon
 * (/user/wxAuthCallbackByApp: bound, and logged on, when the account has a phone). A phone is
 * bound with the SMS code of "bind_phone" (/user/wxAuthBindPhone): a phone that has an account
 * already takes the WeChat user over to that account; then he is logged on.</li>
 * <li>SaaS (/aggregation/...): persons, who sign up, log on and reset their password apart from
 * any namespace, then log on in the namespace of an address or community they choose. The seed
 * person has UserEndpoints' seeded phone and password. A person's addresses are those of the
 * namespace users with his phone; nearby communities are found from the positions below.</li>
 * </ul>
 * SMS codes this part sends itself (sign-up, SaaS) go to its outbox: GET {@value #INSPECT}sms/PHONE
 * is the last one. POST {@value #INSPECT}admin/PHONE makes the seeded namespace's user of that phone
 * an administrator (his logons then need an SMS code); POST {@value #INSPECT}picture-code makes the
 * seeded namespace ask for a picture code before each SMS code.
 */
public class AccountEndpoints implements StandInServer.Part {

    public static final String INSPECT = "/__standin/account/";

    public static final int ERROR_QR_CODE_EXPIRED = 10006;
    public static final int ERROR_PHONE_REGISTERED = 10009;
    public static final int ERROR_NO_SUCH_COMMUNITY = 10010;
    public static final int ERROR_WRONG_IDENTITY_NUMBER = 10011;
    /** A QR code for a PC logon lives this long. */
    public static final long QR_CODE_LIFETIME = 5 * 60 * 1000L;
    /** Nearby means within this many metres. */
    public static final double NEARBY_METRES = 5000;
    public static final long SEED_PERSON_ID = 90001L;
    public static final String SEED_HK_PHONE = "61234567";
    /** The seeded community's position (latitude, longitude). */
    public static final double SEED_COMMUNITY_LATITUDE = 31.2304;
    public static final double SEED_COMMUNITY_LONGITUDE = 121.4737;

    /** A PC logon waiting for the app. */
    private static final class QrLogon {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final long createdAt = System.currentTimeMillis();
        String confirmLogonId;
        Long scannedBy;
        /** "waiting", "scanned", "confirmed", "cancelled" */
        String state = "waiting";
        String pcSession;
    }

    /** A sign-up waiting for its SMS code. */
    private static final class Signup {
        String phone;
        int regionCode;
        String code;
        boolean saas;
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, QrLogon> mQrLogons = new LinkedHashMap<>();
    private final Map<String, Signup> mSignups = new HashMap<>();
    /** "region phone" -> every SMS this part sent there, oldest first */
    private final Map<String, List<String>> mOutbox = new HashMap<>();
    /** SaaS: "region phone" -> the logon or reset code last sent there */
    private final Map<String, String> mSaasCodes = new HashMap<>();
    /** SaaS: "region phone"s whose reset code was checked, allowed one password reset */
    private final Map<String, Boolean> mSaasResetAllowed = new HashMap<>();
    private final Map<Long, UserEndpoints.User> mPersons = new LinkedHashMap<>();
    /** community id -> {latitude, longitude} */
    private final Map<Long, double[]> mPositions = new HashMap<>();
    /** user or person id -> the communities visited, newest first */
    private final Map<Long, List<AggregationUserVisitDTO>> mVisits = new HashMap<>();
    private long mNextId = 100001L;
    private final List<RegionCodeDTO> mRegions = new ArrayList<>();
    /** WeChat authorization code -> the WeChat user (openid) it was given for; good once */
    private final Map<String, String> mWeChatCodes = new HashMap<>();
    /** WeChat user (openid) -> his account */
    private final Map<String, Long> mWeChatAccounts = new HashMap<>();
    private UserEndpoints mUsers;

    @Override
    public void register(StandInServer server) {
        mUsers = server.part(UserEndpoints.class);
        seed();
        server.handleRaw(INSPECT, this::inspect);
        registerAccount(server);
        registerWeChat(server);
        registerQrLogon(server);
        registerSignup(server);
        registerSaas(server);
    }

    private void seed() {
        mPositions.put(UserEndpoints.SEED_COMMUNITY_ID, new double[]{SEED_COMMUNITY_LATITUDE, SEED_COMMUNITY_LONGITUDE});
        UserEndpoints.User seeded = mUsers.userByPhone(UserEndpoints.SEED_NAMESPACE_ID, 86, UserEndpoints.SEED_PHONE);
        if (seeded != null) {
            UserEndpoints.User person = new UserEndpoints.User();
            person.id = SEED_PERSON_ID;
            person.phone = seeded.phone;
            person.regionCode = seeded.regionCode;
            person.passwordDigest = seeded.passwordDigest;
            person.nickName = seeded.nickName;
            person.gender = seeded.gender;
            mPersons.put(person.id, person);
        }
        for (int code : new int[]{86, 852, 853, 886}) {
            RegionCodeDTO region = new RegionCodeDTO();
            region.setCode(code);
            region.setRegionCode("+" + code);
            mRegions.add(region);
        }
        UserEndpoints.User hongKong = new UserEndpoints.User();
        hongKong.id = mNextId++;
        hongKong.namespaceId = UserEndpoints.SEED_NAMESPACE_ID;
        hongKong.phone = SEED_HK_PHONE;
        hongKong.regionCode = 852;
        hongKong.passwordDigest = UserEndpoints.sha256(UserEndpoints.SEED_PASSWORD);
        hongKong.nickName = "Chan Wai";
        mUsers.addUser(hongKong);
    }

    // ---- account ----

    private void registerAccount(StandInServer server) {
        server.handle("/user/checkVerifyCodeAndResetPassword", call -> {
            CheckVerifyCodeAndResetPasswordCommand cmd = call.command(CheckVerifyCodeAndResetPasswordCommand.class);
            UserEndpoints.User user = mUsers.userByPhone(namespaceOf(call), cmd.getRegionCode(), cmd.getIdentifierToken());
            if (user == null) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_NO_SUCH_USER, "This phone number is not registered");
            }
            if (!mUsers.takeCode("change_password", cmd.getRegionCode(), user.phone, cmd.getVerifyCode())) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_CODE, "Wrong verification code");
            }
            if (cmd.getNewPassword() == null || cmd.getNewPassword().isEmpty()) {
                throw new StandInServer.Failure(400, "No new password");
            }
            user.passwordDigest = cmd.getNewPassword();
            return null;
        });
        server.handle("/user/replaceBindPhone", call -> {
            UserEndpoints.User user = mUsers.user(call.requireUser());
            ReplaceBindPhoneCommand cmd = call.command(ReplaceBindPhoneCommand.class);
            if (cmd.getIdentifierToken() == null || cmd.getIdentifierToken().isEmpty()) {
                throw new StandInServer.Failure(400, "No phone number");
            }
            UserEndpoints.User holder = mUsers.userByPhone(user.namespaceId, cmd.getRegionCode(), cmd.getIdentifierToken());
            if (holder != null && holder != user) {
                // the other account loses the phone
                holder.phone = "";
            }
            user.phone = cmd.getIdentifierToken();
            user.regionCode = cmd.getRegionCode() == null ? 86 : cmd.getRegionCode();
            return null;
        });
        server.handle("/user/realNameAuthentication", call -> {
            UserEndpoints.User user = mUsers.user(call.requireUser());
            RealNameAuthenticationCommand cmd = call.command(RealNameAuthenticationCommand.class);
            if (cmd.getRealName() == null || cmd.getRealName().trim().isEmpty()) {
                throw new StandInServer.Failure(400, "No name");
            }
            if (!isIdentityNumber(cmd.getIdentityNumber())) {
                throw new StandInServer.Failure(ERROR_WRONG_IDENTITY_NUMBER, "Not a valid ID card number");
            }
            user.identityNumber = cmd.getIdentityNumber();
            return null;
        });
        server.handle("/user/setUserVisit", call -> {
            long uid = call.requireUser();
            SetUserVisitCommand cmd = call.command(SetUserVisitCommand.class);
            CommunityInfoDTO community = cmd.getCommunityId() == null ? null : mUsers.community(cmd.getCommunityId());
            if (community == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_COMMUNITY, "No such community");
            }
            // a SaaS person's visits are his, whichever namespace account he uses
            visit(mPersonOfUser.getOrDefault(uid, uid), community);
            return null;
        });
    }

    // ---- regions, WeChat logon ----

    private void registerWeChat(StandInServer server) {
        server.handle("/region/listRegionCodes", call -> new ArrayList<>(mRegions));
        server.handle("/user/wxAuthCallbackByApp", call -> {
            WxAuthCallBackCommand cmd = call.command(WxAuthCallBackCommand.class);
            String openId = cmd.getCode() == null ? null : mWeChatCodes.remove(cmd.getCode());
            if (openId == null) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_CODE, "WeChat authorization failed");
            }
            Long uid = mWeChatAccounts.get(openId);
            if (uid == null) {
                UserEndpoints.User user = new UserEndpoints.User();
                user.id = mNextId++;
                user.namespaceId = cmd.getNamespaceId() == null ? namespaceOf(call) : cmd.getNamespaceId();
                user.phone = "";
                user.regionCode = 86;
                user.passwordDigest = "";
                user.nickName = "WeChat " + openId;
                mUsers.addUser(user);
                mWeChatAccounts.put(openId, user.id);
                uid = user.id;
            }
            UserEndpoints.User user = mUsers.user(uid);
            CheckWxAuthIsBindPhoneResponse response = new CheckWxAuthIsBindPhoneResponse();
            response.setUid(uid);
            if (user.phone.isEmpty()) {
                response.setBindType(WxAuthBindPhoneType.UNBIND.getCode());
            } else {
                call.signIn(uid);
                response.setBindType(WxAuthBindPhoneType.BIND.getCode());
            }
            return response;
        });
        server.handle("/user/wxAuthBindPhone", call -> {
            WxAuthBindPhoneCommand cmd = call.command(WxAuthBindPhoneCommand.class);
            String openId = null;
            for (Map.Entry<String, Long> entry : mWeChatAccounts.entrySet()) {
                if (entry.getValue().equals(cmd.getUid())) {
                    openId = entry.getKey();
                }
            }
            if (openId == null) {
                throw new StandInServer.Failure(403, "Not a WeChat user's account");
            }
            UserEndpoints.User user = mUsers.user(cmd.getUid());
            if (!user.phone.isEmpty()) {
                throw new StandInServer.Failure(400, "This account has a phone already");
            }
            if (cmd.getPhone() == null || !mUsers.takeCode("bind_phone", cmd.getRegionCode(), cmd.getPhone(), cmd.getVerificationCode())) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_CODE, "Wrong verification code");
            }
            UserEndpoints.User holder = mUsers.userByPhone(user.namespaceId, cmd.getRegionCode(), cmd.getPhone());
            if (holder != null) {
                mWeChatAccounts.put(openId, holder.id);
                user = holder;
            } else {
                user.phone = cmd.getPhone();
                user.regionCode = cmd.getRegionCode() == null ? 86 : cmd.getRegionCode();
            }
            return logon(call, user);
        });
    }

    /** An 18-character ID card number whose last character is its check digit (GB 11643). */
    static boolean isIdentityNumber(String number) {
        if (number == null || number.length() != 18) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * weights[i];
        }
        return Character.toUpperCase(number.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    private void visit(long uid, CommunityInfoDTO community) {
        List<AggregationUserVisitDTO> visits = mVisits.computeIfAbsent(uid, id -> new ArrayList<>());
        visits.removeIf(v -> community.getId().equals(v.getCommunityId()));
        AggregationUserVisitDTO visit = new AggregationUserVisitDTO();
        visit.setCommunityId(community.getId());
        visit.setNamespaceId(community.getNamespaceId());
        visit.setCommunityDTO(community);
        visits.add(0, visit);
    }

    // ---- QR-code logon of a PC ----

    private void registerQrLogon(StandInServer server) {
        server.handle("/user/signalQrCodeScanEvent", call -> {
            long uid = call.requireUser();
            WaiteQRCodeScanCommand cmd = call.command(WaiteQRCodeScanCommand.class);
            QrLogon logon = liveQrLogon(cmd.getQrCodeLogonId() == null ? null : mQrLogons.get(cmd.getQrCodeLogonId()));
            if (!"waiting".equals(logon.state) && !"scanned".equals(logon.state)) {
                throw new StandInServer.Failure(ERROR_QR_CODE_EXPIRED, "The QR code has been used");
            }
            logon.scannedBy = uid;
            logon.state = "scanned";
            logon.confirmLogonId = UUID.randomUUID().toString().replace("-", "");
            WaitQrCodeScanDTO dto = new WaitQrCodeScanDTO();
            dto.setConfirmLogonId(logon.confirmLogonId);
            return dto;
        });
        server.handle("/user/signalQrCodeLogonScanEvent", call -> {
            long uid = call.requireUser();
            QrCodeLogonUserInfoCommand cmd = call.command(QrCodeLogonUserInfoCommand.class);
            QrLogon logon = null;
            for (QrLogon candidate : mQrLogons.values()) {
                if (cmd.getConfirmLogonId() != null && cmd.getConfirmLogonId().equals(candidate.confirmLogonId)) {
                    logon = candidate;
                }
            }
            logon = liveQrLogon(logon);
            if (logon.scannedBy == null || logon.scannedBy != uid || !"scanned".equals(logon.state)) {
                throw new StandInServer.Failure(ERROR_QR_CODE_EXPIRED, "The QR code has been used");
            }
            if (cmd.getConfirmLogonFlag() == null || cmd.getConfirmLogonFlag() != 1) {
                logon.state = "cancelled";
                return null;
            }
            UserEndpoints.User user = mUsers.user(uid);
            if (user.adminLogonVerification) {
                if (cmd.getVerificationCode() == null) {
                    throw new StandInServer.Failure(UserEndpoints.ERROR_ADMIN_LOGON_NEEDS_CODE, "An administrator's logon needs an SMS code");
                }
                if (!mUsers.takeCode("admin_logon", user.regionCode, user.phone, cmd.getVerificationCode())) {
                    throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_CODE, "Wrong verification code");
                }
            }
            logon.state = "confirmed";
            logon.pcSession = call.server().newSession(uid);
            return null;
        });
    }

    private QrLogon liveQrLogon(QrLogon logon) throws StandInServer.Failure {
        if (logon == null || System.currentTimeMillis() - logon.createdAt > QR_CODE_LIFETIME) {
            throw new StandInServer.Failure(ERROR_QR_CODE_EXPIRED, "The QR code has expired");
        }
        return logon;
    }

    // ---- sign-up ----

    private void registerSignup(StandInServer server) {
        server.handle("/user/signup", call -> {
            SignupCommand cmd = call.command(SignupCommand.class);
            int namespaceId = namespaceOf(call);
            if (mUsers.userByPhone(namespaceId, cmd.getRegionCode(), cmd.getToken()) != null) {
                throw new StandInServer.Failure(ERROR_PHONE_REGISTERED, "This phone number is registered already");
            }
            return startSignup(cmd, false);
        });
        server.handle("/user/resendVerificationCode", call -> {
            resendSignupCode(call.command(ResendVerificationCodeCommand.class));
            return null;
        });
        server.handle("/user/verifyAndLogon", call -> {
            VerifyAndLogonCommand cmd = call.command(VerifyAndLogonCommand.class);
            Signup signup = takeSignup(cmd, false);
            int namespaceId = namespaceOf(call);
            if (mUsers.userByPhone(namespaceId, signup.regionCode, signup.phone) != null) {
                throw new StandInServer.Failure(ERROR_PHONE_REGISTERED, "This phone number is registered already");
            }
            UserEndpoints.User user = newAccount(signup, cmd.getInitialPassword());
            user.namespaceId = namespaceId;
            mUsers.addUser(user);
            return logon(call, user);
        });
    }

    private String startSignup(SignupCommand cmd, boolean saas) throws StandInServer.Failure {
        if (cmd.getToken() == null || cmd.getToken().isEmpty()) {
            throw new StandInServer.Failure(400, "No phone number");
        }
        Signup signup = new Signup();
        signup.phone = cmd.getToken();
        signup.regionCode = cmd.getRegionCode() == null ? 86 : cmd.getRegionCode();
        signup.saas = saas;
        signup.code = sendSms(signup.regionCode, signup.phone, "sign-up");
        String token = UUID.randomUUID().toString().replace("-", "");
        mSignups.put(token, signup);
        return token;
    }

    private void resendSignupCode(ResendVerificationCodeCommand cmd) throws StandInServer.Failure {
        Signup signup = cmd.getSignupToken() == null ? null : mSignups.get(cmd.getSignupToken());
        if (signup == null) {
            throw new StandInServer.Failure(UserEndpoints.ERROR_TOKEN_INVALID, "The sign-up has expired");
        }
        signup.code = sendSms(signup.regionCode, signup.phone, "sign-up");
    }

    private Signup takeSignup(VerifyAndLogonCommand cmd, boolean saas) throws StandInServer.Failure {
        Signup signup = cmd.getSignupToken() == null ? null : mSignups.get(cmd.getSignupToken());
        if (signup == null || signup.saas != saas) {
            throw new StandInServer.Failure(UserEndpoints.ERROR_TOKEN_INVALID, "The sign-up has expired");
        }
        if (cmd.getVerificationCode() == null || !cmd.getVerificationCode().equals(signup.code)) {
            throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_CODE, "Wrong verification code");
        }
        if (cmd.getInitialPassword() == null || cmd.getInitialPassword().isEmpty()) {
            throw new StandInServer.Failure(400, "No password");
        }
        mSignups.remove(cmd.getSignupToken());
        return signup;
    }

    private UserEndpoints.User newAccount(Signup signup, String passwordDigest) {
        UserEndpoints.User user = new UserEndpoints.User();
        user.id = mNextId++;
        user.phone = signup.phone;
        user.regionCode = signup.regionCode;
        user.passwordDigest = passwordDigest;
        user.gender = 0;
        return user;
    }

    // ---- SaaS ----

    private void registerSaas(StandInServer server) {
        server.handle("/aggregation/getDomainInfo", call -> {
            // the domain's namespaces: here the namespace of the seeded community
            NamespaceDetailDTO detail = new NamespaceDetailDTO();
            UserEndpoints.Namespace namespace = mUsers.namespaceSettings(UserEndpoints.SEED_NAMESPACE_ID);
            detail.setNamespaceId(namespace.id);
            detail.setName(namespace.name);
            return detail;
        });
        server.handle("/aggregation/getUserRegisterSetting", call -> {
            UserEndpoints.Namespace namespace = mUsers.namespaceSettings(UserEndpoints.SEED_NAMESPACE_ID);
            GetUserRegisterSettingResponse response = new GetUserRegisterSettingResponse();
            response.setPasswordRegex(namespace.passwordRegex);
            response.setPasswordNoticeMsg(namespace.passwordNoticeMsg);
            return response;
        });
        server.handle("/aggregation/logon", call -> {
            LogonCommand cmd = call.command(LogonCommand.class);
            UserEndpoints.User person = person(cmd.getRegionCode(), cmd.getUserIdentifier());
            if (person == null || cmd.getPassword() == null || !cmd.getPassword().equals(person.passwordDigest)) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_PASSWORD, "Wrong phone number or password");
            }
            return logon(call, person);
        });
        server.handle("/aggregation/sendCodeForLogon", call -> {
            SendVerificationCodeCommand cmd = call.command(SendVerificationCodeCommand.class);
            if (person(cmd.getRegionCode(), cmd.getPhone()) == null) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_NO_SUCH_USER, "This phone number is not registered");
            }
            mSaasCodes.put("logon " + key(cmd.getRegionCode(), cmd.getPhone()), sendSms(cmd.getRegionCode(), cmd.getPhone(), "logon"));
            return null;
        });
        server.handle("/aggregation/verifyCodeLogon", call -> {
            VerifyCodeCommand cmd = call.command(VerifyCodeCommand.class);
            UserEndpoints.User person = person(cmd.getRegionCode(), cmd.getPhone());
            if (person == null) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_NO_SUCH_USER, "This phone number is not registered");
            }
            takeSaasCode("logon", cmd.getRegionCode(), cmd.getPhone(), cmd.getVerificationCode());
            return logon(call, person);
        });
        server.handle("/aggregation/sendVerificationCode", call -> {
            SendVerificationCodeCommand cmd = call.command(SendVerificationCodeCommand.class);
            if (person(cmd.getRegionCode(), cmd.getPhone()) == null) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_NO_SUCH_USER, "This phone number is not registered");
            }
            mSaasCodes.put("reset " + key(cmd.getRegionCode(), cmd.getPhone()), sendSms(cmd.getRegionCode(), cmd.getPhone(), "password reset"));
            return null;
        });
        server.handle("/aggregation/checkVerifyCode", call -> {
            VerifyCodeCommand cmd = call.command(VerifyCodeCommand.class);
            takeSaasCode("reset", cmd.getRegionCode(), cmd.getPhone(), cmd.getVerificationCode());
            mSaasResetAllowed.put(key(cmd.getRegionCode(), cmd.getPhone()), true);
            return null;
        });
        server.handle("/aggregation/resetPassword", call -> {
            ResetPasswordCommand cmd = call.command(ResetPasswordCommand.class);
            UserEndpoints.User person = person(null, cmd.getIdentifierToken());
            if (person == null || mSaasResetAllowed.remove(key(person.regionCode, person.phone)) == null) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_CODE, "Check the verification code first");
            }
            if (cmd.getNewPassword() == null || cmd.getNewPassword().isEmpty()) {
                throw new StandInServer.Failure(400, "No new password");
            }
            person.passwordDigest = cmd.getNewPassword();
            return null;
        });
        server.handle("/aggregation/signup", call -> {
            SignupCommand cmd = call.command(SignupCommand.class);
            if (person(cmd.getRegionCode(), cmd.getToken()) != null
                    && (cmd.getIfExistsThenOverride() == null || cmd.getIfExistsThenOverride() == 0)) {
                throw new StandInServer.Failure(ERROR_PHONE_REGISTERED, "This phone number is registered already");
            }
            return startSignup(cmd, true);
        });
        server.handle("/aggregation/resendVerificationCode", call -> {
            resendSignupCode(call.command(ResendVerificationCodeCommand.class));
            return null;
        });
        server.handle("/aggregation/verifyAndLogon", call -> {
            VerifyAndLogonCommand cmd = call.command(VerifyAndLogonCommand.class);
            Signup signup = takeSignup(cmd, true);
            UserEndpoints.User person = person(signup.regionCode, signup.phone);
            if (person == null) {
                person = newAccount(signup, cmd.getInitialPassword());
                mPersons.put(person.id, person);
            } else {
                person.passwordDigest = cmd.getInitialPassword();
            }
            return logon(call, person);
        });
        server.handle("/aggregation/getPersonInfo", call -> requirePerson(call).toUserInfo());
        server.handle("/aggregation/setPersonInfo", call -> {
            UserEndpoints.User person = requirePerson(call);
            SetPersonInfoCommand cmd = call.command(SetPersonInfoCommand.class);
            if (cmd.getNickName() != null) {
                person.nickName = cmd.getNickName();
            }
            if (cmd.getGender() != null) {
                person.gender = cmd.getGender();
            }
            if (cmd.getAvatarUri() != null) {
                person.avatarUri = cmd.getAvatarUri();
                person.avatarUrl = cmd.getAvatarUrl();
            }
            return null;
        });
        server.handle("/aggregation/listUserOrganization", call -> {
            UserEndpoints.User person = requirePerson(call);
            List<UserAuthAddressDTO> result = new ArrayList<>();
            for (CommunityInfoDTO community : mUsers.communities(null)) {
                UserEndpoints.User user = mUsers.userByPhone(community.getNamespaceId(), person.regionCode, person.phone);
                if (user == null) {
                    continue;
                }
                for (AddressUserDTO address : mUsers.addresses(user.id)) {
                    if (address.getCommunityInfoDtos() == null || !address.getCommunityInfoDtos().contains(community)) {
                        continue;
                    }
                    UserAuthAddressDTO dto = new UserAuthAddressDTO();
                    dto.setId(address.getId());
                    dto.setNamespaceId(community.getNamespaceId());
                    dto.setUserAuthAddressType(address.getType() != null && address.getType() == AddressUserType.FAMILY.getCode()
                            ? UserAuthAddressType.FAMILY.getCode() : UserAuthAddressType.ORGANIZATION.getCode());
                    dto.setAvatarUrl(address.getAvatarUrl());
                    dto.setName(address.getName());
                    dto.setDisplayName(address.getName());
                    dto.setStatus(address.getStatus() == null ? null : address.getStatus().intValue());
                    dto.setWorkPlatformFlag(address.getWorkPlatformFlag());
                    dto.setCommunityId(community.getId());
                    dto.setCommunityName(community.getName());
                    dto.setCommunityAliasName(community.getAliasName());
                    dto.setCommunityType(community.getCommunityType());
                    result.add(dto);
                }
            }
            ListUserOrganizationResponse response = new ListUserOrganizationResponse();
            response.setAuthAddresss(result);
            return response;
        });
        server.handle("/aggregation/listAllCommunities", call -> {
            ListAllCommunitiesCommand cmd = call.command(ListAllCommunitiesCommand.class);
            List<CommunityDTO> result = new ArrayList<>();
            for (CommunityInfoDTO community : mUsers.communities(null)) {
                if (cmd.getPageSize() != null && result.size() >= cmd.getPageSize()) {
                    break;
                }
                CommunityDTO dto = new CommunityDTO();
                dto.setId(community.getId());
                dto.setName(community.getName());
                dto.setAliasName(community.getAliasName());
                dto.setNamespaceId(community.getNamespaceId());
                dto.setCommunityType(community.getCommunityType());
                dto.setBackgroundImgUrl(community.getBackgroundImgUrl());
                dto.setCapitalPinyin(community.getCapitalPinyin());
                dto.setFullPinyin(community.getFullPinyin());
                result.add(dto);
            }
            ListAllCommunitiesResponse response = new ListAllCommunitiesResponse();
            response.setCommunityList(result);
            return response;
        });
        server.handle("/aggregation/findNearbyMixCommunity", call -> {
            FindNearByMixCommunityCommand cmd = call.command(FindNearByMixCommunityCommand.class);
            if (cmd.getLatitude() == null || cmd.getLongitude() == null) {
                throw new StandInServer.Failure(400, "No position");
            }
            CommunityInfoDTO nearest = null;
            double nearestMetres = NEARBY_METRES;
            for (CommunityInfoDTO community : mUsers.communities(null)) {
                double[] position = mPositions.get(community.getId());
                if (position == null) {
                    continue;
                }
                double metres = metres(cmd.getLatitude(), cmd.getLongitude(), position[0], position[1]);
                if (metres <= nearestMetres) {
                    nearest = community;
                    nearestMetres = metres;
                }
            }
            return nearest;
        });
        server.handle("/aggregation/getAggregationUserVisit", call -> {
            UserEndpoints.User person = requirePerson(call);
            GetAggregationUserVisitCommand cmd = call.command(GetAggregationUserVisitCommand.class);
            if (cmd.getPersonId() != null && cmd.getPersonId() != person.id) {
                throw new StandInServer.Failure(403, "Not your visits");
            }
            List<AggregationUserVisitDTO> visits = new ArrayList<>(mVisits.getOrDefault(person.id, Collections.emptyList()));
            GetAggregationUserVisitResponse response = new GetAggregationUserVisitResponse();
            response.setUserVisits(visits);
            return response;
        });
        server.handle("/aggregation/getLogonInfo", call -> {
            UserEndpoints.User person = requirePerson(call);
            GetLogonInfoCommand cmd = call.command(GetLogonInfoCommand.class);
            if (cmd.getNamespaceId() == null || mUsers.namespaceSettings(cmd.getNamespaceId()) == null) {
                throw new StandInServer.Failure(UserEndpoints.ERROR_NO_SUCH_NAMESPACE, "Unknown namespace " + cmd.getNamespaceId());
            }
            // the person's account in the namespace, if he has one; else he stays a visitor
            UserEndpoints.User user = mUsers.userByPhone(cmd.getNamespaceId(), person.regionCode, person.phone);
            UserLogonInfo info = new UserLogonInfo();
            info.setLoginToken(UUID.randomUUID().toString().replace("-", ""));
            if (user != null) {
                call.signIn(user.id);
                mPersonOfUser.put(user.id, person.id);
                info.setUid(user.id);
                info.setUserInfo(user.toUserInfo());
            } else {
                info.setUid(person.id);
                info.setUserInfo(person.toUserInfo());
            }
            return info;
        });
    }

    /** namespace user id -> the SaaS person who logged on as him */
    private final Map<Long, Long> mPersonOfUser = new HashMap<>();

    private UserEndpoints.User person(Integer regionCode, String phone) {
        for (UserEndpoints.User person : mPersons.values()) {
            if (person.phone.equals(phone) && person.regionCode == (regionCode == null ? 86 : regionCode)) {
                return person;
            }
        }
        return null;
    }

    /** The signed-in person (also when signed in as his account of a namespace). */
    private UserEndpoints.User requirePerson(StandInServer.Call call) throws StandInServer.Failure {
        long uid = call.requireUser();
        UserEndpoints.User person = mPersons.get(mPersonOfUser.getOrDefault(uid, uid));
        if (person == null) {
            throw new StandInServer.Failure(401, "not signed in as a SaaS person");
        }
        return person;
    }

    private void takeSaasCode(String purpose, Integer regionCode, String phone, String code) throws StandInServer.Failure {
        String key = purpose + " " + key(regionCode, phone);
        String sent = mSaasCodes.get(key);
        if (sent == null || !sent.equals(code)) {
            throw new StandInServer.Failure(UserEndpoints.ERROR_WRONG_CODE, "Wrong verification code");
        }
        mSaasCodes.remove(key);
    }

    // ---- common ----

    private static UserLogonInfo logon(StandInServer.Call call, UserEndpoints.User user) {
        call.signIn(user.id);
        UserLogonInfo info = new UserLogonInfo();
        info.setUid(user.id);
        info.setLoginToken(UUID.randomUUID().toString().replace("-", ""));
        UserInfo userInfo = user.toUserInfo();
        info.setUserInfo(userInfo);
        return info;
    }

    /** The signed-in user's namespace, else the seeded one. */
    private int namespaceOf(StandInServer.Call call) {
        Long uid = call.userId();
        if (uid != null) {
            try {
                return mUsers.user(uid).namespaceId;
            } catch (StandInServer.Failure e) {
                // a SaaS person: no namespace of his own
            }
        }
        return UserEndpoints.SEED_NAMESPACE_ID;
    }

    private String sendSms(Integer regionCode, String phone, String purpose) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mOutbox.computeIfAbsent(key(regionCode, phone), k -> new ArrayList<>()).add(code);
        System.out.println("[stand-in] SMS to +" + key(regionCode, phone) + ": your " + purpose + " code is " + code);
        return code;
    }

    private static String key(Integer regionCode, String phone) {
        return (regionCode == null ? 86 : regionCode) + " " + phone;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * GET sms/PHONE: the last SMS code this part sent to the phone (region 86); POST qrlogon: a new
     * QR code of a PC logon (answers its text); GET qrlogon/ID: its state (waiting, scanned,
     * confirmed, cancelled, expired); POST wechat/OPENID: a WeChat authorization code of that WeChat
     * user; POST nearby/LAT/LON: a new community of the seeded namespace at that place (answers its
     * id); POST admin/PHONE: the seeded namespace's user of the phone
     * becomes an administrator; GET user/PHONE: "nickName|phone" of the seeded namespace's user
     * of that phone, GET password/PHONE: whether PASSWORD (query) is his password now.
     */
    private void inspect(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.substring(INSPECT.length()).split("/");
        String answer = null;
        String method = exchange.getRequestMethod();
        if (parts.length == 2 && parts[0].equals("sms")) {
            List<String> sent = mOutbox.get(key(null, parts[1]));
            answer = sent == null || sent.isEmpty() ? null : sent.get(sent.size() - 1);
        } else if (parts.length == 1 && parts[0].equals("qrlogon") && method.equals("POST")) {
            QrLogon logon = new QrLogon();
            mQrLogons.put(logon.id, logon);
            // what the PC's page shows as its QR code
            answer = "zl://logon/scan?qrCodeLogonId=" + logon.id;
        } else if (parts.length == 2 && parts[0].equals("qrlogon")) {
            QrLogon logon = mQrLogons.get(parts[1]);
            if (logon != null) {
                answer = System.currentTimeMillis() - logon.createdAt > QR_CODE_LIFETIME ? "expired" : logon.state;
            }
        } else if (parts.length == 2 && parts[0].equals("wechat") && method.equals("POST")) {
            answer = UUID.randomUUID().toString().replace("-", "");
            mWeChatCodes.put(answer, parts[1]);
        } else if (parts.length == 3 && parts[0].equals("nearby") && method.equals("POST")) {
            CommunityInfoDTO community = new CommunityInfoDTO();
            community.setId(UserEndpoints.SEED_COMMUNITY_ID + mNextId++);
            community.setName("Willow Bank Park");
            community.setCapitalPinyin("W");
            community.setFullPinyin("willow bank park");
            community.setCommunityType((byte) 1);
            community.setNamespaceId(UserEndpoints.SEED_NAMESPACE_ID);
            mUsers.addCommunity(community);
            mPositions.put(community.getId(), new double[]{Double.parseDouble(parts[1]), Double.parseDouble(parts[2])});
            answer = String.valueOf(community.getId());
        } else if (parts.length == 2 && parts[0].equals("admin") && method.equals("POST")) {
            UserEndpoints.User user = mUsers.userByPhone(UserEndpoints.SEED_NAMESPACE_ID, 86, parts[1]);
            if (user != null) {
                user.adminLogonVerification = true;
                answer = String.valueOf(user.id);
            }
        } else if (parts.length == 1 && parts[0].equals("picture-code") && method.equals("POST")) {
            mUsers.namespaceSettings(UserEndpoints.SEED_NAMESPACE_ID).pictureCodeRequired = true;
            answer = "on";
        } else if (parts.length == 2 && parts[0].equals("user")) {
            UserEndpoints.User user = mUsers.userByPhone(UserEndpoints.SEED_NAMESPACE_ID, 86, parts[1]);
            if (user != null) {
                answer = user.nickName + "|" + user.phone;
            }
        } else if (parts.length == 2 && parts[0].equals("password")) {
            UserEndpoints.User user = mUsers.userByPhone(UserEndpoints.SEED_NAMESPACE_ID, 86, parts[1]);
            String query = exchange.getRequestURI().getQuery();
            if (user != null && query != null) {
                answer = String.valueOf(user.passwordDigest.equals(UserEndpoints.sha256(query)));
            }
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
}
