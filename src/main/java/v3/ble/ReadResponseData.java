package v3.ble;

import java.util.UUID;

/**
 * EventBus event: the value read from the characteristic with this UUID.
 */
public class ReadResponseData {

    private final byte[] value;
    private final UUID uuid;

    public ReadResponseData(byte[] value, UUID uuid) {
        this.value = value;
        this.uuid = uuid;
    }

    public byte[] getValue() {
        return value;
    }

    public UUID getUuid() {
        return uuid;
    }
}
