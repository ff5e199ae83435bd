package com.jalrelor.turtlenew.util;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class XorCodec {
  private static final String EMPTY = "";

  public static String encode(String data) {
    // The MD5 of this fixed string is the only key, so the same data always encodes to the same
    // output.
    String appSecret = "1111111111111" + "aaaaaaaaaaaaa" + "";
    String strMd5Key = EncryptUtils.encryptMD5ToString(appSecret).toLowerCase();
    String xorBase64 = new String(Base64.encode(data.getBytes(), Base64.NO_WRAP));
    String xorBase64Md5Key = xor(xorBase64, strMd5Key);
    String randomStr = xor("", "");
    String lifeCycleTime = xor("", "");

    xorBase64Md5Key = xorBase64Md5Key + randomStr + lifeCycleTime;
    return new String(Base64.encode(xorBase64Md5Key.getBytes(), Base64.NO_WRAP));
  }

  public static String encrypt(String data, String appSecret) {
    // 1、设定一个有效期
    long lifeCycleTime = System.currentTimeMillis() + 2 * 60 * 1000;
    // 2、随机产生一个13位字符串
    String randomString = randomString(13);
    // 3、拼接lifeCycleTime + randomString + appSecret，取其MD5为key
    String strMd5Key = EncryptUtils.encryptMD5ToString(lifeCycleTime + randomString + appSecret).toLowerCase();
    // 4、base64编码body数据
    String xorBase64 = new String(Base64.encode(data.getBytes(), Base64.NO_WRAP));
    // 5、xorBase64与key异或
    String xorBase64Md5Key = xor(xorBase64, strMd5Key);
    // The expiry is XORed with the random string and the random string with the secret, so decrypt
    // must recover the random string first.
    String lifeCycleTimeEnc = xor(lifeCycleTime + "", randomString);
    String randomStr = xor(randomString, appSecret);
    return new String(Base64.encode((xorBase64Md5Key + lifeCycleTimeEnc + randomStr).getBytes(), Base64.NO_WRAP));
  }

  public static String decrypt(String src, String appSecret) {
    //1、Base64解码
    String d = new String(Base64.decode(src.getBytes(), Base64.NO_WRAP));
    //2、获取随机字符串
    int len = d.length();
    // The tail is read as two 13-character blocks, so a round trip needs the expiry's millisecond
    // count to have exactly 13 digits, matching the random string's length.
    String randomStr = xor(d.substring(len - 13), appSecret);
    //3、获取动态key
    String lifeCycleTimeDec = xor(d.substring(len - 13 - 13, len - 13), randomStr);
    String strMd5Key = EncryptUtils.encryptMD5ToString(lifeCycleTimeDec + randomStr + appSecret).toLowerCase();
    //4、xor解密
    d = xor(d.substring(0, len - 13 - 13), strMd5Key);
    //5、Base64解码
    return new String(Base64.decode(d.getBytes(), Base64.NO_WRAP));
  }

  /**
   * XOR is its own inverse, so a second call with the same key restores the input; the key repeats
   * cyclically, e.g. five input characters with a three-character key use key indexes 0,1,2,0,1,
   * and the output keeps the input's length.
   */
  private static String xor(String inputStr, String key) {
    char[] chars = inputStr.toCharArray();
    char[] keyChars = key.toCharArray();
    char[] retChars = new char[chars.length];
    for (int i = 0; i < chars.length; i++) {
      retChars[i] = (char) (chars[i] ^ keyChars[i % key.length()]);
    }
    return new String(retChars);
  }

  /**
   * Each character is drawn with SecureRandom from the 26 lowercase letters and 10 digits.
   */
  public static String randomString(int len) {
    String str = "abcdefghijklmnopqrstuvwxyz0123456789";
    Random random = new SecureRandom();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < len; i++) {
      int num = random.nextInt(str.length());
      sb.append(str.charAt(num));
    }
    return sb.toString();
  }

  public static String hexToString(String hex) {
    StringBuilder sb = new StringBuilder();
    // Two hex digits make one character, e.g. "4142" gives chars 65 and 66; with an odd length the
    // last digit is skipped because the loop stops at length - 1.
    for (int i = 0; i < hex.length() - 1; i += 2) {
      String output = hex.substring(i, i + 2);
      int decimal = Integer.parseInt(output, 16);
      sb.append((char) decimal);
    }
    return sb.toString();
  }

  /**
   * 对明文param排序
   *
   * @param sortword  要排序的字符串组
   * @param ascending true 升序; false 降序;
   * @return 排序后的map
   */
  public static Map<String, String> toSortedMap(Map<String, String> sortword, boolean ascending) {
    // Null or empty input returns null, not an empty map.
    if (null == sortword || sortword.isEmpty()) {
      return null;
    }
    // Copying into a TreeMap makes iteration follow the comparator's key order.
    Map<String, String> treeMap = new TreeMap<>(new StringOrderComparator(ascending));
    treeMap.putAll(sortword);
    return treeMap;
  }
}
