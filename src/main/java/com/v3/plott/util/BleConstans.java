package com.v3.plott.util;

/**
 * Command strings for the device, written as hex text. The families with and without 900 in the
 * name carry the same operations under different leading characters.
 */
public class BleConstans {

    /**
     * Each ON/OFF or OPEN/CLOSE pair is identical except for the last two hex characters. New
     * pairs should keep that shape.
     */
    public static final String BEREAK_MODE_ON = "2503800101";//block

    public static final String BEREAK_MODE_OFF = "2503800100";

    public static final String ROTARY_LEVEING_OFF_OPEN = "2603800100";//rotary open

    public static final String ROTARY_LEVEING_OFF_X_CLOSE = "2603800101";//x close

    public static final String ROTARY_LEVEING_OFF_Y_CLOSE = "2603800102";//y close

    public static final String ROTARY_KEYPAD_LOCK_ON = "2203800101";//keypad on

    public static final String ROTARY_KEYPAD_LOCK_OFF = "2203800100";//keypad off

    /**
     * Quadrant commands are two characters longer than the other switches. The pair before the
     * last runs 01 to 04 with the quadrant number, and the last pair is 01 to open and 00 to
     * close.
     */
    public static final String QUADRANTS_1_OPEN = "210380020101";//x1 open

    public static final String QUADRANTS_1_CLOSE = "210380020100";//x1 close

    public static final String QUADRANTS_2_OPEN = "210380020201";//x2 open

    public static final String QUADRANTS_2_CLOSE = "210380020200";//x2 close

    public static final String QUADRANTS_3_OPEN = "210380020301";//y1 open

    public static final String QUADRANTS_3_CLOSE = "210380020300";//y1 close

    public static final String QUADRANTS_4_OPEN = "210380020401";//y2 open

    public static final String QUADRANTS_4_CLOSE = "210380020400";//y2 close


    /**
     * Calibration replies are plain text in braces rather than hex, with fields joined by plus
     * signs.
     */
    public static final String USER_CALIBRATION_01 = "{FUNC+CALIBRATION+X1+OK}";

    public static final String USER_CALIBRATION_02 = "{FUNC+CALIBRATION+X2+OK}";

    public static final String USER_CALIBRATION_03 = "{FUNC+CALIBRATION+Y1+OK}";

    public static final String USER_CALIBRATION_04 = "{FUNC+CALIBRATION+Y2+OK}";

    public static final String USER_CALIBRATION_ERROR = "{FUNC+CALIBRATION+ERROR}";

    /**
     * These three tokens match single fields inside the brace replies above, not whole replies.
     */
    public static final String USER_CALIBRATION_CALIBRATION = "CALIBRATION";

    public static final String USER_CALIBRATION_CALIBRATION_OK = "OK";

    public static final String USER_CALIBRATION_CALIBRATION_ERROR = "ERROR";

    public static final String PAIR = "0021000101";//pair mode

    public static final String UNPAIR = "0021000100";//unpair mode

    public static final String ROTARY_CHANGE_SCAN_MODE = "0303";//rotary change to scan mode


    // 900 代码
    public static final String ROTARY_900_CHANGE_SCAN_MODE = "1002";//rotary change to scan mode

    public static final String ROTARY_KEYPAD_900_LOCK_ON = "5002800101";//keypad on

    public static final String ROTARY_KEYPAD_900_LOCK_OFF = "5002800100";//keypad off

    public static final String ROTARY_LEVEING_OFF_900_OPEN = "5006800100";//rotary open

    public static final String ROTARY_LEVEING_OFF_X_900_CLOSE = "5006800101";//x close

    public static final String ROTARY_LEVEING_OFF_Y_900_CLOSE = "5006800102";//y close


    public static final String BEREAK_MODE_900_ON = "5005800101";//block

    public static final String BEREAK_MODE_900_OFF = "5005800100";

    /**
     * Same layout as the quadrant commands above; only the first four characters differ.
     */
    public static final String QUADRANTS_900_1_OPEN = "500180020101";//x1 open

    public static final String QUADRANTS_900_1_CLOSE = "500180020100";//x1 close

    public static final String QUADRANTS_900_2_OPEN = "500180020201";//x2 open

    public static final String QUADRANTS_900_2_CLOSE = "500180020200";//x2 close

    public static final String QUADRANTS_900_3_OPEN = "500180020301";//y1 open

    public static final String QUADRANTS_900_3_CLOSE = "500180020300";//y1 close

    public static final String QUADRANTS_900_4_OPEN = "500180020401";//y2 open

    public static final String QUADRANTS_900_4_CLOSE = "500180020400";//y2 close

    public static final String SET_BUMP_DATA_CLEAR = "00248000A4";

    /**
     * Six characters long, unlike the ten- and twelve-character commands above.
     */
    public static final String GET_DROP_TOTAL_NUMBER_TYPE = "002280";

    public static final String GET_DROP_DATA = "002380";

    public static final String PREPARE_CALIBRATE_MODE = "8030";


    //蓝牙开关状态发送给蓝牙界面的线程标识
    public static final String BLUETOOTH_1000 = "1000";//关闭

    public static final String BLUETOOTH_1001 = "1001";//打开

    public static final String BLUETOOTH_1002 = "1002";//关闭中

    public static final String BLUETOOTH_1003 = "1003";//打开中

    public static final String BLUETOOTH_1004 = "1004";//已连接

    public static final String BLUETOOTH_1007 = "1007";//没有连接

    public static final String BLUETOOTH_1008 = "1008";//正在连接

    public static final String BLUETOOTH_1009 = "1009";//断开连接

    public static final String BLUETOOTH_3000 = "3000";//镜面完成刮算校准

    public static final String BLUETOOTH_3001 = "3001";//镜面完成盲区校准

    public static final String BLUETOOTH_4001 = "4001";//阻尼器开启

    public static final String BLUETOOTH_4002 = "4002";//阻尼器关闭

    public static final String BLUETOOTH_4003 = "4003";//键盘锁定

    public static final String BLUETOOTH_4004 = "4004";//键盘解锁

    public static final int BLUETOOTH_SUC  = 80;//启动蓝牙并搜索设备成功

    // LDM PTI
    public static final int DEVICE_TYPE_LDM_PTI_LITTLE_ENDIAN = 0;//LDM PTI配置成小尾模式
    public static final int DEVICE_TYPE_LDM_PTI_BIG_ENDIAN = 1;//LDM PTI配置成大尾模式

}
