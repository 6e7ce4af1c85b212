/*
 * Holds string keys as public static fields of a single class, so code that reads or writes a
 * value under a key can refer to one field instead of repeating the literal. Most values equal
 * their field name; SCREEN_ON is "_screenOn", EQUIPMENT_RING_NAME is "EQUIPMENT_RING_URI_NAME" and
 * CARTA_BG_GUIDE is "CARTA_GUIDE_HIDE". Some fields are final and some are not, so the non-final
 * ones can be reassigned at run time and every later reader sees the new string. The class has no
 * methods and holds no state beyond these fields.
 */
package library.utils;

/**
 * library.utils.SharedKey
 * 存放共享属性
 */
public class SharedKey
{
    /**
     * Not final, so any code can assign a different string here; a value written under the old
     * string is then no longer found through this field.
     */
    public static String IS_SUPPORT_AR="IS_SUPPORT_AR";

    /**
     * Final keys are constant expressions, so unlike the non-final ones they can be used as case
     * labels in a switch on a String.
     */
    public static final String BLE_SPEC_VERSION_RO = "BLE_SPEC_VERSION_RO";
    public static final String NEED_TO_CLEAR_DISTANCE = "NEED_TO_CLEAR_DISTANCE";//是否需要清除测量的数据
    /**
     * Non-final, like most keys in this block; only BLE_SPEC_VERSION_RO, NEED_TO_CLEAR_DISTANCE
     * and CONNECT_DEVICE_NAME here are final.
     */
    public static String CUBIT_MAPPING_START="CUBIT_MAPPING_START";//Cubit建图起点
    public static final String CONNECT_DEVICE_NAME = "CONNECT_DEVICE_NAME";
    public static String WHEEL_RADIUS = "WHEEL_RADIUS";
    public static String CURRENT_BG_MEASURE = "CURRENT_BG_MEASURE";     //当前建筑图纸ID
    public static String AR_BG = "AR_BG";//底图
    /**
     * AR_OBJECT1, AR_OBJECT and AR_OBJECT2 are three separate keys; their values differ only by
     * the trailing digit, so a typo in the digit selects another entry rather than failing.
     */
    public static String AR_OBJECT1 = "AR_OBJECT1";     //目标ID
    public static String AR_OBJECT = "AR_OBJECT";     //当前标签
    public static String AR_OBJECT2="AR_OBJECT2";//当前对象界面
    public static String IS_START_DRAW_PATH="IS_START_DRAW_PATH";//是否开始绘制轨迹
    public static String WIDGET_ID1="WIDGET_ID1";
    public static String WIDGET_ID2="WIDGET_ID2";
    public static String AR_ANIMATION_SWITCH="AR_ANIMATION_SWITCH";
    public static String CURRENT_MODE="CURRENT_MODE";
    public static String WHEEL_UNIT="WHEEL_UNIT";
    public static String PROJECTNAME="PROJECTNAME";//选中工程名字
    public static String PROJECTTYPE="PROJECTTYPE";
    public static String PROJECT_DOWNLOAD_NAME="PROJECT_DOWNLOAD_NAME";
    public static String PROJECT_DOWNLOAD_PROGRESS="PROJECT_DOWNLOAD_PROGRESS";
    public static String FOLDERNAME="FOLDERNAME";//选择文件夹名字
    public static String OBJECT_LIBRARY="OBJECT_LIBRARY";//对象界面folderName
    public static String OBJECT_PHOTO="OBJECT_PHOTO";//传入物件界面photo

    /**
     * Each MASK_ key below holds a string equal to its own field name, so the string alone
     * identifies the field that produced it.
     */
    public static String MASK_CONNECT_DEVICE="MASK_CONNECT_DEVICE";//连接设备引导界面
    public static String MASK_FRONT_BACK="MASK_FRONT_BACK";//使用左右功能引导界面
    public static String MASK_HIDDLE="MASK_HIDDLE";//隐藏功能引导界面
    public static String MASK_BACKGROUND="MASK_BACKGROUND";
    public static String MASK_ADD_PROJECT="MASK_ADD_PROJECT";//新建工程引导
    public static String MASK_USE_CUBIT="MASK_USE_CUBIT";//使用CUBIT功能引导界面
    public static String MASK_PHOTO="MASK_PHOTO";//照片引导界面
    public static String MASK_COMPLETE="MASK_COMPLETE";//完成引导界面
    public static String MASK_COMPLETE_CUBIT="MASK_COMPLETE_CUBIT";//cubit模式引导界面
    public static String MASK_ANCHOR_DONE="MASK_ANCHOR_DONE";//锚点引导界面
    public static String MASK_MEASUREMENT_CORRECT="MASK_MEASUREMENT_CORRECT";//校准引导界面
    public static String MASK_MEASURE_WIDTH="MASK_MEASURE_WIDTH";//绘制建筑轮廓
    public static String MASK_MEASURE_HEIGHT="MASK_MEASURE_HEIGHT";//测量房高

