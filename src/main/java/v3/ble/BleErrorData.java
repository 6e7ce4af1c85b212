package v3.ble;

import com.vise.baseble.exception.ConnectException;

/**
 * EventBus event: service discovery failed after a connect.
 */
public class BleErrorData {

    private final ConnectException exception;

    public BleErrorData(ConnectException exception) {
        this.exception = exception;
    }

    public ConnectException getException() {
        return exception;
    }
}
