/*
 * Holds shared integer and string codes: tool types, tool-name keywords, bottom-bar states, math
 * operators, data kinds, camera request codes, plane, mask, widget, sort and render-priority
 * values. There is no behavior here. Each value matters only through equality checks wherever it
 * is compared, so changing a number changes the meaning of every stored or compared code that uses
 * it.
 */
package library.utils;

public class DeviceConstans {
    /**
     * 工具名类型
     */
    public static final int UNKNOWN_TYPE  = 0;//未知
    /**
     * Tool type codes are consecutive from 0 (unknown, declared just above) to 8. The two OTA
     * entries are codes separate from their base tools.
     */
    public static final int CUBIT_TYPE = 1;//卷尺
    public static final int WHEEL_TYPE = 2;//测距轮
    public static final int LDM_TYPE = 3;//激光测距仪
    public static final int AZIMUTH_TYPE = 4;//激方位尺
    public static final int CUBIT_OTA_TYPE = 5;//卷尺升级
    public static final int WHEEL_OTA_TYPE = 6;//测距轮升级
    public static final int ROTARY900_TYPE = 7;//铅垂仪
    public static final int ROTARY900_DETECTOR_TYPE = 8;//激光探测器

    /**
     * 工具名对应关键字
     */
    public static final String CUBIT_KEY_NAME = "CUBIT";
    /**
     * Keywords are upper-case strings. One tool kind can have several keywords: two for the wheel
     * and four for the laser meter.
     */
    public static final String AZIMUTH_KEY_NAME = "AZIMUTH";
    public static final String WHEEL_KEY_NAME1 = "MILETUS";
    public static final String WHEEL_KEY_NAME2 = "NWM";
    public static final String LDM_KEY_NAME1 = "TLM";
    public static final String LDM_KEY_NAME2 = "DW03";
    public static final String LDM_KEY_NAME3 = "NLR30";
    public static final String LDM_KEY_NAME4 = "NLR50";

    /**
     * 工具属性
     */
    public static final float  WHEEL_DEFAULT_UNIT  = 0.00625f;//wheel默认单位

    /**
     * 底部按钮
     */
    public final static int  BOTTOM_UNKNOW  = -1;
    /**
     * The plain bottom-bar set starts at 1, with -1 as unknown. The AR set below starts at 0, so
     * the two sets share values and must not be compared against each other.
     */
    public static final int  BOTTOM_BASE  = 1;
    public static final int  BOTTOM_WHEEL_GUIDE   = 2;

    public final static int  BOTTOM_AR_BASE  = 0;
    public static final int  BOTTOM_AR_SELECT = 1;
    public static final int  BOTTOM_AR_MULTI_SELECT  = 2;
    public static final int  BOTTOM_AR_GUIDE   = 3;
    public static final int  BOTTOM_AR_BG_ADD = 4;
    /**
     * The ADD_BG_* pair reuses 0 and 1 and is independent of the AR bottom states above it.
     */
    public static final int  ADD_BG_TITLE_TYPE = 0;
    public static final int  ADD_BG_SCALE_TYPE = 1;

    /**
     * 数学运算常量值
     */
    public static final int MATH_ADD = 1;
    /**
     * Operator codes 1 to 4 stand for add, subtract, multiply and divide, with no zero entry.
     */
    public static final int MATH_SUB = 2;
    public static final int MATH_MUL = 3;
    public static final int MATH_DIV = 4;

    //事件类型
    public static final int DATA_TYPE_OBJECT =  1;//东西类型数据
    /**
     * Several data-type codes share values. PATH and AREA are 0, OBJECT and OTHER are 1, CAL and
     * PERIMETER are 2, TITLE and STRING are 3, and NOTE and PATH_MODEL are 4, so a check against
     * one name also matches its twin.
     */
    public static final int DATA_TYPE_PATH =  0;//轮距类型事件
    public static final int DATA_TYPE_CAL =  2;//计算类型事件
    public static final int DATA_TYPE_NOTE =  4;//标注类型事件
    public static final int DATA_TYPE_TITLE =  3;//标题
    public static final int DATA_TYPE_STRING =  3;//字符串
    public static final int DATA_TYPE_STRING1 =  5;//字符串
    public static final int DATA_TYPE_PATH_MODEL =  4;//轮距计算
    public static final int DATA_TYPE_OTHER =  1;//其它

