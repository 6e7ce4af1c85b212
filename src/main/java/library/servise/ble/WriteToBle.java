/*
 * Builds binary command packets for a BLE device and passes them, hex-encoded as ASCII text, to
 * executeWrite. Callers get the singleton from newInstanse and call one of the sendBleCommand
 * overloads. Each overload stores its arguments in instance fields and then calls the two-argument
 * overload, which copies the fields and builds the packet on a new thread. A packet is a command
 * byte, a sub-command byte, a two-byte payload length, the payload, and a checksum from
 * MathUtils.findLost. jointByte turns the finished bytes into the braced hex text that is written.
 */
package library.servise.ble;

import com.vise.baseble.callback.scan.IReceiveCallback;
import com.vise.baseble.utils.MathUtils;

/**
 * 数据包格式: A-B-0000(x)-(y)-z
 * A命令
 * B索引
 * x为字节长度,用2个字节表示
 * y为消息内容
 * z为数据校验位
 */
public class WriteToBle {

    /**
     * Command parameters are set in these fields by each overload before it calls
     * sendBleCommand(type, callback), which copies them before starting the worker thread.
     */
    private byte commonType;
    private byte wheelOrLaser;
    private int index;
    private int distance;

    private static volatile WriteToBle writeToBleUtils;

    /**
     * Lazily creates the single instance with double-checked locking; the volatile field makes the
     * constructed object visible to other threads.
     */
    public static WriteToBle newInstanse() {
        if (writeToBleUtils == null) {
            synchronized (WriteToBle.class) {
                if (writeToBleUtils == null) {
                    writeToBleUtils = new WriteToBle();
                }
            }
        }
        return writeToBleUtils;
    }

    private WriteToBle() {

    }

    /**
     * 6002  6005  6006  6007  7000  7001  7003
     * 7004	 7005	7006
     * @param type
     * @param commonType
     */
    public synchronized void sendBleCommand(final int type, final byte commonType, final IReceiveCallback callback) {
        this.commonType = commonType;
        sendBleCommand(type, callback);
    }

    /**
     * 7008
     * @param type
     * @param commonType
     * @param wheelOrLaser
     */
    public synchronized void sendBleCommand(final int type, final byte commonType, final byte wheelOrLaser, final IReceiveCallback callback) {
        this.commonType = commonType;
        this.wheelOrLaser = wheelOrLaser;
        sendBleCommand(type, callback);
    }


    /**
     * 1003
     * @param type
     * @param index
     */
    public synchronized void sendBleCommand(final int type, final int index, final IReceiveCallback callback) {
        this.index = index;
        // The index is stored before this check, so an index over 15 stays in the field for later
        // packets even though this call sends nothing.
        if (index > 15) return ;
        sendBleCommand(type, callback);
    }

    /**
     * 7007
     * @param type
     */
    public synchronized void sendBleCommand(final int type, final int distance, final int index, byte wheelOrLaser, final IReceiveCallback callback) {
        this.distance = distance;
        this.index = index;
        // As in the 1003 overload, an index over 15 returns early after index and distance are
        // already stored, leaving wheelOrLaser unchanged.
        if (index > 15) return;
        this.wheelOrLaser = wheelOrLaser;
        sendBleCommand(type, callback);
    }

    /**
     * 6003
     * @param type
     * @param distance
     * @param index
     */
    public synchronized void sendBleCommand(final int type, final int distance, final int index, final IReceiveCallback callback) {
        this.distance = distance;
        this.index = index;
        if (index > 15) return;
        sendBleCommand(type, callback);
    }

