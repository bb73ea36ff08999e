package com.igexin.base.util.a;

import com.taltevo.android.app.StringFog;

// RC4 Algorithm
public final class a {

	private static void a(int[] ints, int a, int b) {
		int tmp = ints[a];
		ints[a] = ints[b];
		ints[b] = tmp;
	}
	
	public static boolean a(byte[] bk) {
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
	
	public static byte[] a(byte[] data, byte[] key) {
		if (!a(key)) {
			throw new IllegalArgumentException(StringFog.decrypt(""));
		}
		if (data.length <= 0) {
			throw new IllegalArgumentException(StringFog.decrypt(""));
		}
		
		int[] s = new int[256];
		
		for (int i = 0; i < s.length; i++) {
			s[i] = i;
		}
		
		int j = 0;
		for (int i = 0; i < s.length; i++) {
			
			j = (j + s[i] + (key[i % key.length] & 0xff)) % 256;
			
			a(s, i, j);
		}
		
		byte[] cbk = new byte[data.length];
		
		int i = 0;
		j = 0;
		for (int n = 0; n < cbk.length; n++) {
			
			i = (i + 1) % 256;
			j = (j + s[i]) % 256;
			
			a(s, i, j);
			
			int t = (s[i] + s[j]) % 256;
			
			cbk[n] = (byte) (data[n] ^ s[t]);
		}
		
		return cbk;
	}
	
}
