package library.utils;

import com.vise.baseble.utils.MathUtils;

/**
 * 蓝牙指令
 * <p>
 * Command frames for the devices, written to the write characteristic (fff0). The device answers
 * each one with a notification on fff0: [cmdHi, cmdLo, status (0x80 = success), length, data...].
 * <p>
 * Frame of the measuring devices (common, LDM, wheel, CUBIT, AZIMUTH), as in WriteToBle3_0_3:
 * [cmdHi, cmdLo, lenHi, lenLo, payload..., check]. Frame of the Rotary 900 and its detector, as in
 * com.v3.plott.util.BleConstans ("5002800101", "00248000A4"): [cmdHi, cmdLo, 0x80, len,
 * payload..., check]. The check byte is MathUtils.findLost over the frame while its own slot is 0.
 * Distances are millimetres, sent as three big-endian bytes.
 */
public class BleCommand {

    //-----------通用
    public static byte[] GET_PROTOCOL_VERSION() {
        return frame(BleConstans.Device_Common_Get_Protocol_Version);
    }

    /**
     * The new device name, cut or padded with spaces to six ASCII characters.
     */
    public static byte[] SET_DEVICE_ID(String name) {
        byte[] id = new byte[6];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) (i < name.length() ? name.charAt(i) : ' ');
        }
        return frame(BleConstans.Device_Common_Set_Device_ID, id);
    }

    //-----------LDM
    public static byte[] LDM_COMMANDS_GET_LDM_STATUS() {
        return frame(BleConstans.LDM_Commands_Get_LDM_Status);
    }

    public static byte[] LDM_Commands_Regular_Measure() {
        return frame(BleConstans.LDM_Commands_Regular_Measure);
    }

    public static byte[] LDM_READ_MEASUREMENT_DATA() {
        return frame(BleConstans.LDM_Read_Measurement_Data);
    }

    public static byte[] LDM_COMMANDS_CHANGE_MEASURING_START_POINT(byte startPoint) {
        return frame(BleConstans.LDM_Commands_Change_Measuring_Start_Point, startPoint);
    }

    public static byte[] LDM_COMMANDS_CHANGE_MEASURING_UNIT_ON_LCD(byte unit) {
        return frame(BleConstans.LDM_Commands_Change_Measuring_Unit_on_LCD, unit);
    }

    //-----------测量轮
    public static byte[] WHEEL_Get_SWS_Status() {
        return frame(BleConstans.Get_SWS_Status_0x0201);
    }

    public static byte[] CHANGE_MEASURING_UNIT_ON_LCD(byte unit) {
        return frame(BleConstans.Change_Measuring_Unit_on_LCD_0x0202, unit);
    }

    public static byte[] CLEAR_MEASUREMENT_DATA() {
        return frame(BleConstans.Clear_Measurement_Data_0x0203);
    }

    public static byte[] WHEEL_CLEAR_MEASUREMENT() {
        return frame(BleConstans.Clear_Measurement_Data_0x0203);
    }

    public static byte[] WHEEL_ENABLE_MOTION(byte enable) {
        return frame(BleConstans.Enable_Disable_Motion_0x0204, enable);
    }

    /**
     * Guide point index, then its distance (hex text of millimetres, e.g. "4d2").
     */
    public static byte[] WHEEL_SET_MOTION_POINT(String hexDistance, byte index) {
        byte[] distance = distance(hexDistance);
        return frame(BleConstans.Set_Motion_Point_0x0205, index, distance[0], distance[1], distance[2]);
    }

    /**
     * Moves the wheel's guide on to its next motion point.
     */
    public static byte[] WHEEL_NEXT_POINT() {
        return frame(BleConstans.Get_Motion_Point_0x0206);
    }

    /**
     * Asks the wheel to advertise its PTI (0x0207, the free slot after the motion commands).
     */
    public static byte[] WHEEL_SET_PTI() {
        return frame("0207");
    }

    public static byte[] WHEEL_READ_MEASUREMENT_DATA() {
        return frame(BleConstans.SWS_Read_Measurement_Data);
    }

    public static byte[] WHEEL_OTA_MODEL() {
        return frame(BleConstans.CARTA_OTA);
    }

    public static byte[] SWS_SET_DISTANCE_UNIT(byte unit) {
        return frame(BleConstans.SWS_Set_Distance_Unit, unit);
    }

    /**
     * 0x6004, one of the SWS commands after which SmartWheelConfig starts the reading from 0.
     */
    public static byte[] SWS_CLEAR_CURRENT_RESULT() {
        return frame("6004");
    }

    /**
     * 0 silent, 1 near the point, 3 at the point.
     */
    public static byte[] SWS_BUZZER(int mode) {
        return frame("6006", (byte) mode);
    }

    //-----------CUBIT
    public static byte[] CBT_COMMANDS_GET_CBT_STATUS() {
        return frame(BleConstans.CBT_Commands_Get_CBT_Status_0x0501);
    }

    /**
     * Main and assist laser, both on or both off.
     */
    public static byte[] CBT_TURN_LASER_ON(boolean on) {
        return frame(BleConstans.CBT_Commands_Turn_Laser_On_0x0502, flag(on), flag(on));
    }

    public static byte[] CBT_COMMANDS_REGULAR_MEASURE_VIA_LASER(byte laser) {
        return frame(BleConstans.CBT_Commands_Regular_Measure_via_Laser_0x0503, laser);
    }

    public static byte[] CBT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE(byte laser, byte enter) {
        return frame(BleConstans.CBT_Commands_Enter_Exit_Laser_Continuous_Measure_0x0504, laser, enter);
    }

    public static byte[] CBT_COMMANDS_CHANGE_MEASURING_START_POINT_OF_LASER(byte startPoint) {
        return frame(BleConstans.CBT_Commands_Change_Measuring_Start_Point_of_Laser_0x0505, startPoint);
    }

    public static byte[] CBT_CHANGE_MEASURING_UNIT(byte unit) {
        return frame(BleConstans.CBT_Commands_Change_Measuring_Unit_on_LCD_0x0505, unit);
    }

    public static byte[] CBT_COMMANDS_CLEAR_MEASUREMENT_DATA() {
        return frame(BleConstans.CBT_Commands_Clear_Measurement_Data_0x0507);
    }

    /**
     * Sensor type, then on/off (the two-byte form of 0508 in WriteToBle3_0_3).
     */
    public static byte[] CBT_ENABLE_OR_DISABLE_MOTION(boolean enable, byte sensorType) {
        return frame(BleConstans.CBT_Commands_Enable_Or_Disable_Motion_0x0508, sensorType, flag(enable));
    }

    public static byte[] CBT_SET_MOTION_POINT(String hexDistance, byte side, byte index) {
        byte[] distance = distance(hexDistance);
        return frame(BleConstans.CBT_Commands_Set_Motion_Point_0x0509, side, index, distance[0], distance[1], distance[2]);
    }

    public static byte[] CBT_SET_WALL_LOCATION(byte location) {
        return frame(BleConstans.CBT_Commands_Set_Wall_Location_0x050B, location);
    }

    public static byte[] CBT_COMMANDS_SWITCH_SLANT_COMPENSATION(byte state) {
        return frame(BleConstans.CBT_Commands_Switch_Slant_Compensation_0x050C, state);
    }

    /**
     * 0x050D, between slant compensation and the adjustment point.
     */
    public static byte[] CBT_COMMANDS_SWITCH_START_POINT_ADJUSTMENT(byte state) {
        return frame("050D", state);
    }

    /**
     * The adjustment distance (hex text of millimetres); the 050E reply says whether it was taken.
     */
    public static byte[] CBT_COMMANDS_SWITCH_ADJUSTMENT_POINT(String hexDistance) {
        return frame(BleConstans.CBT_COMMANDS_050E, distance(hexDistance));
    }

    public static byte[] CBT_OTA_MODEL() {
        return frame(BleConstans.Device_Common_Enter_Application_Downloading_Mode);
    }

    //-----------AZIMUTH, numbered like the CUBIT commands in group 06
    public static byte[] AZT_COMMANDS_GET_CBT_STATUS() {
        return frame(BleConstans.Get_AZT_Status_0x0601);
    }

    public static byte[] AZT_TURN_LASER_ON(boolean main, boolean assist) {
        return frame("0602", flag(main), flag(assist));
    }

    public static byte[] AZT_COMMANDS_REGULAR_MEASURE_VIA_LASER(byte laser) {
        return frame(BleConstans.AZT_READ_MEASUREMENT_DATA, laser);
    }

    public static byte[] AZT_ENTER_EXIT_LASER_CONTINUOUS_MEASURE(byte laser, byte enter) {
        return frame("0604", laser, enter);
    }

    public static byte[] AZT_COMMANDS_CLEAR_MEASUREMENT_DATA() {
        return frame("0607");
    }

    public static byte[] AZT_ENABLE_GUIDE(byte sensorType, byte enable) {
        return frame("0608", sensorType, enable);
    }

    public static byte[] AZT_SET_MOTION_POINT(String hexDistance, byte side, byte index) {
        byte[] distance = distance(hexDistance);
        return frame("0609", side, index, distance[0], distance[1], distance[2]);
    }

    //-----------Rotary 900: the replies are 1001 mode, 1004 direction, 1007 status, 1009 product
    public static byte[] setMode(int mode) {
        return rotaryFrame("1001", (byte) mode);
    }

    /**
     * Angle index 0..4: 0, 15, 45, 90 and 360 degrees (scan mode).
     */
    public static byte[] setPowerAngle(int angle) {
        return rotaryFrame(com.v3.plott.util.BleConstans.ROTARY_900_CHANGE_SCAN_MODE, (byte) angle);
    }

    /**
     * Speed code 2..4: 300, 600 and 1200 rpm.
     */
    public static byte[] setPowerSpeed(int speed) {
        return rotaryFrame("1003", (byte) speed);
    }

    /**
     * 0 clockwise, 1 counter-clockwise.
     */
    public static byte[] setDirection(int direction) {
        return rotaryFrame("1004", (byte) direction);
    }

    /**
     * Axis 0 X, 1 Y; the slope as a signed 16-bit value where 1000 is 1.00 %.
     */
    public static byte[] setSlope(int axis, int value) {
        return rotaryFrame("1005", (byte) axis, (byte) (value >> 8), (byte) value);
    }

    /**
     * Turns the laser head by whole degrees, clockwise (0) or not (1).
     */
    public static byte[] setRotation(boolean clockwise, float degrees) {
        int value = Math.round(degrees);
        return rotaryFrame("1006", clockwise ? (byte) 0 : (byte) 1, (byte) (value >> 8), (byte) value);
    }

    public static byte[] readStatusParams() {
        return rotaryFrame("1007");
    }

    /**
     * Applies a saved state at once: mode, angle index, speed code, direction, X and Y slope.
     */
    public static byte[] sentFavoriteStatus(byte workModel, byte angle, byte speed, byte orientation, int xSlope, int ySlope) {
        return rotaryFrame("1008", workModel, angle, speed, orientation,
                (byte) (xSlope >> 8), (byte) xSlope, (byte) (ySlope >> 8), (byte) ySlope);
    }

    public static byte[] readProduct() {
        return rotaryFrame("1009");
    }

    /**
     * Detector: connects to the rotary at this position of the 3001 list; the 3000 reply follows.
     */
    public static byte[] setSubDevice(int pos) {
        return rotaryFrame("3000", (byte) pos);
    }

    /**
     * Detector: lists the rotaries it sees, in the 3001 reply.
     */
    public static byte[] readHunStatus() {
        return rotaryFrame("3001");
    }

    private static byte[] frame(String code, byte... payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        return finish(code, frame, payload);
    }

    private static byte[] rotaryFrame(String code, byte... payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[2] = (byte) 0x80;
        frame[3] = (byte) payload.length;
        return finish(code, frame, payload);
    }

    private static byte[] finish(String code, byte[] frame, byte[] payload) {
        frame[0] = (byte) Integer.parseInt(code.substring(0, 2), 16);
        frame[1] = (byte) Integer.parseInt(code.substring(2, 4), 16);
        System.arraycopy(payload, 0, frame, 4, payload.length);
        frame[frame.length - 1] = MathUtils.findLost(frame);
        return frame;
    }

    /**
     * Hex text of a distance as three big-endian bytes, e.g. "5dc" gives 00 05 DC.
     */
    private static byte[] distance(String hex) {
        int value = Integer.parseInt(hex, 16);
        return new byte[]{(byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    private static byte flag(boolean on) {
        return on ? (byte) 1 : (byte) 0;
    }
}
