package library.utils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.vise.baseble.utils.MathUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.CubitMapPathMode;
import library.model.DrawingBackgroundImageModel;
import library.model.MarkModel;
import library.model.NextStructure;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.StructureDepth;
import library.model.WheelActivityModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;

/**
 * Converts stored drawing data (marks, paths, notes, backgrounds, widgets) into the model
 * coordinate space. Methods share the static origin cX/cY, so parseBackgroundModel or
 * updateBackgroundModel must run before the others for the offsets to apply.
 */
public class DrawUtils {

    /**
     * Origin subtracted from x before scaling. It is set only by parseBackgroundModel (Android)
     * and updateBackgroundModel, and stays in effect for later calls until one of them runs again.
     */
    public static float cX;
    public static float cY;
    /**
     * Scale last chosen by parsePathModel. It is reset to 1.0 at the start of each call so an
     * unknown platform does not inherit the previous factor.
     */
    public static float rate = 1.0f;

    /*
     * 获取单位转换比例
     * */
    public static float getUnitConversionScale(String unit) {
        // A blank unit falls back to the unit currently configured.
        String unitName = StrUtil.isBlank(unit) ?
                SmartWheelConfig.getInstance().getCurrentUnit() : unit;
        if (unitName.equals(MeasureUnit.FEET.name().toString())) {
            // Feet per meter. Any unit other than FEET keeps a scale of 1.
            return 3.28083f;
        }
        return 1.0f;
    }

