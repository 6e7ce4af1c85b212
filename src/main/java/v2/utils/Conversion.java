/*
 * loUint16 and hiUint16 split a value into its low and high bytes, and buildUint16 joins them
 * back; 0x1234 gives lo 0x34 and hi 0x12.
 */
package v2.utils;

/**
 * 16-bit little-endian helpers for the OAD firmware-update protocol.
 */
public class Conversion {

    public static byte loUint16(int v) {
        return (byte) (v & 0xFF);
    }

    public static byte hiUint16(int v) {
        return (byte) ((v >> 8) & 0xFF);
    }

    /**
     * Masking with 0xFF stops a negative byte from spreading its sign bits into the high half.
     */
    public static short buildUint16(byte hi, byte lo) {
        return (short) (((hi & 0xFF) << 8) | (lo & 0xFF));
    }

    public static int getUnsignedShort(short v) {
        return v & 0xFFFF;
    }
}
