// Stand-in for Huawei's service-verify kit certificate helpers (X.509 parsing, fingerprint, key and signature checks).
package com.huawei.appgallery.serviceverifykit.d;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONArray;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class CertUtils {
    /** Certificates given as a JSON array of Base64 DER certificates (or one Base64 certificate). */
    public static List<X509Certificate> parseCertificates(String certs) {
        List<X509Certificate> result = new ArrayList<>();
        if (TextUtils.isEmpty(certs)) {
            return result;
        }
        List<String> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(certs);
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getString(i));
            }
        } catch (Exception e) {
            items.add(certs);
        }
        for (String item : items) {
            X509Certificate cert = toCertificate(Base64.decode(item, Base64.DEFAULT));
            if (cert != null) {
                result.add(cert);
            }
        }
        return result;
    }

    /** The certificates the app is signed with. */
    public static List<X509Certificate> getAppCertificates(Context context) {
        List<X509Certificate> result = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    X509Certificate cert = toCertificate(signature.toByteArray());
                    if (cert != null) {
                        result.add(cert);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /** Whether one certificate of the first list is, or is issued by, one of the second. */
    public static boolean matchesAny(List<X509Certificate> certs, List<X509Certificate> trusted) {
        for (X509Certificate cert : certs) {
            for (X509Certificate other : trusted) {
                if (cert.equals(other)) {
                    return true;
                }
                if (cert.getIssuerX500Principal().equals(other.getSubjectX500Principal())) {
                    try {
                        cert.verify(other.getPublicKey());
                        return true;
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return false;
    }

    /** Whether the SHA-256 fingerprint of the certificate is the given hex string. */
    public static boolean checkFingerprint(X509Certificate cert, String fingerprint) {
        if (TextUtils.isEmpty(fingerprint)) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(cert.getEncoded());
            return DigestUtils.toHex(digest, true).equalsIgnoreCase(fingerprint);
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the certificate's public key is the given Base64 key. */
    public static boolean checkPublicKey(X509Certificate cert, String publicKey) {
        if (TextUtils.isEmpty(publicKey)) {
            return false;
        }
        String key = Base64.encodeToString(cert.getPublicKey().getEncoded(), Base64.NO_WRAP);
        return key.equals(publicKey.replaceAll("\\s", ""));
    }

    /** Whether the signature over the data was made with the certificate's key. */
    public static boolean verifyData(X509Certificate cert, byte[] data, byte[] signature) {
        if (data == null || signature == null) {
            return false;
        }
        try {
            java.security.Signature verifier = java.security.Signature.getInstance("SHA256withRSA");
            verifier.initVerify(cert.getPublicKey());
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static X509Certificate toCertificate(byte[] der) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            return (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der));
        } catch (Exception e) {
            return null;
        }
    }
}
