package com.igexin.base.util.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The bundled RC4 that the push SDK's stored data is ciphered with: the published test vector, and it undoes itself. */
public class Rc4Test {

    @Test
    public void rc4MatchesTheKnownVectorAndRoundTrips() {
        byte[] key = "Key".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        byte[] expected = {(byte) 0xBB, (byte) 0xF3, 0x16, (byte) 0xE8, (byte) 0xD9, 0x40, (byte) 0xAF, 0x0A, (byte) 0xD3};

        byte[] cipher = Rc4.crypt(plain, key);
        assertArrayEquals(expected, cipher);
        assertArrayEquals(plain, Rc4.crypt(cipher, key));
        assertFalse(Rc4.isValidKey(new byte[0]));
    }
}
