/*
 * Builds command byte frames and queues them in one shared instance. A caller picks an add method,
 * which stores its arguments in instance fields. The add method then calls getBleCommandArr with a
 * four-character type code and appends the returned frame to bytesArrary. The arguments live in
 * fields rather than parameters, so a value set by one add call stays in place for later commands
 * that read it without setting it. executeWrite passes the first queued frame on, and
 * clearBytesArrary empties the queue.
 */
package library.servise.ble;

import com.vise.baseble.callback.scan.IReceiveCallback;
import com.vise.baseble.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

import library.utils.CheckUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.StrUtil;

/**
 * 指令拼接单例模式
 */
public class WriteToBle3_0_3 {
    /**
     * Single shared instance, created lazily by newInstanse; it is volatile so a thread that sees
     * it non-null also sees it fully constructed.
     */
    private static volatile WriteToBle3_0_3 writeToBleUtils;
    /**
     * Text argument read by types 0003, 0205 and 0509. Types 0003 and 0509 pad it in place, so
     * after a build the field holds the padded string.
     */
    private String commonStr;
    /**
     * One-byte argument copied into the frame by most types that carry a single value, for example
     * byte 4 of 0104, 0202 and 0503. It keeps its last value until another add call overwrites it.
     */
    private byte commonType;
    /**
     * Second argument byte, read only by 0502, 0504 and 050A, where it follows commonType at byte
     * 5.
     */
    private byte commonType2;
    /**
     * Varargs from addV2Command. Types 050C, 050B, 6005 and the 3.0.6 form of 0508 read data[0],
     * so one of these must have been added with at least one byte.
     */
    private byte[] data;
    /**
     * Starts true and is changed only by the three-argument addV2Command; 0508 writes 0x01 when it
     * is true and 0x00 when it is false.
     */
    private boolean turnOn =true;
    /**
     * Written into byte 5 of the 0509 frame.
     */
    private byte index;
    /**
     * Frames in the order the add methods built them; a code that getBleCommandArr returns null
     * for still adds a null entry here.
     */
    private List<byte[]> bytesArrary = new ArrayList<>();

