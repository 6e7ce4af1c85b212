package library.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.example.baseble.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.MarkModel;
import library.model.Point;
import library.model.STWheelCommonPoint;
import library.model.SelectWidgetModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.CoordinateUtil;
import library.utils.DrawUtils;
import v2.utils.DistanceUtil;

public class SmartWheelRenderView extends View {

    private Context context;

    private Point crossIvPoint, rotateIvPoint, scaleIvPoint, lockIvPoint;

    private ImageView crossIv, rotateIv, scaleIv, lockIv;
    private float dragX, dragY;

    private int fileType;

    private float rotateAngle;

    //用于记录动画过程中的点
    private Point tmpCrossIvPoint, tmpRotateIvPoint, tmpScaleIvPoint, tmpLockIvPoint;

    private float scale;


    private float bgFinalRotateAngle;
    private float bgRotateAngle;

    private float clickRotateAngle;

    //当前是否有图纸锁定
    private boolean isHasLock = false;

    private boolean isHasSelect = false;


    private DrawingBackgroundImageModel photoBg;

    /**
     * -1 means no wheel is selected.
     */
    private int selectWheelIndex;

    int widgetWidth;

    boolean isSelectPath;

    float rotateAngel;

    boolean isWigetLock;

    private boolean addMenuEnd;


