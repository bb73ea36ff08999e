package com.taltevo.android.vendor.modual.card;

import android.util.Base64;

import com.taltevo.android.app.StringFog;

import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TOTP {
	private static final int[] DIGITS_POWER // 0 1  2   3    4     5      6       7        8
			= {1,10,100,1000,10000,100000,1000000,10000000,100000000 };

	private TOTP(){}

	/**
	 * This method uses the JCE to provide the crypto algorithm.
	 * HMAC computes a Hashed Message Authentication Code with the
	 * crypto hash algorithm as a parameter.
	 *
	 * @param crypto   the crypto algorithm (HmacSHA1, HmacSHA256,
	 *                             HmacSHA512)
	 * @param keyBytes the bytes to use for the HMAC key
	 * @param text     the message or text to be authenticated
	 */
	private static  byte[] hmac_sha(String crypto, byte[] keyBytes, byte[] text){
		try {
			Mac hmac;
			hmac = Mac.getInstance(crypto);
			SecretKeySpec macKey = new SecretKeySpec(keyBytes, StringFog.decrypt(""));
			hmac.init(macKey);
			return hmac.doFinal(text);
		} catch (GeneralSecurityException gse) {
			throw new UndeclaredThrowableException(gse);
		}
	}

	/**
	 * This method converts a HEX string to Byte[]
	 *
	 * @param hex: the HEX string
	 *
	 * @return: a byte array
	 */
	private static byte[] hexStr2Bytes(String hex){
		// Adding one byte to get the right conversion
		// Values starting with "0" can be converted
		byte[] bArray = new BigInteger(StringFog.decrypt("")+hex,16).toByteArray();

		// Copy all the REAL bytes, not the "first"
		byte[] ret = new byte[bArray.length - 1];
		for (int i = 0; i < ret.length; i++)
			ret[i] = bArray[i+1];
		return ret;
	}

	public static  String generateTOTP(String secrt, String TimeHex, String returnDigits){
		return generateTOTP(secrt, TimeHex, returnDigits, StringFog.decrypt(""));
	}

	public static  String generateTOTP256(String secrt, String TimeHex, String returnDigits){
		return generateTOTP(secrt, TimeHex, returnDigits, StringFog.decrypt(""));
	}

	public static  String generateTOTP512(String secrt, String TimeHex, String returnDigits){
		return generateTOTP(secrt, TimeHex, returnDigits, StringFog.decrypt(""));
	}


	/**
	 * This method generates a TOTP value for the given
	 * set of parameters.
	 *
	 * @param secrt: the shared secret, Base64 encoded
	 * @param timeHex: a value that reflects a time
	 * @param returnDigits: number of digits to return
	 *
	 * @return: a numeric String in base 10 that includes
	 *              returnDigits digits
	 */
	public static  String generateTOTP(String secrt, 
			String timeHex, String returnDigits, String crypto){
		int codeDigits = Integer.decode(returnDigits).intValue();
		String result = null;
		
		// Left-pad the time to 16 hex digits
		while(timeHex.length() < 16 )
			timeHex = StringFog.decrypt("") + timeHex;
		// Get the HEX in a Byte[]
		byte[] msg = hexStr2Bytes(timeHex);
		byte[] k = Base64.decode(secrt,Base64.DEFAULT);
		byte[] hash = hmac_sha(crypto, k, msg);
		
		// put selected bytes into result int
		int offset = hash[hash.length - 1] & 0xf;
		
		int binary =
				((hash[offset] & 0x7f) << 24) |
				((hash[offset + 1] & 0xff) << 16) |
				((hash[offset + 2] & 0xff) << 8) |
				(hash[offset + 3] & 0xff);
		
		int otp = binary % DIGITS_POWER[codeDigits];

		result = Integer.toString(otp);
		while (result.length() < codeDigits) {
			result = StringFog.decrypt("") + result;
		}
		return result;
	}

	public static String generateTOTP(String secrt, 
			 long  time, int  timeStepV,String returnDigits, String crypto){
		return generateTOTP(secrt, 
				Long.toHexString(time/1000/timeStepV).toUpperCase(), returnDigits, crypto);
	}
	/**
	 * 根据当前时间以及密钥来生成TOTP
	 */

	public static String createKeyTOTP(int  timeStepV,String secrt){
		String aesKeyTOTP = "";
		//使用TOTP
		if (secrt != null){

			aesKeyTOTP = generateTOTP(secrt, System.currentTimeMillis(), timeStepV, StringFog.decrypt(""),StringFog.decrypt(""));
		}
		return aesKeyTOTP;
	}

	/**
	 * 使用UID生成动态keyUUID
	 */
	public static String createRandomUID(String uid,long UIDKey){

		long uuidDis = 0l;

		try {
			long l = Long.parseLong(uid);
			uuidDis = UIDKey^l;
			String uuidDisStr = String.valueOf(uuidDis);

			int minLength = 9;
			//9位以上直接返回结果，否则前面补位
			if(uuidDisStr.length() >= minLength)
				return uuidDisStr;

			String zero = "";

			String prefixZero = StringFog.decrypt("");

			int nZeros = 9 - uuidDisStr.length();
			zero = prefixZero.substring(0, nZeros);

			zero = zero + uuidDis;
			return zero;
		} catch (Exception e) {
		}

		return "";
	}
}
