package library.view;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import com.example.baseble.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.listener.SmartWheelConfigDelegate;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.model.MarkModel;
import library.model.NoteModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SwsData;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DrawUtils;
import library.utils.TrackEvent;
import v2.utils.DistanceUtil;

public class SmartWheelRenderView extends View {
    private Paint drawWheelGuidePaint;
    CopyOnWriteArrayList<MarkModel> markModels;
    private CopyOnWriteArrayList<MarkModel> selectMarkModels;
    private List<MarkModel> addMarks;

    private SmartWheelConfigDelegate pointLinstener;
    ViewOfActionLinstener actionLinstener;
    private SwsData swsData;

    private Vibrator vibrator;

    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;

    private int regulateMode = 1;

    private boolean isMarkEditMode;

    private int mode;

    private float dragX;
    private float dragY;
    private float lockDragX;
    private float lockDragY;
    private float lockWheelDragX;
    private float lockWheelDragY;
    private float wheelDragX;
    private float wheelDragY;

    private String distance;
    private Paint paint;

    private Point tempArrowPoint;
    private Point startArrowPoint;
    private Point tmpFirstArrowPoint;
    private Point tmpSecArrowPoint;


    private int selectWheelIndex;
    private boolean openNote = false;

    private double markDistance;


    public void disVibrator() {
        current_time = 0;
        if (timer != null) {
            // The timer reference is only cleared when a subscriber exists, because both are
            // always set together in vibrator().
            if (subscriber != null) {
                subscriber.dispose();
                timer = null;
                subscriber = null;
            }
        }
    }