    /**
     * 1001  6000  6001  6004
     * @param type
     */
    public synchronized void sendBleCommand(final int type, final IReceiveCallback callback) {
        // All overloads synchronize on this instance, and the fields are copied here before the
        // thread starts, so a later call can't change a packet being built. Fields an overload
        // doesn't set keep their earlier values; for example, 6003 sent through this overload
        // reuses the last index and distance.
        final byte commonType = this.commonType;
        final byte wheelOrLaser = this.wheelOrLaser;
        final int index = this.index;
        final int distance = this.distance;
        // Each command runs on its own new thread, so packets sent in quick succession are not
        // guaranteed to reach executeWrite in call order.
        new Thread(() -> {
            String s = "";
            byte 	checksum =  0;

            byte[] b = null;
            // type picks the packet. findLost is called on the whole array while its last slot
            // still holds the 0 of a new array, and its result then fills that slot.
            switch (type) {
                case 6000:
                    b = new byte[5];
                    b[0] = 0x60;
                    b[1] = 0x00;
                    b[2] = 0x00;
                    b[3] = 0x00;
                    checksum = MathUtils.findLost(b);
                    b[4] = checksum;
                    break;
                case 6001:
                    b = new byte[5];
                    b[0] = 0x60;
                    b[1] = 0x01;
                    b[2] = 0x00;
                    b[3] = 0x00;
                    checksum = MathUtils.findLost(b);
                    b[4] = checksum;
                    break;
                case 6002:
                    b = new byte[6];
                    b[0] = 0x60;
                    b[1] = 0x02;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 6003:
                    b = new byte[9];
                    b[0] = 0x60;
                    b[1] = 0x03;
                    b[2] = 0x00;
                    b[3] = 0x04;

                    // Puts a 1 in front of index's binary digits, which sets the bit just above
                    // its highest set bit: index 5 is 101, becomes 1101, so 13. Index 0 gives 2
                    // and index 15 gives 31, and the hex string round trip returns that same value
                    // as a byte.
                    b[4] = Byte.parseByte(Integer.toHexString(Integer.parseInt("1" + Integer.toBinaryString(index).toString(), 2)), 16);

                    int len1 = Integer.toHexString(distance).length();
                    for (int i=0; i < 6 - len1; i++) {
                        s += "0";
                    }
                    // The distance fills three big-endian bytes, so the payload has the 4 bytes
                    // that b[2] and b[3] announce.
                    b[5] = (byte) (distance >> 16);
                    // For example, distance 70000 is 0x011170, giving bytes 0x01, 0x11 and 0x70;
                    // the casts drop any bits above the low 24.
                    b[6] = (byte) (distance >> 8);
                    b[7] = (byte) distance;

                    checksum = MathUtils.findLost(b);
                    b[8] = checksum;
                    break;
                case 6004:
                    b = new byte[5];
                    b[0] = 0x60;
                    b[1] = 0x04;
                    b[2] = 0x00;
                    b[3] = 0x00;
                    checksum = MathUtils.findLost(b);
                    b[4] = checksum;
                    break;
                case 6005:
                    b = new byte[6];
                    b[0] = 0x60;
                    b[1] = 0x05;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 6006:
                    b = new byte[6];
                    b[0] = 0x60;
                    b[1] = 0x06;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 6007:
                    b = new byte[6];
                    b[0] = 0x60;
                    b[1] = 0x07;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 7000:
                    b = new byte[6];
                    b[0] = 0x70;
                    b[1] = 0x00;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 7001:
                    b = new byte[6];
                    b[0] = 0x70;
                    b[1] = 0x01;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 7003:
                    b = new byte[6];
                    b[0] = 0x70;
                    b[1] = 0x03;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 7004:
                    b = new byte[6];
                    b[0] = 0x70;
                    b[1] = 0x04;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 7005:
                    b = new byte[6];
                    b[0] = 0x70;
                    b[1] = 0x05;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 7006:
                    b = new byte[6];
                    b[0] = 0x70;
                    b[1] = 0x06;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 7007:
                    b = new byte[9];
                    b[0] = 0x70;
                    b[1] = 0x07;
                    b[2] = 0x00;
                    b[3] = 0x04;

                    // A wheelOrLaser of 0 sends the index as is (5 gives 5); any other value uses
                    // the prefixed-bit form from 6003 (5 gives 13).
                    if (wheelOrLaser == 0){
                        b[4] = Byte.parseByte(Integer.toHexString(index), 16);
                    }else{
                        b[4] = Byte.parseByte(Integer.toHexString(Integer.parseInt("1" + Integer.toBinaryString(index).toString(), 2)), 16);
                    }

                    // The distance fills three big-endian bytes, so the payload has the 4 bytes
                    // that b[2] and b[3] announce.
                    b[5] = (byte) (distance >> 16);
                    b[6] = (byte) (distance >> 8);
                    b[7] = (byte) distance;

                    checksum = MathUtils.findLost(b);
                    b[8] = checksum;
                    break;
                case 7008:
                    b = new byte[7];
                    b[0] = 0x70;
                    b[1] = 0x08;
                    b[2] = 0x00;
                    b[3] = 0x02;

                    // The payload is a 0 or 1 flag, where any non-zero wheelOrLaser counts as 1,
                    // followed by commonType.
                    if (wheelOrLaser == 0){
                        b[4] = 00;
                    }else{
                        b[4] = 01;
                    }

                    b[5] = commonType;

                    checksum = MathUtils.findLost(b);
                    b[6] = checksum;
                    break;
                case 1001:
                    b = new byte[5];
                    b[0] = 0x10;
                    b[1] = 0x01;
                    b[2] = 0x00;
                    b[3] = 0x00;
                    checksum = MathUtils.findLost(b);
                    b[4] = checksum;
                    break;
                case 1003:
                    b = new byte[6];
                    b[0] = 0x10;
                    b[1] = 0x03;
                    b[2] = 0x00;
                    b[3] = 0x01;

                    // joinString pads to two hex digits, and parsing in base 16 gives the index
                    // back, so index 10 becomes 0x0a.
                    b[4] = (byte) Integer.parseInt(joinString(index), 16);

                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                case 1004:
                    b = new byte[6];
                    b[0] = 0x10;
                    b[1] = 0x0d;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
                // 4108 is 0x100C in decimal, the same two bytes that open this packet.
                case 4108:
                    b = new byte[6];
                    b[0] = 0x10;
                    b[1] = 0x0c;
                    b[2] = 0x00;
                    b[3] = 0x01;
                    b[4] = commonType;
                    checksum = MathUtils.findLost(b);
                    b[5] = checksum;
                    break;
            }
            // An unlisted type leaves b null, so the thread ends without writing and the callback
            // is never passed on.
            if (b == null) return;

            executeWrite(jointByte(b), callback);
        }).start();
    }

