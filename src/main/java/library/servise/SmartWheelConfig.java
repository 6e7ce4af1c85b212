/*
 * Holds the shared state of a wheel-measurement drawing session and turns device readings into
 * path points. It loads a file's drawing, widgets, notes, marks and path segments from Realm as
 * unmanaged copies. It splits segments and marks into per-track lists, sorted by track and then by
 * index, and writes them back on save. Distance arrives as Bluetooth strings through receive or
 * DrawByData, and heading comes from a sensor fusion provider through onSensorChanged; sendSWSData
 * combines the two into a step that the render view draws or that drawDevicePoint adds to a point
 * for a listener. The expected order is getInstance, register, setFileModel, smartWheelStart,
 * marks, smartWheelStop and a save, with unregister or a clear method resetting the singleton.
 */
package library.servise;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.vise.baseble.BleManager;
import com.vise.baseble.callback.scan.IReceiveCallback;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import library.listener.SmartAngelDelegate;
import library.listener.SmartWheelConfigDelegate;
import library.listener.SmartWheelDistanceDelegate;
import library.messenger.Messenger;
import library.model.BaseRectangle;
import library.model.CartaListModel;
import library.model.CubitMapPathMode;
import library.model.DBImage;
import library.model.DrawingBackgroundImageModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.model.GPSPathModel;
import library.model.MarkModel;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.ObjectModel;
import library.model.PhotoBg;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.SwsData;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.model.Widget3DModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.utils.CheckUtils;
import library.utils.Constans;
import library.utils.DaoUtils;
import library.utils.DrawUtils;
import library.utils.FusionProvider;
import library.utils.GyroscopeFusionProvider;
import library.utils.ImageUtils;
import library.utils.LogUtil;
import library.utils.MeasureUnit;
import library.utils.Quaternion;
import library.utils.RotationFusionProvider;
import library.utils.SensorLowPassFilter;
import library.utils.SensorLowPassFilterEMA;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.TrackEvent;
import library.view.SmartWheelRenderView;

import v2.utils.DeviceUtil;
import v2.utils.DistanceUtil;
import v2.utils.StrUtil;

/**
 * Implements SensorEventListener so the fusion provider can pass heading events to
 * onSensorChanged, and IReceiveCallback so BLE notifications arrive in receive. Cloneable backs
 * the copy built in clone.
 */
public class SmartWheelConfig implements SensorEventListener, IReceiveCallback, Cloneable, Serializable{

    public final String TAG = "SmartWheelConfig";
    /**
     * Running position built by drawDevicePoint when no view draws the path. Each step is added to
     * it, and it is handed to onPointLinstener on marks and stops.
     */
    Point point;
    private MarkModel dragMark;
    private BaseRectangle minSize;
    SmartWheelConfigDelegate onPointLinstener;
    SmartWheelRenderView view;
    private byte[] thumb_image;
    private BaseRectangle bgRectangle;
    /**
     * Widgets of the current drawing as unmanaged copies. Invalid entries can remain until saveAll
     * deletes them, and the indices stored in selectWidgetModels are positions in this list.
     */
    private CopyOnWriteArrayList<WidgetModel> widgetModels;
    private CopyOnWriteArrayList<NoteModel> noteModels;
    private CopyOnWriteArrayList<MarkModel> markModels;
    /**
     * Flat list of the activity's path segments; totalWheelPaths holds the same objects split into
     * per-track groups.
     */
    private CopyOnWriteArrayList<WheelPathModel> wheelPathModels;
    private CopyOnWriteArrayList<CartaListModel> cartaListModels;
    /**
     * One list per track, in track-index order, each sorted by path index. When no segment has
     * track index 0, the first group stays empty.
     */
    private List<CopyOnWriteArrayList<WheelPathModel>> totalWheelPaths  ;
    /**
     * Marks grouped by track in the same way as totalWheelPaths, each group sorted by mark index.
     */
    private List<CopyOnWriteArrayList<MarkModel>> totalMarks;

    private CopyOnWriteArrayList<CubitMapPathMode> cubitMapPathModes;
    /**
     * Points of the path being measured. adjustObstrcutionAdd inspects and removes its last entry,
     * and the fitting methods include it only when it holds more than one point.
     */
    private CopyOnWriteArrayList<STWheelCommonPoint> tempCoordinates;
    /**
     * Selected widgets paired with their position in widgetModels, rebuilt by hasSelectGraph.
     */
    private CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels;
    private CopyOnWriteArrayList<WidgetModel> unSlectWidgetModels;
    private WheelActivityModel wheelActivityModel;
    private DrawingModel drawingModel;
    private DrawingBackgroundImageModel backgroundModel;
    private float timestamp;//时间戳
    FileModel fileModel;
    private GPSPathModel gpsPathModel;
    private DrawingBackgroundImageModel oldBg;
    private String currentUnit;
    private BluetoothGattCharacteristic characteristic;
     Realm realm;
    Context context;
    /**
     * Baseline total from the last processed sample. sendSWSData subtracts it from swsReadData to
     * get the step, then moves it forward.
     */
    double initSwsReadData;// wheel distance;;;
    /**
     * Latest total reading; sendSWSData overwrites it with the step length.
     */
    double swsReadData;
    /**
     * Filled by initBeforeChangeTotalDistance on start and zeroed again on stop.
     */
    double beforeChangeTotalDistance;//标记前所有图的总距离
    /**
     * Heading baseline in degrees. The value -1, set by smartWheelStart, makes the next heading
     * sample the baseline; 0, set by setFileModel, exitWheel and enterWheelGuilde, keeps a fixed
     * baseline of zero.
     */
    float initAngle;
    /**
     * Newest heading in degrees; its difference from initAngle gives the drawing direction.
     */
    float changeAngle;
    private String drawingId;
    SensorManager sensorManager;
    String activityId;//当前活动的id
    SmartWheelDistanceDelegate distanceDelegate;
    SmartAngelDelegate angelDelegate;
    /**
     * Bounded fair queue of 40 entries, cleared by smartWheelStart and by the reset methods.
     */
    private ArrayBlockingQueue<Integer> angleList ;
    /**
     * Written here only by setRegulateMode when no view exists; drawDevicePoint reads it for the
     * straight-line shake filter.
     */
    private int regulateMode;
    /**
     * Straight mode makes drawDevicePoint ignore small heading offsets; free mode uses offsets
     * unfiltered.
     */
    public final int RegulateModeStraight = 0;
    public final int RegulateModeFree = 1;
    double alertDistance;
    boolean alertDistanceON=false;
    private int centerX, centerY;
    /**
     * Divisor between measured distance and drawing units: a larger value gives smaller
     * coordinates and a wider visible extent in metres. zoomRate and calGuildeZoomRate never store
     * less than 0.04.
     */
    private float zoomeRate=1f;
    /**
     * Replaced by a new instance on each startSensor call.
     */
    FusionProvider fusionProvider;//角度传感器管理者
    /**
     * Time of the first sensor event after a restart; onSensorChanged drops events for 2000 ms
     * after it.
     */
    private long sensorStartTimer;
    private double currentViewWidthM;//当前视图横向距离
    private double currentViewLengthM;//当前视图纵向距离
    private SelectWidgetModel standardWidgetModel;//缩放标准
    private Point minWidgetPoint;
    private Point maxWidgetPoint;
    private Point centerWidgetPoint;
    CopyOnWriteArrayList<Point> drPoints;// dr 定位的点的属性
    Point latestPoint;
    Point firstPoint;
    /**
     * Shake threshold in radians; drawDevicePoint converts it with Math.toDegrees, giving about
     * 17.19 degrees.
     */
    private final double antiShakeDegreen = 0.3;
    private float scale=1f;
    private float oriRate=1f;//原始zoomerate
    private float viewWidth;
    private float viewHeight;
    /**
     * Zoom rate captured when a background image is fitted.
     */
    private float bgMixScale=0;
    private float viewMinWidth,viewMinHeight;//最小的尺寸
    private   double mixBgX;//视图背景标准
    private  double mixBgY;
    private  double  mixBgW;
    private  double mixBgH;
    private CopyOnWriteArrayList<Widget3DModel> widget3DModels;

    public void setDistanceDelegate(SmartWheelDistanceDelegate distanceDelegate) {
        this.distanceDelegate = distanceDelegate;
    }

    public void setSmartAngelDelegate(SmartAngelDelegate angelDelegate) {
        this.angelDelegate = angelDelegate;
    }

    public void setBackgroundModel(DrawingBackgroundImageModel backgroundModel) {
        this.backgroundModel = backgroundModel;
    }
    public DrawingBackgroundImageModel getOldBg() {
        return oldBg;
    }

    /**
     * 此方法是获取SmartWheelConfig工具类实例
     */
    public static SmartWheelConfig getInstance(){

        // Double-checked creation: the outer test skips the lock once an instance exists, and the
        // inner test stops two threads that both passed the outer test from building two
        // instances.
        if (dataHandler==null){ 
            synchronized (SmartWheelConfig.class){
                if (dataHandler==null){
                    dataHandler=new SmartWheelConfig();
                }
            }
        }
        return dataHandler;
    }
    /**
     * Only the static reference is cleared; nothing is closed here, unlike in unregister.
     */
    public static void unRegister(){
        dataHandler = null;
    }
    /**
     * Replaces the shared instance. Methods here that call getInstance() internally then read the
     * replacement's lists rather than this object's.
     */
    public static void setInstance(SmartWheelConfig handler) {
        dataHandler = handler;
    }
    private static SmartWheelConfig dataHandler;

    /**
     * Starts with empty collections, so the list getters return empty lists before any file is
     * loaded. The EMA filter starts with 0.1, the same value startSensor uses.
     */
    public SmartWheelConfig(){
        wheelActivityModel = new WheelActivityModel();
        gpsPathModel = new GPSPathModel();
        widget3DModels  = new CopyOnWriteArrayList<>();
        widgetModels = new CopyOnWriteArrayList<>();
        noteModels = new CopyOnWriteArrayList<>();
        markModels = new CopyOnWriteArrayList<>();
        wheelPathModels = new CopyOnWriteArrayList<>();
        cartaListModels = new CopyOnWriteArrayList<>();
        totalWheelPaths = new ArrayList<>();
        totalMarks = new ArrayList<>();
        cubitMapPathModes = new CopyOnWriteArrayList<>();
        tempCoordinates = new CopyOnWriteArrayList<>();
        selectWidgetModels = new CopyOnWriteArrayList<>();
        unSlectWidgetModels = new CopyOnWriteArrayList<>();
        angleList = new  ArrayBlockingQueue<Integer>(40, true);
        drPoints = new  CopyOnWriteArrayList<>();
        latestPoint = null;
        firstPoint =null;
        minWidgetPoint = new Point();
        maxWidgetPoint = new Point();
        centerWidgetPoint = new Point();
        quaternion = new Quaternion();
        sensorLowPassFilter = new SensorLowPassFilter();
        sensorLowPassFilterEMA = new SensorLowPassFilterEMA(0.1);
        canReceiveData = false;
    }

    public CopyOnWriteArrayList<CartaListModel> getCartaListModels() {
        return cartaListModels;
    }

    /**
     * Loads a file into the session. It resets the heading baseline, caches the unit preference
     * and parses the file's calculation JSON. setTempList then loads or creates the drawing and
     * activity, and finally the distance alert is switched off.
     */
    public void setFileModel(FileModel fileModel) {
        this.initAngle = 0;
        this.fileModel = fileModel;
        currentUnit = SharedUtil.getPreferStr("MEASURE_UNIT");
        // The parsed list is stored only when it holds at least one map, so a null or empty result
        // leaves the existing calculation list in place.
        if (!StrUtil.isEmpty(fileModel.getCalculation_json())){
            List<HashMap<String, String>>   list = DrawUtils.getMapListForJson(fileModel.getCalculation_json());
            if (list!=null && list.size() >= 1){
                fileModel.setCalculation_list(list);
            }
        }
        setTempList();
        setAlertDistance(0);
        setAlertDistanceON(false);
    }

    /**
     * Swaps the file reference without reloading any drawing data, unlike setFileModel.
     */
    public void updateFileModel(FileModel fileModel){
        this.fileModel = fileModel;
    }

    public boolean register(Context context){
        return register(context,null);
    }

    /**
     * The listener is kept in onPointLinstener. Because a null view is passed on, it is attached
     * to no view here and only hears from drawDevicePoint and from the mark and stop calls.
     */
    public boolean register(Context context, SmartWheelConfigDelegate linstener){
        this.onPointLinstener= linstener;
        return register(null, context);
    }