    public void addMenu() {

        // Only fileType 2 shows this menu.
        if (fileType != 2) {
            return;
        }

        boolean isShow = (crossIv != null && crossIv.getVisibility() == View.VISIBLE);
        boolean isShow2 = (rotateIv != null && rotateIv.getVisibility() == View.VISIBLE);
        boolean isShow3 = (scaleIv != null && scaleIv.getVisibility() == View.VISIBLE);


        // If any of these buttons is showing, the menu counts as open and this call closes it
        // instead of opening it.
        if (isShow || isShow2 || isShow3) {
            ((ViewGroup) this.getParent()).removeView(crossIv);
            ((ViewGroup) this.getParent()).removeView(rotateIv);
            ((ViewGroup) this.getParent()).removeView(scaleIv);
            this.crossIv = null;
            this.rotateIv = null;
            this.scaleIv = null;
            this.lockIv = null;
            return;
        }


        addMenuEnd = false;


        CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();

        // The menu opens only when exactly one widget is selected or a wheel is selected.
        if ((selectWidgetModels == null || selectWidgetModels.size() != 1) && selectWheelIndex == -1) {
            return;
        }
        if (crossIv == null) {
            crossIv = new ImageView(context);
            crossIv.setScaleType(ImageView.ScaleType.FIT_XY);
            crossIv.setImageResource(R.drawable.cross);
        }

        if (scaleIv == null) {
            scaleIv = new ImageView(context);
            scaleIv.setScaleType(ImageView.ScaleType.FIT_XY);
            scaleIv.setImageResource(R.drawable.scale);
        }


        if (rotateIv == null) {
            rotateIv = new ImageView(context);
            rotateIv.setScaleType(ImageView.ScaleType.FIT_XY);
            rotateIv.setImageResource(R.drawable.rotate);
        }

        if (lockIv == null) {
            lockIv = new ImageView(context);
            lockIv.setScaleType(ImageView.ScaleType.FIT_XY);
            lockIv.setImageResource(R.drawable.widget_unlock);
        }


        Point tmpPoint = new Point();
        Point sourcePoint = new Point();

        isSelectPath = false;

        isWigetLock = false;

        if (selectWidgetModels != null && selectWidgetModels.size() == 1) {
            //关闭路点的标记
            isSelectPath = false;
            rotateAngel = 0;
            WidgetModel widgetModel = selectWidgetModels.get(0).getWidgetModel();
            isWigetLock = widgetModel.isLock();

            List<Point> tmpPoints = DrawUtils.distanceToPoint(widgetModel.getWidgetPoints(), dragX, dragY);

            tmpPoint = DrawUtils.getRectMinPoint(tmpPoints);
            Point minPoint = DrawUtils.getRectMaxPoint(tmpPoints);

            sourcePoint = new Point((tmpPoint.getX() + minPoint.getX()) / 2, (tmpPoint.getY() + minPoint.getY()) / 2);

            // The radius is the distance from the box centre to a point 2 * widgetWidth above the
            // box top. For example, a centre at y 300, a top at y 200 and widgetWidth 40 give y
            // 120 and a radius of 180.
            tmpPoint = new Point(sourcePoint.getX(), tmpPoint.getY() - widgetWidth * 2);


        }

        // This guards the index used for both lists below. With selectWheelIndex at -1 the size is
        // never below 0, so the check passes.
        if (SmartWheelConfig.getInstance().getTotalMarks().size() < selectWheelIndex + 1) {
            return;
        }

        // A selected wheel overrides anything set for a widget above, including the centre, radius
        // point and lock state.
        if (selectWheelIndex != -1) {
            isSelectPath = true;
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);
            CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);

            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isWigetLock = wheelPathModels.get(0).isLock();
            }

            List<Point> arrowPoints = new ArrayList<>();

            List<STWheelCommonPoint> stWheelCommonPoints = new ArrayList<>();
            for (WheelPathModel wheelPathModel : wheelPathModels) {
                stWheelCommonPoints.addAll(wheelPathModel.getStWheelCommonPoints());
            }
            //路点
            MarkModel markModel = markModels.get(0);


            Point pokPoint = stWheelCommonPoints.get(0).getRawData();
            Point[] points = DrawUtils.getWheelPoint(stWheelCommonPoints);
            // If the first raw point lies inside the wheel box, the menu sits above the box
            // unrotated. Otherwise it is centred on the mark and turned toward the box top.
            boolean inP = DrawUtils.IsPtInPoly(pokPoint.getX(), pokPoint.getY(), points[0], points[1]);
            Point mTopPoint = new Point((points[0].getX() + points[1].getX()) / 2, (points[0].getY() + points[1].getY()) / 2);
            if (!inP) {
                //计算路点坐标
                sourcePoint = new Point(markModel.getX(), markModel.getY());

                //俩圆心相连水平夹角
                float radian = (float) Math.atan((mTopPoint.getY() - markModel.getY()) / (mTopPoint.getX() - markModel.getX()));
                if (mTopPoint.getX() > markModel.getX()) {

                    rotateAngel = (float) (radian + Math.PI * 3 / 2);
                } else {
                    rotateAngel = (float) (radian + Math.PI / 2);
                }
            } else {
                rotateAngel = 0;
                sourcePoint = new Point((points[1].getX() + points[0].getX()) / 2, points[0].getY());
            }
            Point tPoint = DrawUtils.distanceToPoint(sourcePoint, dragX, dragY);
            Point minPoint = DrawUtils.distanceToPoint(sourcePoint, dragX, dragY);

            sourcePoint = new Point((tPoint.getX() + minPoint.getX()) / 2, (tPoint.getY() + minPoint.getY()) / 2);

            // For a wheel the radius point sits 3 * widgetWidth above the centre's y.
            tmpPoint = new Point(sourcePoint.getX(), tPoint.getY() - widgetWidth * 3);
        }


        int distance = (int) DistanceUtil.getDistance(sourcePoint, tmpPoint);

        // Each button is a 2 * widgetWidth square. Margins are shifted by -widgetWidth below so
        // the square is centred on its point.
        FrameLayout.LayoutParams crossParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);
        FrameLayout.LayoutParams rotateParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);
        FrameLayout.LayoutParams scaleParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);
        FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(widgetWidth * 2, widgetWidth * 2);

        // Buttons are added to the parent only once and made visible again on later calls.
        if (!crossIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(crossIv, crossParams);
        } else {
            crossIv.setVisibility(View.VISIBLE);
        }

        if (!rotateIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(rotateIv, rotateParams);
        } else {
            rotateIv.setVisibility(View.VISIBLE);
        }
        if (!scaleIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(scaleIv, scaleParams);
        } else {
            scaleIv.setVisibility(View.VISIBLE);
        }
        if (!lockIv.isAttachedToWindow()) {
            ((ViewGroup) this.getParent()).addView(lockIv, lockParams);
        } else {
            lockIv.setVisibility(View.VISIBLE);
        }


        // Each listener removes itself on the first layout pass and does nothing else.
        crossIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (crossIv != null && crossIv.getViewTreeObserver() != null) {
                    crossIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        rotateIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rotateIv != null && rotateIv.getViewTreeObserver() != null) {
                    rotateIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        scaleIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (scaleIv != null && scaleIv.getViewTreeObserver() != null) {
                    scaleIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        lockIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (lockIv != null && lockIv.getViewTreeObserver() != null) {
                    lockIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // A locked item shows only the lock button.
        if (isWigetLock) {


            lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_lock));
            rotateIv.setVisibility(View.GONE);
            scaleIv.setVisibility(View.GONE);
            crossIv.setVisibility(View.GONE);
        } else {
            lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_unlock));
        }


        crossIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Messenger.getDefault().sendNoMsg("SHOW_DEL_MSG");
            }
        });


        lockIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A wheel's paths and marks are flipped one by one, so they stay in step only if
                // they start in the same state. isWigetLock ends with the last path's state.
                if (isSelectPath) {
                    CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);
                    CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(selectWheelIndex);

                    //路点标记必会和路径同时锁定、解锁
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        wheelPathModel.setLock(!wheelPathModel.isLock());
                        isWigetLock = wheelPathModel.isLock();
                    }

                    for (MarkModel markModel : markModels) {
                        markModel.setLock(!markModel.isLock());
                    }
                } else {
                    CopyOnWriteArrayList<SelectWidgetModel> selectWidgetModels = SmartWheelConfig.getInstance().getSelectWidgetModels();
                    if (selectWidgetModels != null && selectWidgetModels.size() == 1) {
                        WidgetModel widgetModel = selectWidgetModels.get(0).getWidgetModel();
                        widgetModel.setLock(!widgetModel.isLock());
                        isWigetLock = widgetModel.isLock();
                    }
                }

                if (isWigetLock) {
                    lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_lock));
                    rotateIv.setVisibility(View.GONE);
                    scaleIv.setVisibility(View.GONE);
                    crossIv.setVisibility(View.GONE);
                } else {
                    lockIv.setImageDrawable(getContext().getDrawable(R.drawable.widget_unlock));

                    // In wheel mode the scale button never comes back.
                    if (isSelectPath) {
                        rotateIv.setVisibility(View.VISIBLE);
                        crossIv.setVisibility(View.VISIBLE);
                    } else {

                        rotateIv.setVisibility(View.VISIBLE);
                        scaleIv.setVisibility(View.VISIBLE);
                        crossIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        if (isSelectPath) {

            scaleIv.setVisibility(View.GONE);
        }


        // The order of this list fixes each button's slot on the arc. The index cases in the
        // switch below must follow the same order, or click points get stored under the wrong
        // button.
        List<View> imageViews = new ArrayList<>();

        if (isSelectPath) {

            imageViews.add(lockIv);
            imageViews.add(rotateIv);
            imageViews.add(crossIv);
        } else {
            imageViews.add(scaleIv);
            imageViews.add(lockIv);
            imageViews.add(rotateIv);
            imageViews.add(crossIv);
        }


        for (int i = 0; i < imageViews.size(); i++) {
            Point point = new Point();

            //菜单按钮在半圆上的弧度
            double centerAngle;
            if (imageViews.size() == 4) {
                // Four buttons sit at 0, π/3, 2π/3 and π, so the outer two lie on the diameter.
                // Three buttons use steps of π/4 and sit at π/4, π/2 and 3π/4, never touching the
                // ends.
                centerAngle = Math.PI / (imageViews.size() - 1) * i;
            } else if (imageViews.size() == 3 || imageViews.size() == 2) {
                double stepAngle = Math.PI / (imageViews.size() + 1);
                centerAngle = stepAngle + i * stepAngle;
            } else {
                centerAngle = 0;
            }
            float cos = (float) Math.cos(centerAngle);
            float floatDistance = distance;
            point.setX(cos * floatDistance + sourcePoint.getX());
            // The sine is negated because screen y grows downward, which puts the semicircle above
            // the centre.
            point.setY((float) -Math.sin(centerAngle) * floatDistance + sourcePoint.getY());

            Point rotatePoint = CoordinateUtil.coordinateRotationAngle(point, sourcePoint, rotateAngel);
            Point clickPoint = new Point();
            // The click point is measured relative to the drag offset and the configured centre,
            // then converted by pointToDistance. The tmp copies are separate objects, kept as the
            // points used during the animation.
            clickPoint.setX(rotatePoint.getX() - dragX - SmartWheelConfig.getInstance().getCenterX());
            clickPoint.setY(rotatePoint.getY() - dragY - SmartWheelConfig.getInstance().getCenterY());

            clickPoint = DrawUtils.pointToDistance(clickPoint);

            if (isSelectPath) {
                switch (i) {
                    case 2:
                        crossIvPoint = clickPoint;
                        this.tmpCrossIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;

                    case 1:
                        rotateIvPoint = clickPoint;
                        this.tmpRotateIvPoint = new Point(clickPoint.getX(), clickPoint.getY());
                        break;

                    case 0:
                        lockIvPoint = clickPoint;
                        this.tmpLockIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;
                }
            } else {
                switch (i) {
                    case 3:
                        crossIvPoint = clickPoint;
                        this.tmpCrossIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;

                    case 2:
                        rotateIvPoint = clickPoint;
                        this.tmpRotateIvPoint = new Point(clickPoint.getX(), clickPoint.getY());
                        break;

                    case 1:
                        lockIvPoint = clickPoint;
                        this.tmpLockIvPoint = new Point(clickPoint.getX(), clickPoint.getY());

                        break;

                    case 0:
                        scaleIvPoint = clickPoint;
                        this.tmpScaleIvPoint = new Point(clickPoint.getX(), clickPoint.getY());
                        break;
                }
            }
            ViewWrapperMargin viewWrapper = new ViewWrapperMargin(imageViews.get(i));

            // Each button slides from the menu centre out to its rotated slot over 300 ms.
            int[] tmpX = {(int) (sourcePoint.getX() - widgetWidth), (int) (rotatePoint.getX() - widgetWidth)};
            int tmpY1 = (int) (sourcePoint.getY() - widgetWidth);
            int tmpY2 = (int) (rotatePoint.getY() - widgetWidth);
            Log.v("ViewWrapperMargin:", "i:" + i + "x:" + rotatePoint.getX() + "y:" + rotatePoint.getY());

            ObjectAnimator animator_ai = ObjectAnimator.ofInt(viewWrapper, "left", tmpX);
            ObjectAnimator animator_nf = ObjectAnimator.ofInt(viewWrapper, "top", tmpY1, tmpY2);

            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new AccelerateInterpolator());    //加速
            set.setDuration(300);

            set.play(animator_ai).with(animator_nf);

            final int tmpIndex = i;
            set.addListener(new Animator.AnimatorListener() {


                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // addMenuEnd turns true only when the last button's animation ends. Earlier
                    // ends leave it false.
                    if (tmpIndex == imageViews.size() - 1) {
                        addMenuEnd = true;
                    }


                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();

        }
    }

    private boolean bgSelect() {
        if (photoBg != null && photoBg.isSelect()) {
            return true;
        }
        return false;
    }

    /**
     * 是否有控件锁定
     */
    private boolean isHasWidgetLock() {
        // The path check stops at the first locked path of any wheel. Widgets count only when
        // valid. The result is also kept in isHasLock.
        boolean isWigetLock = false;


        //控件锁定
        for (CopyOnWriteArrayList<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (WheelPathModel wheelPathModel : wheelPathModels) {
                if (wheelPathModel.isLock()) {
                    isWigetLock = wheelPathModel.isLock();
                    break;
                }
            }

            if (isWigetLock) {
                break;
            }
        }

        for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (widgetModel.getValid() && widgetModel.isLock()) {
                isWigetLock = widgetModel.isLock();
                break;
            }
        }

        isHasLock = isWigetLock;
        return isHasLock;
    }

    private boolean isCurrentSelectLock() {
        boolean isWigetLock = false;


        // Only the first selected widget is read.
        for (SelectWidgetModel selectWidgetModel : SmartWheelConfig.getInstance().getSelectWidgetModels()) {
            isWigetLock = selectWidgetModel.getWidgetModel().isLock();
            break;
        }

        // A selected wheel takes precedence over any selected widget.
        if (selectWheelIndex != -1) {
            return isSelectWheelLock();
        }

        return isWigetLock;
    }

    /**
     * 当前是否有控件或路径被选中
     */
    private boolean isWidgetOrPathSelect() {
        isHasSelect = false;

        if (selectWheelIndex != -1) {
            isHasSelect = true;
        } else if (SmartWheelConfig.getInstance().getSelectWidgetModels() != null && SmartWheelConfig.getInstance().getSelectWidgetModels().size() >= 1) {
            isHasSelect = true;
        }

        return isHasSelect;
    }

    public boolean isSelectWheelLock() {
        boolean isHasLock = false;

        // A wheel's lock state is read from its first path. An out-of-range index or an empty list
        // reads as unlocked.
        if (selectWheelIndex != -1 && selectWheelIndex != -1 && selectWheelIndex <= SmartWheelConfig.getInstance().getTotalWheelPaths().size() - 1) {
            List<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(selectWheelIndex);
            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isHasLock = wheelPathModels.get(0).isLock();
            }
        }

        return isHasLock;
    }

    /**
     * 是否有轮子被锁定
     */
    public boolean hasWheelLock() {

        boolean isWigetLock = false;
        //控件锁定
        for (List<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isWigetLock = wheelPathModels.get(0).isLock();
            }

            if (isWigetLock) {
                break;
            }
        }
        return isWigetLock;
    }

    /**
     * True if any wheel's first path or any non-null widget is locked. Unlike isHasWidgetLock,
     * widget validity is not checked here.
     */
    public boolean hasLock() {

        boolean isWigetLock = false;

        boolean isPathLock = false;
        boolean isWidgetLock = false;
        //控件锁定
        for (List<WheelPathModel> wheelPathModels : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            if (wheelPathModels != null && wheelPathModels.size() >= 1) {
                isPathLock = wheelPathModels.get(0).isLock();
            }

            if (isPathLock) {
                isWigetLock = true;
                break;
            }
        }

        for (WidgetModel widgetModel : SmartWheelConfig.getInstance().getWidgetModels()) {
            if (widgetModel != null) {
                isWidgetLock = widgetModel.isLock();
            }

            if (isWidgetLock) {
                isWigetLock = true;
                break;
            }
        }
        return isWigetLock;
    }

    /**
     * This folds the pending click and gesture angles into the stored angle, then clears them. For
     * example, 300 stored plus a 90 click gives 390 % 360 = 30. Java's % keeps the sign, so a
     * negative sum stays negative.
     */
    public void saveBgRotate() {
        if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel() != null) {
            float angel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getRotateAngle();
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setRotateAngle((angel + clickRotateAngle + bgFinalRotateAngle) % 360);
        }

        bgFinalRotateAngle = 0;
        bgRotateAngle = 0;
        clickRotateAngle = 0;
    }

    public void rotateBg90() {
        // Each call adds a quarter turn, wrapping 270 back to 0.
        clickRotateAngle = (clickRotateAngle + 90) % 360;
    }
}
