/*
 * Holds shared constants for the Bluetooth layer: request and write result codes, device kind
 * numbers, byte values, four-hex-digit command codes grouped by their first two characters,
 * advertised device names, update file names, compensation modes and firmware version strings. All
 * members are static, so callers read them straight from the class without creating an instance.
 * The command code strings carry their hex digits as text: for example, "0103" has group 01 and
 * command 03, matching the 0x03 note above it.
 */
package library.utils;

/**
 * 蓝牙数值
 */
public class BleConstans {

    /**
     * Request results use -1 to -10 for the failure cases and 0 for REQUEST_SUCCESS; no constant
     * here takes the value -11.
     */
    public static final int REQUEST_FAILED = -1;
    public static final int REQUEST_CANCELED = -2;
    public static final int ILLEGAL_ARGUMENT = -3;
    public static final int BLE_NOT_SUPPORTED = -4;
    public static final int BLUETOOTH_DISABLED = -5;
    public static final int SERVICE_UNREADY = -6;
    public static final int REQUEST_TIMEDOUT = -7;
    public static final int REQUEST_OVERFLOW = -8;
    public static final int REQUEST_DENIED = -9;
    public static final int REQUEST_EXCEPTION = -10;
    public static final int REQUEST_SUCCESS = 0;

    /**
     * WRITE_SUCCESS and WRITE_RECEIVE are negative too, so a check for a value below zero cannot
     * tell them apart from the failure codes above.
     */
    public static final int WRITE_SUCCESS = -12;

    public static final int WRITE_RECEIVE = -13;

    /**
     * Device kinds are numbered 1 to 4 and start at 1, so none of them shares the value 0 with
     * REQUEST_SUCCESS.
     */
    public static final int ONE_GUIDE = 1;
    public static final int TWO_GUIDE = 2;
    public static final int CUBIT_MAP = 3;
    public static final int WHEEL_GUIDE = 4;

    /**
     * Byte-typed values 0 to 5, usable directly where a byte is required without a cast at the
     * point of use.
     */
    public static final byte DATA_00 = (byte) 0x00;
    public static final byte DATA_01 = (byte) 0x01;
    public static final byte DATA_02 = (byte) 0x02;
    public static final byte DATA_03 = (byte) 0x03;
    public static final byte DATA_04 = (byte) 0x04;
    public static final byte DATA_05 = (byte) 0x05;

    /**
     * UUID text in the Bluetooth base form for the standard client characteristic configuration
     * descriptor, 0x2902.
     */
    public static String  CLIENT_CHARACTERISTIC_CONFIG="00002902-0000-1000-8000-00805f9b34fb";

//0x01
    public static final String Device_Common_Get_Protocol_Version = "0001";
//0x02
    public static final String Device_Common_Get_Sub_Device_Firmware_Version ="0002";
//0x03
    public static final String Device_Common_Set_Device_ID = "0003";
//-----------通用状态
//0x04
    public static final String Device_Common_Enter_Application_Downloading_Mode ="0004";
//0x05
    public static final String Device_Common_Download_Application = "0005";
//0x06
    public static final String Device_Common_Exit_Application_Downloading_Mode = "0006";

//-----------------LDM命令
//0x01
    public static final String LDM_Commands_Get_LDM_Status = "0101";

//0x02
    public static final String   LDM_Commands_Turn_Laser_On = "0102";
    
//0x03
    public static final String   LDM_Commands_Regular_Measure = "0103";
    
//0x04
    public static final String   LDM_Commands_Enter_Or_Exit_Continuous_Measure = "0104";

//0x05
    public static final String   LDM_Commands_Change_Measuring_Start_Point = "0105";

//0x06
    public static final String   LDM_Commands_Change_Measuring_Unit_on_LCD = "0106";

    /**
     * Six hex characters, the same shape as the PTI that BleDeviceUtil builds from advertising
     * data: two characters from one place in the data plus four from another.
     */
    public static final String PTI_500208 = "500208";

    //0x07 没有值