    /**
     * Only a call that finds context unset does setup: it stores context and view, zeroes the
     * totals, opens the default Realm kept until unregister, and initialises BleManager. Later
     * calls return true without replacing the view, so a new view needs unregister or a clear
     * method first. A null context returns false and leaves context null, so a later call can
     * still register.
     */
    public boolean register(SmartWheelRenderView view,Context context){
        Log.v("SmartWheelRenderView register",":"+(view==null));
        boolean isRegister=false;
        try {
            if (this.context==null) {
                this.context = context;
                this.view = view;
                if (context == null)
                    return false;

                totalDistance = 0;
                totalAddDistance = 0;
                realm=Realm.getDefaultInstance();
                this.tempCoordinates=new CopyOnWriteArrayList<>();
                if (view != null) {
                    // Same idle canvas type that smartWheelStop restores; sendSWSData switches it
                    // to 2 while drawing.
                    view.setCanvasType(-1);
                    if (this.onPointLinstener != null)
                        view.setPointLinstener(this.onPointLinstener);
                }
                BleManager.instance().init(context);

                isRegister=true;
            }else {
                isRegister=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isRegister=false;
        }
        return isRegister;
    }

    /**
     * load activity data
     */

    public void getActivityInfo(){

      cartaListModels = new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(CartaListModel.class).equalTo("activityId",activityId).findAll()));
       noteModels =new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(NoteModel.class).equalTo("activity_id", activityId).findAll()));
       markModels =new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(MarkModel.class).equalTo("activity_id", activityId).findAll()));
        wheelPathModels=new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(WheelPathModel.class).equalTo("activity_id", activityId).findAll()));
        cubitMapPathModes = new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(CubitMapPathMode.class).equalTo("activity_id", activityId).findAll()));
       // The GPS path is replaced only when one is stored; otherwise the previous gpsPathModel
       // stays.
       if (realm.where(GPSPathModel.class).equalTo("activity_id", activityId).findFirst()!=null){
            gpsPathModel =realm.copyFromRealm( realm.where(GPSPathModel.class).equalTo("activity_id", activityId).findFirst());
        }

        for (int i=0;i<noteModels.size();i++) {
            NoteModel noteModel = noteModels.get(i);
          // A separate Realm instance is opened and closed for each note; this local shadows the
          // field of the same name.
          Realm  realm = Realm.getDefaultInstance();
            // Plain text becomes an item of type "0" stamped with the note's update time. The text
            // field is then emptied, so a later load does not move it again.
            if (!StrUtil.isEmpty(noteModel.getText())){
                NoteContentModel contentModel = new NoteContentModel();
                contentModel.setPTNoteItemTypeKey("0");
                contentModel.setPTNoteItemValueKey(noteModel.getText() );
                contentModel.setPTNoteItemTimeKey(noteModel.getUpdate_time() + "");
                noteModel.getItems().add(contentModel);
                noteModel.setText("");
                noteModel.setItems_json(JSON.toJSONString(noteModel.getItems()));
            }
            // A picture moves into a DBImage row with a random identity, referenced by an item of
            // type "2". pic is set to null so the move happens once.
            if (noteModel.getPic() != null ){
                DBImage dbImage = new DBImage();
                dbImage.setData(noteModel.getPic());
                dbImage.setIdentity(UUID.randomUUID().toString());

                NoteContentModel contentModel = new NoteContentModel();
                contentModel.setPTNoteItemTypeKey("2");
                contentModel.setPTNoteItemValueKey(dbImage.getIdentity());
                noteModel.getItems().add(contentModel);
                noteModel.setPic(null);
                noteModel.setItems_json(JSON.toJSONString(noteModel.getItems()));
                DaoUtils.addOrUpdateRealmObject(dbImage,realm);
            }
            // Each note is written back whether or not anything was moved.
            DaoUtils.addOrUpdateRealmObject(noteModel,realm);
            realm.close();
            Log.v("item_json SmartConfig:",":"+noteModel.getItems_json());
        }
        // Sorting by track index first puts equal indices next to each other; the loop then starts
        // a new group whenever the index changes.
        DeviceUtil.pathSortByTrackIndex(wheelPathModels, 0, wheelPathModels.size()-1);
        CopyOnWriteArrayList<WheelPathModel> trackpaths = new CopyOnWriteArrayList<>();
        int tempTrackIndex = 0;
        for (WheelPathModel pathModel : wheelPathModels){
            CopyOnWriteArrayList<STWheelCommonPoint>  wheelCommonPoints = DrawUtils.deserialization(pathModel.getPoint_data(), STWheelCommonPoint.class);

            if (!StrUtil.isEmpty(pathModel.getCalculation_json())){
                List<HashMap<String, String>>   list = DrawUtils.getMapListForJson(pathModel.getCalculation_json());
                Log.v("getMapListForJson",":"+pathModel.getCalculation_json());
                if (list!=null && list.size() >= 1){
                    pathModel.setCalculation_list(list);
                }
            }
            pathModel.setStWheelCommonPoints(wheelCommonPoints);
            // contains compares list contents, so the starting empty group is added once; it stays
            // empty when no segment has track index 0.
            if (!totalWheelPaths.contains(trackpaths))
            totalWheelPaths.add(trackpaths);
            // Example with track indices 0, 0, 1: both 0 segments go into the first group, then
            // index 1 opens a second group that is added at once.
            if (pathModel.getTrack_index() != tempTrackIndex){
                trackpaths = new CopyOnWriteArrayList<>();
                tempTrackIndex = pathModel.getTrack_index();
                trackpaths.add(pathModel);
                if (!totalWheelPaths.contains(trackpaths))
                totalWheelPaths.add(trackpaths);
            }else {
                trackpaths.add(pathModel);
            }
        }
        // Inside each track, segments are put in path-index order.
        for ( CopyOnWriteArrayList<WheelPathModel> groupPath :getTotalWheelPaths()){
            DeviceUtil.pathSortByPathIndex(groupPath, 0, groupPath.size()-1);
        }

        // Marks get the same grouping: sorted by track index, split at each change, then each
        // group sorted by mark index.
        DeviceUtil.markSortByTrackIndex(markModels, 0, markModels.size()-1);
        CopyOnWriteArrayList<MarkModel> trackMarks = new CopyOnWriteArrayList<>();
        tempTrackIndex = 0;
        for (MarkModel pathModel : markModels){
            if (!totalMarks.contains(trackMarks))
            totalMarks.add(trackMarks);
            if (pathModel.getTrack_index() != tempTrackIndex){
                trackMarks = new CopyOnWriteArrayList<>();
                tempTrackIndex = pathModel.getTrack_index();
                trackMarks.add(pathModel);
                if (!totalMarks.contains(trackMarks))
                totalMarks.add(trackMarks);
            }else {
                trackMarks.add(pathModel);
            }
        }
        for ( CopyOnWriteArrayList<MarkModel> trackMarksGroup :getTotalMarks()){
           Log.v("markModel_size:","size:"+trackMarksGroup.size());
            DeviceUtil.markSortByMarkIndex(trackMarksGroup, 0, trackMarksGroup.size()-1);
        }

    }

    /**
     * load drawing data of the current file
     */
    public void setTempList(){
        clearTempList();
        // This Realm is kept in the field that later queries and saves use.
        realm = Realm.getDefaultInstance();
        if (fileModel!=null)
        drawingModel = realm.where( DrawingModel.class).equalTo("file_id",fileModel.getId()).findFirst();
        // With no stored drawing, one is created under a random id and linked to the file;
        // fileModel must be non-null on this route.
        if (drawingModel == null){
            realm.beginTransaction();
            drawingModel =realm.createObject(DrawingModel.class, UUID.randomUUID().toString());
            drawingModel.setFile_id(fileModel.getId());
            realm.commitTransaction();
        }else {
            Log.v("cubitData","drawing_id:"+drawingModel.getId());

            widgetModels =new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(WidgetModel.class).equalTo("drawing_id", drawingModel.getId()).findAll()));
            widget3DModels=new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(Widget3DModel.class).equalTo("drawing_id",drawingModel.getId()).findAll()));


            // Each 3D widget rebuilds its in-memory state from its stored data before use.
            for (Widget3DModel model:widget3DModels) {
                model.deserialization();
            }

            for (int i = 0; i < widgetModels.size(); i++) {
                WidgetModel widgetModel = widgetModels.get(i);
                // Only valid widgets get their calculation list parsed and their stored image
                // bytes decoded into bitmaps.
                if (widgetModel.getValid()) {
                    if (!StrUtil.isEmpty(widgetModel.getCalculation_json())){
                        List<HashMap<String, String>>   list = DrawUtils.getMapListForJson(widgetModel.getCalculation_json());
                        Log.v("getMapListForJson",":"+widgetModel.getCalculation_json());
                        if (list!=null && list.size() >= 1){
                            widgetModel.setCalculation_list(list);
                        }
                    }
                    if (widgetModel.getBack_foreground_image() != null) {
                        widgetModel.setBack_foreground_bitmap(ImageUtils.byteToBitmap(widgetModel.getBack_foreground_image()));
                    }
                    if (widgetModel.getBackground_image() != null) {
                        widgetModel.setBackground_bitmap(ImageUtils.byteToBitmap(widgetModel.getBackground_image()));
                    }
                }
            }
            // Removing while iterating is allowed because a CopyOnWriteArrayList iterator walks a
            // snapshot. Invalid widgets are dropped and valid ones are initialised.
            for (WidgetModel widgetModel : widgetModels) {
                if (!widgetModel.getValid())
                    widgetModels.remove(widgetModel);
                else {
                    widgetModel.init();
                }
            }
            wheelActivityModel = realm.where(WheelActivityModel.class).equalTo("link_id", drawingModel.getId()).findFirst();
            
            // The background is copied out of Realm so later edits need no transaction; saveAll
            // writes it back.
            if (realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawingModel.getId()).findFirst()!=null)
                backgroundModel =realm.copyFromRealm( realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawingModel.getId()).findFirst());
            if (backgroundModel!=null&&backgroundModel.getImage() != null) {
                Bitmap bitmap = ImageUtils.byteToBitmap(backgroundModel.getImage());
                backgroundModel.setImage_bitmap(bitmap);
            }
        }
        drawingId = drawingModel.getId();
        // A missing background is created, then read back as an unmanaged copy for the same
        // reason.
        if (backgroundModel == null){
            realm.beginTransaction();
            backgroundModel =realm.createObject(DrawingBackgroundImageModel.class, UUID.randomUUID().toString());
            backgroundModel.setDrawing_id(drawingId);
            realm.commitTransaction();
            backgroundModel =realm.copyFromRealm( realm.where(DrawingBackgroundImageModel.class).equalTo("drawing_id", drawingModel.getId()).findFirst());
        }
        // An activity already linked to this drawing is reused and its data loaded; otherwise a
        // new activity is created and linked.
        if (wheelActivityModel!= null && library.utils.StrUtil.isNotBlank(wheelActivityModel.getId())){  //选择的活动id
            activityId = wheelActivityModel.getId();
            this.getActivityInfo();
        }else {
            this.createActivity();
        }
    }

    /**
     * get filter widgetModel
     */
    public CopyOnWriteArrayList<WidgetModel> getUnSlectWidgetModels(){
        if (getSelectWidgetModels() != null && getSelectWidgetModels().size() > 0){
            unSlectWidgetModels = new CopyOnWriteArrayList<>();
            for (int i = 0; i < getWidgetModels().size() ;i++){
                boolean isSelected = false;
                for (SelectWidgetModel selectWidgetModel: getSelectWidgetModels()){
                    if (i == selectWidgetModel.getSelectIndex()){
                        isSelected = true;
                        break;
                    }
                }
                if (!isSelected)
                    try {
                        unSlectWidgetModels.add((WidgetModel) getWidgetModels().get(i).clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
            }
        }else {
            unSlectWidgetModels = getWidgetModels();
        }
        return unSlectWidgetModels;
    }

    /**
     * 有背景图时重新适配屏幕并通知更新缩放比例
     *
     */
    public void saveLockData() {
        if(backgroundModel!=null && backgroundModel.getImage() != null){
            adjustScreen();
            Messenger.getDefault().sendNoMsg("UPDATE_ZOOME_RATE");;
        }

    }

    
    /**
     * Returns the last raw point of the segment whose path index equals the last group's size
     * minus one. It returns (0,0) when there are no groups, no such segment or no points.
     */
    public Point startPoint(){
        Point point = new Point(0,0);
        if (CheckUtils.isNotNullOrEmpty(getTotalWheelPaths())){
              CopyOnWriteArrayList<WheelPathModel> wheelPathModels = getTotalWheelPaths().get(getTotalWheelPaths().size() -1);
            for (WheelPathModel pathModel : wheelPathModels){
                if (pathModel.getPath_index() == wheelPathModels.size() -1){
                    CopyOnWriteArrayList<STWheelCommonPoint> wheelPoints =DrawUtils.deserialization(pathModel.getPoint_data(), STWheelCommonPoint.class);
                    if (CheckUtils.isNotNullOrEmpty(wheelPoints))
                        point =wheelPoints.get(wheelPoints.size() -1).getRawData();
                }
            }
        }
        return point;
    }


    /**
     * Position of the last group, not a track index value, or -1 without groups. Example: groups
     * [empty, track 1] give 1.
     */
    public int getLastWheelTrackIndex(){
        int index = - 1;
        if (getTotalWheelPaths().size() > 0){
            index =  getTotalWheelPaths().size() -1;
        }
        return index;
    }


    public String getActivityId() {
        return activityId;
    }

    /**
     * delete activity by id
     */
    public boolean deleteActivityById(String activityId){
        boolean isSuccess =true;
        try {
            WheelActivityModel model = realm.where(WheelActivityModel.class).equalTo("id",activityId).findFirst();
            realm.beginTransaction();
            model.deleteFromRealm();
            realm.commitTransaction();
        }catch (Exception e){
            isSuccess = false;
            if (realm != null && realm.isInTransaction())
                realm.cancelTransaction();
            e.printStackTrace();
        }
        return isSuccess;
    }


    /**
     * create activity
     */
    public String createActivity(){
        try {
            realm.beginTransaction();
            activityId =   UUID.randomUUID().toString(); //创建活动记录对象
            wheelActivityModel= realm.createObject(WheelActivityModel.class, activityId);
            if (drawingModel!=null)
                wheelActivityModel.setLink_id(drawingModel.getId());
            realm.commitTransaction();
        }catch (Exception e){
            activityId ="-1";
            e.printStackTrace();
        }
        return activityId;
    }
    /**
     * clear data:when run a singlePeripherp,clear mileage data and smartwheel data
     */
    public void nextClear() {
        initSwsReadData = 0;
        swsReadData = 0;
    }

    /**
     * use characteristic if u connected to the device
     */
    public boolean usePeripheral(BluetoothGattCharacteristic characteristic){
        boolean isSuccess =true;
        try {
            this.characteristic=characteristic;
            BleManager.instance().setCharacteristic(characteristic);
        }catch (Exception e){
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }


    /**
     * return weather the characteristic is null
     */
    public boolean isConnected(){
        if (characteristic!=null)
            return true;
        return false;
    }

    /**
     * handle the data received from the device
     */
    public boolean DrawByData(String realData){
        boolean isSuccess =true;
        try {
            dealWithReceiverData(realData);
        }catch (Exception ex){
            isSuccess =false;
            ex.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Cumulative wheel distance from receive, including totalAddDistance. totalAddDistance is the
     * sum of the wheel-radius corrections added or undone by adjustObstrcutionAdd.
     */
    private float totalDistance;
    private float totalAddDistance;
    /**
     * With a view, returns the sum of the flat list's anchor distances plus the view's in-progress
     * path distance, both scaled in FEET mode. Without a view it returns initSwsReadData unscaled.
     * currentUnit must be non-null; the clear methods set it to null until setFileModel or
     * getCurrentUnit reloads it.
     */
    public double getTotalDistance(){
        float unit = 1;
        double totalDistance = 0;
        if (currentUnit.equals(MeasureUnit.FEET.name().toString())){
            // Example: anchor distances totalling 10 give 32.8083 in FEET mode.
            unit = 3.28083f;
        }
        for (WheelPathModel pathModel : wheelPathModels){
            Log.v(" getTotalDistance0: ", " getAnchor_distance: "+ pathModel.getAnchor_distance() * unit + "wheelPathModels size: " + wheelPathModels.size());
            totalDistance += pathModel.getAnchor_distance()*unit;
        }
        Log.v(" getTotalDistance1: ", " totalDistance: "+ totalDistance);
        if (view != null){
            Log.v(" getTotalDistance2: ", " getNewPathDistance1:"+view.getNewPathDistance() *unit);
            Log.v(" getTotalDistance3: ", " getNewPathDistance2:"+(totalDistance+ view.getNewPathDistance()) *unit);
            // Only the view term is multiplied here, because the anchor sum was already scaled
            // inside the loop.
            return totalDistance+ view.getNewPathDistance() * unit;
        }else {
            Log.v(" getTotalDistance4: ", " initSwsReadData："+initSwsReadData);
            return initSwsReadData;
        }

    }
    public double getBeforeChangeTotalDistance(){
        return beforeChangeTotalDistance;
    }
    /**
     * 计算当前的初始距离
     */
    private void initBeforeChangeTotalDistance(){
        beforeChangeTotalDistance = 0;
        for (MarkModel markModel : markModels){
            beforeChangeTotalDistance += markModel.getDistance();
        }
    }
    /**
     * 退出轮测
     */
    public void exitWheel(){

        if (view != null)
            view.exitWheel();
            // Set to 0 rather than the -1 sentinel, so later headings are measured against a fixed
            // zero baseline.
            initAngle =0;
    }
    /**
     * 引导轮测
     */
    public void enterWheelGuilde(){
        if (view != null)
            view.enterWheelGuilde();
        initAngle =0;
    }
    /**
     * 此方法是开启SmartWheel工具
     *
     */
    
    
    boolean receiveAble=false;         //true is distanceSubject can send observer 
    boolean isWheelGuide;         //is guide wheel

    /**
     * Resets readings, angles and totals, sets initAngle to -1 so the first heading becomes the
     * baseline, and opens the receive gate. It then starts the sensors and records the
     * mark-distance baseline. It needs a registered context; startSensor throws without one and
     * the method returns false.
     */
    public boolean smartWheelStart(){
        boolean isSuccess=true;
        try {
            initSwsReadData=0;
            swsReadData=0;
            angleList.clear();
            changeAngle=0;
            initAngle = -1;
            totalAddDistance = 0;
            totalDistance = 0;
            receiveAble=true;
            startSensor();
            initBeforeChangeTotalDistance();
        }catch (Exception e){
            isSuccess  = false;
            e.printStackTrace();
        }
        return isSuccess;
    }
    /**
     * Ends the sensor warm-up early. It takes effect only after the first event following
     * startSensor, because that event sets the flag back to false.
     */
    public void cartaListModeInitData(){
        isStartSensorRecord = true;

    }
    /**
     *startsensor 开启陀螺仪
     */
    public void startSensor() {
        // Makes onSensorChanged treat its next event as the start of the 2000 ms warm-up.
        restartSensor = true;
        angle[0] = 0;
        angle[1] = 0;
        angle[2] = 0;
        timestamp = 0;
        gyroTimestamp = 0;
        sensorManager = null;
        sensorManager = ( SensorManager ) context.getSystemService( Context.SENSOR_SERVICE );

        String phone = Build.BRAND;
        float epsilon = 0.04f;
        // Samsung devices use the rotation provider with epsilon 0.015; google-branded devices use
        // the gyroscope provider with 0.1; all others use the gyroscope provider with 0.04.
        if ( phone.equals( "samsung" ) ) {
            gSensorType = 3;
            epsilon = 0.015f;
        } else if ( phone.equals( "google" ) ) {
            epsilon = 0.1f;
        }
        if ( gSensorType == 3 )
            fusionProvider = new RotationFusionProvider( sensorManager );
        else
            fusionProvider = new GyroscopeFusionProvider( sensorManager );
        fusionProvider.updateEpsilon( epsilon );
        // New filter instances drop any state from a previous run.
        sensorLowPassFilterEMA = new SensorLowPassFilterEMA(0.1);
        sensorLowPassFilter=new SensorLowPassFilter();
        // Unregistering first stops repeated starts from leaving this listener registered twice;
        // unregistering a listener that is not registered has no effect.
        sensorManager.unregisterListener(this);
        
       boolean  influenceWith = SharedUtil.getPreferBool(SharedKey.PLOTT_MILETUS_WITH_GYROSCOPE,false);
        // When the heading comes from the device stream, the provider is not started and
        // onSensorChanged receives no events.
        if (!influenceWith){
            if (fusionProvider != null)
                fusionProvider.start( this );
        }

        
    }

    /**
     * Needs an earlier startSensor, because sensorManager is only set there.
     */
    public void stopSensor(){
        sensorManager.unregisterListener( this );
        if(fusionProvider !=null){
            fusionProvider .stop( this );
        }
    }

    /**
     * 此方法是结束SmartWheel工具
     *
     */
    public boolean smartWheelStop(){
        boolean isSuccess = true;
        try {
            beforeChangeTotalDistance = 0;
            timestamp = 0;
            receiveAble=false;  //轮距传值锁
            // With a view, the final mark is added and the view goes back to the idle canvas type
            // -1. Without a view, onPointLinstener must be set; otherwise the exception skips
            // every later step, including stopSensor.
            if (view != null){
                view.addMark();
                view.setIsStart(false);
                view.initArrowBitmap();
                view.clearDrag();
                view.clearMark();
                view.setCanvasType(-1);
            }else {
                onPointLinstener.onMark(point);
                onPointLinstener.onDitance(initSwsReadData);
            }
          // When the shared instance has no path segment, the marks collected during this run are
          // discarded.
          if ( getInstance().getWheelPathModels().size()==0){
              getInstance().getMarkModels().clear();
          }

          setLatestPoint(null);
            // Compares the straight start-to-end gap with the walked distance, which either saves
            // the paths or asks whether to close the loop.
            this.getStartToEndDistance();
          stopSensor();
            // Closes the output stream and forgets the file when both were opened.
            if (file != null && fos != null){
                      fos.close();
                      file = null;
            }
        }catch (Exception e){
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 此方法是在SmartWheel进行标记
     *
     */
    public boolean smartWheelMark(){
        boolean isSuccess = true;
        try {
            if (view != null){
                view.addMark();
            }else {
                onPointLinstener.onMark(point);
                onPointLinstener.onDitance(initSwsReadData);
            }
        }catch (Exception e){
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Stores a bitmap of the view as the file's thumbnail and updates its time, through the field
     * realm. Without a view it does nothing.
     */
    public void saveBg() {
        if (view != null){
            Bitmap bitmap = view.getView();
            fileModel.setUpdate_time(new Date().getTime());
            fileModel.setThumb_image(ImageUtils.bitmapToByte(bitmap));
            DaoUtils.addOrUpdateRealmObject(fileModel,realm);
        }
    }

    /**
     * Writes only the grouped paths and marks, through its own Realm instance that is closed at
     * the end. save() runs on each path before it is written, and empty groups and null entries
     * are skipped. It returns true whenever it completes; exceptions propagate.
     */
    public boolean saveAllPath() {
       Realm realm = Realm.getDefaultInstance();
        for (List<WheelPathModel> wheelPathModels : getTotalWheelPaths()){
            if (wheelPathModels == null || wheelPathModels.size() == 0)
                continue;
            for (WheelPathModel wheelPathModel : wheelPathModels){
                if (wheelPathModel != null){
                    wheelPathModel.save();
                    DaoUtils.addOrUpdateRealmObject(wheelPathModel,realm);
                }
            }
        }
        for (List<MarkModel> markModelList : getTotalMarks()){
            for (MarkModel markModel : markModelList){
                if (markModel != null)
                    DaoUtils.addOrUpdateRealmObject(markModel,realm);
            }
        }

        if (realm!=null)
            realm.close();
        return true;
    }

    /**
     * 此方法是保存当前的路径集合、标记集合、方式图形集合、便签集合
     *
     */
    public boolean saveAll(){
        boolean isSuccess = true;
        // Uses its own Realm instance, closed at the end. Failures reach the caller as exceptions,
        // because isSuccess stays true.
        Realm realm = Realm.getDefaultInstance();
        fileModel.setUpdate_time(new Date().getTime());
        DaoUtils.addOrUpdateRealmObject(fileModel,realm);
        DaoUtils.addOrUpdateRealmObject(backgroundModel,realm);
        for (WidgetModel widgetModel : widgetModels) {
            // An invalid widget is deleted from storage unless an ObjectModel row has the same id;
            // every other widget is serialised with save() and written.
            if (!widgetModel.getValid() && realm.where(ObjectModel.class).equalTo("id", widgetModel.getId()).findFirst() == null) {
                DaoUtils.deleteById(WidgetModel.class, "id", widgetModel.getId(),realm);
                continue;
            }
            widgetModel.save();
            DaoUtils.addOrUpdateRealmObject(widgetModel,realm);
        }
        for (CartaListModel cartaListModel : cartaListModels) {
                DaoUtils.addOrUpdateRealmObject(cartaListModel,realm);
        }
        for (Widget3DModel widget3DModel : widget3DModels) {
                DaoUtils.addOrUpdateRealmObject(widget3DModel,realm);
        }
        for (NoteModel noteModel : noteModels) {
                DaoUtils.addOrUpdateRealmObject(noteModel,realm);
        }
        // Paths and marks are written from the grouped lists, not from the flat lists.
        for (List<WheelPathModel> wheelPathModels : getTotalWheelPaths()){
            Log.v("savaData_0 WheelPathModel",":"+wheelPathModels.size());
            if (wheelPathModels == null || wheelPathModels.size() == 0){
                continue;
            }
            for (WheelPathModel wheelPathModel : wheelPathModels){
                if (wheelPathModel == null)
                    continue;
                wheelPathModel.save();
                DaoUtils.addOrUpdateRealmObject(wheelPathModel,realm);
            }
        }
        for (List<MarkModel> markModels : getTotalMarks()){
            Log.v("savaData_0  markModels",":"+markModels.size());
            for (MarkModel markModel : markModels){
                if (markModel == null)
                    continue;
                DaoUtils.addOrUpdateRealmObject(markModel,realm);
            }
        }
        if (realm!=null)
            realm.close();
        return isSuccess;
    }
    /**
     * Writes through the field realm opened by register or setTempList.
     */
    public void saveWidget(WidgetModel widgetModel) {
        DaoUtils.addOrUpdateRealmObject(widgetModel,realm);
    }
    /**
     * Straight mode is read from the view; the result is false without a view.
     */
    public boolean isLineModel() {
        return (view != null && view.getRegulateMode() == RegulateModeStraight);
    }

    /**
     * Accepts only 0 or 1. With a view, the mode goes to the view and true is returned. Without
     * one, the mode is stored in regulateMode for drawDevicePoint but false is returned, so false
     * does not mean the value was dropped.
     */
    public boolean setRegulateMode(int regulateMode) {
        boolean isSuccess = true;
        try {
            if (regulateMode == RegulateModeStraight || regulateMode == RegulateModeFree) {
                if (view != null) {
                    view.setRegulateMode(regulateMode);
                } else {
                    this.regulateMode = regulateMode;
                    isSuccess = false;
                }
            } else {
                Log.e(TAG, "please setting correct mode");
                isSuccess = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 此方法是关闭SmartWheel，清除所有当前的状态变量
     *
     */

    public boolean unregister(){
        boolean isSuccess =true;
        try {
            setSmartAngelDelegate(null);
            setDistanceDelegate(null);
            setAlertDistanceON(false);
            setAlertDistance(0);
            initSwsReadData=0;
            swsReadData=0;
            angleList.clear();
            changeAngle = 0;
            setLatestPoint(null);
            totalWheelPaths.clear();
            totalMarks. clear();
            wheelPathModels. clear();
            selectWidgetModels.clear();
            unSlectWidgetModels.clear();
            noteModels.clear();
            firstPoint = null;
            point = null;
            thumb_image = null;
            onPointLinstener = null;
            backgroundModel = null;
            setCubitMapPathModes(new CopyOnWriteArrayList<CubitMapPathMode>());
            setTempCoordinates(new CopyOnWriteArrayList<STWheelCommonPoint>());
            setGpsPathModel(new GPSPathModel());
            clearTempList();
            setBgRectangle(null);
            setMinSize(null);
            setCurrentUnit(null);
            context = null;
            view = null;
            Log.v("SmartWheelRenderView unregister",":"+(view==null));
            // Clears the static reference; getInstance will not return this object again unless
            // setInstance puts it back.
            dataHandler = null;
            if (realm!=null){
                realm.close();
                realm =null;
            }
        }catch (Exception e){
            e.printStackTrace();
            isSuccess =false;
        }
        return isSuccess;
    }
    /**
     * 此方法是清理SmartWheel控制模块的数据初始化操作
     *
     */

    public boolean initClearData(){
        boolean isSuccess =true;
        try {
            setAlertDistance(0);
            initSwsReadData=0;
            swsReadData=0;
            angleList.clear();
            changeAngle = 0;
            setLatestPoint(null);
            totalWheelPaths.clear();
            totalMarks. clear();
            wheelPathModels. clear();
            selectWidgetModels.clear();
            unSlectWidgetModels.clear();
            noteModels.clear();
            firstPoint = null;
            point = null;
            thumb_image = null;
            onPointLinstener = null;
            backgroundModel = null;
            setCubitMapPathModes(new CopyOnWriteArrayList<CubitMapPathMode>());
            setTempCoordinates(new CopyOnWriteArrayList<STWheelCommonPoint>());
            setGpsPathModel(new GPSPathModel());
            clearTempList();
            setBgRectangle(null);
            setMinSize(null);
            setCurrentUnit(null);
            setDrawingBackgroundImageModel(null);
            context = null;
            view = null;
            dataHandler = null;
            if (realm!=null){
                realm.close();
            }
        }catch (Exception e){
            e.printStackTrace();
            isSuccess =false;
        }
        return isSuccess;
    }

    /**
     * 此方法是清理SmartWheel控制模块的数据初始化操作
     *
     */
    public boolean clearData() {
        boolean isSuccess = true;
        try {
            initSwsReadData = 0;
            swsReadData = 0;
            angleList.clear();
            changeAngle = 0;
            setLatestPoint(null);
            firstPoint = null;
            point = null;
            thumb_image = null;
            onPointLinstener = null;
            backgroundModel = null;
            setCubitMapPathModes(new CopyOnWriteArrayList<CubitMapPathMode>());
            setTempCoordinates(new CopyOnWriteArrayList<STWheelCommonPoint>());
            setGpsPathModel(new GPSPathModel());
            clearTempList();
            setBgRectangle(null);
            setMinSize(null);
            setCurrentUnit(null);
            context = null;
            view = null;
            dataHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }

        return isSuccess;
    }


    /**
     * 判断是否有选中图形
     */
    public boolean hasSelectGraph(){
        setSelectWidgetModels(new CopyOnWriteArrayList<SelectWidgetModel>());
        List<WidgetModel> widgetModelList = getInstance().getWidgetModels();
        for (int i = 0;i < widgetModelList.size();i++){
            WidgetModel widgetModel = widgetModelList.get(i);
            if (!widgetModel.getValid()){
                continue;
            }
            if (widgetModel.isSelected() ){
                SelectWidgetModel selectWidgetModel = new SelectWidgetModel();
                selectWidgetModel.setSelectIndex(i);
                selectWidgetModel.setWidgetModel(widgetModel);
                selectWidgetModels.add(selectWidgetModel);
            }
        }
        if (CheckUtils.isNotNullOrEmpty(selectWidgetModels)){
            return true;
        }
        return false;
    }


    /**
     * 判断是否有选中图形
     */

    public boolean hasWidgetSelect(){
        if (getInstance().getSelectWidgetModels() == null || getInstance().getSelectWidgetModels().size() < 1){
            return false;
        }else
            return true;
    }
    /**
     * reset the temporary drawing data
     */
    private void clearTempList(){
        drawingModel = new  DrawingModel();
        wheelActivityModel = new WheelActivityModel();
        widgetModels = new CopyOnWriteArrayList<>();
        noteModels = new CopyOnWriteArrayList<>();
        markModels = new CopyOnWriteArrayList<>();
        wheelPathModels = new CopyOnWriteArrayList<>();
        backgroundModel = null;

    }

    /**
     * 图形加粗
     */
    public void blodTheSelect(boolean ifBroad){
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels){
            WidgetModel widgetModel = selectWidgetModel.getWidgetModel();
            widgetModel.setBold(ifBroad);
            CopyOnWriteArrayList<WidgetModel> tempModels = getInstance().getWidgetModels();
            tempModels.set(selectWidgetModel.getSelectIndex(),widgetModel);
            getInstance().setWidgetModels(tempModels);
            Messenger.getDefault().sendNoMsg("UPDATE_VIEW");
        }
    }

    /**
     * With a view, a missing point or an empty temporary path resets latestPoint to
     * DrawUtils.pointToDistance of the origin. Without a view, the stored value is returned as is
     * and may be null.
     */
    public Point getLatestPoint() {
        if (view != null){
            if (CheckUtils.isNullOrEmpty(tempCoordinates) || CheckUtils.isNullOrEmpty(latestPoint))
                latestPoint = DrawUtils.pointToDistance(new Point());
        }
        return latestPoint;
    }

    public byte[] getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(byte[] thumb_image) {
        this.thumb_image = thumb_image;
    }
    /**
     * Copies the coordinates into its own Point, so later changes to the argument do not move the
     * stored point; null clears it.
     */
    public void setLatestPoint(Point latestPoint) {
        if (latestPoint == null){
            this.latestPoint = null;
        }else {
            if (this.latestPoint == null){
                this.latestPoint = new Point();
            }
            this.latestPoint.setX(latestPoint.getX());
            this.latestPoint.setY(latestPoint.getY());
        }
    }

    public void setDrPoints(CopyOnWriteArrayList<Point> drPoints) {
        this.drPoints = drPoints;
    }

    public CopyOnWriteArrayList<SelectWidgetModel> getSelectWidgetModels() {
        return selectWidgetModels;
    }

    public void setSelectWidgetModels(CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels) {
        Log.v("selectedWMs",":setSelectWidgetModels:");
        this.selectWidgetModels = selectWidgetModels;
    }
    public SelectWidgetModel getStandardWidgetModel() {
        return standardWidgetModel;
    }

    public void setStandardWidgetModel(SelectWidgetModel standardWidgetModel) {
        this.standardWidgetModel = standardWidgetModel;
    }
    public String getDrawingId() {
        return drawingId;
    }
    public float getZoomeRate() {
        return zoomeRate;
    }
    public void setZoomeRate(float zoomeRate) {
        this.zoomeRate=zoomeRate;
    }

    public CopyOnWriteArrayList<WidgetModel> getWidgetModels() {
        return widgetModels;
    }

    public void setWidgetModels(CopyOnWriteArrayList<WidgetModel> widgetModels) {
        this.widgetModels = widgetModels;
    }

    public CopyOnWriteArrayList<NoteModel> getNoteModels() {
        return noteModels;
    }

    public void setNoteModels(CopyOnWriteArrayList<NoteModel> noteModels) {
        this.noteModels = noteModels;
    }
    public CopyOnWriteArrayList<MarkModel> getMarkModels() {
        return markModels;
    }

    /**
     * Returns clones, so callers can edit marks without touching the session; a mark whose clone
     * fails is left out.
     */
    public CopyOnWriteArrayList<MarkModel> getWheelMarkModels(){
        CopyOnWriteArrayList<MarkModel> clones = new CopyOnWriteArrayList<>();
        for (MarkModel markModel : markModels){
            try {
                clones.add((MarkModel) markModel.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
       return clones;
    }

    public void setMarkModels(CopyOnWriteArrayList<MarkModel> markModels) {
        this.markModels = markModels;
    }
    public CopyOnWriteArrayList<WheelPathModel> getWheelPathModels() {
        return wheelPathModels;
    }
    public void setWheelPathModels(CopyOnWriteArrayList<WheelPathModel> wheelPathModels) {
        this.wheelPathModels = wheelPathModels;
    }
    public CopyOnWriteArrayList<CubitMapPathMode> getCubitMapPathModes() {
        return cubitMapPathModes;
    }
    public void setCubitMapPathModes(CopyOnWriteArrayList<CubitMapPathMode> cubitMapPathModes) {
        this.cubitMapPathModes = cubitMapPathModes;
    }
    public void setTempCoordinates(CopyOnWriteArrayList<STWheelCommonPoint> tempCoordinates) {
        this.tempCoordinates = tempCoordinates;
    }
    public CopyOnWriteArrayList<STWheelCommonPoint> getTempCoordinates() {
        return tempCoordinates;
    }
    public SmartWheelRenderView getView() {
        return view;
    }
    public MarkModel getDragMark(){
        return dragMark;
    }
    public void setDragMark(MarkModel dragMark) {
        this.dragMark = dragMark;
    }

    /**
     * 备份背景
     * **/
    public void backUpBg(){
        try {
            this.oldBg = (DrawingBackgroundImageModel)backgroundModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
    /**
     * Null clears the image, bitmap and rotation but keeps the record. Otherwise the image is
     * centred on centerWidgetPoint, which calMinBgSize sets, its size is stored with the width as
     * length, and the zoom is fitted to it, with bgMixScale recording that rate. In both cases
     * drag state is cleared and the view redrawn.
     */
    public void setBackground_image(PhotoBg backgroundImageModel) {
        setMinSize(null);
        if (backgroundImageModel == null){
                if (backgroundModel != null){
                    backgroundModel.setRotateAngle(0.0f);
                    backgroundModel.setOriginalImage(null);
                    backgroundModel.setImage(null);
                    backgroundModel.setImage_bitmap(null);
                }
        }else {
            if (backgroundModel != null){
                backgroundModel.setCenter_x(getCenterWidgetPoint().getX());
                backgroundModel.setCenter_y(getCenterWidgetPoint().getY());
                // Bytes and bitmap are each replaced only when supplied, so one can be updated
                // without erasing the other.
                if (backgroundImageModel.getImageBytes() != null)
                    backgroundModel.setImage(backgroundImageModel.getImageBytes());
                if (backgroundImageModel.getImage() != null){
                    backgroundModel.setImage_bitmap(backgroundImageModel.getImage());
                }
                backgroundModel.setHeight(backgroundImageModel.getHeight());
                backgroundModel.setLength(backgroundImageModel.getWidth());
                getInstance().zoomRate(backgroundImageModel.getWidth(), backgroundImageModel.getHeight());
                getInstance().setBgMixScale(getInstance().getZoomeRate());
            }
        }
        Messenger.getDefault().sendNoMsg("CLEAR_DRAG_DATA");
        Messenger.getDefault().sendNoMsg("UPDATE_VIEW");
    }
    /**
     * Builds a rectangle of the photo's size centred on the background centre; for example, width
     * 4, height 2 and centre (1,1) give corners (-1,2) and (3,0). The zoom is refitted when the
     * photo is larger than the visible extent. backgroundBitmapModel must be non-null.
     */
    public WidgetModel createPhotoObject(PhotoBg backgroundBitmapModel) {
        DrawingBackgroundImageModel backgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        float cx = 0, cy = 0;
        if (backgroundBitmapModel != null && backgroundImageModel != null){
            cx = backgroundImageModel.getCenter_x();
            cy = backgroundImageModel.getCenter_y();
        }
        Point left = new Point(-backgroundBitmapModel.getWidth() / 2f + cx,  backgroundBitmapModel.getHeight() / 2f + cy);
        Point right = new Point( backgroundBitmapModel.getWidth() / 2f + cx, -backgroundBitmapModel.getHeight() / 2f + cy);
     if ( backgroundBitmapModel.getWidth()>getCurrentViewWidthM() || backgroundBitmapModel.getHeight()> getCurrentViewHeightM()){
         zoomRate(backgroundBitmapModel.getWidth(),backgroundBitmapModel.getHeight());
        }
        return DrawUtils.createObject(6, left.getX(), left.getY(), right.getX(), right.getY(), backgroundBitmapModel.getImageBytes(), 0, 0);
    }


    /**
     * 获取当前管理的背景图
     */
    public DrawingBackgroundImageModel getDrawingBackgroundImageModel() {
        return backgroundModel;
    }
    public void setDrawingBackgroundImageModel(DrawingBackgroundImageModel backgroundModel) {
        this.backgroundModel = backgroundModel;
    }
    public BaseRectangle getBgRectangle() {
        return bgRectangle;
    }
    public void setBgRectangle(BaseRectangle bgRectangle) {
        this.bgRectangle = bgRectangle;
    }
    public BaseRectangle getMinSize() {
        return minSize;
    }

    public void setMinSize(BaseRectangle minSize) {
        this.minSize = minSize;
    }

    /**
     * Reloads the unit from preferences on every call, which also restores the field after a clear
     * method nulls it.
     */
    public String getCurrentUnit() {
        currentUnit  = SharedUtil.getPreferStr("MEASURE_UNIT");
        return currentUnit;
    }

    public void setCurrentUnit(String currentUnit) {
        this.currentUnit = currentUnit;
    }

    /**
     * 此方法是获取SmartWheel的回调信息
     *
     */
    @Override
    public void receive(String serviceID, String characterID, String realData) {
        if (serviceID.equals("notify_initiative")) {
            if (!realData.equalsIgnoreCase("pause")){
                float degree = 0;
                boolean influenceWith = SharedUtil.getPreferBool(SharedKey.PLOTT_MILETUS_WITH_GYROSCOPE,false);
                if(influenceWith){
                    String[] strDegreee = realData.split(",");
                    degree = Float.parseFloat(strDegreee[0]);
                    float angel = Float.parseFloat(strDegreee[1]);
                    angel /=100;

                    // Example "1600,12345": 123.45 becomes heading 123 after the int cast, and the
                    // distance is 1600 × 0.00625 = 10.0 plus the corrections. initAngle takes the
                    // heading only while it holds -1.
                    if (initAngle ==-1)
                        initAngle = (int)(angel%360);
                    changeAngle = (int)(angel%360);
                }else {
                    degree = Float.parseFloat(realData);
                }

                float currentUnit = SharedUtil.getPreferFloat(SharedKey.WHEEL_UNIT, 0.00625f);
                totalDistance = degree *currentUnit + totalAddDistance;
                SwsData swsData = new SwsData();

                swsData.setTotalDistance(totalDistance);
                // Passes the new total to sendSWSData, which turns it into a step.
                swsReadData=totalDistance;
                sendSWSData(swsData, false);
            }
        }
    }

    /**
     * 障碍修正：增加或撤销一个轮半径的距离
     */

    public void adjustObstrcutionAdd(){
        // Works as a toggle. With no temporary points, or when the last one is not flagged as an
        // obstruction point, one WHEEL_RADIUS is added to both totals and sent with
        // isAddObstruction true. When the last point is flagged, the radius is taken back, that
        // point removed and the view told. Example with radius 0.3: total 10.0 becomes 10.3, and a
        // call while the last point is flagged brings it back to 10.0.
        if (getInstance().getTempCoordinates() == null)
            return;
        if (getInstance().getTempCoordinates().size() < 1){
            totalAddDistance += SharedUtil.getPreferFloat(SharedKey.WHEEL_RADIUS);//单轮距离

            SwsData swsData = new SwsData();
            Log.v("adjustObstrcutionAdd1","distance1:"+totalDistance);
            totalDistance += SharedUtil.getPreferFloat(SharedKey.WHEEL_RADIUS);//单轮距离
            Log.v("adjustObstrcutionAdd2","distance2:"+totalDistance);
            swsData.setTotalDistance(totalDistance);
            swsReadData=swsData.getTotalDistance();
            sendSWSData(swsData, true);
            Log.v("adjustObstrcutionAdd3","distance3:"+totalDistance);
            // The baseline moves to the corrected total, so the next reading's step is measured
            // from it.
            initSwsReadData=swsData.getTotalDistance();

        }else if (getInstance().getTempCoordinates().size() >= 1){
            if (getInstance().getTempCoordinates().get(getInstance().getTempCoordinates().size() -1).getIsAdjustObstruction()){
                totalDistance -= SharedUtil.getPreferFloat(SharedKey.WHEEL_RADIUS);//单轮距离
                totalAddDistance -= SharedUtil.getPreferFloat(SharedKey.WHEEL_RADIUS);
                swsReadData=totalDistance;
                initSwsReadData=totalDistance;
                Log.v("adjustObstrcutionAdd0","distance0:"+totalDistance);
                getInstance().getTempCoordinates().remove(getInstance().getTempCoordinates().size() -1 );
                if (view != null)
                    view.cancelAdjustObstructionAdd(totalDistance);
            }else {
                totalAddDistance += SharedUtil.getPreferFloat(SharedKey.WHEEL_RADIUS);//单轮距离

                SwsData swsData = new SwsData();
                Log.v("adjustObstrcutionAdd1","distance1:"+totalDistance);
                totalDistance += SharedUtil.getPreferFloat(SharedKey.WHEEL_RADIUS);//单轮距离
                Log.v("adjustObstrcutionAdd2","distance2:"+totalDistance);
                swsData.setTotalDistance(totalDistance);
                swsReadData=swsData.getTotalDistance();
                sendSWSData(swsData, true);
                Log.v("adjustObstrcutionAdd3","distance3:"+totalDistance);
                initSwsReadData=swsData.getTotalDistance();
            }

        }

        if (view != null)
            view.postInvalidate();

    }
    /**
     * Parses two formats. Text with '<' gives the part before the first '>', without its first
     * character, divided by 160; for example "<3200>" gives 20.0. Anything else is a frame with
     * fixed positions: characters 5-6 must be "00", and characters 1-4 choose the handling.
     */
    private void  dealWithReceiverData(String realData){
        LogUtil.d("SmartWheelConfig......................" ,realData + " ::");
        LogUtil.d("SmartWheelConfig1......................" ,totalDistance + "");
        if (library.utils.StrUtil.isBlank(realData)){
            return;
        }
        if (realData.contains("<")){
            if (realData.contains(">")){
                String[]  strData=realData.split(">");
                realData=strData[0];
            }else {
                // A lone one-character string carries no value and is dropped.
                if (realData.length()==1)
                    return;
            }
            SwsData swsData = new SwsData();
            if (!realData.substring(1, realData.length()).equalsIgnoreCase("pause")){

                double t =(Float.parseFloat(realData.substring(1, realData.length()))/160);
                swsData.setTotalDistance(t);
                swsReadData=t;
                sendSWSData(swsData, false);
                // The baseline follows the reading, so the next step starts from here.
                initSwsReadData=t;
            }
        }else {
            // Positions are fixed, so a frame shorter than the fields read throws
            // StringIndexOutOfBoundsException, which DrawByData catches.
            if (realData.substring(5,7).equals("00")){
                String temp=realData.substring(1,5);
                int distance;
                int  engineering;
                switch (temp){
                    case "1003":
                        distance=Integer.parseInt(realData.substring(9,11),16);
                        engineering =Integer.parseInt(realData.substring(11,15),16);
                        break;
                    case "6000":
                        SwsData swsData = new SwsData();
                        // Six hex digits divided by 1000; for example "0003E8" is 1000, giving
                        // 1.0.
                        double t =(Integer.parseInt(realData.substring(11,17),16)/1000f);
                        swsData.setTotalDistance(t);
                        swsReadData=t;
                        sendSWSData(swsData, false);
                        initSwsReadData=t;
                        break;
                    case "1001":
                    case "6001":
                    case "7001":
                        distance=getCubitMeasurementData(realData);
                        break;
                    //清除外部设备数据
                    case "100c":
                    case "100d":
                    case "6002":
                    case "6003":
                    case "6004":
                    case "6005":
                    case "6006":
                    case "6007":
                    case "7000":
                    case "7003":
                    case "7004":
                    case "7005":
                    case "7006":
                    case "7007":
                    case "7008":
                        // These codes zero both readings, so the next reading's step equals its
                        // whole value.
                        initSwsReadData=0;
                        swsReadData=0;
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * send wheel data to the delegate and the view
     */
    private void sendSWSData(SwsData swsData, boolean isAddObstruction) {
        if (distanceDelegate!=null)
            distanceDelegate.onDitance(swsData.getTotalDistance());
        if (receiveAble){
            swsReadData=swsReadData-initSwsReadData;
            swsData.setChangeDistance(swsReadData);//轮子每次前进的距离
            swsData.setInitAngle(initAngle);
            swsData.setChangeAngle(changeAngle);
            if (swsData.getChangeDistance()!=0){
                if (view != null){
                    view.setCanvasType(2);
                    // In mode 2 the curve is drawn only while guiding; in other modes only when
                    // IS_START_DRAW_PATH is on.
                    if (Constans.CURRENT_MODE == 2 && isWheelGuide){
                        view.drawDeviceCurve(changeAngle, initAngle, swsData,isAddObstruction);
                    }else if (Constans.CURRENT_MODE != 2 ){
                       boolean  influenceWith = SharedUtil.getPreferBool(SharedKey.IS_START_DRAW_PATH,false);
                       if (influenceWith)
                        view.drawDeviceCurve(changeAngle, initAngle, swsData,isAddObstruction);
                    }
                    if (isWheelGuide){
                        if (view != null && swsData != null)
                            view.setGuideWheelPathDistance(swsData.getTotalDistance());
                    }
                    // Returning here skips drawDevicePoint, so with a view and a nonzero step,
                    // point is not moved.
                    initSwsReadData=totalDistance;
                    return;
                }

            }
            drawDevicePoint(changeAngle,initAngle,swsData);
            initSwsReadData=totalDistance;
        }
    }


    /**
     * Moves point by the step in the heading direction. With offset = changeAngle - initAngle and
     * angle = offset + 180 degrees, x = d·sin·60/zoom and y = d·cos·60/zoom. Example: offset 0, d
     * 1 and zoom 1 give x 0 and y -60, so straight ahead runs toward negative y.
     */
    public void drawDevicePoint(float changeAngle,float initAngle,SwsData swsData) {
        if (point==null)
            point=new Point();
        if (swsData!=null){
            float offsetAngle = (changeAngle - initAngle);
            // In straight mode, offsets smaller than about 17.19 degrees count as no turn.
            if (regulateMode == RegulateModeStraight && Math.abs(offsetAngle) < Math.toDegrees(antiShakeDegreen)){  //抗抖判断
                offsetAngle = 0.0f;
            }
            LogUtil.d("changeAngle...........................", offsetAngle + "");
            double distance = swsData.getChangeDistance();
            double angle = ((offsetAngle+180.0)*Math.PI)/180.0;
            float x = (float) (distance* Math.sin(angle)*60/getZoomeRate());
            float y = (float) (distance* Math.cos(angle)*60/getZoomeRate());
            // A new Point each time, so a reference handed to the listener earlier keeps its
            // value.
            point = new Point(point.getX() +x, point.getY() +y);
            {
                if (onPointLinstener != null) {
                    onPointLinstener.onPoint(point);
                    onPointLinstener.onDitance(initSwsReadData);
                }
            }
        }
    }
    /**
     * Characters 7-8 set the value width from character 9: "01" reads 2 hex digits, "02" reads 4
     * and "03" reads 6; any other code gives 0. Example: "02" followed by "01F4" gives 500.
     */
    private int getCubitMeasurementData(String realData){
        int distance;
        String tempData=realData.substring(7,9);
        switch (tempData){
            case "01":
                distance=Integer.parseInt(realData.substring(9,11),16);
                break;
            case "02":
                distance=Integer.parseInt(realData.substring(9,13),16);
                break;
            case "03":
                distance=Integer.parseInt(realData.substring(9,15),16);
                break;
            default:
                distance=0;
                break;
        }
        return distance;
    }
    /**
     * A field magnitude sqrt(x²+y²+z²) outside 25 to 65 µT counts as distorted; for example (30,
     * 40, 0) gives 50, which is not distorted.
     */
    private boolean isMagneticFieldDistorted(float[] sensorValues) {
        float magneticFieldStrength = (float) Math.sqrt(sensorValues[0] * sensorValues[0] + sensorValues[1] * sensorValues[1] + sensorValues[2] * sensorValues[2]);
        Log.d("Magnetic", "Field strength: " + magneticFieldStrength + " µT");
        return(magneticFieldStrength < MIN_FIELD || magneticFieldStrength > MAX_FIELD);
    }

    private float         fixGyro;
    private FileOutputStream fos;
    private File file;
    private float gyroTimestamp;
    private float sensorDistance;
    /**
     * 3 selects RotationFusionProvider in startSensor; any other value selects
     * GyroscopeFusionProvider.
     */
    int gSensorType = 6;
    boolean   isSamsung  = false;
    private Quaternion quaternion;
    private SensorLowPassFilter sensorLowPassFilter;
    private SensorLowPassFilterEMA sensorLowPassFilterEMA;
    private boolean canReceiveData;
    /**
     * Magnitude bounds in microtesla used by isMagneticFieldDistorted.
     */
    private final static float MAX_FIELD = 65f;
    private final static float MIN_FIELD = 25f;
    private final static float NS2S = 1e-9f;
    private final float alpha = 0.9f;

     private final float[] mRotationMatrix = new float[16];
     private float[] accels = new float[3];
     private boolean accelReady = false;       // 加速度傳感器是否就緒
     private float[] gyros = new float[3];
     private boolean gyroReady = false;
     private float[] mags = new float[3];
     private boolean magReady = false;

     private float deltaRotationMag = 0;
     private boolean rotationMagReady = false;
     private float deltaRotationNoMag = 0;
     private boolean rotationNoMagReady = false;
     private float deltaRotationGryo = 0;
     private boolean rotationGyroReady = false;


     private float lastRotationMag = -1;
     private float lastRotationNoMag = -1;
     private float lastRotationGryo = -1;
     private float deltaBase = 0f;
     private float magPercent = 0f;
     private float gyroPercent =0.2f;
    private float testgyro=0f,testgame=0f;
    private int ZOOM_OFF=1000;
    /**
     * Three-axis angle values set to zero by startSensor.
     */
    private float[] angle = new float[3];
    /**
     * False during the 2000 ms warm-up after a restart; cartaListModeInitData can end it early.
     */
    boolean isStartSensorRecord = false;
    /**
     * Set by startSensor; the next event only records the warm-up start time.
     */
    boolean restartSensor = false;
    /**
     * Passes the event to the fusion provider and reads yaw from the first Euler angle, in degrees
     * wrapped to 0..360; for example -30 becomes 330. After a restart, the first event only starts
     * the timer and events in the next 2000 ms are dropped, so the baseline comes from a sample at
     * least 2 s after start. initAngle takes the first kept heading while it holds -1.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
       float  gysAngle=0;
        // Without a provider, the heading used below stays 0.
        if ( fusionProvider != null ) {
            fusionProvider.sensorChanged( sensorEvent );
            float[] orientation = new float[3];
            fusionProvider.getEulerAngles( orientation );
            float rawAngle = (float) java.lang.Math.toDegrees( orientation[ 0 ] ) % 360;
            gysAngle = (rawAngle < 0) ? (rawAngle + 360) : rawAngle;
            Log.v("onSensorChanged1:","anglez:"+gysAngle);
        }
        if(restartSensor ){
            sensorStartTimer = System.currentTimeMillis();
            restartSensor = false;
            isStartSensorRecord = false;
            return;
        }
        // 传感器重启后的前2秒数据不记录
        if(!isStartSensorRecord ){
            if(System.currentTimeMillis() - sensorStartTimer < 2000){
                return;
            }
            isStartSensorRecord = true;
        }
        if (initAngle ==-1)
            initAngle = gysAngle;
        changeAngle = gysAngle;
    }


    /**
     * Reports accuracy below high to the view as test text. A magnetic sensor at accuracy 0, which
     * is SensorManager.SENSOR_STATUS_UNRELIABLE, gets an extra warning.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        Log.v("onSensorChanged accuracy:",""+i);
        // Any accuracy below high is reported to the view when one is set.
        if (view == null)
            return;
        if(i!=SensorManager.SENSOR_STATUS_ACCURACY_HIGH){
            view.addTestData("accuracy 低精度:" );
        }
        if(sensor.getType()==Sensor.TYPE_MAGNETIC_FIELD&&i ==0)
        {
            view.addTestData("LOW ACCURACY!!!");
        }
    }

    /**
     * 复制当前配置并重新建立轨迹与标记分组
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        SmartWheelConfig smartWheelConfig = (SmartWheelConfig) super.clone();
        if (dragMark != null)
        smartWheelConfig.dragMark  = (MarkModel)dragMark.clone();
        if (minSize != null)
        smartWheelConfig.minSize = (BaseRectangle) minSize.clone();

        if (bgRectangle != null)
        smartWheelConfig.bgRectangle = (BaseRectangle) bgRectangle.clone();
        if (point != null)
        smartWheelConfig.point = (Point) point.clone();
        if (latestPoint != null)
        smartWheelConfig.latestPoint = (Point) latestPoint.clone();
        if (drPoints != null)
        smartWheelConfig.drPoints = (CopyOnWriteArrayList) drPoints.clone();
        if (selectWidgetModels != null)
        smartWheelConfig.selectWidgetModels = (CopyOnWriteArrayList) selectWidgetModels.clone();
        if (standardWidgetModel!=null)
            smartWheelConfig.standardWidgetModel=(SelectWidgetModel) standardWidgetModel.clone();
        if (tempCoordinates != null)
        smartWheelConfig.tempCoordinates = (CopyOnWriteArrayList) tempCoordinates.clone();
        if (wheelPathModels != null) {
            // Cloning keeps the list type; clearing it lets it be refilled from this object's
            // grouped lists rather than its flat list.
            smartWheelConfig.wheelPathModels = (CopyOnWriteArrayList) wheelPathModels.clone();
            smartWheelConfig.wheelPathModels.clear();
            
            for (List<WheelPathModel> pathList : getTotalWheelPaths()) {
                for (WheelPathModel pathModel1 : pathList){
                    WheelPathModel pathModel = (WheelPathModel) pathModel1.clone();
                    // The point list is cloned, emptied and refilled with cloned points, so the
                    // copy shares no point object with this config.
                    pathModel.setStWheelCommonPoints((CopyOnWriteArrayList<STWheelCommonPoint> ) pathModel1.getStWheelCommonPoints().clone());
                    pathModel.getStWheelCommonPoints().clear();

                    for (STWheelCommonPoint wheelCommonPoint : pathModel1.getStWheelCommonPoints()) {
                        STWheelCommonPoint commonPoint = (STWheelCommonPoint) wheelCommonPoint.clone();
                        pathModel.getStWheelCommonPoints().add(commonPoint);
                    }
                    smartWheelConfig.wheelPathModels.add(pathModel);
                }
            }
        }
        if (markModels != null)  {
            smartWheelConfig.markModels = (CopyOnWriteArrayList) markModels.clone();
            smartWheelConfig.markModels.clear();
            for (List<MarkModel> markModels : getTotalMarks()) {
                for (MarkModel markModel1 : markModels){
                    MarkModel markModel = (MarkModel) markModel1.clone();
                    smartWheelConfig.markModels.add(markModel);
                }
            }
        }
        if (noteModels != null)
        smartWheelConfig.noteModels = (CopyOnWriteArrayList) noteModels.clone();
        if (widgetModels != null)  {
            smartWheelConfig.widgetModels = (CopyOnWriteArrayList) widgetModels.clone();
            smartWheelConfig.widgetModels.clear();
            for (WidgetModel  widgetModel: widgetModels) {
                WidgetModel widgetClone = (WidgetModel) widgetModel.clone();
                smartWheelConfig.widgetModels.add(widgetClone);
            }
        }
        if (wheelActivityModel != null)
        smartWheelConfig.wheelActivityModel = (WheelActivityModel)wheelActivityModel.clone();
        if (wheelActivityModel != null)
        smartWheelConfig.wheelActivityModel = (WheelActivityModel)wheelActivityModel.clone();
        if (backgroundModel != null)
        smartWheelConfig.backgroundModel = (DrawingBackgroundImageModel) backgroundModel.clone();
        if (drawingModel != null)
        smartWheelConfig.drawingModel = (DrawingModel)drawingModel.clone();
        if (fileModel!=null)
        smartWheelConfig.fileModel=(FileModel) fileModel.clone();
        
        // New group lists, because super.clone left the copy pointing at this object's groups; the
        // grouping below repeats the one in getActivityInfo.
        smartWheelConfig.totalMarks = new ArrayList<>();
        smartWheelConfig.totalWheelPaths = new ArrayList<>();
         DeviceUtil.pathSortByTrackIndex(smartWheelConfig.wheelPathModels, 0, smartWheelConfig.wheelPathModels.size()-1);
        CopyOnWriteArrayList<WheelPathModel> trackpaths = new CopyOnWriteArrayList<>();
        int tempTrackIndex = 0;
        for (WheelPathModel pathModel : smartWheelConfig.wheelPathModels){
            if (!smartWheelConfig.totalWheelPaths.contains(trackpaths))
            smartWheelConfig.totalWheelPaths.add(trackpaths);

            if (pathModel.getTrack_index() != tempTrackIndex){
                trackpaths = new CopyOnWriteArrayList<>();
                tempTrackIndex = pathModel.getTrack_index();
                trackpaths.add(pathModel);
                if (!smartWheelConfig.totalWheelPaths.contains(trackpaths))
                smartWheelConfig.totalWheelPaths.add(trackpaths);
            }else {
                trackpaths.add(pathModel);
            }
        }
        for ( CopyOnWriteArrayList<WheelPathModel> groupPath : smartWheelConfig.getTotalWheelPaths()){
            DeviceUtil.pathSortByPathIndex(groupPath, 0, groupPath.size()-1);
        }

        DeviceUtil.markSortByTrackIndex(smartWheelConfig.markModels, 0, smartWheelConfig.markModels.size()-1);
        CopyOnWriteArrayList<MarkModel> trackMarks = new CopyOnWriteArrayList<>();
        tempTrackIndex = 0;
        for (MarkModel pathModel : smartWheelConfig.markModels){
            if (!smartWheelConfig.totalMarks.contains(trackMarks))
            smartWheelConfig.totalMarks.add(trackMarks);
            if (pathModel.getTrack_index() != tempTrackIndex){
                trackMarks = new CopyOnWriteArrayList<>();
                tempTrackIndex = pathModel.getTrack_index();
                trackMarks.add(pathModel);
                if (!smartWheelConfig.totalMarks.contains(trackMarks))
                smartWheelConfig.totalMarks.add(trackMarks);
            }else {
                trackMarks.add(pathModel);
            }
        }
        for ( CopyOnWriteArrayList<MarkModel> trackMarksGroup : smartWheelConfig.getTotalMarks()){
            Log.v("markModel_size:","size:"+trackMarksGroup.size());
            DeviceUtil.markSortByMarkIndex(trackMarksGroup, 0, trackMarksGroup.size()-1);
        }
        
        
        return  smartWheelConfig;
    }


    
    
    /**
     * Gate read by sendSWSData; while it is false, only distanceDelegate hears readings.
     */
    public boolean isReceiveAble() {
        return receiveAble;
    }
    public void setReceiveAble(boolean receiveAble) {
        this.receiveAble = receiveAble;
    }

    public boolean isWheelGuide() {
        return isWheelGuide;
    }

    public void setWheelGuide(boolean wheelGuide) {
        isWheelGuide = wheelGuide;
    }
    /**
     * Uses the mark with index 0 from the flat list. Without one it keeps the last stored
     * firstPoint, which starts at the origin.
     */
    public Point getFirstPoint(){
        if (firstPoint == null){
            firstPoint = new Point();
        }
        if (markModels != null && markModels.size() >= 1 ){
            for(MarkModel markModel : markModels){
                if (markModel.getMark_index() == 0){
                    firstPoint = new Point(markModel.getX(), markModel.getY());
                    break;
                }
            }
        }
        return firstPoint;
    }


    /**
     * Same lookup, but always returns a new Point, the origin when no mark has index 0.
     */
    public Point getFirstMarkPoint(){
        Point point = new Point();
        if (markModels != null && markModels.size() >= 1 ){
            for(MarkModel markModel : markModels){
                if (markModel.getMark_index() == 0){
                    point.setX(markModel.getX());
                    point.setY(markModel.getY());
                    break;
                }
            }
        }
        return point;
    }

    /**
     * Returns the first segment in list order whose path index is 0, or null when none has it.
     */
    public WheelPathModel getFirstPath(){
        if (wheelPathModels != null && wheelPathModels.size() >= 1) {
            for (WheelPathModel pathModel : wheelPathModels){
                if (pathModel.getPath_index() == 0){
                   return pathModel;
                }
            }
       }
        return null;
    }
    /**
     * 最后一条轨迹的第一个标记
     * @return
     */
    public MarkModel getFirstMark(){
        if (getTotalMarks().size() >= 1){
            List<MarkModel> markModels = getTotalMarks().get(getTotalMarks().size() -1);
            if (markModels.size() >= 1){
                return markModels.get(0);
            }
        }
        return null;
    }
    /**
     * 最后一条轨迹的最后一个标记
     * @return
     */
    public MarkModel getLastMark(){
        if (getTotalMarks().size() >= 1){
            List<MarkModel> markModels = getTotalMarks().get(getTotalMarks().size() -1);
            if (markModels.size() >= 1){
                return markModels.get(markModels.size()-1);
            }
        }
        return null;
    }


    /**
     * index is a group position in totalMarks; an index out of range returns the origin.
     */
    public Point getSelectPathFirstMarkPoint(int index){
        Point point = new Point();
        if (getTotalMarks() != null && getTotalMarks().size() >= index+1){
            List<MarkModel> markModels = getTotalMarks().get(index);
            for (MarkModel markModel : markModels){
                if (markModel.getMark_index() == 0){
                    point.setX(markModel.getX());
                    point.setY(markModel.getY());
                    break;
                }
            }
        }
        return point;
    }

    /**
     * The last mark is the one whose index equals the group size minus one, so mark indices must
     * run from 0 without gaps.
     */
    public Point getSelectPathLastMarkPoint(int index){
        Point point = new Point();
        if (getTotalMarks() != null && getTotalMarks().size() >= index+1){
            List<MarkModel> markModels = getTotalMarks().get(index);
            for (MarkModel markModel : markModels){
                if (markModel.getMark_index() == markModels.size()-1){
                    point.setX(markModel.getX());
                    point.setY(markModel.getY());
                    break;
                }
            }
        }
        return point;
    }

    /**
     * Uses the flat list and matches the mark index against the total mark count minus one.
     */
    public Point getLastMarkPoint(){
        Point point = new Point();
        if (markModels != null && markModels.size() >= 1 ){
            for(MarkModel markModel : markModels){
                if (markModel.getMark_index() == markModels.size() -1){
                    point.setX(markModel.getX());
                    point.setY(markModel.getY());
                    break;
                }
            }
        }
        return point;
    }

    /**
     * Unlike getLatestPoint, this works without a view. It writes the last mark's coordinates into
     * latestPoint in place, so anyone holding that Point sees the change.
     */
    public Point getLastPoint(){
        if (CheckUtils.isNullOrEmpty(tempCoordinates) || CheckUtils.isNullOrEmpty(latestPoint))
            latestPoint = DrawUtils.pointToDistance(new Point());
        if (markModels != null && markModels.size() >= 1 ){
            for(MarkModel markModel : markModels){
                if (markModel.getMark_index() == markModels.size() -1){
                    latestPoint.setX(markModel.getX());
                    latestPoint.setY(markModel.getY());
                }
            }
        }
        return latestPoint;
    }

    /**
     * 获取起始点到结束点的距离与测量的距离
     */
    public void  getStartToEndDistance(){

        double pointToPoint = DistanceUtil.getDefaultMUnitDistance(getFirstPoint(), getLastPoint());
        double distance = 0;
        for (MarkModel markModel : getInstance().getMarkModels()){
            distance += markModel.getDistance();
        }
        if (pointToPoint == 0 || distance == 0){
            TrackEvent.stopWheel();
            saveAllPath();
        }else {
            double scale = (pointToPoint /distance);
            Log.v("getStartToEndDistance","distance:"+pointToPoint+"tempDistance:"+distance+"scale:"+scale);
            if (scale <= 0.2 && scale > 0.02){
                Messenger.getDefault().sendNoMsg("CLOSE_GUILD_LINE");
            }else  if (scale >= 0.0 && scale <= 0.02){
                Messenger.getDefault().sendNoMsg("CLOSE_GUILD_LINE_AUTO");
            }else {
                saveAllPath();
                TrackEvent.stopWheel();
            }
        }
    }
    
    /**
     * Ends the session through TrackEvent without adding a closing segment or saving paths.
     */
    public void cancelCloseLine(){
        TrackEvent.stopWheel();
    }
    /**
     * 支持闭合线路
     */
    public void closeLine(){
        Point endPoint, startPoint ;
        WheelPathModel wheelPathModel = new WheelPathModel();
        wheelPathModel.setId(UUID.randomUUID().toString());
        MarkModel markModel = new MarkModel();
        markModel.setId(UUID.randomUUID().toString());
        markModel.setTrack_closed(true);

        List<String> markList = new CopyOnWriteArrayList<>();

        if (getFirstMark() != null){
            markList.add(getFirstMark().getId());
            getFirstMark();
            List<String> wheelPathList = new CopyOnWriteArrayList<>();
            wheelPathList.add(wheelPathModel.getId());

        }
        markList.add(markModel.getId());
        List<String> pathList = new CopyOnWriteArrayList<>();
        if (getFirstPath() != null){
            pathList.add(getFirstPath().getId());
        }
        pathList.add(wheelPathModel.getId());


       if (view!=null){
            if (view.getPathModel() != null){
                // Track index, colour and name come from the view's current path model; without a
                // view they keep their defaults.
                wheelPathModel.setTrack_index(view.getPathModel().getIndex());
                wheelPathModel.setColorHex(view.getPathModel().getColor());
                wheelPathModel.setName(view.getPathModel().getName());
                markModel.setTrack_index(view.getPathModel().getIndex());
            }
        }
        markModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
        endPoint = getInstance().getLastMarkPoint();
        startPoint = getInstance().getFirstMarkPoint();
        markModel.setX(startPoint.getX());
        markModel.setY(startPoint.getY());
        double distance = DistanceUtil.getDefaultMUnitDistance(endPoint, startPoint);
        markModel.setDistance(distance);
        // The size is taken before adding, so the new mark gets the last index; for example, with
        // 4 marks it gets index 4.
        markModel.setMark_index(getInstance().getMarkModels().size());
        getInstance().getMarkModels().add(markModel);

        STWheelCommonPoint startCommonPoint = new STWheelCommonPoint(), endCommonPoint = new STWheelCommonPoint();
        // The path runs from end to start: its first point is the last mark and its second is the
        // first mark, which carries the distance.
        startCommonPoint.setRawData(endPoint);
        endCommonPoint.setRawData(startPoint);
        endCommonPoint.setDistance(distance);
        List<STWheelCommonPoint> pathPointList = new ArrayList<>();
        pathPointList.add(startCommonPoint);
        pathPointList.add(endCommonPoint);
        wheelPathModel.setPath_index(getInstance().getWheelPathModels().size());
        wheelPathModel.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
        wheelPathModel.setStart_x(endPoint.getX());
        wheelPathModel.setStart_y(endPoint.getY());
        wheelPathModel.setFake(true);
        wheelPathModel.getStWheelCommonPoints().clear();
        wheelPathModel.getStWheelCommonPoints().addAll(pathPointList);
        // The latest point moves to the last mark, where the closing path begins.
        SmartWheelConfig.getInstance().setLatestPoint(new Point(endPoint.getX(),endPoint.getY()));
        getInstance().getWheelPathModels().add(wheelPathModel);
        
        for (WheelPathModel pathModel : getInstance().getWheelPathModels()){
            pathModel.setTrack_closed(true);
        }
        if (view != null)
            view.invalidate();
    }


    public double getMixBgX() {
        return mixBgX;
    }
    public void setMixBgX(double mixBgX) {
        this.mixBgX = mixBgX;
    }
    public double getMixBgY() {
        return mixBgY;
    }
    public void setMixBgY(double mixBgY) {
        this.mixBgY = mixBgY;
    }
    public double getMixBgW() {
        return mixBgW;
    }
    public void setMixBgW(double mixBgW) {
        this.mixBgW = mixBgW;
    }
    public double getMixBgH() {
        return mixBgH;
    }
    public void setMixBgH(double mixBgH) {
        this.mixBgH = mixBgH;
    }


    public FileModel getFileModel() {
        return fileModel;
    }

    public GPSPathModel getGpsPathModel() {
        return gpsPathModel;
    }

    public void setGpsPathModel(GPSPathModel gpsPathModel) {
        this.gpsPathModel = gpsPathModel;
    }
    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    /**
     * Fits a width×height extent. When width/height is at least the view's ratio the width
     * decides, otherwise the height, using rate = DEFAULT_PIXEL · size / (view size ·
     * DEFAULT_PIXEL_TO_M) with a floor of 0.04. Example: a 10×5 extent against a square view is
     * decided by width, since 2 ≥ 1. The rate is stored and Constans recomputes its scale values.
     */
    private void zoomRate(float width,float hegith){
        float  rate;
        if (width/hegith >=   getViewWidth()/getViewHeight()){
            rate= (Constans.DEFAULT_PIXEL * width *1f / (getViewWidth() * Constans.DEFAULT_PIXEL_TO_M));
        }else {
            rate= (Constans.DEFAULT_PIXEL * hegith *1f / (getViewHeight() * Constans.DEFAULT_PIXEL_TO_M));
        }
        if (rate <=0.04f){
            rate = 0.04f;
        }
        Log.v("zoomRate",":"+rate);
        setZoomeRate(rate);
        Constans.updateScaleValue();
    }

    /**
     * Same fit, but always against half the stored view size, whether or not a background image
     * exists.
     */
    private void calGuildeZoomRate(float width,float hegith){
        float  rate;
        if (width/hegith >=   getCalViewGuideWidth()/getCalGuideViewHeight()){
            rate= (Constans.DEFAULT_PIXEL * width *1f / (getCalViewGuideWidth() * Constans.DEFAULT_PIXEL_TO_M));
        }else {
            rate= (Constans.DEFAULT_PIXEL * hegith *1f / (getCalGuideViewHeight() * Constans.DEFAULT_PIXEL_TO_M));
        }
        if (rate <=0.04f){
            rate = 0.04f;
        }
        Log.v("zoomRate",":"+rate);
        setZoomeRate(rate);
        Constans.updateScaleValue();
    }


    /**
     * Returns half the stored width unless a background image is set, so extents without a
     * background are fitted into half the width.
     */
    public float getViewWidth() {
        if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() == null || SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage() == null ){
            Log.v("getView","width:"+viewWidth);
            Log.v("getView","ZOOM_OFF:"+ZOOM_OFF);
            return (viewWidth/2);
        }
        return viewWidth;
    }
    public float getCalViewGuideWidth() {

        return  (viewWidth/2);
    }

    public float getWidth(){
        return viewWidth;
    }

    public float getHeight(){
        return viewHeight;
    }
    /**
     * Measured on-screen width of the shared instance's view, or 0 without one.
     */
    public float getRealityViewWidth() {
        float temp = 0;
        if (SmartWheelConfig.getInstance().getView() != null){
            temp =(float) SmartWheelConfig.getInstance().getView().getWidth();
        }
        return temp;
    }
    public float getRealityViewHeight() {
        float temp = 0;
        if (SmartWheelConfig.getInstance().getView() != null){
            temp =(float) SmartWheelConfig.getInstance().getView().getHeight();
        }
        return temp;
    }
    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float getViewHeight() {
        if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() == null || SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage() == null ){
            Log.v("getView","height:"+viewWidth);
            Log.v("getView","ZOOM_OFF:"+ZOOM_OFF);
            return (viewHeight/2);
        }
        return viewHeight;
    }
    public float getCalGuideViewHeight() {
        return  (viewHeight/2);
    }
    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public float getBgMixScale() {
        return bgMixScale;
    }
    public void setBgMixScale(float bgMixScale) {
        this.bgMixScale=bgMixScale;
    }

    public void exportJpgResetvalue(){
        if (view != null){
            view.exportJpgResetvalue();
        }
    }

    /**
     * For type 2 files, returns the midpoint of the bounds of all path points, temporary points
     * (when there are more than one), note positions and widget points. Other types, no points or
     * no bounds return the origin.
     */
    public Point getCenterPoint(){
        Point point = new Point();
        if (fileModel.getType() == 2){
            CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPointList = new CopyOnWriteArrayList<>();
            for (CopyOnWriteArrayList<WheelPathModel> models :getTotalWheelPaths()){
                if (models.size() == 0){
                    continue;
                }
                for (int i =0;i < models.size();i++){
                    WheelPathModel wheelPathModel = models.get(i);
                    if (wheelPathModel == null){
                        continue;
                    }
                    int index = wheelPathModel.getPath_index();

                    // Segments with no points in memory are read from their serialised point data.
                    if (wheelPathModel.getStWheelCommonPoints() == null || wheelPathModel.getStWheelCommonPoints().size() < 1){
                        if (wheelPathModel.getPoint_data() != null){
                            CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPoints = (CopyOnWriteArrayList<STWheelCommonPoint>) DrawUtils.deserialization(wheelPathModel.getPoint_data(), STWheelCommonPoint.class);
                            if (wheelCommonPoints != null)
                                wheelCommonPointList.addAll(wheelCommonPoints);
                        }
                    }else {
                        wheelCommonPointList.addAll(wheelPathModel.getStWheelCommonPoints());
                    }

                }
            }
            if (getInstance().getTempCoordinates() != null && getInstance().getTempCoordinates().size()>1){
                wheelCommonPointList.addAll(getInstance().getTempCoordinates());
            }
            for (NoteModel noteModel : getInstance().getNoteModels()){
                STWheelCommonPoint wheelCommonPoint = new STWheelCommonPoint();
                Point point3 = new Point(noteModel.getX(), noteModel.getY());
                wheelCommonPoint.setRawData(point3);
                wheelCommonPointList.add(wheelCommonPoint);
            }
            for (WidgetModel widgetModel : getWidgetModels())
            {
                List<WidgetPoint> wheelCommonPoints = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
                for (WidgetPoint wheelCommonPoint1 : wheelCommonPoints)
                {
                    STWheelCommonPoint wheelCommonPoint=new STWheelCommonPoint();
                    Point point3 = new Point(wheelCommonPoint1.getX(), wheelCommonPoint1.getY());
                    wheelCommonPoint.setRawData(point3);
                    wheelCommonPointList.add(wheelCommonPoint);
                }
            }
            if (wheelCommonPointList.size() == 0 )
                return point;
            Point[] realPoints = DrawUtils.getWheelPoint(wheelCommonPointList);
            if (realPoints == null || realPoints.length != 2)
                return point;
            Point point1 = realPoints[0];
            Point point2 = realPoints[1];
            Point point3 =  new Point((point1.getX() + point2.getX()) / 2, (point1.getY() + point2.getY()) / 2);
            Point point4 = new Point(point2.getX(), point1.getY());

            float a = point3.getX();
            float b = point3.getY();
            point.x = a;
            point.y = b;
        }
        return point;
    }

    /**
     * Resets zoom to 1, then fits: a background image by its size, type 1 files by widget bounds,
     * and type 2 files by paths, temporary points and widgets, with both file branches also
     * re-centring the background. oriRate records the result only on the type 2 route or when no
     * branch matches, because the other branches return early.
     */
    public void adjustScreen(){
        zoomeRate = 1;
        if (backgroundModel != null && backgroundModel.getImage() != null){
            zoomRate((float) backgroundModel.getLength(),(float) backgroundModel.getHeight());
            setBgMixScale(getInstance().getZoomeRate());
            return;
        }
        if (fileModel.getType() == 1){
            List<WidgetPoint> collectPoint = new ArrayList<>();
            for (WidgetModel widgetModel : getWidgetModels()){
                List<WidgetPoint> wheelCommonPoints = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
                collectPoint.addAll(wheelCommonPoints);
            }
            if (collectPoint.size() == 0 )
                return;
            Point point1 = DrawUtils.getMinPointWithWidgetPoints(collectPoint);
            Point point2 = DrawUtils.getMaxPointWithWidgetPoints(collectPoint);
            Point point3 =  new Point((point1.getX() + point2.getX()) / 2, (point1.getY() + point2.getY()) / 2);
            backgroundModel.setCenter_x(point3.getX());
            backgroundModel.setCenter_y(point3.getY());
            Point point4 = new Point(point2.getX(), point1.getY());
            // Width is the distance from the minimum corner to (max x, min y), and height is the
            // distance from there to the maximum corner.
            zoomRate(DistanceUtil.getDefaultMUnitDistance(point1,point4),DistanceUtil.getDefaultMUnitDistance(point4,point2));
            return;
        }else if (fileModel.getType() == 2){
            CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPointList = new CopyOnWriteArrayList<>();
            for (CopyOnWriteArrayList<WheelPathModel> models :getTotalWheelPaths()){
                if (models.size() == 0){
                    continue;
                }
                for (int i =0;i < models.size();i++){
                    WheelPathModel wheelPathModel = models.get(i);
                    if (wheelPathModel == null){
                        continue;
                    }
                    int index = wheelPathModel.getPath_index();

                    if (wheelPathModel.getStWheelCommonPoints() == null || wheelPathModel.getStWheelCommonPoints().size() < 1){
                        if (wheelPathModel.getPoint_data() != null){
                            CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPoints = (CopyOnWriteArrayList<STWheelCommonPoint>) DrawUtils.deserialization(wheelPathModel.getPoint_data(), STWheelCommonPoint.class);
                            if (wheelCommonPoints != null)
                                wheelCommonPointList.addAll(wheelCommonPoints);
                        }
                    }else {
                        wheelCommonPointList.addAll(wheelPathModel.getStWheelCommonPoints());
                    }

                }
            }
            if (getInstance().getTempCoordinates() != null && getInstance().getTempCoordinates().size()>1){
                wheelCommonPointList.addAll(getInstance().getTempCoordinates());
            }
            for (WidgetModel widgetModel : getWidgetModels())
            {
                List<WidgetPoint> wheelCommonPoints = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
                for (WidgetPoint wheelCommonPoint1 : wheelCommonPoints)
                {
                    STWheelCommonPoint wheelCommonPoint=new STWheelCommonPoint();
                    Point point3 = new Point(wheelCommonPoint1.getX(), wheelCommonPoint1.getY());
                    wheelCommonPoint.setRawData(point3);
                    wheelCommonPointList.add(wheelCommonPoint);
                }
            }
            if (wheelCommonPointList.size() == 0)
                return;
            Point[] realPoints = DrawUtils.getWheelPoint(wheelCommonPointList);
            if (realPoints != null && realPoints.length == 2) {
                Point point1 = realPoints[0];
                Point point2 = realPoints[1];
                Point point3 =  new Point((point1.getX() + point2.getX()) / 2, (point1.getY() + point2.getY()) / 2);
                Point point4 = new Point(point2.getX(), point1.getY());

                backgroundModel.setCenter_x(point3.getX());
                backgroundModel.setCenter_y(point3.getY());
                zoomRate(DistanceUtil.getDefaultMUnitDistance(point1,point4),DistanceUtil.getDefaultMUnitDistance(point4,point2));
            }
        }
        oriRate = zoomeRate;
    }
    /**
     * 引导模式下按所选轨迹调整视图
     *
     */
    public void adjustGuideScreen(){

        if (fileModel.getType() == 2){
            CopyOnWriteArrayList<WheelPathModel> selectWheelPathList = null;
            boolean isFound = false;
            for (CopyOnWriteArrayList<WheelPathModel> wheelPathList :getTotalWheelPaths()){
                // 只比较每条轨迹的第一段
                Iterator<WheelPathModel> iterator = wheelPathList.iterator();
                if (iterator.hasNext() && iterator.next().getTrack_index() == view.getSelectWheelIndex()){
                    selectWheelPathList  = wheelPathList;
                    isFound = true;
                }
                if (isFound)
                    break;
            }
            if (selectWheelPathList == null)
                return;
            CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPointList = new CopyOnWriteArrayList<>();
            for (int i = 0;i < selectWheelPathList.size();i++){
                wheelCommonPointList.addAll(selectWheelPathList.get(i).getStWheelCommonPoints());
            }
            if (wheelCommonPointList.size() == 0)
                return;
            Point[] realPoints = DrawUtils.getWheelPoint(wheelCommonPointList);
            if (realPoints == null || realPoints.length != 2)
                return;
            Point point1 = realPoints[0];
            Point point2 = realPoints[1];
            Point point3 =  new Point((point1.getX() + point2.getX()) / 2, (point1.getY() + point2.getY()) / 2);
            Point point4 = new Point(point2.getX(), point1.getY());

            float width = DistanceUtil.getDefaultMUnitDistance(point1,point4);
            float height = DistanceUtil.getDefaultMUnitDistance(point4,point2);

            Point measurePoint = new Point();
            Point realPoint = new Point(view.getWidth(), view.getHeight());
            Point realPoint2 = new Point(realPoint.getX(), measurePoint.getY());

            float realWidth = DistanceUtil.getMUnitDistance(measurePoint, realPoint2);
            float realHeight = DistanceUtil.getMUnitDistance(realPoint2, realPoint);

            calGuildeZoomRate(width,height);
            view.resetGuidePath(point3);

        }
    }

    /**
     * 计算对象的最大尺寸.
     *
     * @return
     */
    public Point calObjectMaxSize() {
        Point maxPoint = new Point();
        float width = 0, height = 0;
        // Returns the background size as (length, height), or (0,0) without an image.
        if (getDrawingBackgroundImageModel() != null && getDrawingBackgroundImageModel().getImage() != null) {
            width = (float) getDrawingBackgroundImageModel().getLength();
            height = (float) getDrawingBackgroundImageModel().getHeight();
        }
        maxPoint.setX(width);
        maxPoint.setY(height);
        return maxPoint;
    }
    
    /**
     * Updates the min, max and centre widget points from all content. It returns the content's
     * width and height, each raised to at least 4% of the visible extent (view size /
     * DEFAULT_PIXEL · DEFAULT_PIXEL_TO_M · 0.04). setBackground_image places a new image at the
     * stored centre.
     */
    public Point calMinBgSize() {
        Point minPoint = new Point();
        Point real_point = new Point();
        Point maxPoint = new Point();

          minWidgetPoint = getMinMaxPoint()[0];
        maxWidgetPoint = getMinMaxPoint()[1];
        setMinWidgetPoint(minWidgetPoint);
        setMaxWidgetPoint(maxWidgetPoint);
        setCenterWidgetPoint(new Point((minWidgetPoint.getX()+maxWidgetPoint.getX())/2,(minWidgetPoint.getY()+maxWidgetPoint.getY())/2));
        float width = Math.abs(maxWidgetPoint.getX() - minWidgetPoint.getX());
        float height = Math.abs(maxWidgetPoint.getY() - minWidgetPoint.getY());
        float x = getInstance().getViewWidth() / Constans.DEFAULT_PIXEL * Constans.DEFAULT_PIXEL_TO_M * 0.04f;
        float y = getInstance().getViewHeight() / Constans.DEFAULT_PIXEL * Constans.DEFAULT_PIXEL_TO_M * 0.04f;
        if (height < y){
            height = y;
        }
        if (width < x){
            width = x;
        }
        minPoint.setX(width);
        minPoint.setY(height);
        return minPoint;
    }

    public Point getMaxWidgetPoint() {
        return maxWidgetPoint;
    }

    public void setMaxWidgetPoint(Point maxWidgetPoint) {
        this.maxWidgetPoint = maxWidgetPoint;
    }

    public Point getMinWidgetPoint() {
        return minWidgetPoint;
    }

    public void setMinWidgetPoint(Point minWidgetPoint) {
        this.minWidgetPoint = minWidgetPoint;
    }

    public Point getCenterWidgetPoint() {
        return centerWidgetPoint;
    }

    public void setCenterWidgetPoint(Point centerWidgetPoint) {
        this.centerWidgetPoint = centerWidgetPoint;
    }

    /**
     * Visible width as getViewWidth · 0.2 · zoom / 60; for example 500 · 0.2 · 1 / 60 ≈ 1.67.
     * createPhotoObject compares photo sizes against it.
     */
    public  double getCurrentViewWidthM() {
        return ((getViewWidth() * 0.2f) * getZoomeRate() / (60f));
    }

    public  double getCurrentViewHeightM() {
        return (getViewHeight() * 0.2f * getZoomeRate() / (60f ));
    }

    /**
     * Reloads the current drawing's widgets through the field realm and drops only those that are
     * both collected and invalid. Calculation lists and bitmaps are not rebuilt here, unlike in
     * setTempList.
     */
    public void updateWidgets() {
      widgetModels=new CopyOnWriteArrayList<>(realm.copyFromRealm(realm.where(WidgetModel.class).equalTo("drawing_id", drawingModel.getId()).findAll()));
        for (int i = 0; i < widgetModels.size(); i++) {
            WidgetModel widgetModel = widgetModels.get(i);
            if (widgetModel.isCollected()){
                if (!widgetModel.getValid()) {
                    widgetModels.remove(widgetModel);
                }
            }

        }
    }

    public float getViewMinWidth() {
        return viewMinWidth;
    }

    public void setViewMinWidth(float viewMinWidth) {
        this.viewMinWidth = viewMinWidth;
    }

    public float getViewMinHeight() {
        return viewMinHeight;
    }

    public void setViewMinHeight(float viewMinHeight) {
        this.viewMinHeight = viewMinHeight;
    }

    /**
     * Resets only the view's rotation; the heading fields are left unchanged.
     */
    public void initAngle() {
        if (view != null){
            view.setRotateAngle(0f);
        }
    }

    /**
     * 判断是否有轨迹
     * @return
     */
    public boolean hasPath(){
        if (getFileModel().getType() == 4){
            return getCartaListModels().size() != 0;
        }else {
            if (getTotalWheelPaths().size() == 0)
                return false;
        }
        if (getTotalWheelPaths().size() == 1){
            CopyOnWriteArrayList<WheelPathModel> models =  getTotalWheelPaths().get(0);
            if (models.size() == 0)
                return false;
        }

        return true;
    }

    public List<CopyOnWriteArrayList<WheelPathModel>> getTotalWheelPaths() {
        return totalWheelPaths;
    }

    /**
     * if the last track is closed?true:false
     */
    public boolean getLastWheelTrackClose(){
        boolean isClosed = false;
        if (getTotalWheelPaths().size() == 0)
            return isClosed;
        if (getTotalWheelPaths().get(getTotalWheelPaths().size() - 1).size() == 0){
            return isClosed;
        }else {
            isClosed = getTotalWheelPaths().get(getTotalWheelPaths().size() - 1).get(0).isTrack_closed();
            return isClosed;
        }
    }

    public void setTotalWheelPaths(List<CopyOnWriteArrayList<WheelPathModel>> totalWheelPaths) {
        this.totalWheelPaths = totalWheelPaths;
    }

    public List<CopyOnWriteArrayList<MarkModel>> getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(List<CopyOnWriteArrayList<MarkModel>> totalMarks) {
        this.totalMarks = totalMarks;
    }
    public double getAlertDistance() {
        return alertDistance;
    }

    public void setAlertDistance(double alertDistance) {
        this.alertDistance = alertDistance;
    }

    public boolean isAlertDistanceON() {
        return alertDistanceON;
    }

    public void setAlertDistanceON(boolean alertDistanceON) {
        this.alertDistanceON = alertDistanceON;
    }

    public CopyOnWriteArrayList<Widget3DModel> getWidget3DModels() {
        return widget3DModels;
    }

    public void setWidget3DModels(CopyOnWriteArrayList<Widget3DModel> widget3DModels) {
        this.widget3DModels = widget3DModels;
    }

    /**
     * Zeroes the raw total and the radius corrections, so the next reading starts without earlier
     * obstruction adjustments.
     */
    public void stopWheel(){
        totalAddDistance = 0;
        totalDistance = 0;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
    public float getOriRate() {
        return oriRate;
    }

    public void setOriRate(float oriRate) {
        this.oriRate = oriRate;
    }

    /**
     * Gathers bounds of all drawn content and returns [min, max]. Path points come from serialised
     * data, or from in-memory points when that is empty. The widget points' rectangle and note
     * positions are added, and all are combined through DrawUtils.getRectMinPoint and
     * getRectMaxPoint.
     */
    public Point[] getMinMaxPoint(){
        Point[]  minMaxPointArray = new Point[2];

        CopyOnWriteArrayList<STWheelCommonPoint> wheelCommonPointList = new CopyOnWriteArrayList<>();
        List<Point> alPoint = new CopyOnWriteArrayList<>();
        for (CopyOnWriteArrayList<WheelPathModel> models :getInstance().getTotalWheelPaths()){
            for (WheelPathModel wheelPathModel : models){
                List<STWheelCommonPoint> pathPointList = DrawUtils.deserialization(wheelPathModel.getPoint_data(),STWheelCommonPoint.class);
                if (pathPointList == null || pathPointList.size() == 0){
                    pathPointList = wheelPathModel.getStWheelCommonPoints();
                }
                if (pathPointList == null || pathPointList.size() == 0)
                    continue;
                wheelCommonPointList.addAll(pathPointList);
            }
        }
        if (wheelCommonPointList.size() >= 1){
            Point[] wheelPoints = DrawUtils.getWheelPoint(wheelCommonPointList);
            alPoint.add(wheelPoints[0]);
            alPoint.add(wheelPoints[1]);
        }
        CopyOnWriteArrayList<WidgetPoint> widgetPointList = new CopyOnWriteArrayList<>();
        for (WidgetModel widgetModel : getInstance().getWidgetModels()){
            if (widgetModel.getPointsData() != null){
                List<WidgetPoint> wheelPointList = DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
                widgetPointList.addAll(wheelPointList);
            }
        }
        Point minRectPoint = new Point();
        Point maxRectPoint = new Point();
        if (widgetPointList.size() >= 1){
            minRectPoint = DrawUtils.getRectMinPoint(widgetPointList);
            maxRectPoint = DrawUtils.getRectMaxPoint(widgetPointList);
            alPoint.add(minRectPoint);
            alPoint.add(maxRectPoint);
        }
        for (NoteModel noteModel : getInstance().getNoteModels()){
            if (noteModel != null){
                alPoint.add(new Point(noteModel.getX(), noteModel.getY()));
            }
        }
        minRectPoint = DrawUtils.getRectMinPoint(alPoint);
        maxRectPoint = DrawUtils.getRectMaxPoint(alPoint);
        minMaxPointArray[0] = minRectPoint;
        minMaxPointArray[1] = maxRectPoint;
        return minMaxPointArray;
    }


}
