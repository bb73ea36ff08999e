package com.igexin.push.check;

import android.text.TextUtils;
import android.util.Base64;

import com.taltevo.android.app.StringFog;
import com.igexin.push.core.PushConfig;
import com.igexin.push.dispatch.packet.PushPacket;
import com.igexin.push.extension.mod.SecurityUtils;
import com.igexin.util.common.bytes.ByteUtils;
import com.igexin.util.common.crypto.Codec;
import com.igexin.util.common.log.Logger;

import java.security.MessageDigest;

/**
 * 基于SecurityUtils的加解密与摘要工具
 */
public class SecurityHelper {
  private static final String logTag = "com.igexin.push.f.h";

  private static byte[] keyBytes;

  private static byte[] ivBytes;

  private static boolean initialized;

  private static final int CHUNK_SIZE = 200;
  /**
    * 错误信息提示
    */
  public static String errorMessage = "";

  static {
    try {
      if(SecurityUtils.loadSuccess){
        SecurityHelper.keyBytes = SecurityUtils.e();
        SecurityHelper.ivBytes = SecurityUtils.a();
        initialized = SecurityHelper.keyBytes != null && SecurityHelper.ivBytes != null
            && SecurityUtils.h(SecurityHelper.keyBytes) != null
            && SecurityUtils.d(SecurityHelper.ivBytes) != null
            && SecurityUtils.j() != null && loadSecurityString() != null;
      }
    } catch (Throwable e) {
      Logger.log(logTag + StringFog.decrypt("") +e.toString());
      initialized = false;
      errorMessage = e.getMessage();
    }

    if (TextUtils.isEmpty(errorMessage)){
      errorMessage = SecurityUtils.errorMsg;
    }

    if (!initialized) {
      Logger.log(logTag + StringFog.decrypt(""));

      if (TextUtils.isEmpty(errorMessage)){
        errorMessage = StringFog.decrypt("");
      }
    } else {
      Logger.log(logTag + StringFog.decrypt(""));
    }
  }

