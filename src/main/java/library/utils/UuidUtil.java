package library.utils;

import java.util.UUID;

public class UuidUtil {
    // Lower 64 bits of the base UUID: 8000-00805F9B34FB
    private static final long leastSigBits = 0x800000805F9B34FBL;

    /**
     * Creates a 128 bit UUID from a short uuid.
     * The UUID has the following format
     * XXXXXXXX-0000-1000-8000-00805F9B34FB
     * */
    public static UUID toUuid(long shortUuid){
        // Place the short uuid in the upper 32 bits and set the version field to 1000.
        long most = (shortUuid << 32) | 0x00001000;

        // For example, 0x180D gives 0000180D-0000-1000-8000-00805F9B34FB. Bits above 32 are
        // shifted out.
        return new UUID(most, leastSigBits);
    }
}
