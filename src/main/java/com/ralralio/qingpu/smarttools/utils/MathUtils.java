/*
 * Converts between characters, hex text and bytes, and between a slope value and an angle in
 * degrees. The byte and hex helpers work one character or one byte at a time with no shared state.
 * getIntResult reads four hex digits through the getSub and getInt helpers and returns them as a
 * signed 16-bit number.
 */
package com.ralralio.qingpu.smarttools.utils;

import java.util.Locale;

public class MathUtils {
    /**
     * For each char, builds its decimal code as text and parses it back as a byte, so 'A' gives
     * "65" and then 65; a code above 127 makes Byte.parseByte throw NumberFormatException.
     */
    public static byte[] stringToAscii(char[] value) {
        byte[] bytes = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            String s = value[i] + "";
            StringBuffer sbu = new StringBuffer();
            char[] chars = s.toCharArray();
            for (int j = 0; j < chars.length; j++) {
                if (j != chars.length - 1) {
                    sbu.append((int) chars[j]).append(",");
                } else {
                    sbu.append((int) chars[j]);
                }
            }
            bytes[i] = Byte.parseByte(sbu.toString());
        }
        return bytes;
    }

    /**
     * 使用String的split 方法把字符串按","分割
     */
    public static String asciiToString(String value) {
        StringBuffer sbu = new StringBuffer();
        // Each comma-separated decimal becomes one char, so "72,105" gives "Hi".
        String[] chars = value.split(",");
        for (int i = 0; i < chars.length; i++) {
            sbu.append((char) Long.parseLong(chars[i]));
        }
        return sbu.toString();
    }

    /**
     * 十六进制转换字符串
     */
    public static String hexToAscii(String value) {
        StringBuilder output = new StringBuilder("");
        // Reads two hex digits per char, so "4869" gives "Hi"; an odd length throws on the last
        // substring.
        for (int i = 0; i < value.length(); i += 2) {
            String str = value.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }
        return output.toString();
    }

    /**
     * Convert hex string to byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // A trailing odd digit is dropped; "1aF0" gives {0x1A, 0xF0}.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }
    /**
     * Convert char to byte
     */
    private static byte charToByte(char c) {
        // A char outside 0-9A-F gives -1, which sets every bit when ORed into the byte.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF keeps negative bytes positive, so (byte) 0xFF prints "ff" and 0x0A
            // is padded to "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * Same lowercase padded output as bytesToHexString, but an empty array gives "" instead of
     * null.
     */
    public static String printHexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex;
        }
        return ret;

    }


    public static int getIntResult(String s) {
        return getToString(getSub1(s), getSub2(s), getSub3(s), getSub4(s));
    }

    public static int getToString(String s1, String s2, String s3, String s4) {
        // Weights the digits 4096, 256, 16 and 1, then casts to short, so "FFFE" gives 65534,
        // which becomes -2.
        short c = (short) (getInt(s1) * 4096 + getInt(s2) * 256 + getInt(s3) * 16 + getInt(s4));
        return c;
    }

    public static String getSub1(String s) {
        return s.substring(0, 1);
    }

    public static String getSub2(String s) {
        return s.substring(1, 2);
    }

    public static String getSub3(String s) {
        return s.substring(2, 3);
    }

    public static String getSub4(String s) {
        // Takes everything from index 3 onward, so a string longer than four chars passes several
        // chars to getInt.
        return s.substring(3);
    }

    public static int getInt(String s) {
        if (s.toLowerCase(Locale.US).equals("a"))
            return 10;
        if (s.toLowerCase(Locale.US).equals("b"))
            return 11;
        if (s.toLowerCase(Locale.US).equals("c"))
            return 12;
        if (s.toLowerCase(Locale.US).equals("d"))
            return 13;
        if (s.toLowerCase(Locale.US).equals("e"))
            return 14;
        if (s.toLowerCase(Locale.US).equals("f"))
            return 15;
        // Non a-f text is parsed as decimal; a parse failure prints the stack trace and counts as
        // 0.
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    public static float slopeValeToAngel(float vale) {

        // Divides by 100000 before atan and converts radians to degrees, so 100000 gives 45.
        return (float) (Math.atan(vale / 1000 / 100) * 180 / Math.PI);


    }

    public static float angelValeToSlope(float angel) {

        // Inverse of slopeValeToAngel: 45 degrees gives about 100000.
        return (float) (Math.tan(angel * Math.PI / 180) * 1000 * 100);


    }


}
