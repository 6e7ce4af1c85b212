/*
 * Holds the program's shared static constants and a few mutable static fields. These cover event
 * and property strings, platform and device labels, integer codes for files, widgets, modes, fonts
 * and steps, unit conversion factors, and UUIDs for device services and characteristics. It also
 * holds device command codes and the pixel/distance ratios used for drawing. The ratio fields are
 * first computed from SmartWheelConfig when the class initializes and stay fixed until
 * updateScaleValue runs again after zoom, scale or background changes. updateShareValue reloads
 * two drawing flags through SharedUtil. Any code that reads or assigns these fields shares them as
 * global state.
 */
package library.utils;

import java.util.UUID;

import library.model.DrawingBackgroundImageModel;
import library.servise.SmartWheelConfig;

/**
 * Every member is static. Reading a constant such as AROBJECT or DATA_01 is inlined by the
 * compiler and does not initialize the class. The first read of a non-constant field such as
 * POINT_DISTANCE, or of a UUID, runs the static initializers and so calls
 * SmartWheelConfig.getInstance() at that moment.
 */
public class Constans {

    /**
     * Each of these tags holds its own field name as text, except CONNECTDEVICE, whose value is
     * camel case; String.equals is case-sensitive, so comparisons must use the exact value.
     */
    public static final String AROBJECT = "AROBJECT";
    public static final String ARBACKGROUND = "ARBACKGROUND";
    public static final String AROBJECT1 = "AROBJECT1";
    public static final String AROBJECT2 = "AROBJECT2";
    public static final String STARTUP = "STARTUP";
    public static final String CUBITGUIDANCE = "CUBITGUIDANCE";
    public static final String OBJECTLIBRARY = "OBJECTLIBRARY";
    public static final String CONNECTDEVICE = "connectDevice";
    public static final String DESIGNGIF = "DESIGNGIF";
    public static final String OBJECTPHOTO = "OBJECTPHOTO";
    public static final String GUIDANCE = "GUIDANCE";

    /**
     * Labels are compared as exact text: "ANDROID" and "AndroidNew" are distinct values, and
     * PLATFORM_VERSION is lower case.
     */
    public static final String PLATFORM_ANDROID = "ANDROID";
    public static final String PLATFORM_ANDROID_NEW = "AndroidNew";
    public static final String PLATFORM_IOS = "IOS";
    public static final String PLATFORM_WIDGET = "WIDGET";
    public static final String PLATFORM_VERSION = "version";

    /**
     * AR_UNKNOW is 0, the default of an unassigned int field, so an AR type that was never set
     * reads as unknown.
     */
    public static final int AR_UNKNOW = 0;
    public static final int AR_BACKGROUND = 1;
    public static final int AR_OBJECT = 2;
    public static final int AR_POLYGON = 3;

    /**
     * Several values in this group repeat the text of PROPERITIES_ constants (clickGuide,
     * clickShare, clickBackground), so a receiver that sees only the string cannot tell which
     * group sent it.
     */
    public static final String CATRA_PROPERITIES_CLICKEYE = "clickEye";
    public static final String CATRA_PROPERITIES_CLICKGUIDE = "clickGuide";
    public static final String CATRA_PROPERITIES_CLICKLOCK = "clickLock";
    public static final String CATRA_PROPERITIES_CLICKINFO = "clickInfo";
    public static final String CATRA_PROPERITIES_CLICKMARK = "clickMark";
    public static final String CATRA_PROPERITIES_CLICKSHARE = "clickShare";
    public static final String CATRA_PROPERITIES_CLICKDEVICE = "clickDevice";
    public static final String CATRA_PROPERITIES_CLICKBACK = "clickBack";
    /**
     * Holds the same text as PROPERITIES_CLICKBACKGROUND.
     */
    public static final String CATRA_PROPERITIES_CLICKBACKGROUND1 = "clickBackground";
    public static final String CATRA_PROPERITIES_CLICKMARKPOINT = "clickMarkPoint";
    public static final String CATRA_PROPERITIES_CLICKNEXT = "clickNext";
    public static final String CATRA_PROPERITIES_CLICKSTARTGUIDE = "clickStartGuide";
    /**
     * Same text as CATRA_PROPERITIES_CLICKCLEAR, so String.equals treats the two as one value.
     */
    public static final String CATRA_PROPERITIES_CLICKCLEAR1 = "clickClear";
    public static final String CATRA_PROPERITIES_CLICKSTOPGUIDE = "clickStopGuide";
    public static final String CATRA_PROPERITIES_CLICKCOMPENSATE = "clickCompensate";
    public static final String CATRA_PROPERITIES_CLICKSTARTMEASUREMENT = "clickStartMeasurement";
    public static final String CATRA_PROPERITIES_CLICKCLEAR = "clickClear";
    public static final String CATRA_PROPERITIES_CLICKSTOPMEASUREMENT = "clickStopMeasurement";
    public static final String CATRA_PROPERITIES_LOADGUIDEMEASUREMENT = "loadGuideMeasurement";
    public static final String CATRA_PROPERITIES_LOADMEASUREMENT = "loadMeasurement";