    public static final int DATA_TYPE_AREA =  0;//面
    public static final int DATA_TYPE_PERIMETER =  2;//周长
    //界面
    public static final String CAMERA_EVENT_CODE = "CAMERA_EVENT_CODE";//拍照E
    /**
     * Camera request codes sit at 100 to 103, apart from the small codes elsewhere in this class.
     * The CAMERA_EVENT_CODE string above is a key whose value equals its own name.
     */
    public static final int CAMERA_CAPTURE_FONT =  100;//调用前置camera
    public static final int CAMERA_CAPTURE_FONT_CROP =  101;//调用前置camera(裁剪)
    public static final int CAMERA_CAPTURE_BACK =  102;//调用后置camera
    public static final int CAMERA_CAPTURE_BACK_CROP =  103;//调用后置camera(裁剪)

    /**
     * Horizontal is 1 and vertical is 2. Zero is not a plane code here.
     */
    public static final int PLANE_V = 2;//垂直面
    public static final int PLANE_H = 1;//水平面

    //遮罩管理
    public static final int MASK_AR_BACKGROUND_VIDEO = 1;//背景图页面
    /**
     * Mask page codes run 1 to 7, with no zero entry.
     */
    public static final int MASK_AR_OBJECT_VIDEO = 2;//AR绘制页面
    public static final int MASK_DESIGN_VIDEO = 3;//绘图页面
    public static final int MASK_GUIDANCE_VIDEO = 4;//引导教程页面
    public static final int MASK_OBJECT_LIBRARY_VIDEO = 5;//物体库
    public static final int MASK_OBJECT_PHOTO_VIDEO = 6;//灵感相册
    public static final int MASK_STARTUP_VIDEO = 7;//开机视频

    //widget
    public static final int WIDGET_NONE = 0;//无
    /**
     * Widget codes run from 0 (none) to 9, and codes 6 to 9 are the 3D shapes.
     */
    public static final int WIDGET_RECTANGLE = 1;//矩形
    public static final int WIDGET_LINE = 2;//线
    public static final int WIDGET_CUSTOM = 3;//自定义
    public static final int WIDGET_REFERENCE = 4;//附着物
    public static final int WIDGET_PHOTO = 5;//相片
    public static final int WIDGET_3DTV = 6;//3D电视
    public static final int WIDGET_3DFRAME = 7;//3D框
    public static final int WIDGET_3DCIRCLE = 8;//3D圆形
    public static final int WIDGET_3DSQUARE = 9;//3D square

    //排序类型
    public static final int SORT_TYPE_NAME = 0;
    /**
     * Sort codes run 0 to 3, together with SORT_TYPE_NAME above.
     */
    public static final int SORT_TYPE_TOOL = 1;
    public static final int SORT_TYPE_LAST_OPEN = 2;
    public static final int SORT_TYPE_CREATE = 3;

    //render
    public static final int RENDER_PRIORITY_0 = 0;
    /**
     * Each RENDER_PRIORITY_n equals n, so priorities can be compared numerically.
     */
    public static final int RENDER_PRIORITY_1 = 1;
    public static final int RENDER_PRIORITY_2 = 2;
    public static final int RENDER_PRIORITY_3 = 3;
    public static final int RENDER_PRIORITY_4 = 4;
    public static final int RENDER_PRIORITY_5 = 5;
    public static final int RENDER_PRIORITY_6 = 6;
    public static final int RENDER_PRIORITY_7 = 7;
}
