/*
 * Classifies a scanned Bluetooth LE device from its advertising data. Each device check walks the
 * advertising records and takes the manufacturer-specific ones (type 255). From the record data's
 * hex text it builds a six-character PTI out of characters 4–5 and 18–21. That PTI is compared
 * case-insensitively with string arrays read from app resources through Static.CONTEXT. When no
 * PTI was found, the CUBIT, wheel and AZIMUTH checks search the device name for a keyword instead.
 * The no-argument checkIsCubit ignores advertising and reads the connection state and the device
 * type saved in preferences.
 */
package library.utils;

import com.example.baseble.R;
import com.vise.baseble.BleManager;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.adrecord.AdRecord;
import com.vise.baseble.utils.MathUtils;

public class BleDeviceUtil {

    /**
     * 获取设备类型
     */
    public static int getDeviceType(BluetoothLeDevice device) {
        AdRecord record;
        String pti = "";
        int deviceType = 0;
        // The records are turned into an array so each one can be reached by index, which lets the
        // loop tell which record is last. With no records the loop never runs and 0 comes back
        // without any name check.
        Object[] o = device.getAdRecordStore().getRecordsAsCollection().toArray();
        // Matching runs only on the last record, so every record is read before the result is
        // decided. pti keeps the value from the last
        // manufacturer record that was long enough.
        for (int j = 0; j < o.length; j++) {
            record = (AdRecord) o[j];
            // Type 255 is the manufacturer-specific advertising record; records of any other type
            // leave pti as it was.
            if (record.getType() == 255) {
                // 厂商数据：取第3字节和第10、11字节拼成PTI
                String hex = MathUtils.bytesToHexString(record.getData()).trim();
                // Shorter hex text keeps the previous pti. Example: for "00112233445566778899AA"
                // (22 characters), substring(4,6) is "22" and substring(18,22) is "99AA", so pti
                // becomes "2299AA".
                if (hex.length() >= 22) {
                    pti = hex.substring(4, 6) + hex.substring(18, 22);
                }
            }
            if (j < o.length - 1) {
                continue;
            }
            // The order of checks sets the priority: CUBIT gives 1, wheel gives 2, Rotary_900_PTI
            // gives 7, Rotary_900_DETECT_PTI gives 8 and AZIMUTH gives 4. The first match returns
            // at once.
            String[] CUBIT_PTI = Static.CONTEXT.getResources().getStringArray(R.array.CUBIT_PTI);
            // The name fallback runs only when no PTI was found, so a PTI that matches none of the
            // lists never falls back to the name.
            if (StrUtil.isNotBlank(pti)) {
                for (String cubitPti : CUBIT_PTI) {
                    if (pti.toUpperCase().equals(cubitPti.toUpperCase())) {
                        return deviceType = 1;
                    }
                }
            } else if (String.valueOf(device.getDevice().getName()).toUpperCase().contains("CUBIT")) {
                // String.valueOf turns a null name into "null", so the contains check runs without
                // a NullPointerException and does not match.
                return deviceType = 1;
            }
            String[] WHEEL_PTI = Static.CONTEXT.getResources().getStringArray(R.array.WHEEL_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String wheelPti : WHEEL_PTI) {
                    if (pti.toUpperCase().equals(wheelPti.toUpperCase())) {
                        return deviceType = 2;
                    }
                }
            } else if (String.valueOf(device.getDevice().getName()).toUpperCase().contains("MILETUS")) {
                return deviceType = 2;
            }
            String[] Rotary_900_PTI = Static.CONTEXT.getResources().getStringArray(R.array.Rotary_900_PTI);
            // The rotary checks have no name fallback. With a blank PTI and a name that holds none
            // of the keywords, the result stays 0.
            if (StrUtil.isNotBlank(pti)) {
                for (String rotary900Pti : Rotary_900_PTI) {
                    if (pti.toUpperCase().equals(rotary900Pti.toUpperCase())) {
                        return deviceType = 7;
                    }
                }
            }
            String[] Rotary_900_PTI2 = Static.CONTEXT.getResources().getStringArray(R.array.Rotary_900_DETECT_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String rotary900Pti : Rotary_900_PTI2) {
                    if (pti.toUpperCase().equals(rotary900Pti.toUpperCase())) {
                        return deviceType = 8;
                    }
                }
            }
            String[] AZIMUTH_PTI = Static.CONTEXT.getResources().getStringArray(R.array.AZIMUTH_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String azimuthPti : AZIMUTH_PTI) {
                    if (pti.toUpperCase().equals(azimuthPti.toUpperCase())) {
                        return deviceType = 4;
                    }
                }
            } else if (String.valueOf(device.getDevice().getName()).toUpperCase().contains("AZIMUTH")) {
                return deviceType = 4;
            }
        }
        // Reached with 0 when there are no records, or when the last pass matched neither a PTI
        // list nor a name keyword.
        return deviceType;
    }

    /**
     * 检查设备是否是CUBIT
     */
    public static boolean checkIsCubit(BluetoothLeDevice device) {
        AdRecord record;
        String pti = "";
        boolean isCubit = false;
        // Uses the same PTI rule and last-record timing as getDeviceType, but checks only the
        // CUBIT list and the CUBIT name keyword; the break leaves only the inner list loop.
        Object[] o = device.getAdRecordStore().getRecordsAsCollection().toArray();
        // As in getDeviceType, matching runs only on the last record, so every record is read
        // before the result is decided.
        for (int j = 0; j < o.length; j++) {
            record = (AdRecord) o[j];
            if (record.getType() == 255) {
                String hex = MathUtils.bytesToHexString(record.getData()).trim();
                if (hex.length() >= 22) {
                    pti = hex.substring(4, 6) + hex.substring(18, 22);
                }
            }
            if (j < o.length - 1) {
                continue;
            }
            String[] CUBIT_PTI = Static.CONTEXT.getResources().getStringArray(R.array.CUBIT_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String cubitPti : CUBIT_PTI) {
                    if (pti.toUpperCase().equals(cubitPti.toUpperCase())) {
                        isCubit = true;
                        break;
                    }
                }
            } else if (String.valueOf(device.getDevice().getName()).toUpperCase().contains("CUBIT")) {
                isCubit = true;
            }
        }
        return isCubit;
    }

    /**
     * 检查设备是否是WHEEL
     */
    public static boolean checkIsWheel(BluetoothLeDevice device) {
        AdRecord record;
        String pti = "";
        boolean isWheel = false;
        Object[] o = device.getAdRecordStore().getRecordsAsCollection().toArray();
        // Checks only the wheel list on the last record, as getDeviceType does for kind 2. The
        // name fallback looks for MILETUS.
        for (int j = 0; j < o.length; j++) {
            record = (AdRecord) o[j];
            if (record.getType() == 255) {
                String hex = MathUtils.bytesToHexString(record.getData()).trim();
                if (hex.length() >= 22) {
                    pti = hex.substring(4, 6) + hex.substring(18, 22);
                }
            }
            if (j < o.length - 1) {
                continue;
            }
            String[] WHEEL_PTI = Static.CONTEXT.getResources().getStringArray(R.array.WHEEL_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String wheelPti : WHEEL_PTI) {
                    if (pti.toUpperCase().equals(wheelPti.toUpperCase())) {
                        isWheel = true;
                        break;
                    }
                }
            } else if (String.valueOf(device.getDevice().getName()).toUpperCase().contains("MILETUS")) {
                isWheel = true;
            }
        }
        return isWheel;
    }

    /**
     * Same PTI rule as checkIsCubit, but with no name fallback: only a PTI in Rotary_900_PTI
     * gives true.
     */
    public static boolean checkIsRotary900(BluetoothLeDevice device) {
        AdRecord record;
        String pti = "";
        boolean isRotary900 = false;
        Object[] o = device.getAdRecordStore().getRecordsAsCollection().toArray();
        // There is no last-record guard here: the list is matched after every record, and once the
        // flag is true it stays true. So a match on an earlier PTI holds even if a later
        // manufacturer record replaces pti.
        for (int j = 0; j < o.length; j++) {
            record = (AdRecord) o[j];
            if (record.getType() == 255) {
                String hex = MathUtils.bytesToHexString(record.getData()).trim();
                if (hex.length() >= 22) {
                    pti = hex.substring(4, 6) + hex.substring(18, 22);
                }
            }
            // The resource array is fetched again on each pass of the loop.
            String[] PTI = Static.CONTEXT.getResources().getStringArray(R.array.Rotary_900_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String part : PTI) {
                    if (pti.toUpperCase().equals(part.toUpperCase())) {
                        isRotary900 = true;
                        break;
                    }
                }
            }
        }
        return isRotary900;
    }

    /**
     * Uses the same per-record matching as checkIsRotary900, but against Rotary_900_DETECT_PTI.
     * With no records, or with no manufacturer record of at least 22 hex characters, it returns
     * false.
     */
    public static boolean checkIsRotary900Detect(BluetoothLeDevice device) {
        AdRecord record;
        String pti = "";
        boolean isRotary900Detect = false;
        Object[] o = device.getAdRecordStore().getRecordsAsCollection().toArray();
        for (int j = 0; j < o.length; j++) {
            record = (AdRecord) o[j];
            if (record.getType() == 255) {
                String hex = MathUtils.bytesToHexString(record.getData()).trim();
                if (hex.length() >= 22) {
                    pti = hex.substring(4, 6) + hex.substring(18, 22);
                }
            }
            String[] PTI = Static.CONTEXT.getResources().getStringArray(R.array.Rotary_900_DETECT_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String part : PTI) {
                    if (pti.toUpperCase().equals(part.toUpperCase())) {
                        isRotary900Detect = true;
                        break;
                    }
                }
            }
        }
        return isRotary900Detect;
    }

    /**
     * Matches AZIMUTH_PTI on the last record only, and falls back to an AZIMUTH name when no PTI
     * was found; this is the rule getDeviceType uses for kind 4.
     */
    public static boolean checkIsAZT(BluetoothLeDevice device) {
        AdRecord record;
        String pti = "";
        boolean isAZT = false;
        Object[] o = device.getAdRecordStore().getRecordsAsCollection().toArray();
        for (int j = 0; j < o.length; j++) {
            record = (AdRecord) o[j];
            if (record.getType() == 255) {
                String hex = MathUtils.bytesToHexString(record.getData()).trim();
                if (hex.length() >= 22) {
                    pti = hex.substring(4, 6) + hex.substring(18, 22);
                }
            }
            if (j < o.length - 1) {
                continue;
            }
            String[] AZTPTI = Static.CONTEXT.getResources().getStringArray(R.array.AZIMUTH_PTI);
            if (StrUtil.isNotBlank(pti)) {
                for (String part : AZTPTI) {
                    if (pti.toUpperCase().equals(part.toUpperCase())) {
                        isAZT = true;
                        break;
                    }
                }
            } else if (String.valueOf(device.getDevice().getName()).toUpperCase().contains("AZIMUTH")) {
                isAZT = true;
            }
        }
        return isAZT;
    }

    /**
     * 已连接时按保存的设备类型判断是否是CUBIT，未连接时返回true
     */
    public static boolean checkIsCubit() {
        boolean isCubit = true;
        if (BleManager.instance().isConnected()) {
            // A missing key reads as 0, so a connected device with no saved type counts as not
            // CUBIT. 1 is the value getDeviceType returns for a CUBIT PTI or name match.
            isCubit = SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 1;
        }
        return isCubit;
    }
}