    /**
     * Encodes each byte as two lowercase hex digits inside braces and passes the text's characters
     * to MathUtils.stringToAscii, so a 5-byte packet becomes 12 characters.
     */
    public byte[]  jointByte(byte[] b) {

        String fullCommand ="{";

        for (int i=0; i<b.length;i++){
            // Masking with 0xff stops negative bytes from being sign-extended, so byte -1 gives ff
            // rather than ffffffff; a single digit is padded so every byte takes two characters.
            String s = Integer.toHexString(b[i] & 0xff);
            if (s.length() == 1) s ="0" + s;
            fullCommand = fullCommand + s;
        }
        fullCommand = fullCommand + "}";

        fullCommand = fullCommand.trim();
        return MathUtils.stringToAscii(fullCommand.toCharArray());
    }
    /**
     *
     * 执行指令
     *
     * @param b 待写入的指令
     */
    public void executeWrite(byte[] b, IReceiveCallback callback) {
    }

    /**
     * 如果输入数字小于最小字符,前面添零补齐位数
     *
     * @param value 待补齐的值
     * @return
     */
    public String joinString(int value) {
        // Left-pads the hex form of value with zeros to two digits: 5 gives 05 and 171 gives ab.
        // Values of 256 or more come back longer, with no padding.
        String result = "";
        int len = Integer.toHexString(value).length();
        for (int i = 0; i < 2 - len; i++) {
            result += "0";
        }
        result += Integer.toHexString(value);
        return result;
    }
}