    /**
     * FIRST_IMPORT_DEMO and FIRST_IMPORT_OBJECT_DEMO carry the same trailing comment but are
     * distinct strings, so each keeps its own entry.
     */
    public static String FIRST_IMPORT_DEMO="FIRST_IMPORT_DEMO";//导入demo project
    public static String FIRST_UPDATE_DB="FIRST_UPDATE_DB";
    public static String FIRST_IMPORT_OBJECT_DEMO="FIRST_IMPORT_OBJECT_DEMO";//导入demo project
    public static String START_UP="START_UP";//是否第一次启动程序
    public static String CATA_AREA="CATA_AREA";//测量面积绘制图形面积
    public static String CATA_DISTANCE="CATA_DISTANCE";//测量距离绘制图形距离（画一条线段，起点到终点的距离）
    public static String CATA_TOTAL_DISTANCE="CATA_TOTAL_DISTANCE";//伸缩尺绘制的图形总长
    public static String ADD_ACTION="ADD_ACTION";//在轮子界面点击新增图标
    public static String ADD_ACTION_COMPLETE="ADD_ACTION_COMPLETE";//在轮子界面点击新增按钮，新增图标已经显示在屏幕
    public static String IS_DEBUG = "IS_DEBUG";

    /**
     * The distance and its unit are kept under two keys; the unit goes under
     * ADJUSTMENT_DISTANCE_UNIT just below, so reading one never returns the other.
     */
    public static String ADJUSTMENT_DISTANCE = "ADJUSTMENT_DISTANCE";
    /**
     * 保存调整模式距离数据单位
     */
    public static String ADJUSTMENT_DISTANCE_UNIT = "ADJUSTMENT_DISTANCE_UNIT";

    /**
     * 系统显示开关
     */
    public static String SCREEN_ON = "_screenOn";

    /**
     * APP当前版本名称
     */
    public static String CURRENT_VERSION_NAME = "CURRENT_VERSION_NAME";

    /**
     * APP当前版本编码
     */
    public static String CURRENT_VERSION_CODE = "CURRENT_VERSION_CODE";

    /**
     * 是否使用自动调整模式
     */
    public static String AUTO_ADJUSTMENT = "AUTO_ADJUSTMENT";
    /**
     * A separate key from AUTO_ADJUSTMENT above, so setting one leaves the entry under the other
     * unchanged.
     */
    public static String AUTO_COMPENSATION_MODE = "AUTO_COMPENSATION_MODE";
    /**
     * 新建图纸界面数据保存后跳转到主界面
     */
    public static String NEW_PROJECT = "NEW_PROJECT";
    /**
     * 禁止返回
     */
    public static String DISABLE_BACK="DISABLE_BACK";//禁止返回
    public static String GUIDANCE="GUIDANCE";//引导
    public static String AR_BACKGROUND="AR_BACKGROUND";//自定义中可变量，AR底图界面禁止返回
    public static String CUBIT_GUIDANCE="CUBIT_GUIDANCE";//cubit引导

    public static String DEVICE_BATTY="DEVICE_BATTY";//Cubit电量显示
    public static String DEVICE_INFO="DEVICE_INFO";
    public static String DEVICE_TYPE="DEVICE_TYPE";

    /**
     * 页面传值的KEY
     */
    public static final String GUIDEMODE="GUIDEMODE";
    /**
     * From here most keys are final again, so their strings cannot be reassigned at run time.
     */
    public static final String TRUE_BEARING="TRUE_BEARING";
    public static final String AUTO_QUERY_INTERVAL = "AUTO_QUERY_INTERVAL";
    public static final String HANDLE_OLD_DATA = "HANDLE_OLD_DATA";
    /**
     * EQUIPMENT and EQUIPMENT_OFF are two independent keys; nothing in this class ties one to the
     * other.
     */
    public final static String  EQUIPMENT="EQUIPMENT";
    public final static String  EQUIPMENT_OFF="EQUIPMENT_OFF";
    public final static String ROTARY900_COLLECT="ROTARY900_COLLECT";
    public static final String PSQ_SHOW = "PSQ_SHOW";
    public static final String MEASUREWALL = "MEASUREWALL";
    public static final String OPERATE_SET_UP = "OPERATE_SET_UP";
    public static final String OPERATE_SET_UP_OFF = "OPERATE_SET_UP_OFF";
    /**
     * The ring URI and ring name use separate keys, each equal to its field name.
     */
    public final static String OPERATE_SET_UP_RING_URI="OPERATE_SET_UP_RING_URI";
    public final static String OPERATE_SET_UP_RING_NAME="OPERATE_SET_UP_RING_NAME";

