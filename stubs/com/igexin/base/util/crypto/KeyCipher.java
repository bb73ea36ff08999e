// Stand-in for the Getui push SDK's key cipher: RC4 through the project's base.util.a.Rc4.
package com.igexin.base.util.crypto;

public class KeyCipher {
    public static byte[] crypt(byte[] data, byte[] key) {
        return com.igexin.base.util.a.Rc4.crypt(data, key);
    }
}