    public static final String PROPERITIES_ISCONNECTED_VALUE = "isConnected";
    public static final String PROPERITIES_LOADTUTORIAL = "loadTutorial";
    public static final String PROPERITIES_LOADVIEWINAR = "loadViewInAR";
    public static final String PROPERITIES_LOADGRAYSCREEN = "loadGrayScreen";
    public static final String PROPERITIES_CLICKTUTORIAL = "clickTutorial";
    public static final String PROPERITIES_CLICKPROJECTTYPE = "clickProjectType";
    public static final String PROPERITIES_CREATEPROJECT = "createProject";
    public static final String PROPERITIES_CREATEFOLDER = "createFolder";
    public static final String PROPERITIES_SELECTOBJECT = "selectObject";
    public static final String PROPERITIES_CLICKSHARE = "clickShare";
    public static final String PROPERITIES_CLICKROTATEOBJECT = "clickRotateObject";
    public static final String PROPERITIES_CLICKBACKGROUND = "clickBackground";
    public static final String PROPERITIES_CLICKEDITOBJECT = "clickEditObject";
    public static final String PROPERITIES_CLICKEDITOBJECTBACK = "clickEditObjectBack";
    public static final String PROPERITIES_CLICKEDITOBJECTDONE = "clickEditObjectDone";

    public static final String PROPERITIES_SEARCH = "Search";
    public static final String PROPERITIES_CONNECTION = "Connection";
    public static final String PROPERITIES_CLICKOBJECT = "clickObject";
    public static final String PROPERITIES_CLICKPROJECTSMAIN = "clickProjectsMain";
    public static final String PROPERITIES_CLICKOBJECTSMAIN = "clickObjectsMain";
    public static final String PROPERITIES_CLICKLIBRARYMAIN = "clickLibraryMain";
    public static final String PROPERITIES_CLICKOBJECTREFERENCE = "clickObjectReference";
    public static final String PROPERITIES_CLICKOBJECTFAVORITE = "clickObjectFavorite";
    public static final String PROPERITIES_CLICKMEASUREMENTDEVICE = "clickMeasurementDevice";
    public static final String PROPERITIES_CLICKGUIDE = "clickGuide";
    public static final String PROPERITIES_CLICKLENGTHWIDTH = "clickLengthWidth";
    public static final String PROPERITIES_CLICKOBJECTWIDTH = "clickObjectWidth";
    public static final String PROPERITIES_CLICKOBJECTHEIGHT = "clickObjectHeight";
    public static final String PROPERITIES_CLICKOBJECTDIMENSIONSDONE = "clickObjectDimensionsDone";
    public static final String PROPERITIES_CLICKOBJECTDIMENSIONSCANCEL = "clickObjectDimensionsCancel";
    public static final String PROPERITIES_CLICKLINKASPECTRATIO = "clickLinkAspectRatio";
    public static final String PROPERITIES_CLICKLETSPLOTT = "clickLetsPlott";
    public static final String PROPERITIES_CLICKVIEWINAR = "clickViewInAR";
    public static final String PROPERITIES_CLICKMENU = "clickMenu";
    public static final String PROPERITIES_CLICKMENUSSETTINGS = "clickMenusSettings";
    public static final String PROPERITIES_CLICKMENUHELP = "clickMenuHelp";
    public static final String PROPERITIES_CLICKMENUABOUT = "clickMenuAbout";
    /**
     * PROPERITIES_CLICKOBJECT1 and PROPERITIES_CLICKDELETEOBJECT1 equal PROPERITIES_CLICKOBJECT
     * and PROPERITIES_CLICKDELETEOBJECT as text.
     */
    public static final String PROPERITIES_CLICKOBJECT1 = "clickObject";
    public static final String PROPERITIES_CLICKDELETEOBJECT1 = "clickDeleteObject";
    public static final String PROPERITIES_CLICKMENUDEVICE = "clickMenuDevice";

