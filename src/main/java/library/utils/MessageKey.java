/*
 * Defines a flat table of public static final String constants and nothing else: there are no
 * methods, no mutable state and no order of calls to respect. Each value is a string literal that,
 * apart from the three fields whose values are noted below, repeats its own field name letter for
 * letter, so a value seen in a log or debugger leads straight back to its field. Every field is a
 * compile-time constant, so other code can compare against it with equals or use it as a case
 * label in a switch on a String. The compiler copies each value into every class that reads it, so
 * after changing a value, recompile every class that reads it or it keeps the old string.
 */
package library.utils;

/**
 * Declares no constructor, so it gets the default public one, but every member is static, so
 * callers read a key as MessageKey.NAME and never need an instance.
 */
public class MessageKey {
    /**
     * The order and grouping of fields in this class have no effect at runtime; only the string
     * values matter when keys are compared.
     */
    public final static String HIDE_LAYOUT = "HIDE_LAYOUT";
    public final static String CREATE_DETECT_PHOTO = "CREATE_DETECT_PHOTO";
    public final static String TEMP_CLEAR = "TEMP_CLEAR";
    public final static String TEMP_TEST = "TEMP_TEST";
    public final static String BACK_EDIT = "BACK_EDIT";
    public final static String CREATE_DETECT_RECT = "CREATE_DETECT_RECT";
    public final static String LOCK = "LOCK";
    public final static String UPDATE_ZOOME_RATE = "UPDATE_ZOOME_RATE";
    public final static String STOP_HAND = "STOP_HAND";
    /**
     * FLASH is a prefix of FLASH_UPDATE's value: "FLASH_UPDATE".startsWith("FLASH") is true while
     * "FLASH".equals("FLASH_UPDATE") is false, so only an exact equals comparison keeps the two
     * apart.
     */
    public final static String FLASH = "FLASH";
    public final static String FLASH_UPDATE = "FLASH_UPDATE";
    /**
     * Both this value and the next begin with "SHORE_PROGRESS_", so a prefix test on that text
     * matches either one; an exact comparison picks one.
     */
    public final static String SHORE_PROGRESS_DIALOG = "SHORE_PROGRESS_DIALOG";
    public final static String SHORE_PROGRESS_FLOAT_IMAGE = "SHORE_PROGRESS_FLOAT_IMAGE";
    public final static String CLEAR_DATA = "CLEAR_DATA";
    public final static String CAL_AREA = "CAL_AREA";
    public final static String CAL_EQUAL = "CAL_EQUAL";
    public final static String WARN_INFO = "WARN_INFO";
    public final static String SAVE_MEASUREMENT = "SAVE_MEASUREMENT";
    public final static String CLOSE_DRAWERLAYOUT = "CLOSE_DRAWERLAYOUT";
    public final static String SEARCH = "SEARCH";
    public final static String ALIGN_DISMISS = "ALIGN_DISMISS";
    public final static String BG_DISMISS = "BG_DISMISS";
    public final static String WHEEL_BG_DISMISS = "WHEEL_BG_DISMISS";
    public final static String BG_RESIZE = "BG_RESIZE";
    public final static String UPDATE_VIEW = "UPDATE_VIEW";
    public final static String COMPLETE_ADD_BG = "COMPLETE_ADD_BG";
    public final static String CLEAR_DRAG_DATA = "CLEAR_DRAG_DATA";
    /**
     * MARK_EDIT is a prefix of MARK_EDIT_ADD_SHOW, so matching by startsWith on this value would
     * also fire for the next one.
     */
    public final static String MARK_EDIT = "MARK_EDIT";
    public final static String MARK_EDIT_ADD_SHOW = "MARK_EDIT_ADD_SHOW";
    public final static String ADJUSTMENT_POINT_RESULT = "ADJUSTMENT_POINT_RESULT";
    public final static String ADD_OBJEZCT_DISMISS = "ADD_OBJEZCT_DISMISS";
    /**
     * Distinct from ADD_LIBRARY further down even though this value starts with it:
     * "ADD_LIBRARY_DISMISS".startsWith("ADD_LIBRARY") is true, so only equals separates them.
     */
    public final static String ADD_LIBRARY_DISMISS = "ADD_LIBRARY_DISMISS";
    public final static String SHOW_OBJECT_DEMO = "SHOW_OBJECT_DEMO";
    public final static String UPDATE_PROJECT_LIST = "UPDATE_PROJECT_LIST";
    /**
     * Has a different value from DLG_FILE_RENAME further down, so code comparing against one never
     * reacts to the other.
     */
    public final static String FILE_RENAME = "FILE_RENAME";
    public final static String COMMAND_SET_WIDGT_LENGTH = "COMMAND_SET_WIDGT_LENGTH";
    public final static String COMMAND_POSITION_TOP = "COMMAND_POSITION_TOP";
    public final static String COMMAND_POSITION_CENTER = "COMMAND_POSITION_CENTER";
    public final static String COMMAND_POSITION_VERTICAL = "COMMAND_POSITION_VERTICAL";
    public final static String CLICK_WHEEL_BG = "CLICK_WHEEL_BG";
    public final static String ENTER_WHEEL_START = "ENTER_WHEEL_START";
    /**
     * Separate from DLG_FILE_DELETE; the two values share the suffix "FILE_DELETE", so endsWith or
     * contains on that suffix matches both.
     */
    public final static String FILE_DELETE = "FILE_DELETE";
    /**
     * Most fields from here down to AR_QUIT_GUIDE begin with "AR_", as do AR_PAGE_CLOSE and
     * AR_EXIST_BG further down, so a test on the "AR_" prefix catches all of them, while
     * ADD_AR_WIDGET_FROM_LIBRARY does not start with it.
     */
    public final static String AR_PAGE_DONE = "AR_PAGE_DONE";
    public final static String AR_SELECT = "AR_SELECT";
    public final static String AR_CENTER_V = "AR_CENTER_V";
    public final static String AR_CENTER_H = "AR_CENTER_H";
    public final static String AR_SPACE_V = "AR_SPACE_V";
    /**
     * AR_BG_ADD, AR_BG_DEL, AR_BG_LIST_UPDATE and AR_BG_TYPE all start with "AR_BG_", a narrower
     * prefix inside the "AR_" set.
     */
    public final static String AR_BG_ADD = "AR_BG_ADD";
    public final static String AR_SPACE_H = "AR_SPACE_H";
    public final static String AR_DELETE = "AR_DELETE";
    public final static String AR_ROTATE = "AR_ROTATE";
    public final static String AR_DR = "AR_DR";
    public final static String AR_TOP = "AR_TOP";
    public final static String AR_RIGHT = "AR_RIGHT";
    public final static String AR_LEFT = "AR_LEFT";
    public final static String AR_BOTTOM = "AR_BOTTOM";
    public final static String AR_BG_DEL = "AR_BG_DEL";
    public final static String AR_ADD_OBJECT = "AR_ADD_OBJECT";
    public final static String AR_REPLACE = "AR_REPLACE";
    public final static String AR_GUIDE = "AR_GUIDE";
    public final static String AR_CHANGE_BACKGROUND = "AR_CHANGE_BACKGROUND";
    public final static String AR_CHANGE_UNIT = "AR_CHANGE_UNIT";
    public final static String AR_SHARE = "AR_SHARE";
    public final static String AR_BG_LIST_UPDATE = "AR_BG_LIST_UPDATE";
    public final static String AR_CLEAR = "AR_CLEAR";
    public final static String AR_BG_TYPE = "AR_BG_TYPE";
    public final static String AR_ENTER_GUIDE = "AR_ENTER_GUIDE";
    public final static String AR_EXIST_GUIDE_PAGE = "AR_EXIST_GUIDE_PAGE";
    public final static String AR_MEASUREMENT_DIS = "AR_MEASUREMENT_DIS";
    public final static String AR_QUIT_GUIDE = "AR_QUIT_GUIDE";
    public final static String ON_PAGE_SELECTED = "ON_PAGE_SELECTED";
    public final static String DUPLCATETHE_SELECT = "DUPLCATETHE_SELECT";
    /**
     * Unlike its neighbours, the value ends with an underscore that the field name lacks, so
     * "CHOOSE_CAMERA".equals(CHOOSE_CAMERA) is false; code must read this field instead of
     * retyping its name. It also differs from CHOOSE_FROM_CAMERA and WIDGET_CHOOSE_CAMERA.
     */
    public final static String CHOOSE_CAMERA = "CHOOSE_CAMERA_";
    public final static String CHOOSE_LASER = "CHOOSE_LASER";
    public final static String CUBIC_CLICK = "CUBIC_CLICK";
    public final static String PHONE_CALL = "PHONE_CALL";
    public final static String SEND_EMAIL = "SEND_EMAIL";
    /**
     * Has its own value, distinct from AR_PAGE_DONE, though it shares the "AR_" prefix with that
     * run.
     */
    public final static String AR_PAGE_CLOSE = "AR_PAGE_CLOSE";
    /**
     * These four values pair OPEN and CLOSE with PATH_ITEM and WIDGET_ITEM; each is distinct, so
     * each of the four is matched on its own.
     */
    public final static String OPEN_PATH_ITEM = "OPEN_PATH_ITEM";
    public final static String OPEN_WIDGET_ITEM = "OPEN_WIDGET_ITEM";
    public final static String CLOSE_PATH_ITEM = "CLOSE_PATH_ITEM";
    public final static String CLOSE_WIDGET_ITEM = "CLOSE_WIDGET_ITEM";
    public final static String GUIDE_PATH = "GUIDE_PATH";
    public final static String CANCEL_COLLECTION = "CANCEL_COLLECTION";
    public final static String CLOSE_ACTIVITY = "CLOSE_ACTIVITY";
    public final static String CHOOSE_CUBIT_VALUE = "CHOOSE_CUBIT_VALUE";
    public final static String VIDEO_GUIDE = "VIDEO_GUIDE";
    public final static String VIDEO_GUIDE_CLOSE = "VIDEO_GUIDE_CLOSE";
    public final static String PLAY_VIDEO = "PLAY_VIDEO";
    public final static String CHOOSE_WHEEL = "CHOOSE_WHEEL";
    public final static String LONG_CLICK_MARK = "LONG_CLICK_MARK";
    /**
     * Starts with the value of LONG_PRESS further down: "LONG_PRESS_MODE".startsWith("LONG_PRESS")
     * is true, so a prefix test on LONG_PRESS matches both.
     */
    public final static String LONG_PRESS_MODE = "LONG_PRESS_MODE";
    public final static String DEL_CAL_DATA = "DEL_CAL_DATA";
    public final static String HIDE_PATH = "HIDE_PATH";
    public final static String HIDE_START_BTN = "HIDE_START_BTN";
    public final static String CHOOSE_PHOTO_LIB = "CHOOSE_PHOTO_LIB";
    /**
     * CHOOSE_AR and CHOOSE_FROM_AR are different strings, as are CHOOSE_PHOTO_LIB and
     * CHOOSE_FROM_PHOTO_LIB; neither pair is interchangeable in an equals test.
     */
    public final static String CHOOSE_AR = "CHOOSE_AR";
    public final static String CHOOSE_FROM_AR = "CHOOSE_FROM_AR";
    public final static String CHOOSE_FROM_CAMERA = "CHOOSE_FROM_CAMERA";
    public final static String CHOOSE_FROM_PHOTO_LIB = "CHOOSE_FROM_PHOTO_LIB";
    public final static String SCROLL_TOP = "SCROLL_TOP";
    public final static String SCROLL_BOTTOM = "SCROLL_BOTTOM";
    public final static String OUT_BG = "OUT_BG";
    public final static String CHANGE_TEXT = "CHANGE_TEXT";
    public final static String CHANGE_SORT = "CHANGE_SORT";
    public final static String CHANGE_COLOR = "CHANGE_COLOR";
    /**
     * Differs from AR_CHANGE_UNIT and CHANGE_APP_UNIT; "AR_CHANGE_UNIT".endsWith("CHANGE_UNIT") is
     * true, so only exact comparison separates them.
     */
    public final static String CHANGE_UNIT = "CHANGE_UNIT";
    /**
     * SHARE_FILE and FILE_SHARE hold different values, so a key compared against one does not
     * match the other.
     */
    public final static String SHARE_FILE = "SHARE_FILE";
    /**
     * This value is a prefix of the next one, DISTANCE_ALERT_CHANGEUNIT_COMPLETE, so a startsWith
     * test on it fires for both.
     */
    public final static String DISTANCE_ALERT_CHANGEUNIT = "DISTANCE_ALERT_CHANGEUNIT";
    public final static String DISTANCE_ALERT_CHANGEUNIT_COMPLETE = "DISTANCE_ALERT_CHANGEUNIT_COMPLETE";
    public final static String CHANGE_FILE_MODEL_NAME = "CHANGE_FILE_MODEL_NAME";
    public final static String CHANGE_PROJECT_MODEL_NAME = "CHANGE_PROJECT_MODEL_NAME";
    public final static String MOVE_GROUP_SURE = "MOVE_GROUP_SURE";

