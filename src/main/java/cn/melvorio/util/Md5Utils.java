/*
 * Computes MD5 digests and renders them as hex: md5Hex hashes UTF-8 bytes into uppercase hex via
 * toHexByte, md5Twice feeds that hex back into md5Hex, and buildSignature hashes its joined inputs
 * through md5Bytes and toHex, which emit lowercase hex.
 */
package cn.melvorio.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @Description: MD5工具类
 */
public class Md5Utils {

	/**
	 * @Description: MD5加密（16进制）
	 */
	public static String md5Hex(String parameter) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			StringBuffer buf = new StringBuffer();
			md.update(parameter.getBytes("UTF-8"));
			byte b[] = md.digest();
			for (int i = 0; i < b.length; i++) {
				buf.append(toHexByte(b[i]));
			}
			return buf.toString();
		} catch (NoSuchAlgorithmException nsae) {
			throw new RuntimeException(nsae);
		} catch (UnsupportedEncodingException uee) {
			throw new RuntimeException(uee);
		}
	}

	/**
	 * @Description: 对字符串md5加密两次
	 */
	public static String md5Twice(String parameter) {
		// The second pass hashes the 32-character uppercase hex text of the first digest, not its
		// raw 16 bytes.
		String md5String = md5Hex(parameter);
		return md5Hex(md5String);
	}

	/**
	 * @Description: MD5工具类需要的方法
	 */
	private static String toHexByte(byte n) {
		// Rebuilds the unsigned value of a signed byte: the low seven bits plus 128 when the sign
		// bit is set, so -1 gives 127 + 128 = 255, printed "FF", while 10 is padded to "0A".
		int num = (int) (n & 0x7F) + (n < 0 ? 0x80 : 0);
		return (num < 16 ? "0" : "") + Integer.toHexString(num).toUpperCase();
	}
	
	
	private static String toHex(byte[] b){  
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8','9', 'a', 'b', 'c', 'd', 'e', 'f' };   
        char hexDigitsCap[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8','9', 'A', 'B', 'C', 'D', 'E', 'F' };   
        char str[] = new char[b.length * 2];   
        int k = 0;   
        for (int i = 0; i < b.length; i++){   
            byte value = b[i];   
            str[k++] = hexDigits[value >>> 4 & 0xf];   
            str[k++] = hexDigits[value & 0xf];   
        }   
        return String.valueOf(str);   
    }   
	
	private static String md5Bytes(byte[] buildBytes){
		String ret;   
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(buildBytes);   
			ret = toHex(md5.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			ret="";
		}  
		return ret;   
	}
	
	
	
	/** 
     * 生成签名，格式为 1:accessKeySecret:date:md5
     */  
    public static String buildSignature(   
            String accessKeySecret,
            String version,
            String contentType,
            long date) {  
        String content = "";  
		try {
			// Inputs are joined without separators in the order contentType, secret, version,
			// date; if encoding fails, content stays empty and the signature ends in a bare colon.
			content = md5Bytes((contentType+accessKeySecret+version+date).getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}  
        return "1:"+accessKeySecret+":"+date+":"+content;  
    }  

}
