/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, or an empty string if the
 * algorithm is unavailable.
 */
package library.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Des: MD5Utils
 */

public class MD5Utils {
    public static String getPwd(String pwd){
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            byte[] digests =   digest.digest(pwd.getBytes());

            String res = "";
            int i;
            for (byte b : digests) {
                // Masking maps the signed byte to 0..255, so -1 becomes 255 ("ff"). Values below
                // 16 get a leading zero, so 10 gives "0a", and the 16-byte digest always yields 32
                // characters.
                i =b & 0xff;//byte转int
                if (i<16&&i>=0) {res = res+"0"+Integer.toHexString(i);}else {
                    res = res+Integer.toHexString(i);}
            }
            return res;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static void main(String[] args){
        String pwd = MD5Utils.getPwd("1");
        System.out.println(pwd);
    }
}