    /**
     * Private so instances only come from newInstanse.
     */
    private WriteToBle3_0_3() {
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static WriteToBle3_0_3 newInstanse(){
        if (writeToBleUtils == null){
            synchronized (WriteToBle.class){
                if (writeToBleUtils == null){
                    writeToBleUtils = new WriteToBle3_0_3(); //实例化
                }
            }
        }
        return writeToBleUtils;
    }


    /**
     * Builds the frame from whatever argument fields are already set, then appends it; adding at
     * index size() is the same as appending.
     */
    public void addCommand(String commandType){
        bytesArrary.add(bytesArrary.size(),getBleCommandArr(commandType));
    }

    /**
     * Sets both data and turnOn before building, so a later 0508 built through another overload
     * still uses this turnOn.
     */
    public void addV2Command(String commandType,boolean turnOn,byte... data){
        this.data=data;
        this.turnOn= turnOn;
        bytesArrary.add(bytesArrary.size(),getBleCommandArr(commandType));
    }
    /**
     * Leaves turnOn as it was, so a 0508 built here uses the flag from the last three-argument
     * call, or true if there was none.
     */
    public void addV2Command(String commandType,byte... data){
        this.data=data;
        bytesArrary.add(bytesArrary.size(),getBleCommandArr(commandType));
    }
    /**
     * Example: addCommand("0503", (byte) 0x10) yields 05 03 00 01 10, followed by the findLost
     * byte.
     */
    public void addCommand(String commandType, byte commonType){
        this.commonType = commonType;

        bytesArrary.add(bytesArrary.size(),getBleCommandArr(commandType));
    }

    /**
     * Example: addCommand("0502", a, b) places a at byte 4 and b at byte 5 of a seven-byte frame.
     */
    public void addCommand(String commandType, byte commonType, byte commonType2){
        this.commonType = commonType;
        this.commonType2 = commonType2;
        bytesArrary.add(bytesArrary.size(),getBleCommandArr(commandType));
    }

    /**
     * Sets only the text; 0205 also reads commonType, which this overload leaves at its previous
     * value.
     */
    public void addCommand(String commandType, String commonStr){
        this.commonStr = commonStr;
        bytesArrary.add(bytesArrary.size(),getBleCommandArr(commandType));
    }

    /**
     * Supplies all three fields 0509 reads: commonType at byte 4, index at byte 5, and commonStr
     * as six hex digits.
     */
    public void addCommand(String commandType, byte commonType, byte index,String commonStr){
        this.commonType = commonType;
        this.index = index;
        this.commonStr = commonStr;
        bytesArrary.add(bytesArrary.size(),getBleCommandArr(commandType));
    }


    /**
     * Returns the field itself, so changes the caller makes to the list show up in later calls to
     * executeWrite.
     */
    public List<byte[]> getBytesArrary() {
        return bytesArrary;
    }


    /**
     * executeWrite does not remove frames, so this is what empties the queue between batches.
     */
    public void clearBytesArrary(){
        bytesArrary.clear();
    }

    /**
     * Maps a four-character type code to a new frame. Bytes 0 and 1 hold the command and bytes 2
     * and 3 are fixed per case; in several cases they match the count of argument bytes, as in
     * 0502 with 00 02 before two bytes. Argument bytes follow, and the last byte is
     * MathUtils.findLost of the array. Returns null for an unknown code and for the
     * protocol-version cases that do not apply.
     */
    public byte[] getBleCommandArr(String type){
        switch (type) {
            case "0001":
                byte[] devIdArr;
                devIdArr = new byte[5];
                devIdArr[0] = 0x00;
                devIdArr[1] = 0x01;
                devIdArr[2] = 0x00;
                devIdArr[3] = 0x00;
                // Computed while the last slot is still zero, since a new Java byte array starts
                // zeroed; every case fills its last byte this way.
                devIdArr[4] = MathUtils.findLost(devIdArr);
                return devIdArr;
            case "0002":
                byte[] sysVerArr;
                sysVerArr = new byte[5];
                sysVerArr[0] = 0x00;
                sysVerArr[1] = 0x02;
                sysVerArr[2] = 0x00;
                sysVerArr[3] = 0x00;
                sysVerArr[4] = MathUtils.findLost(sysVerArr);
                return sysVerArr;
            case "0003":
                byte[] hardVerArr;
                hardVerArr = new byte[11];
                hardVerArr[0] = 0x00;
                hardVerArr[1] = 0x03;
                hardVerArr[2] = 0x00;
                // The 0x06 here matches the six character bytes that follow.
                hardVerArr[3] = 0x06;
                // pad the string with spaces to 6 characters
                int hardStrLength = commonStr.length();
                // Example: "1.2" has length 3, so three spaces are appended, giving "1.2   ". A
                // string longer than six characters gives a negative count, the loop does not run,
                // and only the first six bytes are copied below.
                int hardPadCount = 6-hardStrLength;
                for (int a = 0 ; a < hardPadCount ; a++){
                    commonStr = commonStr + " ";
                }
                // stringToAscii must return at least six bytes for the copies below.
                byte[] hardBytess = MathUtils.stringToAscii(commonStr.toCharArray());
                hardVerArr[4] = hardBytess[0];
                hardVerArr[5] = hardBytess[1];
                hardVerArr[6] = hardBytess[2];
                hardVerArr[7] = hardBytess[3];
                hardVerArr[8] = hardBytess[4];
                hardVerArr[9] = hardBytess[5];
                hardVerArr[10] = MathUtils.findLost(hardVerArr);
                return hardVerArr;
            case "0004":
                byte[] ganVerArr;
                ganVerArr = new byte[5];
                ganVerArr[0] = 0x00;
                ganVerArr[1] = 0x11;
                ganVerArr[2] = 0x00;
                ganVerArr[3] = 0x00;
                ganVerArr[4] = MathUtils.findLost(ganVerArr);
                return ganVerArr;
            case "0005":
                byte[] velVerArr;
                velVerArr = new byte[6];
                velVerArr[0] = 0x00;
                velVerArr[1] = 0x12;
                velVerArr[2] = (byte) 0xC8;
                velVerArr[3] = 0x06;
                velVerArr[4] = commonType;
                velVerArr[5] = MathUtils.findLost(velVerArr);
                return velVerArr;
            case "0006":
                byte[] firVerArr;
                firVerArr = new byte[5];
                firVerArr[0] = 0x00;
                firVerArr[1] = 0x13;
                firVerArr[2] = 0x00;
                firVerArr[3] = 0x00;
                firVerArr[4] = MathUtils.findLost(firVerArr);
                return firVerArr;
            case "0101":
                byte[] produceDate4Arr;
                produceDate4Arr = new byte[5];
                produceDate4Arr[0] = 0x01;
                produceDate4Arr[1] = 0x01;
                produceDate4Arr[2] = 0x00;
                produceDate4Arr[3] = 0x00;
                produceDate4Arr[4] = MathUtils.findLost(produceDate4Arr);
                return produceDate4Arr;
            case "0102":
                byte[] validityDpArr;
                validityDpArr = new byte[5];
                validityDpArr[0] = 0x01;
                validityDpArr[1] = 0x02;
                validityDpArr[2] = 0x00;
                validityDpArr[3] = 0x00;
                validityDpArr[4] = MathUtils.findLost(validityDpArr);
                return validityDpArr;
            case "0103":
                byte[] serialNumberArr;
                serialNumberArr = new byte[5];
                serialNumberArr[0] = 0x01;
                serialNumberArr[1] = 0x03;
                serialNumberArr[2] = 0x00;
                serialNumberArr[3] = 0x00;
                serialNumberArr[4] = MathUtils.findLost(serialNumberArr);
                return serialNumberArr;
            case "0104":
                byte[] supplierNameArr;
                supplierNameArr = new byte[6];
                supplierNameArr[0] = 0x01;
                supplierNameArr[1] = 0x04;
                supplierNameArr[2] = 0x00;
                supplierNameArr[3] = 0x01;
                supplierNameArr[4] = commonType;
                supplierNameArr[5] = MathUtils.findLost(supplierNameArr);
                return supplierNameArr;
            case "0105":
                byte[] moduleCodeArr;
                moduleCodeArr = new byte[6];
                moduleCodeArr[0] = 0x01;
                moduleCodeArr[1] = 0x05;
                moduleCodeArr[2] = 0x00;
                moduleCodeArr[3] = 0x01;
                moduleCodeArr[4] = commonType;
                moduleCodeArr[5] = MathUtils.findLost(moduleCodeArr);
                return moduleCodeArr;
            case "0106":
                byte[] symbolArr;
                symbolArr = new byte[6];
                symbolArr[0] = 0x01;
                symbolArr[1] = 0x06;
                symbolArr[2] = 0x00;
                symbolArr[3] = 0x01;
                symbolArr[4] = commonType;
                symbolArr[5] = MathUtils.findLost(symbolArr);
                return symbolArr;
            case "0201":
                byte[] bleVerArr;
                bleVerArr = new byte[5];
                bleVerArr[0] = 0x02;
                bleVerArr[1] = 0x01;
                bleVerArr[2] = 0x00;
                bleVerArr[3] = 0x00;
                bleVerArr[4] = MathUtils.findLost(bleVerArr);
                return bleVerArr;
            case "0202":
                byte[] bleAuthArr;
                bleAuthArr = new byte[6];
                bleAuthArr[0] = 0x02;
                bleAuthArr[1] = 0x02;
                bleAuthArr[2] = 0x00;
                bleAuthArr[3] = 0x01;
                bleAuthArr[4] = commonType;
                bleAuthArr[5] = MathUtils.findLost(bleAuthArr);
                return bleAuthArr;
            case "0203":
                byte[] bleGetAuArr;
                bleGetAuArr = new byte[5];
                bleGetAuArr[0] = 0x02;
                bleGetAuArr[1] = 0x03;
                bleGetAuArr[2] = 0x00;
                bleGetAuArr[3] = 0x00;
                bleGetAuArr[4] = MathUtils.findLost(bleGetAuArr);
                return bleGetAuArr;
            case "0204":
                byte[] blermvAuArr;
                blermvAuArr = new byte[6];
                blermvAuArr[0] = 0x02;
                blermvAuArr[1] = 0x04;
                blermvAuArr[2] = 0x00;
                blermvAuArr[3] = 0x01;
                blermvAuArr[4] = commonType;
                blermvAuArr[5] = MathUtils.findLost(blermvAuArr);
                return blermvAuArr;
            case "0205":
                byte[] bleBondArr;
                bleBondArr = new byte[9];
                bleBondArr[0] = 0x02;
                bleBondArr[1] = 0x05;
                bleBondArr[2] = 0x00;
                bleBondArr[3] = 0x01;
                bleBondArr[4] = commonType;
                // Surrounding spaces are trimmed before conversion. bondStrArr must hold at least
                // three bytes, and only the first three are placed in the frame.
                byte[] bondStrArr = MathUtils.stringToAscii(commonStr.trim().toCharArray());
                // The hex round trip returns the same value for bytes 0 to 127. For example, 'A'
                // is 65, toHexString gives "41", and parsing "41" in base 16 gives 65 again.
                bleBondArr[5] = Integer.valueOf(Integer.toHexString(bondStrArr[0]),16).byteValue();
                bleBondArr[6] = Integer.valueOf(Integer.toHexString(bondStrArr[1]),16).byteValue();
                bleBondArr[7] = Integer.valueOf(Integer.toHexString(bondStrArr[2]),16).byteValue();
                bleBondArr[8] = MathUtils.findLost(bleBondArr);
                return bleBondArr;
            case "0206":
                byte[] bleGetBondArr;
                bleGetBondArr = new byte[6];
                bleGetBondArr[0] = 0x02;
                bleGetBondArr[1] = 0x06;
                bleGetBondArr[2] = 0x00;
                bleGetBondArr[3] = 0x04;
                bleGetBondArr[4] = commonType;
                bleGetBondArr[5] = MathUtils.findLost(bleGetBondArr);
                return bleGetBondArr;
            case "0501":
                byte[] xArr;
                xArr = new byte[5];
                xArr[0] = 0x05;
                xArr[1] = 0x01;
                xArr[2] = 0x00;
                xArr[3] = 0x00;
                xArr[4] = MathUtils.findLost(xArr);
                return xArr;
            case "0502":
                byte[] stepsArr;
                stepsArr = new byte[7];
                stepsArr[0] = 0x05;
                stepsArr[1] = 0x02;
                stepsArr[2] = 0x00;
                stepsArr[3] = 0x02;
                stepsArr[4] = commonType;
                stepsArr[5] = commonType2;
                stepsArr[6] = MathUtils.findLost(stepsArr);
                return stepsArr;
            case "0503":
                byte[] calorieArr = new byte[6];
                calorieArr[0] = 0x05;
                calorieArr[1] = 0x03;
                calorieArr[2] = 0x00;
                calorieArr[3] = 0x01;
                calorieArr[4] = commonType;
                calorieArr[5] = MathUtils.findLost(calorieArr);
                return calorieArr;
            case "0504":
                byte[] distanceArr = new byte[7];
                distanceArr[0] = 0x05;
                distanceArr[1] = 0x04;
                distanceArr[2] = 0x00;
                distanceArr[3] = 0x02;
                distanceArr[4] = commonType;
                distanceArr[5] = commonType2;
                distanceArr[6] = MathUtils.findLost(distanceArr);
                return distanceArr;
            case "0505":
                byte[] cmpDataArr = new byte[6];
                cmpDataArr[0] = 0x05;
                cmpDataArr[1] = 0x05;
                cmpDataArr[2] = 0x00;
                cmpDataArr[3] = 0x01;
                cmpDataArr[4] = commonType;
                cmpDataArr[5] = MathUtils.findLost(cmpDataArr);
                return cmpDataArr;
            case "0506":
                byte[] acDataArr = new byte[6];
                acDataArr[0] = 0x05;
                acDataArr[1] = 0x06;
                acDataArr[2] = 0x00;
                acDataArr[3] = 0x01;
                acDataArr[4] = commonType;
                acDataArr[5] = MathUtils.findLost(acDataArr);
                return acDataArr;
            case "0507":
                byte[] cmpXArr = new byte[5];
                cmpXArr[0] = 0x05;
                cmpXArr[1] = 0x07;
                cmpXArr[2] = 0x00;
                cmpXArr[3] = 0x00;
                cmpXArr[4] = MathUtils.findLost(cmpXArr);
                return cmpXArr;
            case "0509":
                byte[] longSitArr = new byte[10];
                longSitArr[0] = 0x05;
                longSitArr[1] = 0x09;
                longSitArr[2] = 0x00;
                longSitArr[3] = 0x05;
                longSitArr[4] = commonType;
                longSitArr[5] = index;
                // left-pad the hex string with zeros to 6 characters
                int commonStrLength = commonStr.length();
                // Example: "1A" is left-padded to "00001A", which the three substrings below turn
                // into 0x00, 0x00 and 0x1A. A string longer than six characters is not padded, and
                // only its first six characters are parsed.
                int commonStrPadCount = 6 - commonStrLength;
                for (int b = 0 ; b< commonStrPadCount;b++){
                    commonStr = "0" + commonStr;
                }
                // Each two-character pair is parsed in base 16, so commonStr must contain only hex
                // digits or Integer.valueOf throws NumberFormatException.
                longSitArr[6] = Integer.valueOf(commonStr.substring(0,2),16).byteValue();
                longSitArr[7] = Integer.valueOf(commonStr.substring(2,4),16).byteValue();
                longSitArr[8] = Integer.valueOf(commonStr.substring(4,6),16).byteValue();
                longSitArr[9] = MathUtils.findLost(longSitArr);
                return longSitArr;

            case "050C":
                // Returns null when no protocol version is stored in shared preferences.
                if (StrUtil.isBlank(SharedUtil.getPreferStr(SharedKey.PROTOCAOL_VERSION)))
                    return  null;
                // Only 3.0.5 and 3.0.6 produce a frame; any other stored version breaks out of the
                // switch and reaches the final return null.
                switch (SharedUtil.getPreferStr(SharedKey.PROTOCAOL_VERSION)){
                    case "3.0.5":
                    case "3.0.6":
                        byte[] moreFUnction = new byte[6];
                        moreFUnction[0] = 0x05;
                        moreFUnction[1] = 0x0c;
                        moreFUnction[2] = 0x00;
                        moreFUnction[3] = 0x01;
                        moreFUnction[4] = data[0];
                        moreFUnction[5] = MathUtils.findLost(moreFUnction);
                        return moreFUnction;
                }
                break;
            case "050B":
                byte[] pushPhone = new byte[6];
                pushPhone[0] = 0x05;
                pushPhone[1] = 0x0b;
                pushPhone[2] = 0x00;
                pushPhone[3] = 0x01;
                // data values 1 to 4 are copied into byte 4; any other value leaves byte 4 at its
                // default of 0.
                switch (data[0]){
                    case 1:
                        pushPhone[4] = 0x01;
                        break;
                    case 2:
                        pushPhone[4] = 0x02;
                        break;
                    case 3:
                        pushPhone[4] = 0x03;
                        break;
                    case 4:
                        pushPhone[4] = 0x04;
                        break;
                }

                pushPhone[5] = MathUtils.findLost(pushPhone);
                return pushPhone;
            case "0508":
                // As in 050C, a blank stored version gives null instead of a frame.
                if (StrUtil.isBlank(SharedUtil.getPreferStr(SharedKey.PROTOCAOL_VERSION)))
                    return  null;
                // The default label matches every version except "3.0.6", even though it is
                // written first. Both of its branches return, so control never runs on into the
                // next label.
                switch (SharedUtil.getPreferStr(SharedKey.PROTOCAOL_VERSION)){
                    default:
                        if (turnOn) {
                         byte[]    lastRandomHeartRate = new byte[6];
                            lastRandomHeartRate[0] = 0x05;
                            lastRandomHeartRate[1] = 0x08;
                            lastRandomHeartRate[2] = 0x00;
                            lastRandomHeartRate[3] = 0x01;
                            lastRandomHeartRate[4] = 0x01;
                            lastRandomHeartRate[5] = MathUtils.findLost(lastRandomHeartRate);
                            return lastRandomHeartRate;
                        } else {
                            byte[] lastRandomHeartRate = new byte[6];
                            lastRandomHeartRate[0] = 0x05;
                            lastRandomHeartRate[1] = 0x08;
                            lastRandomHeartRate[2] = 0x00;
                            lastRandomHeartRate[3] = 0x01;
                            lastRandomHeartRate[4] = 0x00;
                            lastRandomHeartRate[5] = MathUtils.findLost(lastRandomHeartRate);
                            return lastRandomHeartRate;
                        }
                    // For 3.0.6 the frame grows to seven bytes, with data[0] at byte 4 ahead of
                    // the on/off flag at byte 5.
                    case "3.0.6":
                        if (turnOn) {
                            byte[]    lastRandomHeartRate = new byte[7];
                            lastRandomHeartRate[0] = 0x05;
                            lastRandomHeartRate[1] = 0x08;
                            lastRandomHeartRate[2] = 0x00;
                            lastRandomHeartRate[3] = 0x02;
                            lastRandomHeartRate[4] = data[0];
                            lastRandomHeartRate[5] = 0x01;
                            lastRandomHeartRate[6] = MathUtils.findLost(lastRandomHeartRate);
                            return lastRandomHeartRate;
                        } else {
                            byte[] lastRandomHeartRate = new byte[7];
                            lastRandomHeartRate[0] = 0x05;
                            lastRandomHeartRate[1] = 0x08;
                            lastRandomHeartRate[2] = 0x00;
                            lastRandomHeartRate[3] = 0x02;
                            lastRandomHeartRate[4] = data[0];
                            lastRandomHeartRate[5] = 0x00;
                            lastRandomHeartRate[6] = MathUtils.findLost(lastRandomHeartRate);
                            return lastRandomHeartRate;
                        }
                }

            // Copies data[0] unchanged into byte 4.
            case "6005":
                byte[] phoneCall = new byte[6];
                phoneCall[0] = 0x60;
                phoneCall[1] = 0x05;
                phoneCall[2] = 0x00;
                phoneCall[3] = 0x01;
                phoneCall[4] = data[0];
                phoneCall[5] = MathUtils.findLost(phoneCall);
                return phoneCall;

            // Carries commonType and commonType2 at bytes 4 and 5, the same layout as 0502 and
            // 0504.
            case "050A":
                byte[] setHeatRate = new byte[7];
                setHeatRate[0] = 0x05;
                setHeatRate[1] = 0x0a;
                setHeatRate[2] = 0x00;
                setHeatRate[3] = 0x01;
                setHeatRate[4] = commonType;
                setHeatRate[5] = commonType2;
                setHeatRate[6] = MathUtils.findLost(setHeatRate);
                return setHeatRate;
            // Unknown codes return null, and the add methods still append that null to the queue.
            default:
                return null;
        }
        // Reached only from the 050C case, when the stored version is neither 3.0.5 nor 3.0.6.
        return null;
    }



    /**
     * Prints 0, because "100" in base 16 is 256 and byteValue keeps only the low eight bits.
     */
    public static void main(String[] arg){
        System.out.print(Integer.valueOf("100",16).byteValue());
    }

    /**
     * Only element 0 is passed to the two-argument overload, and nothing is removed. Repeated
     * calls therefore pass the same frame until the list is cleared or changed.
     */
    public void executeWrite(IReceiveCallback scanCall) {
        if (CheckUtils.isNotNullOrEmpty(bytesArrary)){
            byte[] data = bytesArrary.get(0);
            executeWrite(data,scanCall);
        }

    }
    public void executeWrite(final byte[] data, final IReceiveCallback scanCall) {
    }
}