    public final static String SHOW_CALCULATION_DLG = "SHOW_CALCULATION_DLG";
    public final static String SHOW_SAVE_VOLUME = "SHOW_SAVE_VOLUME";
    public final static String SUB_X_Y_CHANGE = "SUB_X_Y_CHANGE";

    public final static String SAVE_VOLUME_NAME = "SAVE_VOLUME_NAME";
    public final static String SAVE_CAL_DATA = "SAVE_CAL_DATA";
    public final static String CHANGE_APP_UNIT = "CHANGE_APP_UNIT";
    public final static String SAVE_CAL_DEL_DATA = "SAVE_CAL_DEL_DATA";
    public final static String CLICK_LINE_BREAK = "CLICK_LINE_BREAK";
    public final static String REMOVE_FROM_LIBRARY = "REMOVE_FROM_LIBRARY";
    /**
     * ADD_ACTION is a prefix of ADD_ACTION_DATA and ADD_ACTION_ITEM_CLICK; exact equals is what
     * keeps the three apart.
     */
    public final static String ADD_ACTION = "ADD_ACTION";
    public final static String UPDATE_GUIDE_INDEX = "UPDATE_GUIDE_INDEX";
    public final static String ADD_ACTION_DATA = "ADD_ACTION_DATA";
    public final static String ADD_ACTION_ITEM_CLICK = "ADD_ACTION_ITEM_CLICK";
    public final static String CLICK_MEASUREMENT = "CLICK_MEASUREMENT";
    public final static String CLICK_PATH = "CLICK_PATH";
    public final static String NOTIFICATION_SAVE_DATA = "NOTIFICATION_SAVE_DATA";
    public final static String POSITION = "POSITION";
    public final static String LINE_BREAK_ACTION = "LINE_BREAK_ACTION";
    public final static String QUICK_PATH_ITEM_CLICK = "QUICK_PATH_ITEM_CLICK";
    public final static String DEL_PATH = "DEL_PATH";
    public final static String ADD_PATH = "ADD_PATH";
    public final static String ADD_WIDGET_FROM_LIBRARY = "ADD_WIDGET_FROM_LIBRARY";
    public final static String ADD_AR_WIDGET_FROM_LIBRARY = "ADD_AR_WIDGET_FROM_LIBRARY";
    public final static String CANCEL_SAVE_WIDGET = "CANCEL_SAVE_WIDGET";
    /**
     * The value does not repeat the field name: it is "BG_PHOTO_COMPLETE", and the next field
     * holds "BG_PHOTO_COMPLETE_NO". Searching text for the field name will not find the value, and
     * a startsWith test on this value also matches the next one.
     */
    public final static String MASK_MEASUREMENT_CORRECT_YES = "BG_PHOTO_COMPLETE";
    public final static String MASK_MEASUREMENT_CORRECT_NO = "BG_PHOTO_COMPLETE_NO";
    public final static String MEASURE_FRG_COMPLETE_CLICK = "MEASURE_FRG_COMPLETE_CLICK";
    public final static String GO_EDIT_ACT = "GO_EDIT_ACT";
    public final static String REVIEW_OBJECT = "REVIEW_OBJECT";
    public final static String ADD_ITEM_LAYOUT = "ADD_ITEM_LAYOUT";
    public final static String ADD_NEW_GROUP = "ADD_NEW_GROUP";
    public final static String COMMAND_LINE_OF_REFERENCE = "COMMAND_LINE_OF_REFERENCE";
    public final static String MASK_ADD_ANCHOR = "MASK_ADD_ANCHOR";
    public final static String COMPLETE_ESTIMATOR_GUIDE = "COMPLETE_ESTIMATOR_GUIDE";
    public final static String CHOOSE_PATH_OBJECT_DATA = "CHOOSE_PATH_OBJECT_DATA";
    public final static String CHOOSE_PATH_OBJECT = "CHOOSE_PATH_OBJECT";
    /**
     * WHEEL_GUIDE_CLEAR begins with the value of WHEEL_GUIDE further down, as do WHEEL_GUIDE_MODEL
     * and WHEEL_GUIDE_NEXT_POINT.
     */
    public final static String WHEEL_GUIDE_CLEAR = "WHEEL_GUIDE_CLEAR";
    public final static String CHOOSE_PATH_DATA_INDEX = "CHOOSE_PATH_DATA_INDEX";
    public final static String ENTER_CUBIT_GUIDE = "ENTER_CUBIT_GUIDE";
    public final static String ENTER_WHEEL_GUIDE = "ENTER_WHEEL_GUIDE";
    public final static String SHOW_NOTE = "SHOW_NOTE";
    public final static String NEED_BACKGROUND = "NEED_BACKGROUND";


