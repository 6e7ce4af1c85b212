package v3.ble;

/**
 * EventBus event: a device is connected and its services were discovered.
 */
public class ConnectData {
}
