package com.ralralio.qingpu.smarttools.v2.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps raw voice-note audio (16-bit little-endian PCM, mono, 44.1 kHz) in a WAV header so the
 * media player can play it.
 */
public class PcmToWavUtil {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;
    private static final PcmToWavUtil INSTANCE = new PcmToWavUtil();

    public static PcmToWavUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Writes wavPath as the WAV form of the PCM file pcmPath, replacing it; on failure wavPath is
     * removed.
     */
    public void pcmToWav(String pcmPath, String wavPath) {
        try (FileInputStream in = new FileInputStream(pcmPath);
             OutputStream out = new FileOutputStream(wavPath)) {
            long dataLength = in.getChannel().size();
            out.write(header(dataLength));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // no missing or truncated WAV is left for the caller to play
            new File(wavPath).delete();
        }
    }

    private static byte[] header(long dataLength) {
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        int blockAlign = CHANNELS * BITS_PER_SAMPLE / 8;
        long riffLength = dataLength + 36;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, riffLength);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, CHANNELS);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        putShort(h, 32, blockAlign);
        putShort(h, 34, BITS_PER_SAMPLE);
        put(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] h, int at, String text) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) ((v >> (8 * i)) & 0xFF);
        }
    }

    private static void putShort(byte[] h, int at, int v) {
        h[at] = (byte) (v & 0xFF);
        h[at + 1] = (byte) ((v >> 8) & 0xFF);
    }
}
