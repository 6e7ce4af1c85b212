/*
 * Pairs a BluetoothLeDevice with an int postion in one serializable object, and the constructor
 * stores both values through their setters.
 */
package library.model;

import com.vise.baseble.model.BluetoothLeDevice;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 连接对应的蓝牙对象
 * </pre>
 */
public class ConnectBLE implements Serializable {

    private BluetoothLeDevice bluetoothLeDevice;
    /**
     * postion is stored as given, with no range check, so negative values are accepted.
     */
    private int postion;

    public ConnectBLE(BluetoothLeDevice bluetoothLeDevice, int postion) {
        setBluetoothLeDevice(bluetoothLeDevice);
        setPostion(postion);
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return bluetoothLeDevice;
    }

    public void setBluetoothLeDevice(BluetoothLeDevice bluetoothLeDevice) {
        this.bluetoothLeDevice = bluetoothLeDevice;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