    /**
     * IS_START_WHEEL_GUIDE and ENTER_WHEEL_GUIDE have different values, so each needs its own
     * comparison.
     */
    public final static String IS_START_WHEEL_GUIDE = "IS_START_WHEEL_GUIDE";
    public final static String GET_PROJECT_MODEL_DATA = "GET_PROJECT_MODEL_DATA";
    public final static String COMMAND_LL_NOTE = "COMMAND_LL_NOTE";
    public final static String REMOVE_CLOSE_LINE = "REMOVE_CLOSE_LINE";
    public final static String COMMAND_LL_PEN = "COMMAND_LL_PEN";
    /**
     * Distinct from SHARE_FILE and from DLG_FILE_SHARE; "DLG_FILE_SHARE".endsWith("FILE_SHARE") is
     * true, so a suffix test matches both.
     */
    public final static String FILE_SHARE = "FILE_SHARE";
    public final static String FILE_NAME_USED = "FILE_NAME_USED";
    public final static String COMMAND_LL_RECTANGLE = "COMMAND_LL_RECTANGLE";
    /**
     * A prefix of LONG_PRESS_MODE's value, so only equals treats the two as different keys.
     */
    public final static String LONG_PRESS = "LONG_PRESS";
    public final static String HIDE_CURVE_MODE = "HIDE_CURVE_MODE";
    public final static String COMMAND_ENTER_EDIT = "COMMAND_ENTER_EDIT";
    public final static String COMMAND_LL_PAINT_NONE = "COMMAND_LL_PAINT_NONE";
    public final static String COMMAND_DUPLICATE_FILE = "COMMAND_DUPLICATE_FILE";

