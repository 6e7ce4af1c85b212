package library.utils;

import com.alibaba.fastjson.JSON;
import com.vise.baseble.utils.MathUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.SelectWidgetModel;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;

public class DrawUtils {

    //获取设备的点位
    public static CopyOnWriteArrayList<WidgetPoint> getObjectPoint(double length, double height){
        CopyOnWriteArrayList<WidgetPoint> widgetPointList;
        WidgetPoint widgetPoint0 = new WidgetPoint();
        widgetPoint0.setX((float) (-length / 2));
        widgetPoint0.setY((float) (-height / 2));

        WidgetPoint widgetPoint1 = new WidgetPoint();
        widgetPoint1.setX((float) (length / 2));
        widgetPoint1.setY((float) (-height / 2));

        WidgetPoint widgetPoint2 = new WidgetPoint();
        widgetPoint2.setX((float) (length / 2));
        widgetPoint2.setY((float) (height / 2));

        WidgetPoint widgetPoint3 = new WidgetPoint();
        widgetPoint3.setX((float) (-length / 2));
        widgetPoint3.setY((float) (height / 2));
        widgetPointList = packagingPointList(widgetPoint0,widgetPoint1,widgetPoint2,widgetPoint3);
        return widgetPointList;
    }

    /**
     * fp and sp are opposite corners. The order is fp, (sp.x, fp.y), sp, (fp.x, sp.y), and the
     * corners are not normalised, so swapping fp and sp reverses the winding.
     */
    public static CopyOnWriteArrayList<WidgetPoint> getRectanglePoint(Point fp, Point sp){
        CopyOnWriteArrayList<WidgetPoint> widgetPointList;
        WidgetPoint widgetPoint0 = new WidgetPoint();
        widgetPoint0.setX(fp.getX());
        widgetPoint0.setY(fp.getY());
        WidgetPoint widgetPoint1 = new WidgetPoint();
        widgetPoint1.setX(sp.getX());
        widgetPoint1.setY(fp.getY());
        WidgetPoint widgetPoint2 = new WidgetPoint();
        widgetPoint2.setX(sp.getX());
        widgetPoint2.setY(sp.getY());
        WidgetPoint widgetPoint3 = new WidgetPoint();
        widgetPoint3.setX(fp.getX());
        widgetPoint3.setY(sp.getY());
        widgetPointList = packagingPointList(widgetPoint0,widgetPoint1,widgetPoint2,widgetPoint3);

        return widgetPointList;

    }
    /**
     * Links the four given points into a closed ring and returns them in argument order. Each
     * point gets a one-element next list holding the following point and a prev pointer to the
     * preceding one. The ends wrap, so point 3's next is point 0 and point 0's prev is point 3.
     * The passed objects themselves are changed.
     */
    public static CopyOnWriteArrayList<WidgetPoint> packagingPointList(WidgetPoint widgetPoint0,WidgetPoint widgetPoint1,
                                                                       WidgetPoint widgetPoint2, WidgetPoint widgetPoint3){
        CopyOnWriteArrayList<WidgetPoint> widgetPointList = new CopyOnWriteArrayList<>();
        widgetPointList.add(widgetPoint0);widgetPointList.add(widgetPoint1);
        widgetPointList.add(widgetPoint2);widgetPointList.add(widgetPoint3);
        for(int i = 0; i < widgetPointList.size(); i++){
            CopyOnWriteArrayList<WidgetPoint> nextPointList = new CopyOnWriteArrayList<>();
            // The first and last indices are special-cased only to wrap the ring. Every point gets
            // a fresh next list, so no two points share one.
            if(i == 0){
                nextPointList.add(widgetPointList.get(i+1));
                widgetPointList.get(i).setNextPoints(nextPointList);
                widgetPointList.get(i).setPrevPoint(widgetPointList.get(widgetPointList.size()-1));
            }else if(i == widgetPointList.size() - 1){
                nextPointList.add(widgetPointList.get(0));
                widgetPointList.get(i).setNextPoints(nextPointList);
                widgetPointList.get(i).setPrevPoint(widgetPointList.get(i-1));
            }else{
                nextPointList.add(widgetPointList.get(i+1));
                widgetPointList.get(i).setNextPoints(nextPointList);
                widgetPointList.get(i).setPrevPoint(widgetPointList.get(i-1));
            }
        }

        return widgetPointList;
    }