    public static final String PROPERITIES_CLICKDESIGNMAIN = "clickDesignMain";
    public static final String PROPERITIES_CLICKOBJECTPHOTO = "clickObjectPhoto";
    public static final String PROPERITIES_CLICKOBJECTAR = "clickObjectAR";
    public static final String PROPERITIES_CLICKOBJECTRECTANGLE = "clickObjectRectangle";
    public static final String PROPERITIES_CLICKBACKGROUNDPHOTO = "clickBackgroundPhoto";
    public static final String PROPERITIES_CLICKBACKGROUNDAR = "clickBackgroundAR";
    public static final String PROPERITIES_CLICKALIGN = "clickAlign";
    public static final String PROPERITIES_CLICKFRONTPICTURE = "clickFrontPicture";
    public static final String PROPERITIES_CLICKFRONTFLIP = "clickFrontFlip";
    public static final String PROPERITIES_CLICKBACKPICTURE = "clickBackPicture";
    public static final String PROPERITIES_CLICKBACKFLIP = "clickBackFlip";
    public static final String PROPERITIES_CLICKUNDO = "clickUndo";
    public static final String PROPERITIES_CLICKREDO = "clickRedo";
    public static final String PROPERITIES_CLICKDELETEOBJECT = "clickDeleteObject";
    public static final String PROPERITIES_CLICKDUPLICATEOBJECT = "clickDuplicateObject";
    public static final String PROPERITIES_CLICKALIGNCENTERH = "clickAlignCenterH";
    public static final String PROPERITIES_CLICKALIGNTOP = "clickAlignTop";
    public static final String PROPERITIES_CLICKALIGNCENTERV = "clickAlignCenterV";
    public static final String PROPERITIES_CLICKBACKGROUNDRESIZE = "clickBackgroundResize";
    public static final String PROPERITIES_CLICKBACKGROUNDDELETE = "clickBackgroundDelete";
    public static final String PROPERITIES_CLICKGRAYSCREEN = "clickGrayScreen";
    /**
     * Unlike its neighbours, this value contains spaces; any matching must keep them.
     */
    public static final String PROPERITIES_APPOPEN = "app Open Resume";
    public static final String PROPERITIES_APPSUSPEND = "appSuspend";

    /**
     * Duration bucket labels; they include the < and > signs and must be matched character for
     * character, including "<30mintues".
     */
    public static final String PROPERITIES_LESS_1HOUR = "<1hour";
    public static final String PROPERITIES_MORE_1HOUR = ">1hour";
    public static final String PROPERITIES_5MINUTES = "<5minutes";
    public static final String PROPERITIES_30MINTUES = "<30mintues";

    public static final String CATRA_EVENT_MAIN_MENU = "CARTA Main Menu";
    public static final String CATRA_EVENT_GUIDE_MODE_BUTTONS = "Guide Mode Buttons";
    public static final String CATRA_EVENT_OTHER_BUTTONS = "Other Buttons";
    public static final String VALUE_CARTA = "CARTA";
    public static final String VALUE_CUBIT = "CUBIT";
    /**
     * A two-slot String.format pattern: String.format(VALUE_CREATE, "a", "b") gives "a; b".
     * Passing fewer than two arguments throws MissingFormatArgumentException.
     */
    public static final String VALUE_CREATE = "%s; %s";
    /**
     * The four-letter text "NULL", not a Java null; it is a non-null string.
     */
    public static final String VALUE_NULL = "NULL";

    public static final String EVENT_SAMPLETRACKING = "SampleTracking";
    public static final String EVENT_SESSIONDURATION = "SessionDuration";

    public static final String EVENT_MAIN_MENU = "Cubit Main Menu";
    public static final String EVENT_ENTER_OBJECT_PAGE = "Edit Object Menu";
    public static final String EVENT_SELECTING_AN_OBJECT = "Selecting an Object Menu";
    public static final String EVENT_LIBRARY_PAGE = "Library Tab Events";
    public static final String EVENT_SET_OBJECT_DIMENSIONS = "Set Object Dimensions";
    public static final String EVENT_CONFIGURATION = "Configuration";
    public static final String EVENT_GENERAL_MENU = "General Menu";
    public static final String EVENT_TUTORIAL_MODE = "Tutorial Mode";
    public static final String EVENT_BLUETOOTH = "Bluetooth";
    public static final String EVENT_MAIN_PAGE = "Main Screen Events";