    public final static String COMMAND_DELETE_SELECT = "COMMAND_DELETE_SELECT";
    public final static String GO_PAINT_ROUTE_ACT = "GO_PAINT_ROUTE_ACT";
    public final static String GO_IMAGE = "GO_IMAGE";
    public final static String UPDATE_LIBRARY = "UPDATE_LIBRARY";
    public final static String CREATE_OBJECT = "CREATE_OBJECT";
    public final static String CREATE_OBJECT_DLG = "CREATE_OBJECT_DLG";
    public final static String DEL_CALCULATION = "DEL_CALCULATION";
    public final static String DEL_CALCULATION_DATA = "DEL_CALCULATION_DATA";
    public final static String ADD_LIBRARY = "ADD_LIBRARY";
    public final static String ADD_SUB_AREA_DATA = "ADD_SUB_AREA_DATA";
    public final static String KEYBOARD = "KEYBOARD";
    public final static String SET_FIRST = "SET_FIRST";
    public final static String ENTER_GUIDE = "ENTER_GUIDE";
    public final static String ADD_MAP = "ADD_MAP";
    public final static String NOPE_OBJECT = "NOPE_OBJECT";
    public final static String ADD_RADIUS = "ADD_RADIUS";
    public final static String NOTE_IMAGE = "NOTE_IMAGE";
    /**
     * The value is "DLG_DEL_SURE", identical to the DLG_DEL_SURE field's, so equals cannot tell a
     * key given as one from a key given as the other, and both cannot stand as case labels in one
     * switch because the compiler rejects a duplicate label.
     */
    public final static String NOTE_SELECT_PATH = "DLG_DEL_SURE";
    public final static String ADD_NOTE_IMAGE = "ADD_NOTE_IMAGE";
    public final static String ADD_NOTE = "ADD_NOTE";
    public final static String ADD_POLYGON = "ADD_POLYGON";
    public final static String ADD_PHOTO = "ADD_PHOTO";
    public final static String GUIDE = "GUIDE";
    public final static String SAVE_CAL_NAME = "SAVE_CAL_NAME";
    public final static String SLOPE_COMPLETE = "SLOPE_COMPLETE";
    public final static String ENTER_CAL_NAME = "ENTER_CAL_NAME";
    public final static String UPDATE_ANGLE = "UPDATE_ANGLE";
    public final static String SET_DIS_ALERT = "SET_DIS_ALERT";
    public final static String CUBIT_CRITERION = "CUBIT_CRITERION";
    public final static String VIEW_IN_AR = "VIEW_IN_AR";
    /**
     * DELETE is a prefix of DELETE_ITEM, DELETE_BG, DELETE_WHEEL_BG, DELETE_OBJ and DELETE_PATH,
     * so a startsWith test on it matches all six; DEL_PATH and OBJECT_DEL do not start with it.
     */
    public final static String DELETE = "DELETE";
    public final static String DELETE_ITEM = "DELETE_ITEM";
    public final static String COMMAND_IMPORT_FILE = "COMMAND_IMPORT_FILE";
    public final static String IMPORT_DEMO_SUC = "IMPORT_DEMO_SUC";
    public final static String DEL_PROJECT = "DEL_PROJECT";
    public final static String SET_NEW_START = "SET_NEW_START";
    public final static String SHOW_NEW_START_POP = "SHOW_NEW_START_POP";
    public final static String CONNECT_BLE = "CONNECT_BLE";
    public final static String START_PROJECT = "START_PROJECT";
    public final static String CLOSE_GUILD_LINE = "CLOSE_GUILD_LINE";
    public final static String CLOSE_GUILD_LINE_AUTO = "CLOSE_GUILD_LINE_AUTO";
    public final static String SAVE_WIDGET = "SAVE_WIDGET";
    public final static String RENAME_WIDGET = "RENAME_WIDGET";
    public final static String DUPLICATE_WIDGET = "DUPLICATE_WIDGET";
    public final static String EDIT_WIDGET = "EDIT_WIDGET";
    public final static String SHARE_WIDGET = "SHARE_WIDGET";
    /**
     * Starts with the value of SHARE_WIDGET, and
     * "SHARE_WIDGET_UPDATE_LIBRARY".endsWith(UPDATE_LIBRARY) is also true, so prefix or suffix
     * tests match more than one key.
     */
    public final static String SHARE_WIDGET_UPDATE_LIBRARY = "SHARE_WIDGET_UPDATE_LIBRARY";
    public final static String CREATE_OBJ = "CREATE_OBJ";
    public final static String OBJECT_SHOW_DEL = "OBJECT_SHOW_DEL";
    public final static String DELETE_BG = "DELETE_BG";
    public final static String DELETE_WHEEL_BG = "DELETE_WHEEL_BG";
    /**
     * SHOW_DEL is a prefix of SHOW_DEL_BG and SHOW_DEL_MSG; OBJECT_SHOW_DEL contains it but does
     * not start with it.
     */
    public final static String SHOW_DEL = "SHOW_DEL";
    public final static String SHOW_DEL_BG = "SHOW_DEL_BG";
    public final static String SHOW_DEL_MSG = "SHOW_DEL_MSG";
    public final static String OBJECT_DEL = "OBJECT_DEL";
    /**
     * The four DLG_FILE_ values here each have a counterpart without the "DLG_" part (FILE_DELETE,
     * FILE_DULICATE, FILE_RENAME, FILE_SHARE), and each of the eight strings is distinct.
     */
    public final static String DLG_FILE_DELETE = "DLG_FILE_DELETE";
    public final static String DLG_FILE_DULICATE = "DLG_FILE_DULICATE";
    public final static String DLG_FILE_RENAME = "DLG_FILE_RENAME";
    public final static String DLG_FILE_SHARE = "DLG_FILE_SHARE";
    public final static String FILE_DULICATE = "FILE_DULICATE";
    public final static String FILE_CANCEL = "FILE_CANCEL";
    public final static String PROJECT_DEL = "PROJECT_DEL";
    public final static String PROJECT_DOWNLOAD_PROGRESS = "PROJECT_DOWNLOAD_PROGRESS";
    public final static String AUTO_END_CUSTOM_WIDGET = "AUTO_END_CUSTOM_WIDGET";
    /**
     * The three EXPORT_ values ending in "_NAME" and EXPORT_DATA all start with "EXPORT_", so a
     * prefix test on that text cannot choose among them.
     */
    public final static String EXPORT_JPG_NAME = "EXPORT_JPG_NAME";
    public final static String SHARE_PDF = "SHARE_PDF";
    public final static String EXPORT_DATA = "EXPORT_DATA";
    public final static String EXPORT_DXF_NAME = "EXPORT_DXF_NAME";
    public final static String EXPORT_CSV_NAME = "EXPORT_CSV_NAME";
    public final static String SHOW_WHEEL_AREA = "SHOW_WHEEL_AREA";
    public final static String CLOSE_AR_MEASUMENT = "CLOSE_AR_MEASUMENT";
    public final static String SELECT_INDEX = "SELECT_INDEX";
    public final static String MASK_ALIGN = "MASK_ALIGN";//水平对齐
    public final static String MASK_GUIDE = "MASK_GUIDE";//使用说明
    public final static String UPDATE_HIS_ADD = "UPDATE_HIS_ADD";//進入底圖後更新歷史資料
    public final static String MASK_BACKGROUND = "MASK_BACKGROUND";//记录底图截图数据

