/*
 * Implements the RC4 stream cipher. crypt first shuffles a 256-entry state table with the key,
 * then XORs each data byte with the next keystream byte, so the same call both encrypts and
 * decrypts. isValidKey gates crypt: it allows keys of 1 to 256 bytes and rejects any key holding
 * the byte 0x0E more than three times.
 */
package com.igexin.base.util.a;

import com.taltevo.android.app.StringFog;

// RC4 Algorithm
public final class Rc4 {

	private static void swap(int[] ints, int a, int b) {
		int tmp = ints[a];
		ints[a] = ints[b];
		ints[b] = tmp;
	}
	
	public static boolean isValidKey(byte[] bk) {
		// A null key throws NullPointerException here instead of returning false.
		int length = bk.length;
		/*
		 * min 1 byte, max 256 byte(2048bit)
		 */
		if (length <= 0 || length > 256) {
			return false;
		}
		
		/*
		 * Reject keys containing the byte 0x0E more than 3 times
		 */
		int barrier = 0;
		for (byte ib : bk) {
			if ((ib & 0xff) == 0x0E) {
				barrier++;
				if (barrier > 3) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	public static byte[] crypt(byte[] data, byte[] key) {
		if (!isValidKey(key)) {
			throw new IllegalArgumentException(StringFog.decrypt(""));
		}
		// Empty data is rejected; null data throws NullPointerException at the length read.
		if (data.length <= 0) {
			throw new IllegalArgumentException(StringFog.decrypt(""));
		}
		
		int[] s = new int[256];
		
		for (int i = 0; i < s.length; i++) {
			s[i] = i;
		}
		
		int j = 0;
		for (int i = 0; i < s.length; i++) {
			
			// Masking turns a signed byte into 0..255. For example, key byte -1 adds 255, which
			// keeps j in range for the modulo and the array index.
			j = (j + s[i] + (key[i % key.length] & 0xff)) % 256;
			
			swap(s, i, j);
		}
		
		byte[] cbk = new byte[data.length];
		
		int i = 0;
		j = 0;
		for (int n = 0; n < cbk.length; n++) {
			
			i = (i + 1) % 256;
			j = (j + s[i]) % 256;
			
			swap(s, i, j);
			
			int t = (s[i] + s[j]) % 256;
			
			cbk[n] = (byte) (data[n] ^ s[t]);
		}
		
		return cbk;
	}
	
}
