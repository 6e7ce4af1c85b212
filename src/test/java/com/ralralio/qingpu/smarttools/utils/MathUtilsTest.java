package com.ralralio.qingpu.smarttools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The hex helpers that the Bluetooth frames are written and read with. */
public class MathUtilsTest {

    @Test
    public void hexStringAndBytesRoundTrip() {
        byte[] bytes = MathUtils.hexStringToBytes("0A1bFF00");
        assertArrayEquals(new byte[]{0x0A, 0x1B, (byte) 0xFF, 0x00}, bytes);
        assertEquals("0a1bff00", MathUtils.bytesToHexString(bytes).toLowerCase());
    }
}