    /**
     * The next field's value is the tail of this one:
     * "START_WHEEL_GUILD_NUM".contains("WHEEL_GUILD_NUM") is true, so contains or endsWith matches
     * both.
     */
    public final static String START_WHEEL_GUILD_NUM = "START_WHEEL_GUILD_NUM";
    public final static String WHEEL_GUILD_NUM = "WHEEL_GUILD_NUM";

    public final static String OBJECT_WIDTH_CLICK = "OBJECT_WIDTH_CLICK";
    public final static String OBJECT_HEIGHT_CLICK = "OBJECT_HEIGHT_CLICK";

    public final static String WIDGET_OPERATE = "WIDGET_OPERATE";
    public final static String WIDGET_CHOOSE_CAMERA = "WIDGET_CHOOSE_CAMERA";
    public final static String WIDGET_CHOOSE_PHOTO_LIB = "WIDGET_CHOOSE_PHOTO_LIB";
    public final static String DELETE_OBJ = "DELETE_OBJ";
    public final static String AR_EXIST_BG = "AR_EXIST_BG";
    public final static String DELETE_PATH = "DELETE_PATH";
    public final static String SURE_DELETE_PATH = "SURE_DELETE_PATH";
    public final static String DEL_NOTE = "DEL_NOTE";

    /**
     * Shares its exact value with NOTE_SELECT_PATH, so a key compared against this value also
     * matches one sent through that field.
     */
    public final static String DLG_DEL_SURE = "DLG_DEL_SURE";
    /**
     * The four DELTE_ values split into ITEM and PROJECT, each with SURE and CACEL forms; all four
     * strings are distinct.
     */
    public final static String DELTE_ITEM_SURE = "DELTE_ITEM_SURE";
    public final static String DELTE_ITEM_CACEL = "DELTE_ITEM_CACEL";
    public final static String DELTE_PROJECT_SURE = "DELTE_PROJECT_SURE";
    public final static String DELTE_PROJECT_CACEL = "DELTE_PROJECT_CACEL";
    public final static String SAVE_CALCULATION_NAME = "SAVE_CALCULATION_NAME";

