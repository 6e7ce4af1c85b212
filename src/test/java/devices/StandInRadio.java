/*
 * Stand-in for the radio between the phone and a StandInDevice, under Robolectric's Bluetooth
 * shadows: a phone with Bluetooth LE, Bluetooth on and permitted, the device's name on its
 * BluetoothDevice, each connectGatt to it handed to the device (its services made discoverable,
 * its callback put in front of the app's), and its advertisements delivered to the running scans.
 */
package devices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class StandInRadio {

    private StandInRadio() {
    }

    /**
     * Makes the device reachable. Call once per device, before the app scans or connects.
     */
    public static void install(StandInDevice device) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(adapter()).setEnabled(true);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowBluetoothDevice shadowDevice = shadowOf(device.bluetoothDevice());
        shadowDevice.setName(device.getName());
        shadowDevice.setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
            for (BluetoothGattService service : device.services()) {
                shadowGatt.addDiscoverableService(service);
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
            shadowGatt.setGattCallback(device.connect(gatt, shadowGatt.getGattCallback()));
        });
    }

    /**
     * One advertisement of the device as it is now, handed to every running scan whose filters it
     * matches. Returns how many scans got it (0 while the app is not scanning).
     */
    public static int advertise(StandInDevice device) {
        shadowOf(device.bluetoothDevice()).setName(device.getName());
        ScanResult result = device.scanResult();
        int delivered = 0;
        for (ShadowBluetoothLeScanner.ScanParams scan : shadowOf(adapter().getBluetoothLeScanner()).getActiveScans()) {
            if (scan.scanCallback() != null && matches(scan, result)) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                delivered++;
            }
        }
        return delivered;
    }

    private static boolean matches(ShadowBluetoothLeScanner.ScanParams scan, ScanResult result) {
        if (scan.scanFilters() == null || scan.scanFilters().isEmpty()) {
            return true;
        }
        for (ScanFilter filter : scan.scanFilters()) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    private static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }
}
