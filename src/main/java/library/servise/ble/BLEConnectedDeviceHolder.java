/*
 * Keeps a process-wide map from connected BLE devices to their GATT connections, matching devices
 * by address rather than by object identity. getInstance lazily builds the single holder with
 * double-checked locking on a volatile field. addDevice first drops whatever getConnectedDevice
 * returns, so adding through it leaves at most one entry when the map held at most one before.
 * removeDevice, ifConnectedDevicesContains and getGattByDevice all compare addresses and treat a
 * null device as absent.
 */
package library.servise.ble;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.model.BluetoothLeDevice;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 连接的蓝牙设备管理器
 */
public class BLEConnectedDeviceHolder {
    private static volatile BLEConnectedDeviceHolder holder;

    public static BLEConnectedDeviceHolder getInstance() {
        if (holder == null) {
            synchronized (BLEConnectedDeviceHolder.class) {
                if (holder == null) {
                    holder = new BLEConnectedDeviceHolder();
                }
            }
        }
        return holder;
    }

    /**
     * 已连接上的设备
     */
    public HashMap<BluetoothLeDevice, BluetoothGatt> connectedDevices = new HashMap<>();
                                                 /*设备   -服务*/

    /**
     * 添加一个设备
     * @param leDevice
     */
    public void addDevice(BluetoothLeDevice leDevice, BluetoothGatt gatt) {
        // Dropping the current device first means a reconnect from the same address stores the new
        // gatt instead of keeping the old one.
        if (getConnectedDevice() != null) {
            removeDevice(getConnectedDevice());
        }
        if (!ifConnectedDevicesContains(leDevice)) {
            connectedDevices.put(leDevice, gatt);
        }

    }

    /**
     * 移除一个设备
     * @param leDevice
     */
    public void removeDevice(BluetoothLeDevice leDevice) {
        if (ifConnectedDevicesContains(leDevice)) {
            connectedDevicesRemove(leDevice);
        }
    }

    /**
     * 从已连接上的设备集合中移除设备
     * @param device
     */
    private void connectedDevicesRemove(BluetoothLeDevice device) {

        // The loop resets dev to null after every key that doesn't match, so dev is non-null after
        // the loop only when a key with the same address was found. Removing that stored key, not
        // the argument, lets the HashMap find it by its own equality.
        BluetoothLeDevice dev = null;
        Iterator<BluetoothLeDevice> it = connectedDevices.keySet().iterator();
        while (it.hasNext()) {
            dev = it.next();
            if (device != null) {
                if (dev.getAddress().equals(device.getAddress())) {
                    break;
                }
            }
            dev = null;
        }
        if (dev != null) {
            connectedDevices.remove(dev);
        }
    }

    /**
     * 是否存在此设备
     *
     * @param device
     * @return
     */
    public Boolean ifConnectedDevicesContains(BluetoothLeDevice device) {
        Boolean result = false;
        for (BluetoothLeDevice bluetoothLeDevice : connectedDevices.keySet()) {
            if (bluetoothLeDevice != null && device != null && bluetoothLeDevice.getAddress().equals(device.getAddress())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 通过蓝牙设备获取它的服务
     * @param device
     * @return
     */
    public BluetoothGatt getGattByDevice(BluetoothLeDevice device) {
        BluetoothGatt result = null;
        for (BluetoothLeDevice bluetoothLeDevice : connectedDevices.keySet()) {
            if (bluetoothLeDevice != null && device != null && bluetoothLeDevice.getAddress().equals(device.getAddress())) {
                result = connectedDevices.get(bluetoothLeDevice);
                break;
            }
        }
        return result;
    }

    /**
     * 获取已连接上的设备
     * @return
     */
    public BluetoothLeDevice getConnectedDevice() {
        // Yields the last key in HashMap iteration order, which is the only key when one device is
        // held, or null when the map is empty.
        BluetoothLeDevice device = null;
        Iterator<BluetoothLeDevice> itor = connectedDevices.keySet().iterator();
        while (itor.hasNext()) {
            device = itor.next();
        }
        return device;
    }

    /**
     * 清空此集合
     */
    public void clear() {
        connectedDevices.clear();
    }
}