    /**
     * Device identifiers are lower case, and DEVICE_LDM_DW is a separate value from DEVICE_LDM.
     */
    public static final String DEVICE_CUBIT = "cubit";
    public static final String DEVICE_LDM = "ldm";
    public static final String DEVICE_WHEEL = "wheel";
    public static final String DEVICE_MILETUS = "miletus";
    public static final String DEVICE_LDM_DW = "dw099s";


    /**
     * CUBIT is 0 and CARTA is 1, so an unset int type field reads as the CUBIT type.
     */
    public static final int CARTA_PDF_TYPE = 1;
    public static final int CUBIT_PDF_TYPE = 0;
    public static final String cubitManualPdf = "CubitManual.pdf";


    /**
     * File model codes run 0 to 5, with FILE_MODEL_ROTARY last; a new code needs a value not
     * already taken here.
     */
    public static final int FILE_MODEL_UNKNOW = 0;
    public static final int FILE_MODEL_CUBIT = 1;
    public static final int FILE_MODEL_MILETUS = 2;
    public static final int FILE_AR_MEASURE = 3;
    public static final int FILE_MODEL_MILETUS_LIST = 4;
    //转盘的
    public static final int FILE_MODEL_ROTARY = 5;
    /**
     * These bytes hold the same values 0 to 5 as Set_common_type00 to 05 below, so either set
     * produces the same byte.
     */
    public static final byte DATA_00 = 0;
    public static final byte DATA_01 = 1;
    public static final byte DATA_02 = 2;
    public static final byte DATA_03 = 3;
    public static final byte DATA_04 = 4;
    public static final byte DATA_05 = 5;


    /**
     * 蓝牙设备的属性--start
     */
    public static final String LONG = "LONG";
    public static final String SHORT = "SHORT";
    public static final String STOP = "STOP";
    /**
     * 蓝牙设备的属性--end
     */
    public static final float DEFAULT_PIXEL_TO_M = 0.2f;
    public static final float DEFAULT_SCALE = 1.0f;
    /**
     * DEFAULT_PIXEL and DEFAULT_PIXEL_TO_M feed every ratio below. With a zoom rate of 1, 60
     * pixels correspond to 0.2 distance units, which is 300 pixels per unit.
     */
    public static final float DEFAULT_PIXEL = 60;
    /**
     * Base names for shared files; the two differ, so project and widget shares do not overwrite
     * each other by name.
     */
    public static final String PROJECT_SHARE_FILE_NAME = "plot";
    public static final String WIDGET_SHARE_FILE_NAME = "plobject";

    /**
     * This field is not final, so any code can reassign it; every reader sees the current value,
     * not the initial text.
     */
    public static String PLOTTING_SCALE = "plotting_scale";


    /**
     * 存储蓝牙链接属性的key--start
     */

    public static final String MEASURE_UNIT = "MEASURE_UNIT";
    /**
     * Keys for stored unit settings; the current and the last unit are kept under separate keys.
     */
    public static final String LAST_MEASURE_UNIT = "LAST_MEASURE_UNIT";

    /**
     * 存储蓝牙链接属性的key--end
     */


    public static final int ONE_FEET_EQUAL_TO_INCH = 12;
    /**
     * The float nearest one third; 6 feet times this factor gives about 2.0 yards.
     */
    public static final float ONE_FEET_EQUAL_TO_YARD = 0.33333334f;
    /**
     * One ninth, the square of the feet-to-yard factor; 9 times this gives about 1.0.
     */
    public static final float ONE_FEET_M_EQUAL_TO_YARD = 0.11111111f;
    /**
     * 2 metres times this factor gives 6.56166 feet.
     */
    public static final float ONE_METER_EQUAL_TO_FEET = 3.28083f;
    /**
     * Close to the square of ONE_METER_EQUAL_TO_FEET (3.28083 squared is about 10.7638); 1 times
     * this gives 10.76391.
     */
    public static final float ONE_METER_M_EQUAL_TO_FEET = 10.76391f;

