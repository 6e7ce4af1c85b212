/*
 * Hosts two fragments for entering a width and height, one with the shape preview and one with the
 * measurement wheel. A PullUpToLoadMore container scrolls between them through scrollToTop and
 * scrollToBottom. Launch extras give the command tag, the starting size and an optional bounding
 * rectangle. onResume computes the minimum background and maximum object sizes from
 * SmartWheelConfig. setSideLength checks a proposed size against these limits in turn and shows a
 * warning popup, or posts a CommonEvent carrying a RectangleModel under the command tag and
 * finishes.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.RectangleModel;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.WarnInfoPop;
import com.ralralio.qingpu.smarttools.ui.fragment.SetLengthFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.SetMeasurementFragment;
import com.ralralio.qingpu.smarttools.ui.view.PullUpToLoadMore;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import library.base.enentbus.CommonEvent;
import library.base_ui.AActivity;
import library.model.BaseRectangle;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.SharedKey;
import library.utils.SharedUtil;

import org.greenrobot.eventbus.EventBus;

import v2.utils.DistanceUtil;

public class SetLengthActivity extends AActivity {

    String path;
    double width, height;
    boolean isOval;
    SetLengthFragment setLengthFragment;
    SetMeasurementFragment setMeasurementFragment;

    /**
     * Command tag taken from the extras; it selects which size limits apply and is the tag of the
     * posted event.
     */
    String commandTag;
    BaseRectangle rectangle;
    /**
     * Warning texts for the three limits; lengthWarn is set in initUI and the other two in
     * onResume.
     */
    String lengthWarn;
    String addBgWarn;
    String aObjectBgWarn;
    private View contentView;

    public String getLengthWarn() {
        return lengthWarn;
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_set_length;
    }

    private PullUpToLoadMore ptlm;
    private ImageView ivWarnInfo;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void initView() {
        ptlm = (PullUpToLoadMore) findViewById(R.id.ptlm);
        ivWarnInfo = (ImageView) findViewById(R.id.iv_warn_info);

    }


    @Override
    public void initUI() {
        // Inflated once and reused as the content of every WarnInfoPop this screen creates.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_warn_info, null);
        initView();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isOval = bundle.getBoolean("isOval");
            commandTag = bundle.getString("commandTag");

            // CURRENT_BG_MEASURE is stored as true only for the canvas background measurement
            // command and false for every other command.
            if(commandTag.equals("command_canvas_bg_measurement")){
                SharedUtil.setPreferBool(SharedKey.CURRENT_BG_MEASURE,true);
            }else{
                SharedUtil.setPreferBool(SharedKey.CURRENT_BG_MEASURE,false);
            }
            // A string distance takes priority over the double extra. For example, xDistance "3.5"
            // gives width 3.5; without it, getDouble falls back to the field's current value, 0.0
            // at this point.
            xDistance=bundle.getString("xDistance");
            yDistance=bundle.getString("yDistance");
            if(xDistance!=null){
                width = Double.valueOf(xDistance);
            }else{
                width = bundle.getDouble("width", width);
            }

            if(yDistance!=null){
                height = Double.valueOf(yDistance);
            }else{
                height = bundle.getDouble("height", height);
            }
            path = bundle.getString("path");
            // With a bounding rectangle, sizes beyond its width or height are rejected, and the
            // warning quotes its size in the current unit.
            if (bundle.getSerializable("rectangle") != null) {
                rectangle = (BaseRectangle) bundle.getSerializable("rectangle");
                lengthWarn = "Your high width must be less  than [" + DistanceUtil.getDistanceWithCurrentUnit(rectangle.getWidth()) + "," +
                        DistanceUtil.getDistanceWithCurrentUnit(rectangle.getHeight()) + "].";
            } else {
                lengthWarn=  getString(R.string.fix_object_length_enter);
            }


            setLengthFragment = SetLengthFragment.newInstance(path, width, height, isOval);
            // The measurement fragment gets the sizes as strings; for example, 3.5 becomes "3.5".
            setMeasurementFragment = SetMeasurementFragment.newInstance(width + "", height + "");
            FrgmentManageUtil.changeFregment(getSupportFragmentManager(), setLengthFragment, R.id.rl_length_view, false);
            FrgmentManageUtil.changeFregment(getSupportFragmentManager(), setMeasurementFragment, R.id.rl_length_set, false);
            // Shows the length prompt one second after setup, on the main thread; the handle lets
            // onDestroy cancel it.
            warnTimerDisposable = Flowable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        showWarnPop( getString(R.string.fix_object_length_enter));
                    });
            SharedUtil.setPreferBool("NEED_TO_CLEAR_DISTANCE", true);
            // Taps within 500 ms of an accepted tap are dropped; each accepted tap closes an open
            // popup or reopens it with the last warning shown.
            RxView.clicks(ivWarnInfo)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        if (warnInfoPop != null && warnInfoPop.isShowing()) {
                            warnInfoPop.dismiss();
                        } else {
                            showWarnPop(warnInfo);
                        }

                    });
        }

    }

    private Point bgMinSize = new Point();
    private Point objectMaxSize = new Point();
    private String warnInfo;
    private WarnInfoPop warnInfoPop;
    private String xDistance;
    private String yDistance;
    private Disposable warnTimerDisposable;

    DecimalFormat decimalFormat  =  new DecimalFormat("0.000");

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so the limits and their warning texts follow the current
        // SmartWheelConfig state.
        bgMinSize = SmartWheelConfig.getInstance().calMinBgSize();
        objectMaxSize = SmartWheelConfig.getInstance().calObjectMaxSize();
        addBgWarn = "The background image size should larger than [" + DistanceUtil.getDistanceWithCurrentUnit(bgMinSize.getX()) + ","
                + DistanceUtil.getDistanceWithCurrentUnit(bgMinSize.getY()) + "].";
        aObjectBgWarn = "The object size should smaller than [" + DistanceUtil.getDistanceWithCurrentUnit(objectMaxSize.getX()) + ","
                + DistanceUtil.getDistanceWithCurrentUnit(objectMaxSize.getY()) + "].";
    }

    /**
     * Marks the distance for clearing, shows it in the measurement fragment, then scrolls to the
     * wheel view.
     */
    public void scrollToBottom(double distance) {
        SharedUtil.setPreferBool("NEED_TO_CLEAR_DISTANCE", true);
        showDistance(distance);
        ptlm.scrollToBottom();
    }

    public void showDistance(double distance) {
        setMeasurementFragment.showTvDistance(distance + "");
    }
    public void scrollToTop() {
        ptlm.scrollToTop();
    }

    /**
     * Passes the chosen length to the preview fragment and scrolls back to it.
     */
    public void setLength(String length) {
        setLengthFragment.setLength(length);
        scrollToTop();
    }


    /**
     * Checks run in order and the first failure returns early. For example, with a rectangle of
     * width 10 and height 5, x = 12 shows lengthWarn and nothing is posted.
     */
    public void setSideLength(float x, float y, boolean isOval) {
        if (rectangle != null && (x > rectangle.getWidth() || y > rectangle.getHeight())) {
            showWarnPop(lengthWarn);
            return;
        }

        // For the canvas background command, both sides must be at least the minimum background
        // size.
        if (commandTag.equals("command_canvas_bg_measurement") && (x < bgMinSize.getX() || y < bgMinSize.getY())) {
            showWarnPop(addBgWarn);
            return;
        }

        // The object photo limit is applied only when both maximum dimensions are non-zero.
        if (objectMaxSize.getX() != 0 && objectMaxSize.getY() != 0) {
            if (commandTag.equals("command_object_photo_bg_measurement") && (x > objectMaxSize.getX() || y > objectMaxSize.getY())) {
                showWarnPop(aObjectBgWarn);
                return;
            }
        }

        // The set-object-length limit applies only when a drawing background image with loaded
        // image data exists.
        if(SmartWheelConfig.getInstance().getDrawingBackgroundImageModel()!=null &&SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage()!=null){

            if (commandTag.equals("command_set_object_lenght") && (x > objectMaxSize.getX() || y > objectMaxSize.getY())) {
                showWarnPop(aObjectBgWarn);
                return;
            }
        }

            // All checks passed: the size is posted under the command tag and the screen closes.
            RectangleModel model = new RectangleModel();
            model.setOval(isOval);
            model.setFilePAth(path);
            model.setWidth(x);
            model.setHeight(y);
            EventBus.getDefault().post(new CommonEvent(commandTag, model));
            finish();

    }

    public void showWarnPop(String info) {
        // Both preferences default to true, so the popup appears only when each has been stored as
        // false.
        if (SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_WIDTH, true)) {
            return;
        }

        if (SharedUtil.getPreferBool(SharedKey.MASK_CONNECT_DEVICE, true)) {
            return;
        }

        // Records the text for the warn-icon toggle and creates the popup lazily; any exception is
        // printed rather than rethrown.
        try {
            this.warnInfo = info;
            if (warnInfoPop == null) {
                warnInfoPop = new WarnInfoPop(ivWarnInfo, contentView, this, 0);
            }
            warnInfoPop.setWarnInfo(info);
            warnInfoPop.showInfo(16);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 判断确认长度位置是否在滚轮上
     *
     * @param x
     * @param y
     * @return true：滚轮；false：设置长度Fragment
     */
    public boolean judgePositionWithinWheelRange(float x, float y) {
        // Returns false while the measurement fragment has not been created, that is, when the
        // launch had no extras.
        return setMeasurementFragment != null && setMeasurementFragment.judgePositionWithinWheelRange(x, y);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses and drops the popup, so the next showWarnPop builds a new one anchored to
        // ivWarnInfo.
        if (warnInfoPop != null && warnInfoPop.isShowing()) {
            warnInfoPop.dismiss();
        }
        warnInfoPop = null;
    }

    @Override
    protected void onDestroy() {
        // Disposing the timer stops the delayed prompt from firing after the screen is destroyed.
        if (warnTimerDisposable != null) {
            warnTimerDisposable.dispose();
        }
        super.onDestroy();
    }
}