    /**
     * Passes the points to rotateWidgets with π/2 around objectPoint. The returned corners are the
     * min/max bounds of that result, so the output is always axis-aligned, whatever the input
     * shape was.
     */
    public static CopyOnWriteArrayList<WidgetPoint> packagingPointList(CopyOnWriteArrayList<WidgetPoint> widgetPointList,Point objectPoint){
        CopyOnWriteArrayList<WidgetPoint> rotateWidgets = rotateWidgets(widgetPointList,objectPoint, (float) Math.PI/2);
        Point minPoint = getRectMinPoint(rotateWidgets);
        Point maxPoint = getRectMaxPoint(rotateWidgets);
        WidgetPoint widgetPoint0 = new WidgetPoint(minPoint.getX(),minPoint.getY());
        WidgetPoint widgetPoint1 = new WidgetPoint(minPoint.getX(),minPoint.getY());
        WidgetPoint widgetPoint2 = new WidgetPoint(maxPoint.getX(),minPoint.getY());
        WidgetPoint widgetPoint3 = new WidgetPoint(maxPoint.getX(),maxPoint.getY());
        WidgetPoint widgetPoint4 = new WidgetPoint(minPoint.getX(),maxPoint.getY());

        CopyOnWriteArrayList<WidgetPoint> WidgetPointList = new CopyOnWriteArrayList<WidgetPoint>();
        WidgetPointList.add(widgetPoint0);
        WidgetPointList.add(widgetPoint2);
        WidgetPointList.add(widgetPoint3);
        WidgetPointList.add(widgetPoint4);

        for(int i = 0; i < WidgetPointList.size(); i++){
            CopyOnWriteArrayList<WidgetPoint> nextPointList = new CopyOnWriteArrayList<>();
            if(i == 0){
                nextPointList.add(WidgetPointList.get(i+1));
                WidgetPointList.get(i).setNextPoints(nextPointList);
                WidgetPointList.get(i).setPrevPoint(WidgetPointList.get(WidgetPointList.size()-1));
            }else if(i == WidgetPointList.size() - 1){
                nextPointList.add(widgetPoint1);
                WidgetPointList.get(i).setNextPoints(nextPointList);
                WidgetPointList.get(i).setPrevPoint(WidgetPointList.get(i-1));
            }else{
                nextPointList.add(WidgetPointList.get(i+1));
                WidgetPointList.get(i).setNextPoints(nextPointList);
                WidgetPointList.get(i).setPrevPoint(WidgetPointList.get(i-1));
            }
        }
        return WidgetPointList;
    }