  public static boolean initSecurity() {
    try {
      if(SecurityUtils.loadSuccess){
        SecurityHelper.keyBytes = SecurityUtils.e();
        SecurityHelper.ivBytes = SecurityUtils.a();
        initialized = SecurityHelper.keyBytes != null && SecurityHelper.ivBytes != null
            && SecurityUtils.h(SecurityHelper.keyBytes) != null
            && SecurityUtils.d(SecurityHelper.ivBytes) != null
            && SecurityUtils.j() != null && loadSecurityString() != null;
      }
    } catch (Throwable e) {
      Logger.log(logTag + StringFog.decrypt("") +e.toString());
      initialized = false;
    }

    if (!initialized) {
      Logger.log(logTag + StringFog.decrypt(""));
    } else {
      Logger.log(logTag + StringFog.decrypt(""));
    }
    return initialized;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  private static int count = 0;

  public static int nextCounter() {
    return count++;
  }

  public static byte[] getKeyE() {
    return SecurityUtils.h(keyBytes);
  }

  /**
   * 获取密钥A
   */
  private static byte[] loadKeyA(){
    return SecurityUtils.a();
  }

  /**
   * 获取密钥B
   */
  private static byte[] loadKeyB(){
    return SecurityUtils.e();
  }

  /**
   * 获取密钥D
   */
  private static byte[] loadKeyD(){
    return SecurityUtils.d(ivBytes);
  }

  private static String loadSecurityString(){
    byte[] ho = SecurityUtils.k();
    if (ho != null){
      String hoStr = new String(ho);
      Logger.log(logTag + StringFog.decrypt("") + hoStr);
      return hoStr;
    }
    return null;
  }

  private static byte[] decryptPriv(byte[] data, byte[] env){
    return SecurityUtils.l(data, env);
  }

  public static byte[] encryptWithE(final byte[] data, byte[] securityKey) {
    return SecurityUtils.f(keyBytes, data, securityKey);
  }

  public static byte[] encryptWithM(byte[] pkg, byte[] cid){
    return SecurityUtils.m(pkg, cid);
  }

  public static byte[] cryptoOpF(byte[] data, byte[] sub){
    return SecurityUtils.b(ivBytes, data, sub);
  }

  public static byte[] cryptoOpG(byte[] data, byte[] securityKey){
    return SecurityUtils.g(keyBytes, data, securityKey);
  }

  public static byte[] cryptoOpC(byte[] data, byte[] securityKey){
    return SecurityUtils.c(ivBytes, data, securityKey);
  }

  public static byte[] getSignatureKey(){
    return SecurityUtils.j();
  }

  public static byte[] encryptWithCodec(byte[] data) {
    return Codec.encrypt(data, PushConfig.codecKey);
  }

  private static byte[] chunkEncrypt(byte[] data) {
    int rawLen = data.length;
    if (rawLen <= CHUNK_SIZE + 14) {
      return SecurityUtils.i(data);
    }

    int cnt = rawLen % CHUNK_SIZE == 0 ? rawLen / CHUNK_SIZE
        : (rawLen / CHUNK_SIZE) + 1;
    // 每块加密后占256字节
    byte[] encoded = new byte[cnt * 256];

    int pos = 0;

    byte[] temp = null;

    for (int i = 0; i < cnt; i++) {
      int read = i < (cnt - 1) ? CHUNK_SIZE : rawLen - i * CHUNK_SIZE;

      temp = new byte[read];

      ByteUtils.copy(data, CHUNK_SIZE * i, temp, 0, read);

      temp = SecurityUtils.i(temp);

      pos += ByteUtils.copy(temp, 0, encoded, pos, temp.length);
    }

    return encoded;
  }

  public static String encodeBase64Salted(String content, byte[] salt) {
    byte[] rawBytes = content.getBytes();
    int length = rawBytes.length;

    byte[] rawAndSalt = new byte[length + salt.length];

    int pos = ByteUtils.copy(rawBytes, 0, rawAndSalt, 0, length);

    if (salt.length > 0) {
      ByteUtils.copy(salt, 0, rawAndSalt, pos, salt.length);
    }

    byte[] hash = digestBytes(rawAndSalt);

    return Base64.encodeToString(hash, Base64.NO_WRAP);
  }

  public static byte[] computeDigest(byte[] data) {
    try {
      MessageDigest md = MessageDigest.getInstance(StringFog.decrypt(""));
      md.update(data);

      return md.digest();
    } catch (Exception e) {
      return null;
    }
  }

  public static byte[] hashBytes(byte[] data) {
    return computeDigest(data);
  }

  public static String buildAuthToken() {
    byte[] iv = SecurityUtils.d(ivBytes);
    byte[] secBytes = ClientInfo.getClientId().getBytes();
    byte[] authInfo = new byte[iv.length + secBytes.length];
    int offset = ByteUtils.copy(secBytes, 0, authInfo, 0, secBytes.length);
    ByteUtils.copy(iv, 0, authInfo, offset, iv.length);
    return Base64.encodeToString(authInfo, Base64.NO_WRAP);
  }



  /**
   * 计算数据包（含11字节包头）的摘要
   */
  public static byte[] buildPacket(PushPacket packet, int messageId, int sequence) {
    int len = packet.length;

    int size = len + 11;

    byte[] raw = new byte[size];

    ByteUtils.putInt(messageId, raw, 0);
    ByteUtils.putInt(sequence, raw, 4);
    ByteUtils.putShort((short) len, raw, 8);
    raw[10] = (byte) packet.type;

    ByteUtils.copy(packet.data, 0, raw, 11, len);
    byte[] encoded = digestBytes(raw);


    return encoded;
  }

  private static byte[] digestBytes(final byte[] data) {
    try {
      MessageDigest hasher = MessageDigest.getInstance(StringFog.decrypt(""));
      return hasher.digest(data);
    } catch (Exception e) {
      return null;
    }
  }

  // The blobs ConfigStore stores; it reads them back with Codec.decrypt(blob, PushConfig.dbKey).
  public static byte[] aesEncrypt(byte[] data) {
    return Codec.encrypt(data, PushConfig.dbKey);
  }
}