    //标记色标点
    public static List<MarkModel> parseMarkModel(List<WheelActivityModel> activityModelList, CopyOnWriteArrayList<MarkModel> markModelList, String plantform) {
        // Platform names are upper-cased, so "ios" and "IOS" match. Any other platform keeps
        // factor 1.0, and a null platform throws.
        List<MarkModel> markModels = new ArrayList<>();
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS")) {//IOS 平台
            // Android uses 1/60. Example: x=660 with cX=60 gives (660-60)/60 = 10. On iOS, x=500
            // with cX=0 gives 5.
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID")) {//安卓平台
            fNumber = 0.016666668f;
        }
        //解析色标点模型
        for (WheelActivityModel activityModel : activityModelList) {
            String activityModelId = activityModel.getId();

            List<MarkModel> markModelList1 = new ArrayList<>();
            for (MarkModel mark : markModelList) {
                if (activityModelId.equals(mark.getActivity_id())) {
                    markModelList1.add(mark);
                }
            }
            //根据track_index进行升序排列
            Collections.sort(markModelList1, new Comparator<MarkModel>() {
                @Override
                public int compare(MarkModel mark1, MarkModel mark2) {
                    if (mark1.getTrack_index() > mark2.getTrack_index()) {
                        return 1;
                    }
                    if (mark1.getTrack_index() < mark2.getTrack_index()) {
                        return -1;
                    }
                    return 0;
                }
            });
            //按照轨迹进行分组
            List<List<MarkModel>> markModelML = new ArrayList<>();
            CopyOnWriteArrayList<MarkModel> markModelList2 = new CopyOnWriteArrayList<>();
            // Groups start at track 0. If the first track_index is not 0, an empty first group
            // remains; it produces no output.
            int lastTrackIndex = 0;
            for (MarkModel mark : markModelList1) {
                // contains compares list contents, not identity, so each group is added once.
                if (!markModelML.contains(markModelList2)) {
                    markModelML.add(markModelList2);
                }
                if (mark.getTrack_index() == lastTrackIndex) {
                    markModelList2.add(mark);
                } else {
                    // A new group starts whenever track_index changes. This relies on the track
                    // sort above, which makes equal indices adjacent.
                    markModelList2 = new CopyOnWriteArrayList<>();
                    lastTrackIndex = mark.getTrack_index();
                    markModelList2.add(mark);
                    if (!markModelML.contains(markModelList2)) {
                        markModelML.add(markModelList2);
                    }
                }
            }

            //对每条轨迹根据mark_index进行升序排列
            for (List<MarkModel> markModelList5 : markModelML) {
                Collections.sort(markModelList5, new Comparator<MarkModel>() {
                    @Override
                    public int compare(MarkModel mark1, MarkModel mark2) {
                        if (mark1.getMark_index() > mark2.getMark_index()) {
                            return 1;
                        }
                        if (mark1.getMark_index() < mark2.getMark_index()) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }


            for (List<MarkModel> markModelList2Items : markModelML) {
                // Distance resets per track, so the first mark of each track keeps its full
                // distance.
                double distance = 0;
                for (int i = 0; i < markModelList2Items.size(); i++) {
                    MarkModel mark = markModelList2Items.get(i);
                    Log.v("savaMarkModel", "i:" + i + "markIndex" + mark.getMark_index() + "trackIndex:" + mark.getTrack_index() + "id:" + mark.getActivity_id() + "dis:" + mark.getDistance());
                    MarkModel newMark = new MarkModel();
                    // iOS records carry their key in identity, and other platforms in id. Both
                    // oldId and id get the same value.
                    if (plantform.toUpperCase().equals("IOS"))//IOS
                    {
                        newMark.setOldId(mark.getIdentity());
                        newMark.setId(mark.getIdentity());
                    } else {
                        newMark.setOldId(mark.getId());
                        newMark.setId(mark.getId());
                    }
                    newMark.setActivity_id(mark.getActivity_id());
                    newMark.setPic(mark.getPic());
                    newMark.setText(mark.getText());
                    newMark.setX((mark.getX() - cX) * fNumber);
                    newMark.setY((mark.getY() - cY) * fNumber);
                    newMark.setSaved(mark.isSaved());
                    // Stored distances are cumulative; the output is the step from the previous
                    // mark in the same track. Example: 2.0, 5.5, 9.0 become 2.0, 3.5, 3.5.
                    newMark.setDistance(mark.getDistance() - distance);
                    distance = mark.getDistance();
                    newMark.setMark_index(mark.getMark_index());
                    newMark.setValid(mark.getValid());
                    newMark.setTrack_index(mark.getTrack_index());
                    // Converted marks are always visible, whatever hide value the source had.
                    newMark.setHide(false);
                    newMark.setLatitude(mark.getLatitude());
                    newMark.setLongitude(mark.getLongitude());
                    newMark.setHeading(mark.getHeading());
                    newMark.setShape(mark.getShape());
                    newMark.setStyle(mark.getStyle());
                    markModels.add(newMark);
                }
            }

        }
        return markModels;
    }

    /**
     * 转换轨迹数据
     * 活动轨迹数据转换
     */
    public static List<WheelPathModel> parsePathModel(List<WheelActivityModel> activityModelList, CopyOnWriteArrayList<WheelPathModel> pathDataList, String plantform) {
        rate = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            rate = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓
        {
            rate = 0.016666668f;
        }
        //解析轨迹点模型
        List<WheelPathModel> wheelPathModels = new ArrayList<>();
        for (WheelActivityModel activityModel : activityModelList) {
            String activityModelId = activityModel.getId();
            //通过Id过滤到当前活动的所有轨迹模型数据
            List<WheelPathModel> filterPathList = new ArrayList<>();
            for (WheelPathModel pathData : pathDataList) {
                if (activityModelId.equals(pathData.getActivity_id())) {
                    filterPathList.add(pathData);
                }
            }

            //根据track_index进行升序排列
            Collections.sort(filterPathList, new Comparator<WheelPathModel>() {
                @Override
                public int compare(WheelPathModel pathDataModel1, WheelPathModel pathDataModel2) {
                    if (pathDataModel1.getTrack_index() > pathDataModel2.getTrack_index()) {
                        return 1;
                    }
                    if (pathDataModel1.getTrack_index() < pathDataModel2.getTrack_index()) {
                        return -1;
                    }
                    return 0;
                }
            });

            //按照轨迹进行分组
            List<List<WheelPathModel>> pathModelML = new ArrayList<>();
            CopyOnWriteArrayList<WheelPathModel> pathModelList2 = new CopyOnWriteArrayList<>();
            int lastTrackIndex = 0;
            for (WheelPathModel path : filterPathList) {
                if (!pathModelML.contains(pathModelList2)) {
                    pathModelML.add(pathModelList2);
                }
                if (path.getTrack_index() == lastTrackIndex) {
                    pathModelList2.add(path);
                } else {
                    pathModelList2 = new CopyOnWriteArrayList<>();
                    lastTrackIndex = path.getTrack_index();
                    pathModelList2.add(path);
                    if (!pathModelML.contains(pathModelList2)) {
                        pathModelML.add(pathModelList2);
                    }
                }
            }

            //对每条轨迹根据path_index进行升序排列
            for (List<WheelPathModel> markModelList5 : pathModelML) {
                Collections.sort(markModelList5, new Comparator<WheelPathModel>() {
                    @Override
                    public int compare(WheelPathModel pathData1, WheelPathModel pathData2) {
                        if (pathData1.getPath_index() > pathData2.getPath_index()) {
                            return 1;
                        }
                        if (pathData1.getPath_index() < pathData2.getPath_index()) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }

            //转换数据
            for (List<WheelPathModel> pathModelList2Items : pathModelML) {
                // This resets per track, not per path, so on iOS the first point of a path is
                // measured from the last point of the previous path in the same track.
                double path_distance = 0;
                for (int i = 0; i < pathModelList2Items.size(); i++) {
                    WheelPathModel model = pathModelList2Items.get(i);
                    WheelPathModel pathData = new WheelPathModel();
                    if (plantform.toUpperCase().equals("IOS"))//IOS
                    {
                        pathData.setOldId(model.getIdentity());
                        pathData.setId(model.getIdentity());
                    } else {
                        pathData.setOldId(model.getId());
                        pathData.setId(model.getId());
                    }
                    pathData.setFake(model.isFake());
                    pathData.setTrack_closed(model.isTrack_closed());
                    pathData.setActivity_id(model.getActivity_id());
                    pathData.setPath_index(model.getPath_index());
                    pathData.setValid(model.getValid());
                    //转换点数据
                    CopyOnWriteArrayList<STWheelCommonPoint> pointLocalArray = new CopyOnWriteArrayList<>();
                    if (model.getPointsJson() != null) {
                        // Drops the first and last character of pointsJson before parsing the
                        // inner array. A string shorter than two characters throws here.
                        String getPoint_data = model.getPointsJson().substring(1, model.getPointsJson().length() - 1);
                        pointLocalArray.addAll(JSON.parseArray(getPoint_data, STWheelCommonPoint.class));
                    }
                    if (CheckUtils.isNotNullOrEmpty(pointLocalArray)) {
                        for (int j = 0; j < pointLocalArray.size(); j++) {
                            STWheelCommonPoint stWheelCommonPoint = pointLocalArray.get(j);
                            STWheelCommonPoint stWheelCommonPoint1 = new STWheelCommonPoint();
                            Point point = stWheelCommonPoint.getRawData();
                            Point newPoint = new Point();
                            newPoint.setX((point.getX() - cX) * rate);
                            newPoint.setY((point.getY() - cY) * rate);
                            stWheelCommonPoint1.setRawData(newPoint);
                            stWheelCommonPoint1.setAnchorDistance(stWheelCommonPoint.getAnchorDistance());
                            // Only the iOS branch advances path_distance. On Android it stays 0,
                            // so distances pass through unchanged; on iOS they become steps from
                            // the previous point.
                            stWheelCommonPoint1.setDistance(stWheelCommonPoint.getDistance() - path_distance);
                            if (plantform.toUpperCase().equals("IOS")) {//IOS
                                path_distance = stWheelCommonPoint.getDistance();
                                Log.v("stWheelCommonPoint2", " -dis:" + path_distance);
                            }
                            Log.v("stWheelCommonPoint1", " -dis:" + stWheelCommonPoint1.getDistance());
                            stWheelCommonPoint1.setIsOut(stWheelCommonPoint.getIsOut());
                            stWheelCommonPoint1.setNotch(stWheelCommonPoint.isNotch());
                            stWheelCommonPoint1.setStyle(stWheelCommonPoint.getStyle());
                            // Replaces the entry at the same index. CopyOnWriteArrayList allows
                            // set while iterating by index.
                            pointLocalArray.set(j, stWheelCommonPoint1);
                        }
                    }
                    // The point list is serialized again after conversion, so point_data holds
                    // offset and scaled coordinates.
                    pathData.setPoint_data(serialize(pointLocalArray));

                    pathData.setAnchor_distance(model.getAnchor_distance());
                    pathData.setSaved(model.isSaved());
                    // The start point uses the same origin and rate as the path points.
                    pathData.setStart_x((model.getStart_x() - cX) * rate);
                    pathData.setStart_y((model.getStart_y() - cY) * rate);
                    pathData.setName(model.getName());
                    pathData.setTrack_index(model.getTrack_index());
                    pathData.setColorHex(model.getColorHex());
                    pathData.setCalculation_json(model.getCalculation_json());
                    pathData.setStyle(model.getStyle());
                    Log.v("parseMap", "6" + pathData.getCalculation_json());
                    Log.v("parseMap", "6" + model.getCalculation_json());
                    pathData.setHide(false);
                    wheelPathModels.add(pathData);
                }
            }
        }
        return wheelPathModels;
    }

    //云小地图画布数据转换
    public static List<CubitMapPathMode> parseCubitPathModel(CopyOnWriteArrayList<CubitMapPathMode> cubitMapPathModes, String plantform) {
        List<CubitMapPathMode> cubitMapModels = new ArrayList<>();
        float fNumber = 1.0f;
        // Only iOS is scaled here, with no origin offset. Android and other platforms keep raw
        // coordinates.
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        }
        for (int j = 0; j < cubitMapPathModes.size(); j++) {
            CubitMapPathMode model = cubitMapPathModes.get(j);
            CubitMapPathMode cubitMapPathMode = new CubitMapPathMode();
            cubitMapPathMode.setId(cubitMapPathModes.get(j).getId());
            cubitMapPathMode.setActivity_id(cubitMapPathModes.get(j).getActivity_id());
            cubitMapPathMode.setMapType(cubitMapPathModes.get(j).getMapType());
            //转换点数据
            CopyOnWriteArrayList<STWheelCommonPoint> pointLocalArray =
                    new CopyOnWriteArrayList<>(JSON.parseArray(model.getPointsJson(), STWheelCommonPoint.class));
            if (CheckUtils.isNotNullOrEmpty(pointLocalArray)) {
                for (STWheelCommonPoint stWheelCommonPoint : pointLocalArray) {
                    Point point = stWheelCommonPoint.getRawData();
                    Log.v("CUBIT_PATH_MODEL1+:" + j, "x:" + point.getX() + "y:" + point.getY());
                    // The parsed points are scaled in place before being serialized into the new
                    // model. Example: iOS x=250 becomes 2.5.
                    point.setY(point.getY() * fNumber);
                    point.setX(point.getX() * fNumber);
                    stWheelCommonPoint.setRawData(point);
                    stWheelCommonPoint.setIsOut(stWheelCommonPoint.getIsOut());
                    stWheelCommonPoint.setAnchorDistance(stWheelCommonPoint.getAnchorDistance());
                    stWheelCommonPoint.setDistance(stWheelCommonPoint.getDistance());
                }
            }
            cubitMapPathMode.setPoint_data(serialize(pointLocalArray));
            cubitMapModels.add(cubitMapPathMode);
        }

        return cubitMapModels;
    }

    //标记模型
    public static List<NoteModel> parseNoteModel(CopyOnWriteArrayList<NoteModel> noteModels, String plantform) {
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓平台
        {
            fNumber = 0.016666668f;
        }
        List<NoteModel> notes = new ArrayList<>();
        for (int i = 0; i < noteModels.size(); i++) {
            NoteModel model = noteModels.get(i);
            NoteModel note = new NoteModel();
            note.setId(model.getId());
            note.setActivity_id(model.getActivity_id());
            note.setText(model.getText());
            note.setValid(model.getValid());
            note.setSaved(model.isSaved());
            note.setX((model.getX() - cX) * fNumber);
            note.setY((model.getY() - cY) * fNumber);
            note.setPic(model.getPic());
            note.setBond_track_id(model.getBond_track_id());
            note.setName(model.getName());
            note.setColor_hex(model.getColor_hex());
            note.setUpdate_time(model.getUpdate_time());
            note.setItems(model.getItems());
            // i always equals the current size here, so this appends.
            notes.add(i, note);
        }
        return notes;
    }

    //背景图模型
    public static List<DrawingBackgroundImageModel> parseBackgroundModel(CopyOnWriteArrayList<DrawingBackgroundImageModel> backcModels, String plantform) {
        // Clears any origin left from an earlier call. On iOS and other platforms the origin stays
        // at 0.
        cX = 0;
        cY = 0;
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓平台
        {
            fNumber = 0.016666668f;
            // On Android the first background's center becomes the origin, so that image ends up
            // centered at (0,0).
            if (backcModels != null && backcModels.size() >= 1) {
                cX = backcModels.get(0).getCenter_x();
                cY = backcModels.get(0).getCenter_y();
            }

        }
        List<DrawingBackgroundImageModel> backDrawingImages = new ArrayList<>();
        // backcModels must be non-null: the null check above covers only the origin lookup.
        for (int i = 0; i < backcModels.size(); i++) {
            DrawingBackgroundImageModel model = backcModels.get(i);
            DrawingBackgroundImageModel backDrawingImageModel = null;
            try {
                backDrawingImageModel = (DrawingBackgroundImageModel) model.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            backDrawingImageModel.setLowimage(model.getLowimage());
            // Share size and position are scaled but not shifted by the origin; only the center is
            // shifted.
            backDrawingImageModel.setShare_height(model.getShare_height() * fNumber);
            backDrawingImageModel.setLength(model.getLength());
            backDrawingImageModel.setValid(model.getValid());
            backDrawingImageModel.setShare_width(model.getShare_width() * fNumber);
            backDrawingImageModel.setShare_x(model.getShare_x() * fNumber);
            backDrawingImageModel.setShare_y(model.getShare_y() * fNumber);
            backDrawingImageModel.setCenter_x((model.getCenter_x() - cX) * fNumber);
            backDrawingImageModel.setCenter_y((model.getCenter_y() - cY) * fNumber);
            backDrawingImageModel.setDrawing_id(model.getDrawing_id());
            backDrawingImageModel.setIdentity(model.getIdentity());
            backDrawingImageModel.setImg_scale(model.getImg_scale());
            backDrawingImageModel.setHeight(model.getHeight());
            backDrawingImageModel.setImage_bitmap(model.getImage_bitmap());
            backDrawingImageModel.setImage(model.getImage());
            // The rotation is passed through radianToAngle rather than copied.
            backDrawingImageModel.setRotateAngle(v2.utils.DeviceUtil.radianToAngle(model.getRotateAngle()));
            backDrawingImages.add(i, backDrawingImageModel);
        }
        return backDrawingImages;
    }

    //背景图模型
    public static DrawingBackgroundImageModel updateBackgroundModel(DrawingBackgroundImageModel model) {
        // Sets the shared origin for later parse calls. The model's own center becomes the origin,
        // so its center ends at (0,0).
        cX = 0;
        cY = 0;
        if (model != null) {
            cX = model.getCenter_x();
            cY = model.getCenter_y();
        }
        // Always uses the Android factor, whatever the source platform. The model passed in is
        // changed in place and returned, and it must be non-null: the calls below dereference it.
        float fNumber = 0.016666668f;
        model.setShare_height(model.getShare_height() * fNumber);
        model.setShare_width(model.getShare_width() * fNumber);
        model.setShare_x(model.getShare_x() * fNumber);
        model.setShare_y(model.getShare_y() * fNumber);
        model.setCenter_x((model.getCenter_x() - cX) * fNumber);
        model.setCenter_y((model.getCenter_y() - cY) * fNumber);
        return model;
    }

    //widget component model 小部件模型
    public static List<WidgetModel> parseWidgetModel(List<WidgetModel> objs, String plantform) {
        float fNumber = 1.0f;
        if (plantform.toUpperCase().equals("IOS"))//IOS
        {
            fNumber = 0.01f;
        } else if (plantform.toUpperCase().equals("ANDROID"))//安卓平台
        {
            fNumber = 0.016666668f;
        }
        List<WidgetModel> widgetModels = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            WidgetModel tmp = new WidgetModel();
            WidgetModel model = objs.get(i);
            try {
                tmp = (WidgetModel) model.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            tmp.setId(model.getId());
            tmp.setRotateAngle(model.getRotateAngle());
            tmp.setCalculation_json(model.getCalculation_json());
            tmp.setDrawing_id(model.getDrawing_id());
            tmp.setBold(model.isBold());
            tmp.setBackground_image(model.getBackground_image());
            tmp.setBack_foreground_image(model.getBack_foreground_image());
            tmp.setValid(model.getValid());
            tmp.setDrIndex(model.getDrIndex());
            tmp.setName(model.getName());
            tmp.setColor_A(model.getColor_A());
            tmp.setColor_B(model.getColor_B());
            tmp.setColor_G(model.getColor_G());
            tmp.setColor_R(model.getColor_R());
            tmp.setLayer_index(model.getLayer_index());

            // The reference anchor is shifted and scaled the same way as the center.
            tmp.setCenter_x((model.getCenter_x() - cX) * fNumber);
            tmp.setCenter_y((model.getCenter_y() - cY) * fNumber);
            tmp.setReference_anchor_x((model.getReference_anchor_x() - cX) * fNumber);
            tmp.setReference_anchor_y((model.getReference_anchor_y() - cY) * fNumber);
            tmp.setReferenced(model.isReferenced());
            tmp.setReferenceIndex(model.getReferenceIndex());
            tmp.setSaved(model.isSaved());
            tmp.setSelected(model.isSelected());
            tmp.setValid(model.getValid());
            tmp.setWidget_type(model.getWidget_type());
            CopyOnWriteArrayList<WidgetPoint> widgetPoints = deserialization(model.getPointsData(), WidgetPoint.class);
            List<NextStructure> nextStructures = JSON.parseArray(model.getPointsJson(), NextStructure.class);
            // Widgets with no points are left out of the result.
            if (CheckUtils.isNullOrEmpty(widgetPoints)) {
                continue;
            } else {
                CopyOnWriteArrayList<WidgetPoint> widgetPoints2 = new CopyOnWriteArrayList<>();
                for (WidgetPoint widgetPoint : widgetPoints) {
                    // Each point is shifted and scaled, then copied into a fresh WidgetPoint. Prev
                    // and next links are rebuilt below rather than copied.
                    widgetPoint.setX((widgetPoint.getX() - cX) * fNumber);
                    widgetPoint.setY((widgetPoint.getY() - cY) * fNumber);
                    WidgetPoint w = new WidgetPoint();
                    w.setX(widgetPoint.getX());
                    w.setY(widgetPoint.getY());
                    w.setBorderClicked(widgetPoint.isBorderClicked());

                    w.setDeep(widgetPoint.getDeep());
                    w.setIndex(widgetPoint.getIndex());
                    w.setTravelFlag(widgetPoint.isTravelFlag());
                    w.setShowAdsorptionCircle(widgetPoint.isShowAdsorptionCircle());
                    widgetPoints2.add(w);
                }
                try {
                    WidgetPoint name = (WidgetPoint) widgetPoints2.get(0).clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // Widgets without link structures are also left out of the result.
                if (CheckUtils.isNullOrEmpty(nextStructures)) {
                    continue;
                } else {
                    for (int j = 0; j < widgetPoints2.size(); j++) {
                        WidgetPoint widgetPoint = widgetPoints2.get(j);
                        // nextStructures must have at least as many entries as there are points;
                        // entry j describes point j.
                        NextStructure structure = nextStructures.get(j);
                        CopyOnWriteArrayList<WidgetPoint> nextPoints = new CopyOnWriteArrayList<>();
                        if (structure.getPrevPoint() != null) {
                            // deep is an index into widgetPoints2. Negative or out-of-range values
                            // are ignored. Example: with 4 points, deep 3 links and deep 4 is
                            // skipped.
                            if (structure.getPrevPoint().getDeep() >= 0 && widgetPoints2.size() >= structure.getPrevPoint().getDeep() + 1)
                                widgetPoint.setPrevPoint(widgetPoints2.get(structure.getPrevPoint().getDeep()));
                        }
                        if (structure.getNextPoints() != null) {
                            for (StructureDepth structureDepth : structure.getNextPoints()) {
                                if (structureDepth.getDeep() >= 0 && widgetPoints2.size() >= structureDepth.getDeep() + 1)
                                    nextPoints.add(widgetPoints2.get(structureDepth.getDeep()));
                            }
                        }
                        widgetPoint.setNextPoints(nextPoints);
                    }
                    // Only these widget types have anchorsJson rebuilt. For other types,
                    // anchorsJson is not set here.
                    if (model.getWidget_type() == 1
                            || model.getWidget_type() == 3 ||
                            model.getWidget_type() == 5 ||
                            model.getWidget_type() == 6 ||
                            model.getWidget_type() == 7 ||
                            model.getWidget_type() == 8 ||
                            model.getWidget_type() == 9) {
                        if (plantform.toUpperCase().equals("IOS") && StrUtil.isNotBlank(model.getAnchorsJson())) {
                            // iOS anchors are fractions of the widget's bounding box. The corners
                            // come from getRectMinPoint and getRectMaxPoint; width is the spacing
                            // along x, and height the spacing from (max.x, min.y) to max.
                            Point minPoint = getRectMinPoint(widgetPoints2);
                            Point maxPoint = getRectMaxPoint(widgetPoints2);
                            Point newMax = new Point(maxPoint.getX(), minPoint.getY());
                            double widthW = MathUtils.spacing(minPoint, newMax);
                            double heightH = MathUtils.spacing(maxPoint, newMax);
                            List<Point> oldPoints = JSON.parseArray(model.getAnchorsJson(), Point.class);
                            List<Point> newPoints = new ArrayList<>();
                            for (Point point : oldPoints) {
                                // Example: min (2,1), max (6,4) gives width 4 and height 3, so
                                // anchor (0.5, 1) becomes (4, 4).
                                Point newPoint = new Point((float) (minPoint.getX() + point.getX() * widthW), (float) (minPoint.getY() + point.getY() * heightH));
                                newPoints.add(newPoint);
                            }
                            tmp.setAnchorsJson(JSON.toJSONString(newPoints));
                        } else if (plantform.toUpperCase().equals("ANDROID") && StrUtil.isNotBlank(model.getAnchorsJson())) {
                            List<Point> oldPoints = JSON.parseArray(model.getAnchorsJson(), Point.class);
                            List<Point> newPoints = new ArrayList<>();
                            for (Point point : oldPoints) {
                                // Android anchors are absolute coordinates, shifted and scaled
                                // like the widget points.
                                Point newPoint = new Point((point.getX() - cX) * fNumber, (point.getY() - cY) * fNumber);
                                newPoints.add(newPoint);
                            }
                            tmp.setAnchorsJson(JSON.toJSONString(newPoints));
                        } else if (plantform.toUpperCase().equals("WIDGET") && StrUtil.isNotBlank(model.getAnchorsJson())) {
                            Point minPoint = getRectMinPoint(widgetPoints2);
                            Point maxPoint = getRectMaxPoint(widgetPoints2);
                            Point newMax = new Point(maxPoint.getX(), minPoint.getY());
                            double widthW = MathUtils.spacing(minPoint, newMax);
                            double heightH = MathUtils.spacing(maxPoint, newMax);
                            List<Point> oldPoints = JSON.parseArray(model.getAnchorsJson(), Point.class);
                            List<Point> newPoints = new ArrayList<>();
                            for (Point point : oldPoints) {
                                Point newPoint = new Point((float) (minPoint.getX() + point.getX() * widthW), (float) (minPoint.getY() + point.getY() * heightH));
                                newPoints.add(newPoint);
                            }
                            tmp.setAnchorsJson(JSON.toJSONString(newPoints));
                        } else {
                            // Blank anchors, or any other platform, are copied unchanged.
                            tmp.setAnchorsJson(model.getAnchorsJson());
                        }
                    }
                    // Serialized after the links are set, so pointsData reflects the converted
                    // points.
                    tmp.setPointsData(serialize(widgetPoints2));
                    widgetModels.add(i, tmp);
                }
            }
        }
        return widgetModels;
    }

}