    /**
     * An int, so multiplying an int metre value stays integral: 3 gives 300.
     */
    public static final int ONE_METER_EQUAL_TO_CM = 100;


    /*
     * 激光模组的最大深度
     */
    public static final int MAX_DEPTH_M = 12262;
    /**
     * 482754 is about 39.37 times 12262, so the two fields express one depth limit in two units; a
     * change to one needs the matching change to the other.
     */
    public static final int MAX_DEPTH_INCH = 482754;


    /*
     * 轮子的每个点的间距
     */
    public static float POINT_DISTANCE = SmartWheelConfig.getInstance().getZoomeRate() * DEFAULT_PIXEL_TO_M / DEFAULT_PIXEL;
    /**
     * Computed once, when the class initializes, from the zoom rate in SmartWheelConfig.
     * DISTANCE_POINT is the reciprocal of POINT_DISTANCE: with zoom 2, POINT_DISTANCE is 2 × 0.2 /
     * 60 ≈ 0.00667 and DISTANCE_POINT is 150. A zoom rate of 0 makes DISTANCE_POINT Infinity,
     * because float division does not throw.
     */
    public static float DISTANCE_POINT = DEFAULT_PIXEL / (SmartWheelConfig.getInstance().getZoomeRate() * DEFAULT_PIXEL_TO_M);
    /**
     * Also divides by the config scale: with zoom 1 and scale 2, 60 / (1 × 0.2 × 2) = 150.
     */
    public static float SCALE_DISTANCE_POINT = DEFAULT_PIXEL / (SmartWheelConfig.getInstance().getZoomeRate() * DEFAULT_PIXEL_TO_M * SmartWheelConfig.getInstance().getScale());
    /**
     * The same two ratios as above, but built from getBgMixScale instead of the zoom rate; each of
     * the two background fields is the reciprocal of the other.
     */
    public static float BG_MIN_SACLE_DISTANCE_POINT = DEFAULT_PIXEL / (SmartWheelConfig.getInstance().getBgMixScale() * DEFAULT_PIXEL_TO_M);
    public static float BG_MIN_SACLE_POINT_DISTANCE = SmartWheelConfig.getInstance().getBgMixScale() * DEFAULT_PIXEL_TO_M / DEFAULT_PIXEL;
    /**
     * Final, unlike the ratio fields above it, so updateScaleValue does not change it.
     */
    public static final float minMScale = 0.04f;

    /*
     * 轮子的中心偏移量
     */
    public static float OFF_CENTER_X = 0;
    /**
     * Both offsets start at 0. In this class only updateScaleValue changes them, and only when a
     * background image model is present.
     */
    public static float OFF_CENTER_Y = 0;

    /**
     * A mutable flag starting false; no method shown here writes it.
     */
    public static boolean WHEEL_GUIDE = false;
    /**
     * Starts false. updateShareValue replaces it with the stored preference, passing true as the
     * second argument.
     */
    public static boolean IS_START_DRAW_PATH = false;
    public static boolean PLOTT_MILETUS_WITH_GYROSCOPE = false;


    /**
     * The OBJECT_IMAGE_ codes form their own 0 to 2 range. They overlap in value with the AR_ and
     * CUBIT_DATA_ codes, so an int alone does not say which set it belongs to.
     */
    public static final int OBJECT_IMAGE_INIT = 0;
    public static final int OBJECT_IMAGE_FRONT = 1;
    public static final int OBJECT_IMAGE_BACKGROUND = 2;

    /**
     * These take 4 and 5, past AR_POLYGON's 3, so they do not collide with the AR_ type codes.
     */
    public static final int AR_BG_OBJ = 4;
    public static final int PHOTO_OBJECT = 5;


    public static final int CUBIT_DATA_LASER = 0;
    public static final int CUBIT_DATA_WHEEL = 1;


    /**
     * UUID.fromString runs during class initialization. A malformed string would throw
     * IllegalArgumentException, wrapped in ExceptionInInitializerError, and make the whole class
     * unusable.
     */
    public static final UUID UUID_SERVICE = UUID.fromString("fffffff0-0000-0000-0000-004e00570049");
    public static final UUID UUID_CHARACTERISTIC_Cubit = UUID.fromString("fffffff5-0000-0000-0000-004e00570049");
    public static final UUID UUID_CHARACTERISTIC_SmartWheel = UUID.fromString("fffffff2-0000-0000-0000-004e00570049");
    public static final UUID UUID_CHARACTERISTIC_Laser = UUID.fromString("fffffff1-0000-0000-0000-004e00570049");