    private void vibrator(long time) {
        if (timer != null) {
            if (subscriber != null) {
                subscriber.dispose();
                timer = null;
                subscriber = null;
            }
        }

        // Any earlier subscription is disposed first, so only one repeating buzz runs at a time.
        // Each tick after the interval vibrates for 200 ms on the main thread until disVibrator or
        // nexClear disposes it.
        timer = Flowable.interval(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        timer.subscribe(subscriber = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long tick) {
                vibrator.vibrate(200);
                Log.v("vibrator", "onNext" + current_time);
            }

            @Override
            public void onError(Throwable t) {
                Log.v("vibrator", "onError");
            }

            @Override
            public void onComplete() {
                Log.v("vibrator", "onComplete" + current_time);

                vibrator.vibrate(100);
            }

        });

    }

    public void nexClear() {
        current_time = 0;
        if (timer != null) {
            if (subscriber != null) {
                subscriber.dispose();
                timer = null;
                subscriber = null;
            }
        }
    }

    public void exitWheelGuide(boolean isGuide) {
        disVibrator();
        canvasType = -1;
        currentWheelDistance = 0.0;
        guideWheelPathDistance = 0.0;
        lastWheelPathDistance = 0.0;
        this.isWheelPathGuide = isGuide;
        selectMarkModels.clear();
        wheelGuideIndex = 1;
        maxMarkIndex = 0;

        // In mode 2 the recorded guide coordinates are replaced with a new empty list, so the next
        // addGuideIndex starts again from the first point.
        if (Constans.CURRENT_MODE == 2) {
            SmartWheelConfig.getInstance().setTempCoordinates(new CopyOnWriteArrayList<STWheelCommonPoint>());
        }
        invalidate();
        // The count sent here is always 0, since the selection was cleared above.
        Messenger.getDefault().send(selectMarkModels.size(), "START_WHEEL_GUILD_NUM");
    }

    private long current_time;
    private boolean isSelectMark;

    /**
     * 判断多选点是否在轮路径点的范围内
     */
    private synchronized void checkMarkSelectInEditMarkModel(MotionEvent event) {
        if (isMarkEditMode) {
            if(mode != 6){
             return;
            }
            isSelectMark = false;
            for (List<MarkModel> markModel : SmartWheelConfig.getInstance().getTotalMarks()) {
                for (int i = 0; i < markModel.size(); i++) {
                    MarkModel mark = markModel.get(i);
                    // The first and last mark of each track are never picked for editing. The
                    // second-to-last mark is also skipped when the track's wheel path ends with a
                    // fake entry.
                    if (mark.getMark_index() != 0 && mark.getMark_index() != markModel.size() - 1) {
                        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = null;
                        for (CopyOnWriteArrayList<WheelPathModel> wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
                            // A track's wheel path list is matched by the track index of its first
                            // element, so empty lists are never matched.
                            if (wheelPathModel.size() > 0 && wheelPathModel.get(0).getTrack_index() == mark.getTrack_index()) {
                                wheelPathModels = wheelPathModel;
                                break;
                            }
                        }
                        if (wheelPathModels != null && wheelPathModels.get(wheelPathModels.size() - 1).isFake() && mark.getMark_index() == markModel.size() - 2) {
                            continue;
                        }
                        if(mark.isInEditModel()){

                         continue;
                        }
                        Point markPoint = new Point(mark.getX(), mark.getY());
                        Point touchPoint = new Point(event.getX(), event.getY());
                        // This hit test offsets marks by dragX and dragY only, without the wheel
                        // drag terms that isAnchorClick adds.
                        if (DrawUtils.isWithinTheScopeOf(DrawUtils.distanceToPoint(markPoint, dragX, dragY), touchPoint)) {
                            //设置flag固定住
                            mark.setInEditModel(true);
                            MarkModel markModelTmp = new MarkModel();
                            markModelTmp.setShape(mark.getShape());
                            markModelTmp.setFromMark(true);
                            markModelTmp.setId(mark.getId());
                            markModelTmp.setTrack_index(mark.getTrack_index());
                            markModelTmp.setPointIndex(mark.getPointIndex());
                            markModelTmp.setX(mark.getX());
                            markModelTmp.setLatitude(mark.getLatitude());
                            markModelTmp.setLongitude(mark.getLongitude());
                            markModelTmp.setHeading(mark.getHeading());
                            // The style is taken from the wheel path entry at the mark's index
                            // only when that entry exists.
                            if (wheelPathModels != null && wheelPathModels.size() > mark.getMark_index()) {
                                markModelTmp.setStyle(wheelPathModels.get(mark.getMark_index()).getStyle());
                            }
                            markModelTmp.setY(mark.getY());
                            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                                markModelTmp.getPathIndexList().clear();
                                markModelTmp.getPathIndexList().addAll(getPathIndexOfMark(wheelPathModels, mark.getPointIndex()));
                            }
                            // A copy is added rather than the mark itself. The original only gets
                            // the in-edit flag, which makes later touches skip it.
                            addMarkToList(markModelTmp);

                            isSelectMark = true;
                            // Only the first hit across all tracks is taken per touch, and the
                            // outer loop breaks as well.
                            break;
                        }
                    }
                }
                if (isSelectMark) {
                    break;
                }
            }

            if (isSelectMark) {
                postInvalidate();
            }
        }
    }

    private void addMarkToList(MarkModel mark) {
        boolean contain = false;

        // Duplicates are judged by the pair of track index and point index, not by object
        // identity.
        for (MarkModel markModel : addMarks) {
            if (markModel.getTrack_index() == mark.getTrack_index()) {
                if (markModel.getPointIndex() == mark.getPointIndex()) {
                    contain = true;
                    break;
                }
            }
        }
        if (!contain) {
            addMarks.add(mark);
        }
    }

    /**
     * 判断纵点的x,y 是否在屏幕上点击管道的位置内，收集标点
     */
    synchronized private void isAnchorClick(MotionEvent event) {
        if (Constans.CURRENT_MODE != 2) return;
        if (mode != 6) return;
        if (isMarkEditMode) return;
        if (isWheelPathGuide) {  //如果驻车引导
            return;
        }
        markModels =SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);
        Point touchPoint = new Point(event.getX(), event.getY());
        MarkModel finalMarkModel = null;
        MarkModel previousMark = null;
        for (MarkModel markModel : markModels) {
            if(markModel.getMark_index()==0){
                //第一个点不参与
                continue;
            }
            Point position= new Point(markModel.getX(), markModel.getY());
            // Marks are hit-tested with the full wheel offset (dragX plus lockWheelDrag plus
            // wheelDrag), the same offset drawCloseGuildLine uses for the arrow points.
            Point markPoint = DrawUtils.distanceToPoint(position, dragX+lockWheelDragX+wheelDragX, dragY+lockWheelDragY+wheelDragY);
            if (DrawUtils.isWithinTheScopeOf(markPoint, touchPoint)&&selectMarkModels!=null&&selectMarkModels.size()>=1) {
                // Tapping a mark that is already selected removes it and stops here, so one tap
                // either adds or removes a mark, never both.
                if (selectMarkModels.contains(markModel)) {
                    finalMarkModel = markModel;
                    selectMarkModels.remove(finalMarkModel);
                    Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM"); //点击取消，数量减一
                    invalidate();
                    return;
                }
                if(markModel.getMark_index()<getSelectMarkIndex()){
                    previousMark=markModel;
                    continue;
                }
            } else if (!DrawUtils.isWithinTheScopeOf(markPoint, touchPoint) || (selectMarkModels != null && selectMarkModels.size() != 0)) {
                continue;
            }
            finalMarkModel = markModel;
            break;

        }
        if(finalMarkModel==null){
            finalMarkModel=previousMark;
        }
        if (finalMarkModel != null)
            if (selectMarkModels != null && selectMarkModels.size() >= 1)
                if (!selectMarkModels.contains(finalMarkModel) && finalMarkModel.getMark_index() < getSelectMarkIndex()) {
                    return;
            }

        if (finalMarkModel != null && !selectMarkModels.contains(finalMarkModel)) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("clickMarkPoint", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Guide Mode Buttons", parameter);
            // tmpDistance sums the per-mark distances since the last selection. Example with mark
            // distances 0, 3, 5, 2 for indices 0 to 3: tapping index 3 with nothing selected gives
            // 0+3+5+2 = 10. If getSelectMarkIndex() is 1, the same tap gives 5+2 = 7.
            double distance = 0;
            for (MarkModel model : markModels) {
                if(selectMarkModels.size()>=1){
                   if(model.getMark_index()>getSelectMarkIndex()&&model.getMark_index()<=finalMarkModel.getMark_index()){
                       distance+=model.getDistance();
                   }
                }else {
                    if(model.getMark_index()<=finalMarkModel.getMark_index()){
                        distance+=model.getDistance();
                    }
                }
            }
            finalMarkModel.setTmpDistance(distance);
            selectMarkModels.add(finalMarkModel);
            Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
            invalidate();

        }
    }

    /**
     * @param isSelect 是否是全选
     */
    public void selectAllMark(boolean isSelect) {
        if(isWheelPathGuide)return;
        if(!isSelect){
            selectMarkModels.clear();
            Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM"); //点击取消，数量减一
            invalidate();
            return;
        }
        selectMarkModels.clear();
        markModels = SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);
        for (MarkModel markModel : markModels) {
            if(markModel.getMark_index()==0){
               continue;
            }
            // Marks with zero distance are left out of select-all. Each added mark's tmpDistance
            // is its own distance, because consecutive marks have no gap between them.
            if(markModel.getDistance()==0){
                continue;
            }
            if(markModel==null){
                continue;
            }
            if(selectMarkModels.contains(markModel)){
                continue;
            }
            markModel.setTmpDistance(markModel.getDistance());
            selectMarkModels.add(markModel);
            // The count is sent once for each mark added, so listeners see it rise step by step.
            Messenger.getDefault().send(selectMarkModels.size(), "WHEEL_GUILD_NUM");
            invalidate();
        }
    }

    private int maxMarkIndex;
    private void drawGuide(Canvas canvas) {
      if (selectMarkModels == null||selectMarkModels.size()<1) return;
        int index=0;
        for (MarkModel markModel : selectMarkModels) {
            Point position = new Point(markModel.getX(), markModel.getY());
            Point markPoint=null;
            if(markModel.isNote()){
                // Note marks use only the plain drag offset. Other marks use the scaled wheel
                // offset.
                markPoint = DrawUtils.distanceToPoint(position, dragX, dragY);
            }else {
                markPoint = DrawUtils.scaleDistanceToPoint(position, dragX + lockWheelDragX, dragY + lockWheelDragY);
            }
            Rect rect = new Rect((int) markPoint.getX() - 40, (int) markPoint.getY() - 40, (int) markPoint.getX() + 40, (int) markPoint.getY() + 40);
            index++;
            drawWheelGuidePaint.setStyle(Paint.Style.FILL);//均匀的填充
            // The index is 1-based, to match wheelGuideIndex. The current target is orange only
            // while guiding, passed marks are grey, and the rest are purple.
            if (wheelGuideIndex == index && isWheelPathGuide) {
                if (Constans.WHEEL_GUIDE) {
                    Log.v("drawOval0","x:"+markPoint.getX()+"y:"+markPoint.getY());
                    // This message goes out on every redraw while the current target is shown.
                    Messenger.getDefault().send(new Point(markPoint.getX(),markPoint.getY()),"FLASH_UPDATE");
                }
                drawWheelGuidePaint.setColor(getContext().getResources().getColor(R.color.app_text_orangeff6203));
            }
            else if (index < wheelGuideIndex) {
                drawWheelGuidePaint.setColor(getContext().getResources().getColor(R.color.app_text_blackb6b6b6));
            } else {
                drawWheelGuidePaint.setColor(getContext().getResources().getColor(R.color.app_text_purplea123b9));    //画出未走过或者未选中的点
            }
            DrawUtils.drawMark(markPoint, drawWheelGuidePaint,  markSize, markModel.getShape(), canvas);
            drawWheelGuidePaint.setColor(Color.WHITE);
            drawWheelGuidePaint.setTextAlign(Paint.Align.CENTER);
            drawWheelGuidePaint.setTextSize(textSize);
            drawWheelGuidePaint.setStrokeWidth(1);
            drawWheelGuidePaint.setPathEffect(null);
            Paint.FontMetricsInt fontMetrics = drawWheelGuidePaint.getFontMetricsInt();
            // This centres the text vertically in the 80-pixel box. Example: with top 60, bottom
            // 140, font top -9 and bottom 2, the baseline is (200 - 2 + 9) / 2 = 103.
            int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(index + "", rect.centerX(), baseline, drawWheelGuidePaint);

        }
    }
    public List<MarkModel>getSelectMarkModels(){
      return selectMarkModels;
    }

    private double lastWheelPathDistance;
    private double guideWheelPathDistance;
    private double currentWheelDistance;
    /**
     * wheelGuideIndex is 1-based and -1 means guiding has finished. It must be at least 1 here, as
     * exitWheelGuide and clearGuideData set it. latestPoint, currentPointMark and startArrowPoint
     * must already be non-null.
     */
    public void addGuideIndex() {
        if (wheelGuideIndex == -1) {
            return;
        }
        // Stepping past the last selected mark ends the guide by setting -1, and later calls
        // return at once.
        if (wheelGuideIndex + 1 > selectMarkModels.size()) {
            wheelGuideIndex=-1;
            return;

        }
        if (wheelGuideIndex + 1 <= selectMarkModels.size()) {
            STWheelCommonPoint startPoint = new STWheelCommonPoint();
            Point point = new Point();
            point.setX(selectMarkModels.get(wheelGuideIndex - 1).getX());
            point.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
            startPoint.setRawData(point);
            // On the first step the configured first point is stored ahead of the reached mark, so
            // the recorded path starts from that point. latestPoint is only fetched from the
            // config on this first step.
            if (SmartWheelConfig.getInstance().getTempCoordinates().size() == 0) {
                latestPoint = SmartWheelConfig.getInstance().getLatestPoint();
                Point point0 = new Point();
                point0.setX(SmartWheelConfig.getInstance().getFirstPoint().getX());
                point0.setY(SmartWheelConfig.getInstance().getFirstPoint().getY());
                STWheelCommonPoint startPoint0 = new STWheelCommonPoint();
                startPoint0.setRawData(point0);
                SmartWheelConfig.getInstance().getTempCoordinates().add(SmartWheelConfig.getInstance().getTempCoordinates().size(), startPoint0);
                SmartWheelConfig.getInstance().getTempCoordinates().add(SmartWheelConfig.getInstance().getTempCoordinates().size(), startPoint);
            } else {
                SmartWheelConfig.getInstance().getTempCoordinates().add(SmartWheelConfig.getInstance().getTempCoordinates().size(), startPoint);
            }
            latestPoint.setX(point.getX());
            latestPoint.setY(point.getY());
            // The distance of the mark just reached is folded into the finished total, and the
            // distance of the current leg starts again from zero.
            lastWheelPathDistance += selectMarkModels.get(wheelGuideIndex - 1).getDistance();
            guideWheelPathDistance = 0;
            // The post-increment reads the next target at the old 1-based index. The following
            // lines use wheelGuideIndex - 1, which is that same mark. Example with 3 selected
            // marks and wheelGuideIndex 1: mark 0 is recorded, its distance is added, the index
            // becomes 2, and mark 1 becomes the target.
            currentPointMark.setX(selectMarkModels.get(wheelGuideIndex++).getX());
            currentPointMark.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
            startArrowPoint.setX(selectMarkModels.get(wheelGuideIndex - 1).getX());
            startArrowPoint.setY(selectMarkModels.get(wheelGuideIndex - 1).getY());
        }
        invalidate();

    }
    /**
     * 清除离线驻车记录的有关点
     */
    public void clearGuideData() {
        currentWheelDistance=0;
        guideWheelPathDistance=0;
        lastWheelPathDistance=0;
        wheelGuideIndex=1;
        selectMarkModels.clear();
        invalidate();
     }

    private int wheelGuideIndex;
    private boolean isWheelPathGuide;
    public boolean isWheelPathGuide() {
        return isWheelPathGuide;
    }

    private Paint drawGuideCloseLinePaint;
    private Paint drawBlueGuideCloseLinePaint;
    private Path drawCloseLinePath;
   private synchronized void  drawCloseGuildLine(Canvas canvas) {
       // Nothing is drawn without recorded guide coordinates, except while path drawing has
       // started and wheel path models exist. Even then, canvasType must be 2.
       if(Constans.IS_START_DRAW_PATH&&SmartWheelConfig.getInstance().getTempCoordinates().size()<1&& SmartWheelConfig.getInstance().getWheelPathModels().size()<1){
           return;
       }
       if(!Constans.IS_START_DRAW_PATH&&SmartWheelConfig.getInstance().getTempCoordinates().size()<1 ){
           return;
       }
        if (canvasType != 2) {
            return;
        }
        if (startArrowPoint == null || tempArrowPoint == null) return;
         drawCloseLinePath.reset();
        tmpFirstArrowPoint = DrawUtils.scaleDistanceToPoint(startArrowPoint, dragX + lockWheelDragX + wheelDragX, dragY + lockWheelDragY + wheelDragY);
        tmpSecArrowPoint = DrawUtils.scaleDistanceToPoint(tempArrowPoint, dragX +lockWheelDragX+  wheelDragX, dragY +lockWheelDragY+ wheelDragY);
        drawCloseLinePath.moveTo(tmpFirstArrowPoint.getX(), tmpFirstArrowPoint.getY());
        drawCloseLinePath.lineTo(tmpSecArrowPoint.getX(), tmpSecArrowPoint.getY());
        if( Constans.WHEEL_GUIDE){
            canvas.drawPath(drawCloseLinePath, drawGuideCloseLinePaint);
        }else {
            canvas.drawPath(drawCloseLinePath, drawBlueGuideCloseLinePaint);
        }
        // 计算中点坐标
        Point centerPoint = new Point((tmpFirstArrowPoint.getX() + tmpSecArrowPoint.getX()) / 2.0f, (tmpFirstArrowPoint.getY() + tmpSecArrowPoint.getY()) / 2.0f);
        Paint tempPaint = new Paint();
        //设置字体大小
        tempPaint.setTextSize(31);
        //画笔宽度
        tempPaint.setStrokeWidth(1);
        tempPaint.setPathEffect(null);
        //设置对齐方式
        tempPaint.setTextAlign(Paint.Align.LEFT);
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setColor(getContext().getResources().getColor(R.color.grey_717173));
        tempPaint.setAntiAlias(true);
        {
            String distance = DistanceUtil.getPointDistanceWithMFeetWithoutUnit(tmpFirstArrowPoint, tmpSecArrowPoint);
            int leng = distance.length();
            // The label box grows by 10 pixels on each side per character and is 60 pixels high.
            // Example: "12.5" has 4 characters, giving an 80-wide box, and the text starts 30
            // pixels left of centre.
            canvas.drawRoundRect(new RectF(centerPoint.getX() - leng * 10, centerPoint.getY() - 30, centerPoint.getX() + leng * 10, centerPoint.getY() + 30), 20, 15, tempPaint);
            tempPaint.setColor(Color.WHITE);
            canvas.drawText(distance, centerPoint.getX() - (leng - 1) * 10, centerPoint.getY() + 12, tempPaint);
        }

    }
    private void tmpSaveMoveBgData() {
        // The locked drag is folded into the background offset only in mode 15.
        if (mode == 15) {
            moveBgX += lockDragX;
            moveBgY += lockDragY;
        }
    }

    private float   moveBgX;
    private float   moveBgY;
    /**
     * Unlike setViewDrawType, this also resets DrawUtils' selection and redraws.
     */
    public void  setDrawType(boolean drawLine) {
           this.isDrawType=drawLine;
       DrawUtils.resetSelsectModel();
        invalidate();
   }

  public void  setViewDrawType(boolean type){
      this.isDrawType=type;
  }

    public void setOpenNote(boolean openNote) {
        this.openNote = openNote;
        if(actionLinstener!=null){
            actionLinstener.actionListener(new CommonEvent("command_update_open_iv", openNote));
        }
        // The listener is told before the notes change. Every note's visibility then follows
        // openNote, and the animation runs last.
        for (NoteModel swsNote : SmartWheelConfig.getInstance().getNoteModels()) {
            swsNote.setNeedShow(openNote);
        }
        noteAni(openNote);
    }

    /**
     * This is 14 after truncating 14.4.
     */
    private int markSize = (int) (8 * 1.8);
    private int textSize = 8;
    private float move_x = 20, move_y = 20;
    private int canvasType = -1;

    public void setSwsData(SwsData swsData) {
        this.swsData = swsData;
    }

    public int getRegulateMode() {
        return regulateMode;
    }

    public void setRegulateMode(int regulateMode) {
        this.regulateMode = regulateMode;
    }

    public void setMarkDistance(double markDistance) {
        this.markDistance = markDistance;
    }

    public float getMinZoomeRate() {
        return minZoomeRate;
    }

    private boolean isDrawType;
    float minZoomeRate;
    public void setPointLinstener(SmartWheelConfigDelegate linstener) {
        this.pointLinstener = linstener;
    }

    public void setActionLinstener(ViewOfActionLinstener linstener) {
        this.actionLinstener = linstener;
    }
    private int height;
    private int width;

    public int getRealHeight() {
        return height;
    }

    public int getRealWidth() {
        return width;
    }

    public void setRealHeight(int height) {
        this.height = height;
    }

    public void setRealWidth(int width) {
        this.width = width;
    }


    private  Bitmap magnifyingBitMap;
    private int[]location;
    public void getBitmapShader() {
        if (magnifyingBitMap == null)
            magnifyingBitMap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Log.v("getBitMap", ":1");
        // This copies a 100x100 window area around location plus the move offset into a 60x60
        // bitmap, so the content is scaled down. The bitmap is allocated once and reused. location
        // must be set, and the context must be an Activity. The result arrives asynchronously on
        // the main looper.
        PixelCopy.request(((Activity)getContext()).getWindow(),
                new Rect((int)(location[0]+move_x-50),(int) (location[1]+move_y-50),(int)(location[0]+move_x+50),(int)(location[1]+move_y+50)),
                magnifyingBitMap,
                result -> {},
                new Handler(Looper.getMainLooper()));
    }

    private Point latestPoint;
    private Point currentPointMark;
}