    public static final String GPS_STATUS="GPS_STATUS";// gps定位状态
    /**
     * Must stay distinct from EQUIPMENT_RING_NAME on the next line; the two strings differ only by
     * the "_NAME" suffix.
     */
    public static final String EQUIPMENT_RING_URI = "EQUIPMENT_RING_URI";
    /**
     * The string is "EQUIPMENT_RING_URI_NAME", not the field name, so searching for the literal
     * "EQUIPMENT_RING_NAME" finds nothing.
     */
    public static final String EQUIPMENT_RING_NAME ="EQUIPMENT_RING_URI_NAME";

    /**
     * 防抖功能
     */
    public static final String SHAKE_REFRESH_DATA_OFF = "SHAKE_REFRESH_DATA_OFF";
    public final static String MEASUREWITHAR="MEASUREWITHAR";
    public final static String ADDINGHANGINGPOINTS="ADDINGHANGINGPOINTS";
    /**
     * The string repeats the field name with the same spelling; changing either the name or the
     * value alone breaks that match.
     */
    public static String PROTOCAOL_VERSION="PROTOCAOL_VERSION";
    public static final String PTI="PTI";
    public static final String CARTA_MODE_SHOWCASE="CARTA_MODE_SHOWCASE";
    public static final String CARTA_LIST_MODE_SHOWCASE="CARTA_LIST_MODE_SHOWCASE";

    /**
     * From here MASK_..._VIDEO keys mostly come with a MASK_..._VIDEO_FIRST partner; each of the
     * two is its own key with its own entry.
     */
    public static final String MASK_CARTA_VIDEO="MASK_CARTA_VIDEO";
    public static final String MASK_CARTA_VIDEO_FIRST="MASK_CARTA_VIDEO_FIRST";
    public static final String MASK_AR_BACKGROUND_VIDEO="MASK_AR_BACKGROUND_VIDEO";
    public static final String MASK_AR_BACKGROUND_VIDEO_FIRST="MASK_AR_BACKGROUND_VIDEO_FIRST";
    public static final String MASK_STARTUP_VIDEO="MASK_STARTUP_VIDEO";
    public static final String MASK_STARTUP_VIDEO_FIRST="MASK_STARTUP_VIDEO_FIRST";
    public static final String MASK_CUBIT_GUIDE_VIDEO="MASK_CUBIT_GUIDE_VIDEO";
    public static final String MASK_CUBIT_GUIDE_VIDEO_FIRST="MASK_CUBIT_GUIDE_VIDEO_FIRST";
    public static final String MASK_GUIDANCE_VIDEO_FIRST="MASK_GUIDANCE_VIDEO_FIRST";
    public static final String MASK_AR_BG="MASK_AR_BG";
    public static final String MASK_AR_OBJECT="MASK_AR_OBJECT";
    public static final String MASK_AR_WIDGET="MASK_AR_WIDGET";
    public static final String MASK_AR_TAKE_PHOTO="MASK_AR_TAKE_PHOTO";
    public static final String MASK_AR_SELECT_PHOTO_OBJECT="MASK_AR_SELECT_PHOTO_OBJECT";
    public static final String MASK_AR_OBJECT_COMPLETE="MASK_AR_OBJECT_COMPLETE";
    public static final String MASK_CAMERA="MASK_CAMERA";
    public static final String MASK_GUIDE_WIDGET="MASK_GUIDE_WIDGET";//有UI引导在侧边栏显示的引导遮罩
    public static final String MASK_AR_BG_COMPLETE="MASK_AR_BG_COMPLETE";
    public static final String MASK_CHOOSE_GUIDE="MASK_CHOOSE_GUIDE";
    public static final String MASK_CHOOSE_TWO_GUIDE="MASK_CHOOSE_TWO_GUIDE";
    public static final String MASK_CREATE_PATH="MASK_CREATE_PATH";
    public static final String MASK_MEASUREMENT_PATH="MASK_MEASUREMENT_PATH";
    public static final String MASK_ROTARY_OPERATE="MASK_ROTARY_OPERATE";
    public static final String MASK_WHEEL_BEGIN="MASK_WHEEL_BEGIN";
    public static final String MASK_WHEEL_SELECT="MASK_WHEEL_SELECT";
    public static final String MASK_WHEEL_COMPLETE="MASK_WHEEL_COMPLETE";
    public static final String MASK_DIRECTION="MASK_DIRECTION";
  public static final String MASK_DESIGN_VIDEO = "MASK_DESIGN_VIDEO";
    /**
     * Back to non-final keys, so these can be reassigned at run time like those at the top of the
     * class.
     */
    public static String ESTIMATOR_GUIDE="ESTIMATOR_GUIDE";
    public static String DESIGN="DESIGN";
    public static String SMART_INSTRUCTING="SMART_INSTRUCTING";
    public static String PLOTT_MILETUS_WITH_GYROSCOPE="PLOTT_MILETUS_WITH_GYROSCOPE";
    /**
     * The value is "CARTA_GUIDE_HIDE", unlike the field name, and it differs from CARTA_GUIDE and
     * CARTA_GUIDE_MAIN on the next two lines.
     */
    public static String CARTA_BG_GUIDE="CARTA_GUIDE_HIDE";
    public static String CARTA_GUIDE="CARTA_GUIDE";
    public static String CARTA_GUIDE_MAIN="CARTA_GUIDE_MAIN";
    public static String FIRST_GUIDE="FIRST_GUIDE";
    public static String CUBIT_MANUAL_PDF="CUBIT_MANUAL_PDF";
    public static String IS_GUIDE="IS_GUIDE";
        /**
         * SAVE_SORT and SAVE_COLOR_LIST are non-final like the rest of this block.
         */
        public static String SAVE_SORT="SAVE_SORT";
    public static String SAVE_COLOR_LIST="SAVE_COLOR_LIST";