    /**
     * Several of these hold the same text as the fields above: UUID_WRITE1 equals UUID_SERVICE,
     * UUID_READ1 equals UUID_CHARACTERISTIC_Laser, UUID_NOTIFY1 equals
     * UUID_CHARACTERISTIC_SmartWheel and UUID_NOTIFY_NEW5 equals UUID_CHARACTERISTIC_Cubit. A UUID
     * compared with equals therefore matches both names.
     */
    public static final UUID UUID_SERVICE_NEW1 = UUID.fromString("ffffface-0000-0000-0000-004e00570049");
    public static final UUID UUID_WRITE1 = UUID.fromString("fffffff0-0000-0000-0000-004e00570049");
    public static final UUID UUID_READ1 = UUID.fromString("fffffff1-0000-0000-0000-004e00570049");
    public static final UUID UUID_NOTIFY1 = UUID.fromString("fffffff2-0000-0000-0000-004e00570049");
    public static final UUID UUID_NOTIFY_NEW3 = UUID.fromString("fffffff3-0000-0000-0000-004e00570049");
    public static final UUID UUID_NOTIFY_NEW4 = UUID.fromString("fffffff4-0000-0000-0000-004e00570049");
    public static final UUID UUID_NOTIFY_NEW5 = UUID.fromString("fffffff5-0000-0000-0000-004e00570049");
    public static final UUID UUID_NOTIFY_NEW6 = UUID.fromString("fffffff6-0000-0000-0000-004e00570049");

    /**
     * Java hex literals ignore case, so 0xfaCe, 0xface and 0xfacE are the same int.
     * UUID_SERVICE_NEW2 and UUID_FILTER_3 therefore pass the same argument to UuidUtil.toUuid.
     */
    public static final UUID UUID_SERVICE_DEVICE_INFO = UuidUtil.toUuid(0x180A);
    public static final UUID UUID_SERVICE_NEW2 = UuidUtil.toUuid(0xfaCe);
    public static final UUID UUID_BATTY_SERVICE = UuidUtil.toUuid(0x180F);
    public static final UUID UUID_WRITE2 = UuidUtil.toUuid(0xfff0);
    public static final UUID UUID_READ2 = UuidUtil.toUuid(0xfff1);
    public static final UUID UUID_NOTIFY2 = UuidUtil.toUuid(0xfff2);
    public static final UUID UUID_NOTIFY3 = UuidUtil.toUuid(0xfff3);
    public static final UUID UUID_NOTIFY4 = UuidUtil.toUuid(0xfff4);
    public static final UUID UUID_NOTIFY5 = UuidUtil.toUuid(0xfff5);
    public static final UUID UUID_NOTIFY6 = UuidUtil.toUuid(0xfff6);
    public static final UUID UUID_NOTIFY7 = UuidUtil.toUuid(0x1524);
    public static final UUID UUID_BATTY_NOTIFY = UuidUtil.toUuid(0x2A19);


    /**
     * The service is built with UuidUtil.toUuid, while the two characteristics are full UUID
     * strings parsed with fromString.
     */
    public static final UUID UUID_CARTA_OTA_SERVICE = UuidUtil.toUuid(0xfe59);
    public static final UUID UUID_CARTA_OTA_DFU_CONTROL_POINT = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    public static final UUID UUID_CARTA_OTA_DFU_PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");

    /**
     * Passes the same 0xfff0 as UUID_WRITE2, so the two fields get the same argument.
     */
    public static final UUID UUID_CUBIT_OTA_SERVICE = UuidUtil.toUuid(0xfff0);
    public static final UUID UUID_FILTER_1 = UuidUtil.toUuid(0xfe);
    public static final UUID UUID_FILTER_2 = UuidUtil.toUuid(0xfffe);
    public static final UUID UUID_FILTER_3 = UuidUtil.toUuid(0xfacE);
    public static final UUID UUID_FILTER_4 = UuidUtil.toUuid(0xcafE);
    /**
     * fromString accepts upper-case hex, but UUID.toString returns lower case. Comparing a
     * toString result to these literals as strings fails, while comparing UUIDs with equals works.
     */
    public static final UUID UUID_CUBIT_OTA_WRITE_SERVICE = UUID.fromString("F000FFC0-0451-4000-B000-000000000000");
    public static final UUID UUID_CUBIT_OAD_IMAGE_IDENTIFY = UUID.fromString("F000FFC1-0451-4000-B000-000000000000");
    public static final UUID UUID_CUBIT_OAD_IMAGE_BLOCK = UUID.fromString("F000FFC2-0451-4000-B000-000000000000");

