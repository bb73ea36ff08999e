package com.igexin.push.check;

import android.text.TextUtils;
import android.util.Base64;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.PushConfig;
import com.igexin.util.common.crypto.Codec;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * 加密相关的类，包含RSA加密，密钥生成等功能
 */
public final class CryptoUtils {
	
	
	private static byte charToNibble(char c) {
		return (byte) StringFog.decrypt("").indexOf(c);
	}

	/*
	 * 生成一个128bits的key
	 */
	private static String generateKeyHex() throws NoSuchAlgorithmException {
		KeyGenerator keyGen = KeyGenerator.getInstance(StringFog.decrypt(""));
		keyGen.init(128);
		SecretKey key = keyGen.generateKey();
		return bytesToHex(key.getEncoded());
	}

	/**
	 * 将字节数组转换为16进制表示的字符串
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder result = new StringBuilder("");

		if (bytes != null && bytes.length > 0) {
			for (int i = 0; i < bytes.length; ++i) {
				String str = Integer.toHexString((bytes[i] & 0xFF));
				if (str.length() < 2) {
					result.append(0);
				}
				result.append(str);
			}
		} else {
			return null;
		}

		return result.toString();
	}
	
	
	/**
	 * 将文件长度截断为16字节块大小的整数倍
	 * 
	 * @throws java.io.IOException
	 */
	private static void trimToBlockSize(RandomAccessFile raf) throws IOException{
		
		int blockSize = 16;

		long fileLen = raf.length();
		int leftBytes = (int)(fileLen % blockSize);
		if(leftBytes < blockSize && leftBytes > 0){
			raf.setLength(raf.length() - leftBytes);
		}
	}

	private static byte[] rsaEncrypt(String srcString) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[]  encodekey = Base64.decode(publicKeyBase64, Base64.DEFAULT);
		
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(encodekey);

		RSAPublicKey pukey = (RSAPublicKey) KeyFactory.getInstance(StringFog.decrypt("")).generatePublic(x509KeySpec);
		
		Cipher pkcipher = Cipher.getInstance(StringFog.decrypt(""));
		pkcipher.init(Cipher.ENCRYPT_MODE, pukey);
		
		byte[] result = pkcipher.doFinal(srcString.getBytes(StringFog.decrypt("")));
				
		bytesToHex(result);
		return result;
	}
	
	private static RSAPublicKey parsePublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException{
		byte[] encodekey = Base64.decode(publicKey,Base64.DEFAULT);
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(encodekey);
		RSAPublicKey pukey = (RSAPublicKey) KeyFactory.getInstance(StringFog.decrypt("")).generatePublic(x509KeySpec);

		return pukey;
	}

	private static final String keyTag = StringFog.decrypt("");
	public static final String publicKeyBase64 = StringFog.decrypt("");
	/**
	 * 生成密钥，并且保存起来
	 */
	private static void initSecretKey() throws NoSuchAlgorithmException {
		KeyGenerator keyGen = KeyGenerator.getInstance(StringFog.decrypt(""));
		keyGen.init(128);
		SecretKey key = keyGen.generateKey();
		PushConfig.secretKey = key.getEncoded();
		PrefsStore.put(PushConfig.appContext, StringFog.decrypt(""), bytesToHex(SecurityHelper.encryptWithCodec(PushConfig.secretKey)));
		PrefsStore.get(PushConfig.appContext, StringFog.decrypt(""), "");
	}

	private static byte[] loadSecretKey(){
		if (PushConfig.secretKey == null){
			String skey = (String) PrefsStore.get(PushConfig.appContext, StringFog.decrypt(""), "");
			if (TextUtils.isEmpty(skey)){
				return null;
			}
			byte[] bytes = null;
			if (skey == null || skey.equals("")) {
				bytes = null;

			}else {
				skey = skey.toUpperCase();
				int sz = skey.length() / 2;

				char[] chs = skey.toCharArray();

				bytes = new byte[sz];

				for (int i = 0; i < sz; i++) {
					bytes[i] = (byte) ((charToNibble(chs[i * 2]) << 4) | charToNibble(chs[i * 2 + 1]));
				}
			}

			PushConfig.secretKey = Codec.decrypt(bytes,PushConfig.codecKey);
		}

		return PushConfig.secretKey;
	}

	private static byte[] hexToBytes(String hex){
		byte[] bytes = null;
		if (hex == null || hex.equals("")) {
			bytes = null;

		} else {
			hex = hex.toUpperCase();
			int sz = hex.length() / 2;

			char[] chs = hex.toCharArray();

			bytes = new byte[sz];

			for (int i = 0; i < sz; i++) {
				bytes[i] = (byte) ((charToNibble(chs[i * 2]) << 4) | charToNibble(chs[i * 2 + 1]));
			}
		}
		return bytes;
	}
	
}