    /**
     * Final MASK video keys resume here, again mostly in VIDEO and VIDEO_FIRST pairs.
     */
    public static final String MASK_OBJECT_PHOTO_VIDEO = "MASK_OBJECT_PHOTO_VIDEO";
    public static final String MASK_OBJECT_PHOTO_VIDEO_FIRST = "MASK_OBJECT_PHOTO_VIDEO_FIRST";
    public static final String MASK_CONNECT_CUBIT = "MASK_CONNECT_CUBIT";
    public static final String MASK_MEASURING_WITH_CUBIT_VIDEO = "MASK_MEASURING_WITH_CUBIT_VIDEO";
    public static final String MASK_MEASURING_WITH_CUBIT_VIDEO_FIRST = "MASK_MEASURING_WITH_CUBIT_VIDEO_FIRST";
    public static final String MASK_AR_PAINT_PAGE = "MASK_AR_PAINT_PAGE";
    public static final String MASK_AR_PAINT_CUBITLASERVIDEO = "MASK_AR_PAINT_CUBITLASERVIDEO";
    public static final String MASK_AR_PAINT_CUBITLASERVIDEO_FIRST = "MASK_AR_PAINT_CUBITLASERVIDEO_FIRST";
    public static final String MASK_AR_PAINT_CLICK_CHANGE_REALITY = "MASK_AR_PAINT_CLICK_CHANGE_REALITY";
    public static final String MASK_AR_PAINT_CHANGE_REALITY = "MASK_AR_PAINT_CHANGE_REALITY";
    public static final String MASK_AR_OBJECT_VIDEO = "MASK_AR_OBJECT_VIDEO";
    public static final String MASK_AR_OBJECT_VIDEO_FIRST = "MASK_AR_OBJECT_VIDEO_FIRST";
    /**
     * A second pair for the AR object video; the "2" sits at the end of both names and values, so
     * MASK_AR_OBJECT_VIDEO_FIRST2 pairs with MASK_AR_OBJECT_VIDEO2.
     */
    public static final String MASK_AR_OBJECT_VIDEO2 = "MASK_AR_OBJECT_VIDEO2";
    public static final String MASK_AR_OBJECT_VIDEO_FIRST2 = "MASK_AR_OBJECT_VIDEO_FIRST2";
    public static final String MASK_DESIGNANIMATION_VIDEO = "MASK_DESIGNANIMATION_VIDEO";
    public static final String MASK_DESIGNANIMATION_VIDEO_FIRST = "MASK_DESIGNANIMATION_VIDEO_FIRST";
    public static final String MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT = "MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT";

}