    public final static String START_ANOTHER_OBJECT = "START_ANOTHER_OBJECT";
    public final static String KEYBOARD_INPUT_OPEN = "KEYBOARD_INPUT_OPEN";
    public final static String BANNER_CLICK = "BANNER_CLICK";
    public final static String COMMUNICATING_OVERTIME = "COMMUNICATING_OVERTIME";
    /**
     * These two values share the prefix "CUBIT_OTA_"; OTA_MODEL does not start with it.
     */
    public final static String CUBIT_OTA_SET_CONNECT_PARAMS = "CUBIT_OTA_SET_CONNECT_PARAMS";
    public final static String CUBIT_OTA_CHARACTERISTIC_CHANGED = "CUBIT_OTA_CHARACTERISTIC_CHANGED";
    public final static String MASK_CHOOSE_GUIDE = "MASK_CHOOSE_GUIDE";
    public final static String SUBMIT_ASQ = "SUBMIT_ASQ";//提交原廠問卷調查
    public final static String EXCEPTION_EXIST_WHEEL_GUILDE = "EXCEPTION_EXIST_WHEEL_GUILDE";
    public final static String STOP_WHEEL_PATH = "STOP_WHEEL_PATH";
    /**
     * WHEEL_START differs from ENTER_WHEEL_START, though the latter ends with it, so an endsWith
     * test matches both.
     */
    public final static String WHEEL_START = "WHEEL_START";
    public final static String WHEEL_GUIDE = "WHEEL_GUIDE";
    public final static String WHEEL_GUIDE_MODEL = "WHEEL_GUIDE_MODEL";
    /**
     * WHEEL_GUIDE, WHEEL_GUIDE_MODEL and this value all begin with "WHEEL_GUIDE", so only equals
     * distinguishes them.
     */
    public final static String WHEEL_GUIDE_NEXT_POINT = "WHEEL_GUIDE_NEXT_POINT";
    public final static String UPDATE_BLE = "UPDATE_BLE";
    public final static String SELECT_WHEEL_INDEX = "SELECT_WHEEL_INDEX";
    /**
     * UPDATE_MEASUREMENTS_DATA and UPDATE_MEASUREMENT_DIALOG_LIST differ after
     * "UPDATE_MEASUREMENT", so a prefix test on that text matches both.
     */
    public final static String UPDATE_MEASUREMENTS_DATA = "UPDATE_MEASUREMENTS_DATA";
    public final static String UPDATE_MEASUREMENT_DIALOG_LIST = "UPDATE_MEASUREMENT_DIALOG_LIST";


