// Stand-in for Huawei AGConnect's key builder in this package: the same as config.support.g.
package com.huawei.agconnect.config.a;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;

class g {
    static SecretKey a(byte[] key1, byte[] key2, byte[] key3, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        return com.huawei.agconnect.config.support.g.a(key1, key2, key3, salt);
    }
}