    /**
     * 拖动
     */
    public static void dragSelectView(float downX, float downY, float moveX, float moveY,boolean islimit) {
        // Every selected widget is shifted by the same offset. Each one is then written back into
        // the shared widget list at its select index.
        CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
        Point minMovePoint = new Point();
        Point maxMovePoint = new Point();
        Point movePoint = moveDistancePoint(new Point(), moveX, moveY);
        float bitmap_x = 0;
        float bitmap_y = 0;
        if (islimit){
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            float length = (float) drawingBackgroundImageModel.getLength();
            float height = (float) drawingBackgroundImageModel.getHeight();
            bitmap_x = drawingBackgroundImageModel.getCenter_x();
            bitmap_y = drawingBackgroundImageModel.getCenter_y();
            minMovePoint = new Point(-length / 2, -height / 2);
            maxMovePoint = new Point(length / 2, height / 2);
        }
        List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
            WidgetModel dragWidget = selectWidgetModel.getWidgetModel();
            CopyOnWriteArrayList<WidgetPoint> widgetPointList = dragWidget.getWidgetPoints();
            // These bounds and the limit values above are computed, but no clamping is applied in
            // this method.
            Point minPoint = getRectMinPoint(widgetPointList);
            Point maxPoint = getRectMaxPoint(widgetPointList);
            float redix_x = minPoint.getX() + movePoint.getX();
            float redix_y = minPoint.getY() + movePoint.getY();
            float redix_max_x = maxPoint.getX() + movePoint.getX();
            float redix_max_y = maxPoint.getY() + movePoint.getY();

            // The points are moved in place. pointsData is then re-serialized so the stored bytes
            // match the in-memory points.
            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
            dragWidget.setPointsData(serialize(widgetPointList));
            // Centre and reference anchor get the same offset as the outline, so they stay in the
            // same position relative to it.
            dragWidget.setCenter_x(dragWidget.getCenter_x() + movePoint.getX());
            dragWidget.setCenter_y(dragWidget.getCenter_y() + movePoint.getY());
            dragWidget.setReference_anchor_x(dragWidget.getReference_anchor_x() + movePoint.getX());
            dragWidget.setReference_anchor_y(dragWidget.getReference_anchor_y() + movePoint.getY());
            //更改关联点
            if (StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
                String anchorsJson = dragWidget.getAnchorsJson();
                CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for(int j = 0;j < widgetAnchors.size() ; j ++){
                    Point point = widgetAnchors.get(j);
                    point.setX(point.getX() + movePoint.getX());
                    point.setY(point.getY() + movePoint.getY());
                    widgetAnchors.set(j,point);
                }
                dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
            }
            SmartWheelConfig.getInstance().getView().moveSelectMenu(movePoint);
            widgetModels.set(selectWidgetModel.getSelectIndex(), dragWidget);
            SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
        }
    }

    /**
     * 拖动
     */
    public static void dragSelectView(WidgetModel dragWidget, float downX, float downY, float moveX, float moveY,boolean islimit) {
        Point minMovePoint = new Point();
        Point maxMovePoint = new Point();
        float bitmap_x = 0;
        float bitmap_y = 0;
        if (islimit){
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            float length = (float) drawingBackgroundImageModel.getLength();
            float height = (float) drawingBackgroundImageModel.getHeight();
            bitmap_x = drawingBackgroundImageModel.getCenter_x();
            bitmap_y = drawingBackgroundImageModel.getCenter_y();
            minMovePoint = new Point(-length / 2, -height / 2);
            maxMovePoint = new Point(length / 2, height / 2);
        }
            // Points come from the serialized pointsData, not from getWidgetPoints. The shift is
            // applied to that decoded list and stored back through pointsData.
            CopyOnWriteArrayList<WidgetPoint> widgetPointList = DrawUtils.deserialization(dragWidget.getPointsData(), WidgetPoint.class);
            Point minPoint = getRectMinPoint(widgetPointList);
            Point maxPoint = getRectMaxPoint(widgetPointList);
            Point movePoint = moveDistancePoint(new Point(), moveX, moveY);

            float redix_x = minPoint.getX() + movePoint.getX();
            float redix_y = minPoint.getY() + movePoint.getY();
            float redix_max_x = maxPoint.getX()  + movePoint.getX();
            float redix_max_y = maxPoint.getY()  + movePoint.getY();

            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
            dragWidget.setPointsData(serialize(widgetPointList));
            dragWidget.setCenter_x(dragWidget.getCenter_x() + movePoint.getX());
            dragWidget.setCenter_y(dragWidget.getCenter_y() + movePoint.getY());
            dragWidget.setReference_anchor_x(dragWidget.getReference_anchor_x() + movePoint.getX());
            dragWidget.setReference_anchor_y(dragWidget.getReference_anchor_y() + movePoint.getY());
            if (StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
                String anchorsJson = dragWidget.getAnchorsJson();
                CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
                for(int j = 0;j < widgetAnchors.size() ; j ++){
                    Point point = widgetAnchors.get(j);
                    point.setX(point.getX() + movePoint.getX());
                    point.setY(point.getY() + movePoint.getY());
                    widgetAnchors.set(j,point);
                }
                dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
            }
    }
    /**
     * 设备缩放
     */
    public static void scaleSelectView(WidgetModel dragWidget, float scale) {
        // Scales about the centre of the bounding box. The centre is taken before any point moves,
        // so every point, the reference anchor and the anchors all use the same pre-scale centre.
        CopyOnWriteArrayList<WidgetPoint> widgetPointList = dragWidget.getWidgetPoints();
        Point miPoint = getRectMinPoint(widgetPointList);
        Point maxPoint = getRectMaxPoint(widgetPointList);
        Point rotatePoint = new Point((miPoint.getX()+maxPoint.getX())/2,(miPoint.getY()+maxPoint.getY())/2);
        // 遍历所有的矩形的点
        for(int i = 0;i < widgetPointList.size();i ++){
            //类型为2时第一个点不进行缩放
            if(i == 0 && dragWidget.getWidget_type() == 2){
                continue;
            }
            WidgetPoint widgetPoint = widgetPointList.get(i);
            // Each point is replaced by MathUtils.pointMoveDistance(centre, point, scale) and
            // written back into the same WidgetPoint object.
            Point point = MathUtils.pointMoveDistance(rotatePoint,widgetPoint,scale);
            widgetPoint.setX(point.getX());
            widgetPoint.setY(point.getY());
        }
        // 更新设备关联点
        Point point = MathUtils.pointMoveDistance(rotatePoint,new Point(dragWidget.getReference_anchor_x(),dragWidget.getReference_anchor_y()),scale);
        dragWidget.setReference_anchor_x(point.getX());
        dragWidget.setReference_anchor_y(point.getY());
        if(StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
            String anchorsJson = dragWidget.getAnchorsJson();
            CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<>(JSON.parseArray(anchorsJson, Point.class));
            for(int i = 0;i < widgetAnchors.size() ; i ++) {
                Point movePoint = widgetAnchors.get(i);
                Point anchorPoint = MathUtils.pointMoveDistance(rotatePoint, movePoint, scale);
                movePoint.setX(anchorPoint.getX());
                movePoint.setY(anchorPoint.getY());
                widgetAnchors.set(i,movePoint);
            }
            dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
        }
    }

    /**
     * 拖动
     */
    public static void arDragSelectView(WidgetModel dragWidget, float downX, float downY, float moveX, float moveY,boolean islimit) {
        Point minMovePoint = new Point();
        Point maxMovePoint = new Point();
        float bitmap_x = 0;
        float bitmap_y = 0;
        float maxX = 0;
        float maxY = 0;
        float minX = 0;
        float minY = 0;
        // Bounds are only read when islimit is set and a background model exists. Otherwise
        // bitmap_x/y and the min/max limits stay 0.
        DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        if (islimit && drawingBackgroundImageModel != null){
            float length = (float) drawingBackgroundImageModel.getLength();
            float height = (float) drawingBackgroundImageModel.getHeight();
            bitmap_x = drawingBackgroundImageModel.getCenter_x();
            bitmap_y = drawingBackgroundImageModel.getCenter_y();
            minMovePoint = new Point(-length / 2, -height / 2);
            maxMovePoint = new Point(length / 2, height / 2);
            maxX = maxMovePoint.getX();
            maxY = maxMovePoint.getY();
            minX = minMovePoint.getX();
            minY = minMovePoint.getY();
        }

        CopyOnWriteArrayList<WidgetPoint> widgetPointList = DrawUtils.deserialization(dragWidget.getPointsData(), WidgetPoint.class);
        Point minPoint = getRectMinPoint(widgetPointList);
        Point maxPoint = getRectMaxPoint(widgetPointList);
        Point movePoint = new Point(moveX,moveY);


        float redix_x = minPoint.getX() + movePoint.getX();
        float redix_y = minPoint.getY() + movePoint.getY();
        float redix_max_x = maxPoint.getX()  + movePoint.getX();
        float redix_max_y = maxPoint.getY()  + movePoint.getY();

        // 限制在背景图范围内
        if (islimit){
            if (redix_x - bitmap_x <= minX) {
                movePoint.setX(minX-(redix_x - bitmap_x));
            }
            if (redix_y - bitmap_y <= minY) {
                movePoint.setY(minY-(redix_y - bitmap_y));
            }
            if (redix_max_x - bitmap_x >= maxX) {
                movePoint.setX(maxX-(redix_max_x - bitmap_x));
            }
            if (redix_max_y - bitmap_y >= maxY) {
                movePoint.setY(maxY-(redix_max_y - bitmap_y));
            }
            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
        }else{
            for (WidgetPoint widgetPoint : widgetPointList) {
                widgetPoint.setX(widgetPoint.getX() + movePoint.getX());
                widgetPoint.setY(widgetPoint.getY() + movePoint.getY());
            }
        }
        // Both the in-memory point list and its serialized form are updated, so they hold the same
        // points.
        dragWidget.setWidgetPoints(widgetPointList);
        dragWidget.setPointsData(serialize(widgetPointList));
        dragWidget.setCenter_x(dragWidget.getCenter_x() + movePoint.getX());
        dragWidget.setCenter_y(dragWidget.getCenter_y() + movePoint.getY());
        dragWidget.setReference_anchor_x(dragWidget.getReference_anchor_x() + movePoint.getX());
        dragWidget.setReference_anchor_y(dragWidget.getReference_anchor_y() + movePoint.getY());
        //更改关联点
        if(StrUtil.isNotBlank(dragWidget.getAnchorsJson())){
            String anchorsJson = dragWidget.getAnchorsJson();
            CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<Point>(JSON.parseArray(anchorsJson, Point.class));
            for(int j = 0;j < widgetAnchors.size() ; j ++){
                Point point = widgetAnchors.get(j);
                point.setX(point.getX() + movePoint.getX());
                point.setY(point.getY() + movePoint.getY());
                widgetAnchors.set(j,point);
            }
            dragWidget.setAnchorsJson(JSON.toJSONString(widgetAnchors));
        }

    }
    /**
     * 复制选中设备
     */
    public static void duplcateTheSelect(int moveIndex) {
        DrawingBackgroundImageModel background = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
        // moveIndex 1 sets the last index before anything else, even when nothing is selected.
        if (moveIndex == 1) setLastIndex(1);

       if( SmartWheelConfig.getInstance().hasSelectGraph()){
        List<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
        for (SelectWidgetModel selectWidgetModel : selectWidgetModels) {
           WidgetModel mapWidget = selectWidgetModel.getWidgetModel();
           CopyOnWriteArrayList<WidgetPoint> widgetPointList = deserialization(mapWidget.getPointsData(), WidgetPoint.class);
           Point maxPoint = getRectMaxPoint(widgetPointList);
           // The copy is offset by 80 * moveIndex * POINT_DISTANCE on both axes, because x and y
           // are subtracted below. For example, moveIndex 2 gives distance -160, so x = y = -160 *
           // POINT_DISTANCE and the copy moves +160 * POINT_DISTANCE right and down.
           float distance = moveIndex * -80;
           float x = Constans.POINT_DISTANCE * distance;
           float y = distance * Constans.POINT_DISTANCE;

           // With no background or background image, the offset is always kept and recorded.
           if(background == null || background.getImage() == null){
               setLastIndex(moveIndex);
           }else{
               // The offset is kept only if the copy's max corner stays strictly inside the
               // background's half-extents, measured from its centre. Otherwise the offset falls
               // back to a single step of 80 * POINT_DISTANCE and the last index is not updated.
               if(maxPoint.getX() - background.getCenter_x() - x < (background.getLength()/2) && maxPoint.getY() - background.getCenter_y() - y < (background.getHeight()/2)){
                setLastIndex(moveIndex);
               }else{
                   x = Constans.POINT_DISTANCE * -80.0F;
                   y = -80.0F * Constans.POINT_DISTANCE;
               }
           }

             //矩形设备点
           for (Point point : widgetPointList) {
            point.setX(point.getX()-x);
            point.setY(point.getY()-y);
            }
            // The copy gets a new random id and the current drawing id. It starts unselected,
            // uncollected, unsaved and valid. Bitmaps, images, type and bold are taken from the
            // source.
            WidgetModel widgetModel = new WidgetModel();
            widgetModel.setId(UUID.randomUUID().toString());
            widgetModel.setDrawing_id(SmartWheelConfig.getInstance().getDrawingId());
            widgetModel.setSelected(false);
            widgetModel.setWidget_type(mapWidget.getWidget_type());
            widgetModel.setCollected(false);
            widgetModel.setBackground_bitmap(mapWidget.getBackground_bitmap());
            widgetModel.setBack_foreground_bitmap(mapWidget.getBack_foreground_bitmap());
            widgetModel.setBack_foreground_image(mapWidget.getBack_foreground_image());
            widgetModel.setBackground_image(mapWidget.getBackground_image());
            widgetModel.setCenter_x(mapWidget.getCenter_x() - x);
            widgetModel.setCenter_y(mapWidget.getCenter_y() - y);
            widgetModel.setReference_anchor_x(mapWidget.getReference_anchor_x() - x);
            widgetModel.setReference_anchor_y(mapWidget.getReference_anchor_y() - y);
            if (StrUtil.isNotBlank(mapWidget.getAnchorsJson())){
                String anchorsJson = mapWidget.getAnchorsJson();
                // The anchors are re-parsed from the source JSON, so shifting these Point objects
                // does not change the source widget's anchor string.
                CopyOnWriteArrayList<Point> widgetAnchors = new CopyOnWriteArrayList<Point>(JSON.parseArray(anchorsJson, Point.class));
                List<Point> list_anchor = new ArrayList<>();
                for(int j = 0;j < widgetAnchors.size() ; j ++){
                    Point point = widgetAnchors.get(j);
                    point.setX(point.getX() - x);
                    point.setY(point.getY() - y);
                    list_anchor.add(j,point);
                }
                widgetModel.setAnchorsJson(JSON.toJSONString(list_anchor));
            }
            widgetModel.setBold(mapWidget.isBold());
            widgetModel.setReferenceIndex(9);
            widgetModel.setDrIndex(4);
            widgetModel.setSaved(false);
            widgetModel.setValid(true);
            // The copy's points are stored only as serialized pointsData; widgetPoints is not set
            // here.
            byte[] bytes = serialize(widgetPointList);
               widgetModel.setPointsData(bytes);
               CopyOnWriteArrayList<WidgetModel> widgetModels = SmartWheelConfig.getInstance().getWidgetModels();
               widgetModels.add(widgetModel);
               SmartWheelConfig.getInstance().setWidgetModels(widgetModels);

        }
           // Both notifications are sent once, after all copies are added, and only when there was
           // a selection.
           Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
           Messenger.getDefault().sendNoMsg("UPDATE_VIEW");
       }
    }
}