    /**
     * Parsed from full strings instead of UuidUtil.toUuid, like the Cubit OTA characteristics
     * above.
     */
    public static final UUID UUID_CUBIT_OTA_CONNECT_SERVICE = UUID.fromString("0000ccc0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_CUBIT_OTA_CONNECT_PARAMS = UUID.fromString("0000ccc2-0000-1000-8000-00805f9b34fb");


    /**
     * A float width shared by all 3D widget borders that use it.
     */
    public static final float WIDGET_3D_BORDER_WIDTH = 0.01f;


    public static final int WHEEL_GUIDE_FROM = 1; //wheel 直线导航模式
    public static final int WHEEL_START_FROM = 2; //起始点模式
    public static final int WHEEL_PATH_MODE = 2; //wheel 任意模式
    public static final int CUBIT_GUIDE = 0; //cubit 一次测量模式


    /**
     * private Font setting
     */
    public static final int init = 1;
    /**
     * Font style codes run consecutively from 1 (init) to 14 (thinItalic); a new style needs 15 or
     * above to stay unique.
     */
    public static final int black = 2;
    public static final int blackItalic = 3;
    public static final int bold = 4;
    public static final int boldItalic = 5;
    public static final int hairline = 6;
    public static final int hairlineItalic = 7;
    public static final int italic = 8;
    public static final int light = 9;
    public static final int lightItalic = 10;
    public static final int medium = 11;
    public static final int mediumItalic = 12;
    public static final int thin = 13;
    public static final int thinItalic = 14;
    //    界面模式
    public static final int CUSTOM_MODE = 6;
    /**
     * The mode values are not consecutive (0, 1, 3, 4, 5, 6), and value 2 is not used in this
     * group.
     */
    public static final int LINE_MODE = 1;
    public static final int RECTANGLE_MODE = 0;
    public static final int ADD_NOTE_MODE = 3;
    public static final int REFERENCE_LINE_MODE = 5;
    public static final int ADD_MARK_MODE = 4;
    /**
     * Mutable global mode that starts equal to DEFAULT_MODE (-1). Test for "no mode" with
     * DEFAULT_MODE, not with 0, because 0 is RECTANGLE_MODE.
     */
    public static int CURRENT_MODE = -1;
    public static final int DEFAULT_MODE = -1;

    /**
     * The first four codes are decimal 1001 to 1004. LDM_Set_Laser_Mode is hex 0x100C, which is
     * 4108 and does not follow them.
     */
    public static final int LDM_Read_Measurement_Data = 1001;
    public static final int LDM_Report_Error = 1002;
    public static final int LDM_Read_Historical_Record = 1003;
    public static final int LDM_Set_Continuous_Measurement_Mode = 1004;
    public static final int LDM_Set_Laser_Mode = 0x100C;
    /**
     * The SWS codes run consecutively from 0x1770 to 0x1777, which is 6000 to 6007 in decimal.
     */
    public static final int SWS_Read_Measurement_Data = 0x1770;
    public static final int SWS_Get_Wheel_Perimeter = 0x1771;
    public static final int SWS_Set_Motion_Mode = 0x1772;
    public static final int SWS_Set_Motion_Points = 0x1773;
    public static final int SWS_Clear_Current_Result = 0x1774;
    public static final int SWS_Set_Distance_Unit = 0x1775;
    public static final int SWS_Set_Switch_Initiative_Report = 0x1776;
    public static final int SWS_Set_Origin = 0x1777;

    /**
     * The Cubit codes run consecutively from 0x1B58 to 0x1B60, which is 7000 to 7008 in decimal.
     */
    public static final int Cubit_Set_Laser_Model = 0x1B58;
    public static final int Cubit_Read_Measurement_Data = 0x1B59;
    public static final int Cubit_Report_Error = 0x1B5A;
    public static final int Cubit_Set_Continuous_Measurement = 0x1B5B;
    public static final int Cubit_Clear_Current_Result = 0x1B5C;
    public static final int Cubit_Set_Distance_Unit = 0x1B5D;
    public static final int Cubit_Set_Motion_Mode = 0x1B5E;
    public static final int Cubit_Set_Motion_Points = 0x1B5F;
    public static final int Cubit_Set_Origin = 0x1B60;

    /**
     * Byte codes 0 to 5, equal in value to DATA_00 to DATA_05.
     */
    public static final byte Set_common_type00 = 0;
    public static final byte Set_common_type01 = 0x01;

    public static final byte Set_common_type02 = 0x02;
    public static final byte Set_common_type03 = 0x03;
    public static final byte Set_common_type04 = 0x04;
    public static final byte Set_common_type05 = 0x05;



    //widgetType



    public static final int WIDGET__NONE = 0;
    /**
     * Widget type codes run 0 to 9 without gaps, continuing with the 3D types below; a new type
     * takes 10.
     */
    public static final int WIDGET_RECTANGLE = 1;
    public static final int WIDGET_LINE = 2;
    public static final int WIDGET_CUSTOM = 3;
    public static final int WIDGET_REFERENCE = 4;
    public static final int WIDGET_PHOTO = 5;
    public static final int WIDGET_3DTV = 6;

    public static final int WIDGET_3DFRAME = 7;
    public static final int WIDGET_3DCIRCLE = 8;
    public static final int WIDGET_3DSQUARE = 9;


    /**
     * Side codes: TOP 0, BOTTOM 1, LEFT 2, RIGHT 3.
     */
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int TOP = 0;
    /**
     * Orientation reuses 0 and 1, the same values as TOP and BOTTOM, and FONT and ICON reuse 2 and
     * 1. The meaning of a value depends on which group the caller expects.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    public static final int FONT = 2;
    public static final int ICON = 1;

    /**
     * Step indexes are zero-based: FIR_STEP is 0 and SEVENTH_STEP is 6. UNKNOW is -1, outside that
     * range.
     */
    public static final int UNKNOW = -1;
    public static final int FIR_STEP = 0;
    public static final int SEC_STEP = 1;
    public static final int THIRD_STEP = 2;
    public static final int FOURTH_STEP = 3;
    public static final int FIFTH_STEP = 4;
    public static final int SIXTH_STEP = 5;
    public static final int SEVENTH_STEP = 6;


    /**
     * Recomputes the point/distance ratios from the current zoom and scale,
     * and takes the center offset from the background image if one is set.
     */
    public static void updateScaleValue() {
        // Each line reads SmartWheelConfig again and uses the same formulas as the field
        // initializers. After this call, the ratios match what class loading would produce from
        // the current zoom, scale and background scale.
        POINT_DISTANCE = SmartWheelConfig.getInstance().getZoomeRate() * DEFAULT_PIXEL_TO_M / DEFAULT_PIXEL;
        DISTANCE_POINT = DEFAULT_PIXEL / (SmartWheelConfig.getInstance().getZoomeRate() * DEFAULT_PIXEL_TO_M);
        BG_MIN_SACLE_DISTANCE_POINT = DEFAULT_PIXEL / (SmartWheelConfig.getInstance().getBgMixScale() * DEFAULT_PIXEL_TO_M);
        BG_MIN_SACLE_POINT_DISTANCE = SmartWheelConfig.getInstance().getBgMixScale() * DEFAULT_PIXEL_TO_M / DEFAULT_PIXEL;
        SCALE_DISTANCE_POINT = DEFAULT_PIXEL / (SmartWheelConfig.getInstance().getZoomeRate() * DEFAULT_PIXEL_TO_M * SmartWheelConfig.getInstance().getScale());
        // When no background image model is set, the offsets are not reset to 0 and keep whatever
        // values they last held.
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        if (drawingBackgroundImageModel != null) {
            OFF_CENTER_X = drawingBackgroundImageModel.getCenter_x();
            OFF_CENTER_Y = drawingBackgroundImageModel.getCenter_y();
        }
    }

    /**
     * Reloads the drawing flags from the shared preferences.
     */
    public static void updateShareValue() {
        // Both flags are overwritten on every call, so reading them before the first call gives
        // their static starting value, false.
        IS_START_DRAW_PATH = SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH, true);
        PLOTT_MILETUS_WITH_GYROSCOPE = SharedUtil.getPreferBool(SharedKey.PLOTT_MILETUS_WITH_GYROSCOPE, false);
    }


}