    //3轴命令
//0X01
    public static final String Get_SWS_Status_0x0201 = "0201";

//0X02
    public static final String Change_Measuring_Unit_on_LCD_0x0202 = "0202";

//0X03
    public static final String Clear_Measurement_Data_0x0203 = "0203";

//0X04
    public static final String Enable_Disable_Motion_0x0204 = "0204";

//0X05
    public static final String Set_Motion_Point_0x0205 = "0205";
//0X06
    public static final String Get_Motion_Point_0x0206 = "0206";
//0X07 暂无
//0X08 暂无
//0X09 暂无

    //CUBIT蓝牙名字
    public static final String CBT_MAIN_LASER = "CBT_MAIN_LASER";
    public static final String CBT_ASSIST_LASER = "CBT_ASSIST_LASER";
    public static final String CBT_WHEEL = "CBT_WHEEL";

    public static final String CUBIT_OTA_FILE = "cubit_dfu.bin" ;


    /**
     * CBT commands share group 05, with the command part running from 01 to 0C and then 0E.
     */
    public static final String CBT_Commands_Get_CBT_Status_0x0501 = "0501";
    public static final String CBT_Commands_Turn_Laser_On_0x0502 = "0502";
    public static final String CBT_Commands_Regular_Measure_via_Laser_0x0503 = "0503";
    public static final String CBT_Commands_Enter_Exit_Laser_Continuous_Measure_0x0504 = "0504";
    public static final String CBT_Commands_Change_Measuring_Start_Point_of_Laser_0x0505 = "0505";
    /**
     * Holds 0506, one above the start-point code on the line before.
     */
    public static final String CBT_Commands_Change_Measuring_Unit_on_LCD_0x0505 = "0506";
    public static final String CBT_Commands_Clear_Measurement_Data_0x0507 = "0507";
    public static final String CBT_Commands_Enable_Or_Disable_Motion_0x0508 = "0508";
    public static final String CBT_Commands_Set_Motion_Point_0x0509 = "0509";
    public static final String CBT_Commands_Get_Motion_Point_0x050A = "050A";//motionPoint
    public static final String CBT_Commands_Set_Wall_Location_0x050B = "050B";
    public static final String CBT_Commands_Switch_Slant_Compensation_0x050C = "050C";
    /**
     * Has no descriptive name, and no constant here holds 050D.
     */
    public static final String CBT_COMMANDS_050E = "050E";


    /**
     * Scale factor of one thousandth: a raw value of 1500 multiplied by it gives 1.5.
     */
    public static final float CUBIT_UNIT=0.001f;

    /**
     * These SWS codes start with 60, not with the 02 used by Get_SWS_Status_0x0201.
     */
    public static final String SWS_Read_Measurement_Data = "6000";
    public static final String SWS_Set_Distance_Unit = "6005";



    /**
     * This LDM reading code is 1001, outside the 01xx range of the LDM commands above.
     */
    public static final String LDM_Read_Measurement_Data = "1001";


//AZT
    public static final String Get_AZT_Status_0x0601 = "0601";
    /**
     * AZT codes share group 06; no constant here holds 0602.
     */
    public static final String AZT_READ_MEASUREMENT_DATA="0603";



    /**
     * Update package file names: a zip here, while CUBIT_OTA_FILE is a bare .bin file.
     */
    public static final String CARTA_OTA_FILE = "application-dfu-packet.zip";
    //升级命令
    public static final String CARTA_OTA="0004";

    /**
     * Mode 0 stands for unknown, so an int that is left at Java's default of 0 reads as unknown.
     */
    public static final int AUTO_COMPENSATION_MODE_UNKNOW = 0;
    public static final int AUTO_COMPENSATION_MODE_ON = 1;
    public static final int AUTO_COMPENSATION_MODE_OFF = 2;

    //BluetoothVER
    public static final String BLE_VER_UNKNOW = "BLE_VER_UNKNOW";
    /**
     * Versions are plain dotted strings; BLE_VER_UNKNOW is not in dotted form, so it can never
     * equal any of them.
     */
    public static final String BLE_VER_3_0_0 = "3.0.0";
    public static final String BLE_VER_3_0_3 = "3.0.3";
    public static final String BLE_VER_3_0_5 = "3.0.5";
    public static final String BLE_VER_3_0_6 = "3.0.6";
    public static final String BLE_VER_3_0_7 = "3.0.7";
    public static final String BLE_VER_3_0_8 = "3.0.8";


}
