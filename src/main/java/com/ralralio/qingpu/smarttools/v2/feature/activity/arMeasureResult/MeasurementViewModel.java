/*
 * Drives the measurement result screen. On startup it reads a file model and a list of point paths
 * from the launching intent, wires the drawer menu entries and subscribes to messages. On each
 * resume it redraws the paths and rebuilds one list entry per path, holding its perimeter, an
 * optional area and its segment lengths. A save message snapshots the drawing as a thumbnail,
 * stores the file model in Realm and closes the screen.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActMeasurementBinding;
import com.ralralio.qingpu.smarttools.ui.activity.HelpListActivity;
import com.ralralio.qingpu.smarttools.ui.activity.SettingActivity;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AboutDialogFragment;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveMeasurement.SavemeasurementDialog;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.FileModel;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.BitmapCompressUtil;
import library.utils.DaoUtils;
import library.utils.DeviceUtil;
import library.utils.ImageUtils;
import library.utils.IntentUtil;
import library.utils.Static;
import library.utils.TrackEvent;

import v2.base.BAViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.AppToast;
import v2.utils.DistanceUtil;

@PerActivity
public class MeasurementViewModel extends BAViewModel<ActMeasurementBinding> {
    /**
     * Rebuilt from points on every resume, with one entry per path in the same order as points.
     */
    public List<MeasurementItemViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_measurement);

    /**
     * Each inner list is one measured path; a path whose last point equals its first is treated as
     * closed.
     */
    ArrayList<ArrayList<Point>> points = new ArrayList<>();
    public ObservableField<Drawable> titleRightDrawable = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.plott_logo));
    public ObservableInt measurementsShow = new ObservableInt(View.VISIBLE);
    public ObservableInt calBtnShow = new ObservableInt(View.VISIBLE);
    public ObservableField<String> toolTitle = new ObservableField<>(Static.CONTEXT.getString(R.string.app_name));

    /**
     * Loaded in init, so showView must not run before afterViews.
     */
    private Animation inAnim, outAnim;
    /**
     * Stays null when the screen is opened without a bundle.
     */
    private FileModel fileModel;
    private SavemeasurementDialog savemeasurementDialog;

    @Inject
    public MeasurementViewModel(RxAppCompatActivity activity, SavemeasurementDialog savemeasurementDialog) {
        super(activity);
        this.savemeasurementDialog = savemeasurementDialog;
    }

    @Override
    public void afterViews() {
        init();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void init() {
        //动画
        inAnim = AnimationUtils.loadAnimation(activity, R.anim.picker_trans_in);
        outAnim = AnimationUtils.loadAnimation(activity, R.anim.picker_trans_out);

        // Both values come from the bundle under "data". Without it, fileModel stays null and
        // points stays empty, so onResume builds no entries.
        if (activity.getIntent() != null && activity.getIntent().getBundleExtra("data") != null) {
            fileModel = (FileModel) activity.getIntent().getBundleExtra("data").getSerializable("fileModel");
            ArrayList<ArrayList<Point>> pointLists = (ArrayList<ArrayList<Point>>) activity.getIntent().getBundleExtra("data").getSerializable("data");
            points.clear();
            points.addAll(pointLists);
        }

        // The menu entries live in the last header view of the side drawer.
        View headerView = binding.leftDrawer.getHeaderView(binding.leftDrawer.getHeaderCount() - 1);
        //设备
        headerView.findViewById(R.id.tv_device).setOnClickListener((v) -> {
            // Each menu handler logs a tracking event and closes the drawers before acting. The
            // device scan opens only on hardware that reports Bluetooth LE; other devices get a
            // toast.
            Map<String, Object> kv = new HashMap<>();
            kv.put("clickMenuDevice", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", kv);

            binding.drawerLayout.closeDrawers();
            if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                AppToast.show(Static.CONTEXT.getString(R.string.ble_not_supported));
            } else {
                ScanActivity.instance(activity);
            }
        });
        //设置
        headerView.findViewById(R.id.tv_setting).setOnClickListener((v) -> {
            Map<String, Object> kv = new HashMap<>();
            kv.put("clickMenusSettings", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", kv);

            binding.drawerLayout.closeDrawers();
            IntentUtil.startActivity(activity, SettingActivity.class);
        });
        //帮助
        headerView.findViewById(R.id.tv_help).setOnClickListener((v) -> {
            Map<String, Object> kv = new HashMap<>();
            kv.put("clickMenuHelp", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", kv);

            binding.drawerLayout.closeDrawers();
            IntentUtil.startActivity(activity, HelpListActivity.class);
        });
        //关于
        headerView.findViewById(R.id.tv_about).setOnClickListener((v) -> {
            Map<String, Object> kv = new HashMap<>();
            kv.put("clickMenuAbout", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", kv);

            binding.drawerLayout.closeDrawers();
            AboutDialogFragment.newInstance().show(activity.getSupportFragmentManager(), Tag);
        });
        // Takes the path index a list entry sends when tapped and passes it to the drawing as the
        // selection.
        Messenger.getDefault().register(this, "POSITION", Integer.class, (pos) -> {
            binding.measureView.setSelectData(pos);
        });
        // Save sequence: tell other screens to close the AR measuring view, save the wheel
        // configuration, then take the thumbnail from the measure view before finish is called.
        Messenger.getDefault().register(this, "SAVE_MEASUREMENT",() -> {
            Messenger.getDefault().sendNoMsg("CLOSE_AR_MEASUMENT");
            SmartWheelConfig.getInstance().saveAll();
            saveThumbImage();
            activity.finish();
        });
    }
    /**
     * Renders the whole measure view to a bitmap and writes it, with the current time, into the
     * file model. The model is then stored in the default Realm and handed to SmartWheelConfig.
     */
    public void saveThumbImage(){
        Bitmap bitmap = BitmapCompressUtil.loadBitmapFromFullView(binding.measureView);
        //获取缩略图
        if (fileModel != null) {
            fileModel.setUpdate_time(new Date().getTime());
            fileModel.setThumb_image(ImageUtils.bitmapToByte(bitmap));
        }
        Realm realm = Realm.getDefaultInstance();
        DaoUtils.addOrUpdateRealmObject(fileModel, realm);

        SmartWheelConfig.getInstance().setFileModel(fileModel);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The selection is reset to -1 on every resume, before any entry is tapped again.
        binding.measureView.setSelectData(-1);
        // With no paths the list keeps its current entries, but the adapter is still notified
        // below.
        if (points.size() != 0){
            binding.measureView.setData(points);
            binding.measureView.postInvalidate();
            // Clearing first keeps repeated resumes from appending duplicate entries.
            itemViewModels.clear();
            //计算
            int posit = 0;
            for (int i= 0; i < points.size() ; i ++){
                ArrayList<Point> point = points.get(i);

                List<MeasurementItemCalViewModel> calViewModels = new ArrayList<>();
                // posit is always i + 1, so the first title is the measurement1 string followed by
                // 1.
                posit ++;
                String  title = Static.CONTEXT.getString(R.string.measurement1) + posit;
                List<MeasurementData> calData = new ArrayList<>();
                // One row per segment between consecutive points, starting at k = 1, so a path of
                // n points yields n - 1 segment rows, each labelled by DeviceUtil.getNum(k).
                for (int k = 0 ;k < point.size();k ++){
                    if (k != 0){
                        float distance = DistanceUtil.getDefaultMUnitDistance(point.get(k - 1) , point.get(k));
                        String distances = DeviceUtil.getNum(k) ;
                        calData.add(new MeasurementData(distances ,DistanceUtil.getDistanceUnit(distance)));
                    }
                }
                String perimeter = DistanceUtil.getStringPerimeter(point);
                // Perimeter goes to index 0 after the segments. Example: a closed four-point path
                // gives three segments, then after the area insert the order is perimeter, area,
                // segment 1, segment 2, segment 3.
                calData.add(0 , new MeasurementData(Static.CONTEXT.getString(R.string.ar_measurement_perimeter) ,perimeter ));
                // Area is added only for more than two points whose first and last share exact X
                // and Y. An open path or a two-point line gets no area row.
                if (point.size() > 2 && point.get(0).getX() == point.get(point.size() - 1).getX() &&
                        point.get(0).getY() == point.get(point.size() - 1).getY()) {
                    String area = DistanceUtil.getStringPointArea(point, point.get(0));
                    calData.add(1, new MeasurementData(Static.CONTEXT.getString(R.string.ar_measurement_area), area));
                }

                for (MeasurementData data : calData){
                    MeasurementItemCalViewModel calViewModel = new MeasurementItemCalViewModel(data);
                    calViewModels.add(calViewModel);
                }
                // Passes i rather than posit, so the index sent back on tap matches the position
                // in points.
                MeasurementItemViewModel itemViewModel = new MeasurementItemViewModel(title ,calViewModels,i);
                itemViewModels.add(itemViewModel);
            }
        }
        // When no adapter is set yet, the rebuilt list is not pushed to the view here.
        if (binding.listView.getAdapter() != null) {
            binding.listView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the given panel with a slide animation and moves the measurements list the
     * opposite way. Showing makes the panel visible and hides the list at once. Hiding plays the
     * out animation first and hides the panel and restores the list only when it ends, so the
     * panel stays visible while it slides out.
     */
    public void showView(boolean show , View view){
        if (show) {
            view.setVisibility(View.VISIBLE);
            measurementsShow.set(View.GONE);
            // The listener is replaced on every call, and the one set here does nothing.
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(inAnim);
        } else {
            // A fresh listener per call captures the current view, so the end callback hides the
            // panel that was passed in.
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Log.v("showView", "onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    measurementsShow.set(View.VISIBLE);
                    Log.v("showView", "onAnimationEnd");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Log.v("showView", "onAnimationRepeat");
                }
            });
            view.startAnimation(outAnim);
        }
    }
    /**
     * Opens the bottom calculation panel; disMiss below closes it, both through showView.
     */
    public ReplyCommand calMeasurements = new ReplyCommand(() -> {
        showView(true,binding.llBottom);
    });
    public ReplyCommand disMiss = new ReplyCommand(() -> {
        showView(false,binding.llBottom);
    });
    public ReplyCommand complete = new ReplyCommand(() -> {
        // The dialog is shown only when it exists and is not already on screen, so repeated taps
        // do not stack it.
        if (savemeasurementDialog != null && !savemeasurementDialog.isShowing())  {
            savemeasurementDialog.show();
        }
    });
}
