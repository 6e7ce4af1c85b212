package library.view;
import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import com.example.baseble.R;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import library.dialog.FontInfoPop;
import library.model.DrawingBackgroundImageModel;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.PathModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.DrawUtils;

public class SmartWheelRenderView extends View
{

    PathModel pathModel;

    //播放的index
    private int wheelIndex;

    private Rect arrowRect;

    //当前展开的是第几个
    private int selectWheelIndex;

    boolean loadDataComplete;

    private float drawArrowAngle;

    private boolean isMarkEditMode;
    public void setMarkEditMode(boolean markEditMode) {
        isMarkEditMode = markEditMode;

    }

    public void clearMarkEditData(){
        addMarks.clear();
    }


    private List<MarkModel> addMarks;


    /**
     * Removals are collected first, so addMarks is not changed while it is being iterated. Marks
     * from saved data stay in the list with the del flag set.
     */
    public void handleDelMarkEditData(){
        List<MarkModel> delList = new ArrayList<>();
        for(MarkModel m : addMarks){
            if(m.isCanClick()){
                m.setDel(true);
                //自己的标点不删数据
                if(!m.isFromMark()){
                    delList.add(m);
                }

            }
        }
        for(MarkModel m : delList){
            if(addMarks.contains(m)){
                addMarks.remove(m);
            }
        }
    }
    /**
     * Clears the edit flag on every mark in every track. The next save then treats all of them as
     * existing marks.
     */
    public void resetMarkData(){
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalMarks().size();i++){
            CopyOnWriteArrayList<MarkModel> models = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            for(MarkModel markModel : models){
                markModel.setInEditModel(false);
            }
        }

    }
    public boolean isMarkEditMode() {
        return isMarkEditMode;
    }

    /**
     * Also true after a save has copied existing marks into addMarks.
     */
    public boolean hasChangeData(){
        return addMarks.size()!=0;
    }

    /**
     * Entering or leaving background edit drops any pending background offset and deselects the
     * image. photoBg must be set first.
     */
    public void setEditBgModel(boolean isEditBgModel) {
        this.isEditBgModel = isEditBgModel;
        photoBg.setSelect(false);
        moveBgX = 0;
        moveBgY = 0;
    }


    /**
     * Rebuilds every track from its marks. Each mark ends the path segment that starts at the
     * previous mark, so a track with n marks becomes n-1 paths. The old Realm rows are deleted and
     * the config lists are replaced with the rebuilt ones.
     */
    public void saveMarkEditData(){
        List<List<MarkModel>> oldMarkModels = new ArrayList<>();
        //这里相当于给原有的数据进行一次标记
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalMarks().size();i++){
            CopyOnWriteArrayList<MarkModel> models = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for(MarkModel markModel : models){
                // Copies the style only when mark_index is within range, i.e. index < size. A mark
                // pointing past the last path keeps its own style.
                if(wheelPathModels.size()>=markModel.getMark_index() + 1)
                {
                    WheelPathModel pathModel = wheelPathModels.get(markModel.getMark_index());
                    markModel.setStyle(pathModel.getStyle());
                }
                // Pulls in existing marks that are not being edited, so untouched marks still
                // split their track. Because of the contains check, a mark is never listed twice.
                if(!markModel.isInEditModel() && !addMarks.contains(markModel)){
                    addMarkToList(markModel);
                }
            }
        }
        for(MarkModel markModel : addMarks){
            // hasCal makes each mark join exactly one group. Once grouped, a mark is skipped both
            // as a group head and as a member.
            if(markModel.isHasCal()){
                continue;
            }
            // Deleted marks that came from saved data stay in addMarks only to carry the deletion.
            // They never start a group or join one.
            if(markModel.isDel()&&markModel.isFromMark()){
                continue;
            }
            markModel.setHasCal(true);
            List<MarkModel> temp = new ArrayList<>();
            temp.add(markModel);
            for(MarkModel m1 : addMarks){
                if(m1.isDel()&&m1.isFromMark()){
                    continue;
                }
                if(!m1.isHasCal()){
                    if(!markModel.equals(m1)){
                        int index = markModel.getTrack_index();
                        int index1 = m1.getTrack_index();
                        if(index == index1){
                            temp.add(m1);
                            m1.setHasCal(true);
                        }
                    }
                }
            }
            if(temp.size()==0){
                continue;
            }
            else{
                // Orders each track's marks along the track by ascending point index. Segment
                // boundaries below depend on this order.
                Collections.sort(temp, new Comparator<MarkModel>() {
                    @Override
                    public int compare(MarkModel o1, MarkModel o2) {
                        return o1.getPointIndex() - o2.getPointIndex();
                    }
                });
                oldMarkModels.add(temp);
            }
        }
        //每条线都要进行切割处理
        List<CopyOnWriteArrayList<WheelPathModel>> totalPaths = new ArrayList<>();
        List<CopyOnWriteArrayList<MarkModel>> totalMarks = new ArrayList<>();

        for(int i=0;i<SmartWheelConfig.getInstance().getTotalWheelPaths().size();i++){
            CopyOnWriteArrayList<MarkModel> newMarkModels = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> pathModelList = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<STWheelCommonPoint> stWheelCommonPoints = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> modelList = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for(WheelPathModel model : modelList){
                stWheelCommonPoints.addAll(model.getStWheelCommonPoints());
            }
            WheelPathModel firstModel = null;
            if(modelList!=null&&modelList.size()>0){
                firstModel = modelList.get(0);
            }
            Log.v("saveMarkEditData_0"," points :"+stWheelCommonPoints.size());
            if(firstModel!=null){
                List<MarkModel> markModels = null;
                // Finds the mark group for this track by the first mark's track_index. If several
                // groups match, the last one wins.
                for(int x=0;x<oldMarkModels.size();x++){
                    List<MarkModel> markModels1 = oldMarkModels.get(x);
                    if(markModels1.size()>=1){
                        if(markModels1.get(0).getTrack_index() == firstModel.getTrack_index()){
                            markModels = markModels1;
                        }
                    }
                }
                // A track with no paths or no matching group adds nothing to
                // totalPaths/totalMarks, so it is gone after the lists are replaced.
                if(markModels!=null){
                    //每个点之间是一个线段，最后一个判断一下
                    MarkModel lastModel = null;
                    for(int j=0;j<markModels.size();j++){
                        MarkModel model = markModels.get(j);
                        // For the final segment, attributes are copied from the track's last path
                        // instead of its first. Closed, fake, hide, lock, name and colour then
                        // come from the end of the original track.
                        if(j==markModels.size()-1){
                            firstModel = modelList.get(modelList.size()-1);
                        }
                        double currentDistance = 0.0;
                        // The first mark opens no segment, so its distance stays 0.0. Each later
                        // mark gets the summed distance of the points since the previous mark.
                        if(j>0){
                            lastModel = markModels.get(j-1);
                            List<STWheelCommonPoint> temp = getWheelPoints(lastModel.getPointIndex(),model.getPointIndex(),stWheelCommonPoints);
                            WheelPathModel pathModel = new WheelPathModel();
                            pathModel.setStyle(lastModel.getStyle());
                            pathModel.setTrack_closed(firstModel.isTrack_closed());
                            pathModel.setFake(firstModel.isFake());
                            pathModel.setHide(firstModel.isHide());
                            pathModel.getStWheelCommonPoints().addAll(temp);
                            pathModel.setActivity_id(firstModel.getActivity_id());
                            pathModel.setId(UUID.randomUUID().toString());
                            pathModel.setLock(firstModel.isLock());
                            pathModel.setName(firstModel.getName());
                            pathModel.setColorHex(firstModel.getColorHex());
                            pathModel.setPath_index(firstModel.getPath_index());
                            pathModel.setTrack_index(firstModel.getTrack_index());
                            // Two marks on the same point index give an empty segment. Its start
                            // then falls back to the previous mark's coordinates.
                            if(temp.size()==0) {
                                pathModel.setStart_x(lastModel.getX());
                                pathModel.setStart_y(lastModel.getY());
                            }
                            else{
                                pathModel.setStart_x(temp.get(0).getRawData().x);
                                pathModel.setStart_y(temp.get(0).getRawData().y);
                            }
                            currentDistance = getMarkDistance(temp);
                            pathModelList.add(pathModel);
                            // Notes bound to this path's id are moved to the new segment. After a
                            // note is rebound its id no longer matches, so it stays on the first
                            // segment that matched.
                            if(firstModel.getPath_index()==0){
                                //将相应的旁注对应起来
                                List<NoteModel> noteModels = SmartWheelConfig.getInstance().getNoteModels();
                                for(NoteModel noteModel : noteModels){
                                    String track = noteModel.getBond_track_id();
                                    if(track!=null&&track.equals(firstModel.getId())){
                                        noteModel.setBond_track_id(pathModel.getId());
                                    }
                                }
                            }

                        }
                        MarkModel newMark = new MarkModel();
                        newMark.setId(UUID.randomUUID().toString());
                        newMark.setMark_index(j);
                        newMark.setTrack_index(firstModel.getTrack_index());
                        newMark.setActivity_id(SmartWheelConfig.getInstance().getActivityId());
                        newMark.setX(model.getX());
                        newMark.setY(model.getY());
                        newMark.setShape(model.getShape());
                        newMark.setLongitude(model.getLongitude());
                        newMark.setLatitude(model.getLatitude());
                        newMark.setStyle(model.getStyle());
                        newMark.setLock(firstModel.isLock());
                        newMark.setHeading(model.getHeading());
                        newMark.setDistance(currentDistance);
                        newMarkModels.add(newMark);
                        Log.v("testData2"," markIndex :"+j+" distance:"+newMark.getDistance());
                    }
                    // Renumbers from zero in segment order. With 4 marks: path_index 0..2,
                    // mark_index 0..3.
                    for(int k=0;k<pathModelList.size();k++){
                        WheelPathModel pathModel = pathModelList.get(k);
                        pathModel.setPath_index(k);
                    }
                    //对展示出来的对象重新赋值
                    for(int k=0;k<newMarkModels.size();k++){
                        MarkModel model = newMarkModels.get(k);
                        model.setMark_index(k);
                    }
                    totalPaths.add(pathModelList);
                    totalMarks.add(newMarkModels);

                }
            }
        }

        // The delete must run before the clear below, because the ids come from the old lists.
        Realm realm = Realm.getDefaultInstance();
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalWheelPaths().size();i++){
            CopyOnWriteArrayList<WheelPathModel> pathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
            for(WheelPathModel pm : pathModels){
                DaoUtils.deleteById(WheelPathModel.class,"id",pm.getId(),realm);
            }
        }
        for(int i=0;i<SmartWheelConfig.getInstance().getTotalMarks().size();i++){
            CopyOnWriteArrayList<MarkModel> pathModels = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            for(MarkModel pm : pathModels){
                DaoUtils.deleteById(MarkModel.class,"id",pm.getId(),realm);
            }
        }
        if(realm!=null){
            realm.close();
        }

        // The lists are replaced in place rather than reassigned, so holders of these list
        // references see the new data.
        SmartWheelConfig.getInstance().getTotalMarks().clear();
        SmartWheelConfig.getInstance().getTotalWheelPaths().clear();
        SmartWheelConfig.getInstance().getTotalMarks().addAll(totalMarks);
        SmartWheelConfig.getInstance().getTotalWheelPaths().addAll(totalPaths);

        SmartWheelConfig.getInstance().saveAll();


    }

    /**
     * Sums the per-point distances. A null list gives 0.0.
     */
    private double getMarkDistance(List<STWheelCommonPoint> temp){
        double result = 0.0;
        if(temp==null){
            return result;
        }
        for(STWheelCommonPoint point : temp){
            result += point.getDistance();
        }
        return result;

    }
    /**
     * Returns points whose index lies in [lastIndex, currentIndex-1]. Example: 3 and 7 give
     * indices 3..6, four points. It is empty when currentIndex <= lastIndex.
     */
    private List<STWheelCommonPoint> getWheelPoints(int lastIndex,int currentIndex,List<STWheelCommonPoint> stWheelCommonPoints){
        List<STWheelCommonPoint> result = new ArrayList<>();
        if(stWheelCommonPoints==null){
            return result;
        }

        for(int i=0;i<stWheelCommonPoints.size();i++){
            if(i>=lastIndex&&i<=currentIndex-1){
                STWheelCommonPoint point = stWheelCommonPoints.get(i);
                result.add(point);
            }
        }
        Log.v("testData"," beginIndex :"+lastIndex+" endIndex:"+(currentIndex-1)+" datas:"+result.size());
        return result;
    }

    public boolean isLineBreakMode() {
        return isLineBreakMode;
    }

    /**
     * Restores the saved background and rereads photoBg from config. Both rotation angles are
     * reset so the restored image is drawn unrotated.
     */
    public void exitEditBgModelAndDropData(){
        SmartWheelConfig.getInstance().setBackgroundModel(SmartWheelConfig.getInstance().getOldBg());
        this.photoBg = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        bgRotateAngle = 0;
        bgFinalRotateAngle = 0;
    }

    private LineBreakStyle currentLineBreakStyle;

    public void setCurrentLineBreakStyle(LineBreakStyle currentLineBreakStyle) {
        this.currentLineBreakStyle = currentLineBreakStyle;
    }

    public LineBreakStyle getCurrentLineBreakStyle() {
        return currentLineBreakStyle;
    }

    /**
     * Entering line-break mode closes the menu and sets both indices to -1, meaning no track is
     * selected or playing. postInvalidate may be called off the UI thread.
     */
    public void setLineBreakMode(boolean isInLineBreakMode) {
        this.isLineBreakMode = isInLineBreakMode;
        if(isInLineBreakMode){
            removeMenu();
            selectWheelIndex = -1;
            wheelIndex = -1;
            postInvalidate();
        }

    }




    private float currentZoomeRate;
    private float lastZoomeRate;


    private float bgRotateAngle;
    private float bgFinalRotateAngle;
    private boolean isEditBgModel;


    private FontInfoPop fontInfoPop;


    public float getDrawArrowAngle() {
        return drawArrowAngle;
    }

    public void setDrawArrowAngle(float drawArrowAngle) {
        this.drawArrowAngle = drawArrowAngle;
    }

    public boolean isEditBgModel() {
        return isEditBgModel;
    }

    private float azimuthAngle;

    public void setAzimuthAngle(float azimuthAngle) {
        this.azimuthAngle = azimuthAngle;
    }




    public float getRotateAngle() {
        return rotateAngle;
    }

    private float rotateAngle;

    //当前图片的
    private DrawingBackgroundImageModel photoBg;








    private float moveBgX;
    private float moveBgY;
    public int getWheelIndex() {
        return wheelIndex;
    }

    public void setWheelIndex(int wheelIndex) {
        this.wheelIndex = wheelIndex;
    }

    private int fileType;

    private Vibrator vibrator;




    public float getUp_x() {
        return up_x;
    }

    public float getUp_y() {
        return up_y;
    }


    private float up_x = 20;
    private float up_y = 20;

    private Point tempArrowPoint;
    private Point startArrowPoint;

    double latitude;
    double longitude;
    float heading;

    private int markStyle;
    private int[] location;
    private String unitStr;
    private boolean isLineBreakMode;


    public void setLoadDataComplete(boolean loadDataComplete) {
        this.loadDataComplete = loadDataComplete;
    }

    private float dragX;
    private float dragY;
    private float lockWheelDragX;
    private float lockWheelDragY;
    private float wheelDragX;
    private float wheelDragY;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getHeading() {
        return heading;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    /**
     * The stored point is shifted by the sum of all three drag offsets on each axis, so callers
     * get the position as currently displayed.
     */
    public Point getTempArrowPoint() {
        Point temp = new Point();
        temp = DrawUtils.distanceToPoint(tempArrowPoint,dragX+lockWheelDragX+wheelDragX,dragY+lockWheelDragY+wheelDragY);
        return temp;
    }

    public void setMarkStyle(int markStyle) {
        this.markStyle = markStyle;
    }

    /**
     * Uses the same combined drag offset as getTempArrowPoint.
     */
    public Point getStartArrowPoint() {
        Point temp = new Point();
        temp = DrawUtils.distanceToPoint(startArrowPoint,dragX+lockWheelDragX+wheelDragX,dragY+lockWheelDragY+wheelDragY);
        return temp;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }


    public PathModel getPathModel() {
        return pathModel;
    }

    public void setPathModel(PathModel pathModel) {
        this.pathModel = pathModel;
    }

    public SmartWheelRenderView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initData(){




        arrowRect = null;
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        getLocationInWindow(location);

    }


    private void init(){
        vibrator = (Vibrator)this.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        unitStr = SmartWheelConfig.getInstance().getCurrentUnit();
        unitStr = DrawUtils.getUnitAlias(unitStr,getContext());

        // Both zoom rates start from the stored rate, so the first zoom step has no jump.
        lastZoomeRate = SmartWheelConfig.getInstance().getZoomeRate();
        currentZoomeRate = SmartWheelConfig.getInstance().getZoomeRate();
    }



    private void initPopupWindow(){
        View popView  = LayoutInflater.from(getContext()).inflate(R.layout.pop_font_info, null);
        // measure(0, 0) passes UNSPECIFIED specs, so the popup view reports its natural size
        // before it is shown.
        popView.measure(0, 0);
        fontInfoPop = new FontInfoPop(SmartWheelRenderView.this, popView);
    }

}
