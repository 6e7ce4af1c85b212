package v3.ble;

/**
 * EventBus event: the link to the device of this name was lost or closed.
 */
public class DisconnectData {

    private final String name;

    public DisconnectData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
