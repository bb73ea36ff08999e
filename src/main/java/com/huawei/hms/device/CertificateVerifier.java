package com.huawei.hms.device;

import android.content.Context;
import android.text.TextUtils;

import com.taltevo.android.app.StringFog;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.support.log.common.Base64;
import com.huawei.hms.utils.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class CertificateVerifier {
    public static boolean verifyChain(X509Certificate target, List<X509Certificate> chains) {
        if (chains == null || chains.size() == 0) {
            return false;
        }

        if (target == null) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }

        PublicKey previousKey = target.getPublicKey();

        for (X509Certificate curr: chains) {
            if (curr == null) {
                return false;
            }

            try {
                curr.checkValidity();
                curr.verify(previousKey);
                previousKey = curr.getPublicKey();
            }
            catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException ex) {
                HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
                return false;
            }
        }

        return isIntermediateChain(chains);
    }

    public static List<X509Certificate> toCertificates(List<String> items) {
        List<X509Certificate> certs = new ArrayList<>(items.size());
        for (String str: items) {
            certs.add(parseCertificate(str));
        }
        return certs;
    }

    public static List<String> parseCertificateList(String json) {
        try {
            JSONArray obj = new JSONArray(json);
            if (obj.length() <= 1) {
                return Collections.emptyList();
            }
            List<String> list = new ArrayList<String>(obj.length());
            for (int i = 0; i < obj.length(); i++) {
                list.add(obj.getString(i));
            }
            return list;
        }
        catch (JSONException ex) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
            return Collections.emptyList();
        }
    }

    public static List<X509Certificate> parseCertificates(String json) {
        return toCertificates(parseCertificateList(json));
    }

    public static boolean subjectFieldEquals(X509Certificate cert, String key, String value) {
        if (cert == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return false;
        }

        String subject = cert.getSubjectDN().getName();
        String val = extractSubjectField(subject, key);
        return value.equals(val);
    }

    /**
     * 校验主题中的一个固定字段
     * @param cert 证书
     * @param name 对比名称
     * @return 字段是否相等
     */
    public static boolean subjectFieldMatches(X509Certificate cert, String name) {
        return subjectFieldEquals(cert, StringFog.decrypt(""), name);
    }

    public static X509Certificate parseCertificate(String base64) {
        if (TextUtils.isEmpty(base64))
            return null;

        try {
            byte[] cer = Base64.decode(base64);
            return decodeCertificate(cer);
        }
        catch (IllegalArgumentException ex) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
            return null;
        }
    }

    public static X509Certificate decodeCertificate(byte[] cer) {
        try {
            CertificateFactory fac = CertificateFactory.getInstance(StringFog.decrypt(""));
            ByteArrayInputStream stream = new ByteArrayInputStream(cer);
            X509Certificate cert = (X509Certificate) fac.generateCertificate(stream);
            return cert;
        }
        catch (CertificateException ex) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
            return null;
        }
    }

    public static String extractSubjectField(String subject, String name) {
        int i = subject.toUpperCase(Locale.getDefault()).indexOf(name + StringFog.decrypt(""));
        if (i == -1)
            return null;

        int j = subject.indexOf(StringFog.decrypt(""), i);
        if (j != -1)
            return subject.substring(i + name.length() + 1, j);

        return subject.substring(i + name.length() + 1);
    }

    public static boolean isCaCertificate(X509Certificate cert) {
        if (cert == null)
            return false;

        int basicConstraints = cert.getBasicConstraints();
        if (basicConstraints == -1)
            return false;

        boolean[] keyUsages = cert.getKeyUsage();
        final int keyCertSign = 5;
        return keyUsages != null && keyCertSign < keyUsages.length && keyUsages[keyCertSign];
    }

    public static boolean isIntermediateChain(List<X509Certificate> chains) {
        for (int i = 0; i < chains.size() - 1; ++i) {
            if (!isCaCertificate(chains.get(i)))
                return false;
        }
        return true;
    }

    /**
     * 校验主题中的另一个固定字段
     * @param cert 证书
     * @param name 对比名称
     * @return 字段是否相等
     */
    public static boolean subjectAttributeMatches(X509Certificate cert, String name) {
        return subjectFieldEquals(cert, StringFog.decrypt(""), name);
    }

    /**
     * 使用指定证书校验字符串消息的base64编码签名
     * @param cert 证书
     * @param message 消息
     * @param sign 签名
     * @return 是否签名有效
     */
    public static boolean verifyBase64Signature(X509Certificate cert, String message, String sign) {
        try {
            return verifySignature(cert, message.getBytes(StringFog.decrypt("")), Base64.decode(sign));
        }
        catch (UnsupportedEncodingException | IllegalArgumentException ex) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
        }
        return false;
    }

    /**
     * 使用指定证书对字节消息进行签名认证
     * @param cert 证书
     * @param message 消息
     * @param sign 签名
     * @return 是否签名有效
     */
    public static boolean verifySignature(X509Certificate cert, byte[] message, byte[] sign) {
        try {
            Signature sig = Signature.getInstance(cert.getSigAlgName());
            sig.initVerify(cert.getPublicKey());
            sig.update(message);
            return sig.verify(sign);
        }
        catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException ex) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
            return false;
        }
    }

    /**
     * 读取assets下的keystore构造证书信息
     * @param context 上下文
     * @param alias 别名
     * @return X509证书
     */
    public static X509Certificate loadAssetCertificate(Context context, String alias) {
        if (context == null || TextUtils.isEmpty(alias)) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }

        InputStream stream = null;
        try {
            KeyStore store = KeyStore.getInstance(StringFog.decrypt(""));
            stream = context.getAssets().open(StringFog.decrypt(""));
            char[] password = "".toCharArray();
            store.load(stream, password);

            if (!store.containsAlias(alias)) {
                HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + alias);
                return null;
            }

            Certificate cert = store.getCertificate(alias);
            if (!(cert instanceof X509Certificate)) {
                return null;
            }

            X509Certificate target = (X509Certificate) cert;
            target.checkValidity();
            return target;
        }
        catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException ex) {
            HMSLog.e(StringFog.decrypt(""), StringFog.decrypt("") + ex.getMessage());
            return null;
        }
        finally {
            IOUtils.closeQuietly(stream);
        }
    }

    public static X509Certificate loadDefaultCertificate(Context context) {
        return loadAssetCertificate(context, StringFog.decrypt(""));
    }
}
