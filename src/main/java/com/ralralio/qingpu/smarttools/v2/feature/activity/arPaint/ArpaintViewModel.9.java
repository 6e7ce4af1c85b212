package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.DpToMetersViewSizer;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomGuideFragment;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLine;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.Circle3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Frame3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Model3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.Photo3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.Square3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.Tv3D;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.model.ar.WidgetPolygon;
import com.ralralio.qingpu.smarttools.v2.util.Vector3DHepler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.model.DrawingBackgroundImageModel;
import library.model.Point;
import library.model.WidgetModel;
import library.model.WidgetPoint;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

/**
 * Builds the AR wall contents from the widgets in SmartWheelConfig and handles taps on guide
 * marks. Every creation method returns without effect when the background model or the current
 * wall is null.
 */
@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {

    private ArWall currentWall;
    //ar物体放大系数
    private float ar_object_size_fator = 0.005f;
    //ar墙上物体放置值
    private float wall_object_z = 0.0015f;
    //直线上下偏移量
    private float line_off = 0.0f;
    //墙上物体集合
    private List<WallInfo> wallInfoList = new ArrayList<>();
    //标注
    private List<ArDottedLines> twoGuide = new ArrayList<>();
    /**
     * A tap selects in only one of these lists at a time, and arClear empties both.
     */
    private List<ArDottedLine> oneGuide = new ArrayList<>();

    private ArBottomGuideFragment arBottomGuideFragment;


    private RenderableHelper mRenderableHelper;

    public ReplyCommand arClear = new ReplyCommand<>(() -> arClear());


    /**
     * One options object is shared by every bitmap decode.
     */
    private BitmapFactory.Options options= new BitmapFactory.Options();


  private void createWallObj() {
    DrawingBackgroundImageModel backgrd = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
    if (backgrd == null || currentWall==null)
        return;
    Bitmap bac = null;
    Bitmap forg = null;
    for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
      if ((widgetModel.getWidget_type() == 1) || (widgetModel.getWidget_type() == 5)
              ||(widgetModel.getWidget_type() == 3) || (widgetModel.getWidget_type() == 6)
              || (widgetModel.getWidget_type() == 7)|| (widgetModel.getWidget_type() == 8)
              ||(widgetModel.getWidget_type() == 9)) {

          if (widgetModel.getBackground_bitmap() != null) {
              bac = widgetModel.getBackground_bitmap();
          } else if (widgetModel.getBackground_image() != null) {
              bac = BitmapFactory.decodeByteArray(widgetModel.getBackground_image(), 0, widgetModel.getBackground_image().length,options);
          }
          if (widgetModel.getBack_foreground_bitmap()!=null){
              forg = widgetModel.getBack_foreground_bitmap();
          }else if (widgetModel.getBack_foreground_image()!=null){
              forg = BitmapFactory.decodeByteArray(widgetModel.getBack_foreground_image(), 0, widgetModel.getBack_foreground_image().length,options);
          }


          CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);

          Point minPoint = DrawUtils.getRectMinPoint(path);
          Point maxPoint = DrawUtils.getRectMaxPoint(path);
          Point centerPoint = new Point((minPoint.getX() + maxPoint.getX()) / 2.0F, (minPoint.getY() + maxPoint.getY()) / 2.0F);
          // w and h are the bounding box's horizontal and vertical spans. Min (10, 20) and max
          // (50, 80) give w = 40, h = 60 and a center of (30, 50).
          float w = (float) DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
          float h = (float) DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);


          WallInfo wallInfo = new WallInfo();

          int angle;
          // Angles off a right angle round up to the next multiple of 90 degrees: 30 gives 90 - 30
          // + 30 = 90, and 100 gives 90 - 10 + 100 = 180. Exact multiples keep their value and may
          // stay negative, such as -90.
          if ((int) (Math.toDegrees(widgetModel.getRotateAngle()) % 90) != 0) {
              angle = (int) (90 - (int) Math.toDegrees(widgetModel.getRotateAngle()) % 90 + Math.toDegrees(widgetModel.getRotateAngle())) % 360;
          } else {
              angle = ((int) Math.toDegrees(widgetModel.getRotateAngle())) % 360;
          }
          boolean isHor;
          // Math.abs lets negative angles such as -180 count as horizontal. 90, 270 and -90 count
          // as upright, which swaps w and h for types 6 to 9 below.
          if (Math.abs(angle % 180) == 0) {
              isHor = true;
          } else {
              isHor = false;
          }

          Log.v("angel_1", " : " + angle + " w:" + w + " h:" + h + ":isHor:" + isHor);

          // Types 1 and 3 pass the check above but add no object and no WallInfo.
          if ((widgetModel.getWidget_type() == 5)
                  ||(widgetModel.getWidget_type() == 6)
                  ||(widgetModel.getWidget_type() == 7)
                  ||(widgetModel.getWidget_type() == 8)
                  ||(widgetModel.getWidget_type() == 9)) {
              Model3D photo3D = null;

              switch (widgetModel.getWidget_type()){
                  case 5:
                      photo3D = new Photo3D(w, h, forg, bac, activity);
                      break;
                  case 6:
                      if (isHor){
                          photo3D = new Tv3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Tv3D( h, w,activity);
                          break;
                      }
                  case 7:
                      if (isHor){
                          photo3D = new Frame3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Frame3D( h, w,activity);
                          break;
                      }
                  case 8:
                      if (isHor){
                          photo3D = new Circle3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Circle3D( h, w,activity);
                          break;
                      }
                  case 9:
                      if (isHor){
                          photo3D = new Square3D( w, h,activity);
                          break;
                      }else {
                          photo3D = new Square3D( h, w,activity);
                          break;
                      }

              }
              // photo3D is never null here because the switch covers every type the check above
              // lets in.
              photo3D.setWidgetZ(ar_object_size_fator);

              // Starts at the bottom middle of the wall, half its height below the origin.
              Vector3 localPoint = new Vector3(0f, (float) (-currentWall.getHeight() / 2.0), 0);
              float x = centerPoint.getX() - backgrd.getCenter_x();
              float y = centerPoint.getY() - backgrd.getCenter_y();

              //物体中心点
              Vector3 objectCenter = new Vector3();
              objectCenter.x = localPoint.x + x;
              // Drawing y grows downward while wall y grows upward, hence the subtraction. With
              // the center at (120, 80), the background center at (100, 100) and a wall 2 high: x
              // = 20, y = -20, objectCenter = (20, 19).
              objectCenter.y = localPoint.y - y;
              objectCenter.z = wall_object_z;
              //物体最小最大值
              Vector3 objectMin = new Vector3(objectCenter.x - (w / 2), objectCenter.y - (h / 2), objectCenter.z);
              Vector3 objectMax = new Vector3(objectCenter.x + w / 2, objectCenter.y + h / 2, objectCenter.z);
              Vector3 objectCenterLoc = Vector3DHepler.getCenterPoint(objectMin, objectMax);

              //添加节点
              currentWall.getWallInfoNode().addChild(photo3D.getAnchorNode());
              photo3D.getAnchorNode().setLocalPosition(objectCenter);
              // The rotation set next is in degrees about the wall normal, negated because the y
              // axis is flipped relative to the drawing.
              photo3D.updateChildLocPos();
              //设置角度
              photo3D.getObjectNode().setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 0f, 1f), -angle));


              wallInfo.setWidth(w);
              wallInfo.setHeight(h);
              wallInfo.setWidget_z(photo3D.getWidgetZ() + line_off);
              wallInfo.setObjectNode(photo3D.getAnchorNode());
              wallInfo.setMinPoint(objectMin);
              wallInfo.setMaxPoint(objectMax);
              wallInfo.setCenterPoint(objectCenterLoc);
              wallInfo.setWidgetModel(widgetModel);
              wallInfo.setModel3D(photo3D);

              wallInfoList.add(wallInfo);

              // Runs once per added object, over the list as built so far.
              calGuideLine();

          }
      }
    }
  }

  private void createWallReferenceLine() {
    DrawingBackgroundImageModel backgrd = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
    if (backgrd == null || currentWall == null)
      return;
    for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
      // Only type 4 widgets become reference lines.
      if (widgetModel.getWidget_type() != 4) {
        continue;
      }
      CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);


      Point minPoint = DrawUtils.getRectMinPoint(path);
      Point maxPoint = DrawUtils.getRectMaxPoint(path);
      minPoint.setX(minPoint.getX() - backgrd.getCenter_x());
      minPoint.setY(minPoint.getY() - backgrd.getCenter_y());
      maxPoint.setX(maxPoint.getX() - backgrd.getCenter_x());
      maxPoint.setY(maxPoint.getY() - backgrd.getCenter_y());

      Vector3 _min = Vector3.zero();
      Vector3 _max = Vector3.zero();
      Vector3 _mid = Vector3.zero();

      // Corners are placed relative to the wall origin with y negated. Vector3.min and max below
      // then put the smaller x and y in objectMin, whatever corner order the drawing gave.
      _min.x = currentWall.getOrigin().x + minPoint.getX();
      _min.y = currentWall.getOrigin().y - minPoint.getY();

      _max.x = currentWall.getOrigin().x + maxPoint.getX();
      _max.y = currentWall.getOrigin().y - maxPoint.getY();

      //整理左小右大的序列
      Vector3 objectMin = Vector3.min(_min, _max);
      Vector3 objectMax = Vector3.max(_min, _max);


      // The spans use the shifted points, and the shift does not change them.
      float w = (float) DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
      float h = (float) DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);

      // 1: vertical line, 0: horizontal line, -1: neither
      int type = -1;
      ModelNode referenceLineNode = new ModelNode();
      // A square box (w == h) gets no renderable but is still parented and listed with flag -1.
      if (h > w) {
        type = 1;
        ViewRenderable.Builder builder = ViewRenderable.builder();
        builder.setRegistryId(1);
        // The renderable loads asynchronously, so the line shows only once the callback runs. A
        // load failure throws inside the callback, not from this method.
        builder.setView(activity, R.layout.dotted_v_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build()
                .thenAccept(
                        renderable -> {
                          renderable.setShadowCaster(false);
                          renderable.setShadowReceiver(false);
                          renderable.setVerticalAlignment(ViewRenderable.VerticalAlignment.BOTTOM);

                          referenceLineNode.setRenderable(renderable);

                        })
                .exceptionally(
                        throwable -> {
                          throw new AssertionError("Could not load card view.", throwable);
                        }
                );
        // The vertical line sits at objectMin with bottom alignment and is scaled by h, so it
        // grows upward from the lower corner. The horizontal one below sits at objectMax with
        // right alignment and grows leftward.
        referenceLineNode.setLocalScale(new Vector3(0.1f, h, 1));
        referenceLineNode.setLocalPosition(objectMin);

      } else if (w > h) {
        type = 0;

        referenceLineNode.setLocalScale(new Vector3(w, 0.1f, 1));
        referenceLineNode.setLocalPosition(objectMax);

        ViewRenderable.builder().setView(activity, R.layout.dotted_line_view)
                .setSizer(new DpToMetersViewSizer(100))
                .build().thenAccept(
                renderable -> {
                  renderable.setShadowCaster(false);
                  renderable.setShadowReceiver(false);

                  renderable.setHorizontalAlignment(ViewRenderable.HorizontalAlignment.RIGHT);

                  referenceLineNode.setRenderable(renderable);

                })
                .exceptionally(
                        throwable -> {
                          throw new AssertionError("Could not load card view.", throwable);
                        }
                );
      }
      referenceLineNode.setParent(currentWall.getWallInfoNode());
      WallInfo wallInfo = new WallInfo();
      wallInfo.setFlag(type);
      wallInfo.setMinPoint(objectMin);
      wallInfo.setMaxPoint(objectMax);
      wallInfo.setObjectNode(referenceLineNode);
      wallInfo.setWidgetModel(widgetModel);

      wallInfoList.add(wallInfo);
    }
  }

  private void createExistPolyGon(WallInfo wallInfo
          , WidgetModel widgetModel) {

    DrawingBackgroundImageModel backgrd = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();

    if (backgrd == null || currentWall == null)
      return;


    CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);
    Point minPoint = DrawUtils.getRectMinPoint(path);
    Point maxPoint = DrawUtils.getRectMaxPoint(path);
    double w = DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
    double h = DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);
    Point centerPoint = new Point((minPoint.getX() + maxPoint.getX()) / 2.0F, (minPoint.getY() + maxPoint.getY()) / 2.0F);
    Vector3 localPoint = new Vector3(0f, (float) (-currentWall.getHeight() / 2.0), 0);


    List<Vector3> polyGonRelList = new ArrayList<Vector3>();
    for (WidgetPoint widgetPoint : path) {
      Vector3 _p = Vector3.zero();
      _p.x = widgetPoint.getX() - backgrd.getCenter_x() - centerPoint.getX();
      _p.y = -(widgetPoint.getY() - backgrd.getCenter_y()) + centerPoint.getY();
      polyGonRelList.add(_p);
    }


    float x = centerPoint.getX() - backgrd.getCenter_x();
    float y = centerPoint.getY() - backgrd.getCenter_y();

    // Shifts localPoint itself. objectCenter below is the same object, so min and max are spread
    // around this shifted point.
    localPoint.x += x;
    localPoint.y += y;

    ModelNode pointNode = new ModelNode();
    // Polygon nodes hang from the wall anchor node, not from the WallInfo node used for objects
    // and reference lines.
    pointNode.setParent(currentWall.getWallAnchorNode());
    pointNode.setLocalPosition(localPoint);

    WidgetPolygon widgetPolygon = new WidgetPolygon(pointNode, mRenderableHelper);

    for (Vector3 _v : polyGonRelList) {
      widgetPolygon.addClip(_v, RenderableHelper.BLUE);
    }


    //物体中心点
    Vector3 objectCenter = localPoint;
    //物体最小最大值
    //整理左小右大的序列
    Vector3 objectMin = new Vector3((float) (objectCenter.x - (w / 2)), (float) (objectCenter.y - (h / 2)), objectCenter.z);
    Vector3 objectMax = new Vector3((float) (objectCenter.x + w / 2), (float) (objectCenter.y + h / 2), objectCenter.z);


    wallInfo.setObjectNode(pointNode);

    wallInfo.setMinPoint(objectMin);
    wallInfo.setMaxPoint(objectMax);
    wallInfo.setCenterPoint(objectCenter);
    // Zero offsets are passed here, whereas createPolyGon passes the node's offset from the wall
    // center.
    wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(widgetModel, 0, 0));


    wallInfoList.add(wallInfo);

  }


  private void createPolyGon(WallInfo wallInfo
          , WidgetModel widgetModel) {

    if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() == null || currentWall == null)
      return;

    CopyOnWriteArrayList<WidgetPoint> path = (CopyOnWriteArrayList<WidgetPoint>) DrawUtils.deserialization(widgetModel.getPointsData(), WidgetPoint.class);

    Point minPoint = DrawUtils.getRectMinPoint(path);
    Point maxPoint = DrawUtils.getRectMaxPoint(path);
    double w = DistanceUtil.getDistance(minPoint, new Point(maxPoint.getX(), minPoint.getY()));
    double h = DistanceUtil.getDistance(new Point(maxPoint.getX(), minPoint.getY()), maxPoint);

    Point center = new Point((minPoint.getX() + maxPoint.getX()) / 2.0F
            , (minPoint.getY() + maxPoint.getY()) / 2.0F);

    // objectCenter below is this same object, so min and max are spread around the wall's bottom
    // middle, half the wall height below its origin.
    Vector3 localPoint = new Vector3(0f, (float) (-currentWall.getHeight() / 2.0), 0);

    //物体中心点
    Vector3 objectCenter = localPoint;
    //物体最小最大值
    //整理左小右大的序列
    Vector3 objectMin = new Vector3((float) (objectCenter.x - (w / 2)), (float) (objectCenter.y - (h / 2)), objectCenter.z);
    Vector3 objectMax = new Vector3((float) (objectCenter.x + w / 2), (float) (objectCenter.y + h / 2), objectCenter.z);


    List<Vector3> polyGonRelList = new ArrayList<Vector3>();
    for (WidgetPoint widgetPoint : path) {
      Vector3 _p = Vector3.zero();
      // Points become relative to the box center with y flipped; (10, 4) around (6, 6) becomes (4,
      // 2).
      _p.x = widgetPoint.getX() - center.getX();
      _p.y = -widgetPoint.getY() + center.getY();
      polyGonRelList.add(_p);
    }


    ModelNode pointNode = new ModelNode();
    pointNode.setParent(currentWall.getWallAnchorNode());
    pointNode.setLocalPosition(localPoint);

    WidgetPolygon widgetPolygon = new WidgetPolygon(pointNode, mRenderableHelper);

    for (Vector3 _v : polyGonRelList) {
      widgetPolygon.addClip(_v, RenderableHelper.BLUE);
    }

    wallInfo.setObjectNode(pointNode);
    wallInfo.setMinPoint(objectMin);
    wallInfo.setMaxPoint(objectMax);
    wallInfo.setCenterPoint(objectCenter);

    // The world position is read only after the node is parented and placed, so the offsets are
    // from the wall center, with y negated back to the drawing's downward axis.
    wallInfo.setWidgetModel(DrawUtils.addArWidgetFromLibrary(widgetModel, (float) (wallInfo.getObjectNode().getWorldPosition().x - currentWall.getCenter().x), -(float) (wallInfo.getObjectNode().getWorldPosition().y - currentWall.getCenter().y)));

    wallInfoList.add(wallInfo);

  }


  /**
   * Resets the selection state: empties both lists, blanks each guide badge and removes the center
   * text nodes. Objects stay on the wall.
   */
  private void arClear() {

    twoGuide.clear();
    oneGuide.clear();

    for (WallInfo wallInfo : wallInfoList) {
      // Every WallInfo must carry a widget model. Reference lines (type 4) are skipped.
      int type = wallInfo.getWidgetModel().getWidget_type();
      if ((type == 1)
              ||(type == 3)
              ||(type == 5)
              ||(type == 6)
              ||(type == 7)
              ||(type == 8)
              ||(type == 9)) {
        for (ArDottedLines dottedLines : wallInfo.getArDottedLines()) {

          if (dottedLines.getAnchorGuideNode() != null) {
            if (dottedLines.getAnchorGuideNode().getRenderable() != null) {
              View v = ((ViewRenderable) dottedLines.getAnchorGuideNode().getRenderable()).getView();
              TextView tvGuide = v.findViewById(R.id.tv_guide);
              tvGuide.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_blue_oval));
              tvGuide.setText("");
            }
          }

          ArDottedLine vDottedLIne = dottedLines.getvDottedLIne();
          ArDottedLine hDottedLIne = dottedLines.gethDottedLIne();

          // Text nodes are removed from the object node that holds them. Entries without a text
          // node are left alone.
          if (hDottedLIne != null && hDottedLIne.getCenterGuideTextNode() != null) {
            wallInfo.getObjectNode().removeChild(hDottedLIne.getCenterGuideTextNode());
          }
          if (vDottedLIne != null && vDottedLIne.getCenterGuideTextNode() != null) {
            wallInfo.getObjectNode().removeChild(vDottedLIne.getCenterGuideTextNode());
          }
        }
      }
    }
    if (arBottomGuideFragment != null) {
      arBottomGuideFragment.setSelectTv(false);
    }
  }

  /**
   * Toggles guide marks near the touch point. A touch that does not land on the wall is ignored.
   */
  private void guideTouch(MotionEvent event) {
    Vector3 v = getLocalVectorTouchInWall(event);
    if (v == null)
      return;


    for (WallInfo wallInfo : wallInfoList) {
      int type = wallInfo.getWidgetModel().getWidget_type();
      if ((type == 1)
              ||(type == 3)
              ||(type == 5)
              ||(type == 6)
              ||(type == 7)
              ||(type == 8)
              ||(type == 9)) {
        // Endpoint taps are checked unless only one-line selections exist, and center taps below
        // unless only two-point selections exist. The two kinds of selection therefore never mix,
        // and with both lists empty both checks are tried.
        for (ArDottedLines dottedLines : wallInfo.getArDottedLines()) {
          //点击区域在两点标注区域

          if (twoGuide.size() >= 1 || oneGuide.size() == 0) {

            ArDottedLine hDottedLIne = dottedLines.gethDottedLIne();
            if (hDottedLIne != null) {
              if (touchInLocalVector(hDottedLIne.getEndPoint(), v)) {
                if (twoGuide.contains(dottedLines)) {
                  twoGuide.remove(dottedLines);
                  // A selected entry is expected to have an anchor node holding a ViewRenderable.
                  View view = ((ViewRenderable) dottedLines.getAnchorGuideNode().getRenderable()).getView();

                  TextView tvGuide = view.findViewById(R.id.tv_guide);
                  tvGuide.setText("");


                } else {
                  twoGuide.add(dottedLines);
                }
                // Skips the center checks for this entry, so one tap toggles at most one mark per
                // entry.
                continue;
              }

            }

          }

          if (oneGuide.size() >= 1 || twoGuide.size() == 0) {
            ArDottedLine hDottedLIne = dottedLines.gethDottedLIne();
            ArDottedLine vDottedLIne = dottedLines.getvDottedLIne();

            if (hDottedLIne != null) {
              if (touchInLocalVector(hDottedLIne.getCenterPoint(), v)) {
                Log.v("oneGuide", "hLine");
                if (oneGuide.contains(hDottedLIne)) {
                  oneGuide.remove(hDottedLIne);
                  removeOneGuidePoint(hDottedLIne, wallInfo);


                } else {
                  addOneGuidePoint(hDottedLIne, wallInfo);
                  oneGuide.add(hDottedLIne);
                }
                continue;
              }
            }
            if (vDottedLIne != null) {
              if (touchInLocalVector(vDottedLIne.getCenterPoint(), v)) {
                Log.v("oneGuide", "hLine");
                if (oneGuide.contains(vDottedLIne)) {
                  oneGuide.remove(vDottedLIne);
                  removeOneGuidePoint(vDottedLIne, wallInfo);

                } else {
                  addOneGuidePoint(vDottedLIne, wallInfo);
                  oneGuide.add(vDottedLIne);
                }
                continue;
              }
            }


          }

        }

        // This sits inside the outer loop, so the select button ends up matching oneGuide as it
        // stands after the last matching object.
        if (oneGuide.size() >= 1 && arBottomGuideFragment != null) {
          arBottomGuideFragment.disableView(arBottomGuideFragment.getTvSelect(), true);
        } else if (oneGuide.size() == 0 && arBottomGuideFragment != null) {
          arBottomGuideFragment.disableView(arBottomGuideFragment.getTvSelect(), false);
        }

      }
    }

    // Refreshes the guide views once, after all toggles.
    updateGuideView(-1);


  }

}