    //测量设备蓝牙通信广播
    public final static String BLE_SCAN_OPERATE_CONNECT = "BLE_SCAN_OPERATE_CONNECT";//连接蓝牙

    /**
     * Has a value distinct from the DEVICE_ select keys below, though all four start with
     * "DEVICE_".
     */
    public final static String DEVICE_DISMISS = "DEVICE_DISMISS";

    public final static String BLE_INFO = "BLE_INFO";

    public final static String OTA_MODEL = "OTA_MODEL";

    /**
     * Three distinct values sharing the "DEVICE_" prefix and the "_SELECT" suffix; only the middle
     * part tells them apart.
     */
    public final static String DEVICE_AZIMUTH_SELECT = "DEVICE_AZIMUTH_SELECT";
    public final static String DEVICE_MILETUS_SELECT = "DEVICE_MILETUS_SELECT";
    public final static String DEVICE_CUBIT_SELECT = "DEVICE_CUBIT_SELECT";

    /**
     * Each BLE_STATUS_ value below is distinct, but BLE_STATUS_CHARACTERISTIC_CHANGED is a prefix
     * of BLE_STATUS_CHARACTERISTIC_CHANGED_INITIATIVE, so a startsWith test on it fires for both.
     */
    public final static String BLE_BATTERY_NOTIFY = "BLE_BATTERY_NOTIFY";
    public final static String BLE_STATUS_CHARACTERISTIC_READ = "BLE_STATUS_CHARACTERISTIC_READ";
    public final static String BLE_STATUS_CHARACTERISTIC_CHANGED = "BLE_STATUS_CHARACTERISTIC_CHANGED";
    public final static String BLE_STATUS_CHARACTERISTIC_CHANGED_INITIATIVE = "BLE_STATUS_CHARACTERISTIC_CHANGED_INITIATIVE";
    public final static String BLE_STATUS_CONNECTED = "BLE_STATUS_CONNECTED";
    public final static String BLE_STATUS_CONNECTING = "BLE_STATUS_CONNECTING";
    public final static String BLE_STATUS_DISCONNECT = "BLE_STATUS_DISCONNECT";
    public final static String BLE_STATUS_EXCEPTION = "BLE_STATUS_EXCEPTION";

    /**
     * The BLE_OPERATE_ values differ from BLE_SCAN_OPERATE_CONNECT, but
     * "BLE_SCAN_OPERATE_CONNECT".contains("OPERATE_CONNECT") is true, so only equals keeps
     * BLE_OPERATE_CONNECT and that key apart.
     */
    public final static String BLE_OPERATE_DISCONNECT = "BLE_OPERATE_DISCONNECT";
    public final static String BLE_OPERATE_CANCEL = "BLE_OPERATE_CANCEL";
    public final static String BLE_OPERATE_EDIT_NAME = "BLE_OPERATE_EDIT_NAME";
    public final static String BLE_OPERATE_CONNECT = "BLE_OPERATE_CONNECT";
}
