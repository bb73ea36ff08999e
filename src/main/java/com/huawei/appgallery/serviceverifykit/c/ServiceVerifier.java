/*
 * Finds installed apps whose components answer a configured intent and keeps those whose signing
 * certificate passes a check, returning one VerifyResult per accepted component. configure must
 * run first; getVerifiedApps then queries the PackageManager, picks the manufacturer string, and
 * sends each ResolveInfo through verifyPackages and buildResult. A package is accepted either
 * through signed meta-data, checked against certificates that must also match this app's own
 * certificates and the configured fingerprint and public key, or through a hex digest of its first
 * signature found in a configured per-package list. buildResult also scores manufacturer,
 * package-name and meta-data rule matches, passing some of them through instance fields that keep
 * their values between packages.
 */
package com.huawei.appgallery.serviceverifykit.c;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.appgallery.serviceverifykit.a.VerifyResult;
import com.huawei.appgallery.serviceverifykit.api.ServiceVerifyKit.Builder.ComponentType;
import com.huawei.appgallery.serviceverifykit.api.ServiceVerifyKit.MetaRule;
import com.huawei.appgallery.serviceverifykit.d.CertUtils;
import com.huawei.appgallery.serviceverifykit.d.DigestUtils;
import com.huawei.appgallery.serviceverifykit.d.HexUtils;
import com.huawei.appgallery.serviceverifykit.d.d.VerifyLogger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceVerifier {

    /**
     * Supplies the PackageManager and this app's own certificates, which verifySignature compares
     * with the certificates a package declares.
     */
    private Context            context;

    private String             action;
    private String             certFingerprint;
    private String             certPublicKey;
    private String             metaKeyName;
    private String             metaValueName;
    /**
     * Maps a package name to the hex signature digests accepted for it when the package carries no
     * signature meta-data; configure replaces this with the caller's map.
     */
    private Map<String, String[]>  allowedSignatures = new HashMap<String, String[]>();
    /**
     * Per-package order used as resolvePriority for packages accepted through allowedSignatures.
     */
    private Map<String, Integer>   priorities        = new HashMap<String, Integer>();
    private int                queryFlags;
    private List<String>       packageNames = new ArrayList<String>();
    private List<MetaRule>     metaRules    = new ArrayList<MetaRule>();
    /**
     * Selects the countMatchedRules mode: 1 means all rules must match, 2 means count the matches.
     */
    private int                metaBase     = 0;
    /**
     * These four fields are written by buildResult and read back when it builds the VerifyResult;
     * packageNameMatch and ruleMatchCount are assigned only when their lists are non-empty and
     * otherwise keep their last value, 0 on a fresh instance.
     */
    private int                resolvePriority   = 0;
    private int                signatureMatched  = 0;
    private int                packageNameMatch = 0;
    private int                ruleMatchCount  = 0;
    /**
     * Meta-data key whose value matchMetaKey compares with the manufacturer string.
     */
    private String             channelKey;
    private String             manufacturerKey;
    private String             manufacturer;
    private Intent             intent;
    private ComponentType      componentType;

    public ServiceVerifier(Context context) {
        this.context = context;
    }

    private int getMetaIntOrDefault(Bundle bundle, int preInt) {
        // Example: preInt 5 and a meta value of 3 give 8; with the key absent the result is 1005.
        int metaValue = preInt + 1000;
        // Adds the order from meta-data; 1000 when it is missing or unreadable
        if (bundle.containsKey(StringFog.decrypt(""))) {
            try {
                metaValue = preInt + bundle.getInt(StringFog.decrypt(""));
            } catch (Exception e) {
                VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                        StringFog.decrypt("") + bundle.getString(StringFog.decrypt(""))
                                + StringFog.decrypt(""));
            }
        }

        return metaValue;
    }

    // Mode 1: every rule must match; mode 2: counts the matching rules
    private int countMatchedRules(Bundle bundle, int ruleBaseNum, List<MetaRule> metaRules) {
        // Mode 1 with rules A and B: A matching but B not breaks out with 0, and both matching
        // gives 1; an empty list gives 0. Mode 2 with 2 of 3 rules matching gives 2. Any other
        // mode logs once per rule and returns 0.
        int matchedRuleCount = 0;
        for (MetaRule rule : metaRules) {
            if (ruleBaseNum == 1) {

                // Values are compared as strings, so an integer meta value 5 matches a rule value
                // of "5".
                if (bundle.containsKey(rule.getKey()) && bundle.get(rule.getKey()).toString().equals(rule.getValue())) {
                    matchedRuleCount = 1;
                } else {
                    matchedRuleCount = 0;
                    break;
                }

            } else if (ruleBaseNum == 2) {

                if (bundle.containsKey(rule.getKey()) && bundle.get(rule.getKey()).toString().equals(rule.getValue())) {
                    matchedRuleCount++;
                }

            } else {
                VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
        }
        return matchedRuleCount;
    }

    private int matchMetaKey(Bundle bundle, String manufacturer) {
        // Returns three states: 0 when the key is absent, 1 when the value equals the manufacturer
        // ignoring case, -1 otherwise; String.valueOf turns a null value into "null" rather than
        // throwing.
        if (!bundle.containsKey(channelKey)) {
            return 0;
        }
        return String.valueOf(bundle.get(channelKey)).equalsIgnoreCase(manufacturer) ? 1 : -1;
    }

    private int containsString(String str, List<String> list) {
        // Returns 1 if any element equals str, else 0; the loop keeps running after a match
        // without changing the result.
        int find = 0;
        for (String temp : list) {
            if (temp.equals(str)) {
                find = 1;
            }

        }
        return find;
    }

    /**
     * Returns null to reject the package, either when it has no meta-data or when its signature
     * check fails; otherwise it returns the package's scores.
     */
    private VerifyResult buildResult(PackageInfo packageInfo, String signature, String packageName, int priority) {
        VerifyResult verifyResult;

        Bundle bundle = packageInfo.applicationInfo.metaData;
        if (bundle == null) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""), StringFog.decrypt("") + packageName
                    + StringFog.decrypt(""));
            return null;
        }

        int manufacturerFlag = matchMetaKey(bundle, manufacturer);

        // Either key being present routes the package to the meta-signature path, and
        // checkMetaSignature needs both, so a package with only one key is rejected instead of
        // falling back to allowedSignatures.
        if (bundle.containsKey(metaKeyName) || bundle.containsKey(metaValueName)) {
            boolean check = checkMetaSignature(bundle, packageName, signature);

            if (check) {
                // signatureMatched records which path accepted the package: 0 for signed
                // meta-data, 1 for the configured list.
                this.signatureMatched = 0;
                // On this path the order comes from the intent filter priority passed in from the
                // ResolveInfo.
                this.resolvePriority = priority;
            } else {
                VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                        StringFog.decrypt("") + packageName);

                return null;
            }
        } else {
            // No signature meta-data: check against the configured signatures
            boolean corpChecked = isAllowedSignature(packageName, signature);
            if (corpChecked) {
                this.signatureMatched = 1;
                this.resolvePriority = priorities.get(packageName);
            } else {
                VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                        StringFog.decrypt("") + packageName);
                return null;
            }
        }

        if (!packageNames.isEmpty()) {
            this.packageNameMatch = containsString(packageName, packageNames);
        }

        if (!metaRules.isEmpty()) {
            this.ruleMatchCount = countMatchedRules(bundle, metaBase, metaRules);
        }

        // The final order adds the meta-data order value to resolvePriority, e.g. filter priority
        // 10 plus meta value 2 gives 12.
        int metaOrder = getMetaIntOrDefault(bundle, resolvePriority);
        verifyResult = new VerifyResult(packageName, metaOrder, signatureMatched, manufacturerFlag, packageNameMatch,
                ruleMatchCount);

        return verifyResult;
    }

    private String getPackageNameOf(ResolveInfo info) {
        ApplicationInfo applicationInfo;

        // Activities and broadcast receivers resolve into activityInfo, while services, including
        // the null componentType case, resolve into serviceInfo, matching the query
        // queryComponents chose.
        if (componentType == ComponentType.ACTIVITY || componentType == ComponentType.BROADCAST) {
            applicationInfo = info.activityInfo.applicationInfo;
        } else {
            applicationInfo = info.serviceInfo.applicationInfo;
        }
        return applicationInfo.packageName;
    }

    // Calls a static String method looked up by reflection
    private static String invokeStringMethod(String key) {
        // Any failure returns "", which makes manufacturer empty; matchMetaKey then yields 1 only
        // for an empty channel value and -1 for any other present value.
        Class<?> cls;
        try {
            cls = Class.forName(StringFog.decrypt(""));
            Method getMethod = cls.getMethod(StringFog.decrypt(""), String.class);

            return (String) getMethod.invoke(null, key);
        } catch (ClassNotFoundException e) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""), StringFog.decrypt(""));

        } catch (Exception e) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""), StringFog.decrypt(""));

        }

        return "";
    }

    private List<ResolveInfo> queryComponents(PackageManager pm) {

        List<ResolveInfo> resolves = null;
        // A null componentType builds a service intent from action; otherwise the configured
        // intent is used and action is ignored.
        if (componentType == null) {
            Intent actionIntent = new Intent(action);
            resolves = pm.queryIntentServices(actionIntent, queryFlags);
        }
        else if (componentType == ComponentType.ACTIVITY) {
            resolves = pm.queryIntentActivities(intent, queryFlags);
        } else if (componentType == ComponentType.BROADCAST) {
            resolves = pm.queryBroadcastReceivers(intent, queryFlags);
        } else {
            resolves = pm.queryIntentServices(intent, queryFlags);
        }

        return resolves;
    }

    /**
     * Each ResolveInfo is handled separately, so a package exposing several matching components is
     * processed once per component. A package is skipped with a log entry when its application
     * info, signatures or first signature bytes are missing, when the digest algorithm is
     * unavailable, or when the package cannot be found.
     */
    private List<VerifyResult> verifyPackages(List<ResolveInfo> resolves, PackageManager pm, int flag) {

        List<VerifyResult> results = new ArrayList<VerifyResult>();

        for (ResolveInfo resolve : resolves) {
            String packageName = getPackageNameOf(resolve);

            try {

                PackageInfo packageInfo = pm.getPackageInfo(packageName, flag);

                ApplicationInfo application = packageInfo.applicationInfo;
                if (application == null) {
                    VerifyLogger.INSTANCE.log(StringFog.decrypt(""), StringFog.decrypt("") + packageName
                            + StringFog.decrypt(""));
                    continue;
                }

                Signature[] signatures = packageInfo.signatures;
                if (signatures == null || signatures.length <= 0) {
                    VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                            StringFog.decrypt("") + packageName
                                    + StringFog.decrypt(""));
                    continue;
                }

                // Only the first signature is digested; any further signers are not looked at.
                byte[] original = signatures[0].toByteArray();
                if (original.length == 0) {
                    VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                            StringFog.decrypt("") + packageName + StringFog.decrypt(""));
                    continue;
                }

                byte[] bytes = null;

                try {
                    MessageDigest digest = MessageDigest.getInstance(StringFog.decrypt(""));
                    bytes = digest.digest(original);

                } catch (NoSuchAlgorithmException e) {
                    VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                            StringFog.decrypt("") + packageName
                                    + StringFog.decrypt(""));
                    continue;
                }

                // This hex string is what isAllowedSignature compares exactly and what
                // checkMetaSignature appends to the signed message.
                String signature = DigestUtils.toHex(bytes, true);
                VerifyResult result = buildResult(packageInfo, signature, packageName, resolve.priority);
                if (result != null) {
                    results.add(result);
                }
            } catch (PackageManager.NameNotFoundException e) {
                VerifyLogger.INSTANCE.log(StringFog.decrypt(""), StringFog.decrypt("")
                        + packageName + StringFog.decrypt(""));
            }
        }

        return results;
    }

    private boolean checkMetaSignature(Bundle metaData, String packageName, String signature) {

        if (!metaData.containsKey(metaKeyName) || !metaData.containsKey(metaValueName)) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt("") + packageName + StringFog.decrypt(""));
            return false;
        }

        StringBuilder builder = new StringBuilder();
        // The signed message is the package name, a separator and the hex digest; the signature
        // comes from the metaKeyName value and the certificates from the metaValueName value.
        builder.append(packageName).append(StringFog.decrypt("")).append(signature);
        if (!verifySignature(builder.toString(), metaData.getString(metaKeyName), metaData.getString(metaValueName))) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }

        return true;
    }

    private boolean isAllowedSignature(String packageName, String signature) {
        // Gives false when the package has no entry, its array is null, or no entry equals the
        // digest exactly, case included.
        boolean result = false;

        if (allowedSignatures.containsKey(packageName)) {
            String[] signatures = allowedSignatures.get(packageName);
            if (signatures != null) {
                for (String allow : signatures) {
                    result = signature.equals(allow);
                    if (result) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    private boolean verifySignature(String original, String signature, String pubkeys) {
        // Checks run in order and the first failure returns false: non-empty inputs, at least one
        // parsed certificate, the comparison with this app's certificates, then fingerprint and
        // public key, and finally the signature over the message.
        if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(pubkeys)) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }

        List<X509Certificate> certs = CertUtils.parseCertificates(pubkeys);
        if (certs.size() == 0) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }

        List<X509Certificate> appCerts = CertUtils.getAppCertificates(context);
        if (!CertUtils.matchesAny(appCerts, certs)) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }

        // Only the first parsed certificate is used for the fingerprint, public key and signature
        // checks.
        X509Certificate X509Certificate = certs.get(0);

        if (!CertUtils.checkFingerprint(X509Certificate, certFingerprint)) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }

        if (!CertUtils.checkPublicKey(X509Certificate, certPublicKey)) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }

        byte[] data = null;
        try {
            data = original.getBytes(StringFog.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt(""), e);

        }
        byte[] sigBytes = HexUtils.hexToBytes(signature);
        boolean result = CertUtils.verifyData(X509Certificate, data, sigBytes);
        if (!result) {
            VerifyLogger.INSTANCE.log(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }
        return result;
    }

    public List<VerifyResult> getVerifiedApps() {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolves = queryComponents(pm);
        // Null means no component resolved; a non-null list may still be empty when every package
        // was rejected.
        if (resolves.size() == 0) {
            return null;
        }

        // The manufacturer is recomputed on each call before verifyPackages, because buildResult
        // reads it through matchMetaKey.
        if(TextUtils.isEmpty(manufacturerKey)) {
            manufacturer = Build.MANUFACTURER;
        } else {
            manufacturer = invokeStringMethod(manufacturerKey);
        }

        // GET_META_DATA fills applicationInfo.metaData and GET_SIGNATURES fills
        // packageInfo.signatures, both of which verifyPackages and buildResult need.
        int flag = queryFlags | PackageManager.GET_META_DATA | PackageManager.GET_SIGNATURES;
        List<VerifyResult> results = verifyPackages(resolves, pm, flag);
        return results;
    }

    /**
     * Must be called before getVerifiedApps; it stores the given maps and lists by reference, and
     * a null componentType selects the action-based service query.
     */
    public void configure(String action, String certFingerprint, String certPublicKey, String metaKeyName,
            String metaValueName, Map<String, String[]> signMap, Map<String, Integer> orderMap, int queryFlags,
            List<String> packagesMap, List<MetaRule> metaRules, int metaBase, String channelKey, String manufacturerKey,
                          Intent intent, ComponentType componentType) {
        this.action = action;
        this.certFingerprint = certFingerprint;
        this.certPublicKey = certPublicKey;
        this.metaKeyName = metaKeyName;
        this.metaValueName = metaValueName;
        this.allowedSignatures = signMap;
        this.priorities = orderMap;
        this.queryFlags = queryFlags;
        this.packageNames = packagesMap;
        this.metaRules = metaRules;
        this.metaBase = metaBase;
        this.channelKey = channelKey;
        this.manufacturerKey = manufacturerKey;
        this.intent = intent;
        this.componentType = componentType;
    }
}
