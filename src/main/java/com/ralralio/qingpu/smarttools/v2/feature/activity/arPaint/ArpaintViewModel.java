package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.ArFragment;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.model.PointCloudNode;
import com.ralralio.qingpu.smarttools.ui.dialog.colorDialog.ColorPickerDialog;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.ChooseGuideTypePop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryArPop;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBaseFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBgFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomGuideFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomMultiSelectFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomSelectFragment;
import com.ralralio.qingpu.smarttools.utils.CameraUtil;
import com.ralralio.qingpu.smarttools.utils.FrgmentManageUtil;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addBg.AddbgDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveWidget.SavewidgetDialog;
import com.ralralio.qingpu.smarttools.v2.model.ArBgModel;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLine;
import com.ralralio.qingpu.smarttools.v2.model.ArDottedLines;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.ModelNode;
import com.ralralio.qingpu.smarttools.v2.model.ar.RenderableHelper;
import com.ralralio.qingpu.smarttools.v2.model.ar.Route;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.ralralio.qingpu.smarttools.v2.view.Hand;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.v3.plott.ui.dialog.alert.AlertDialog;
import com.vise.baseble.BleManager;
import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.DottedLine;
import library.model.FileModel;
import library.model.ObjectModel;
import library.servise.SmartWheelConfig;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.weight.showcaseview.ShowcaseView;

import v2.base.BAViewModel;
import v2.bindingadapter.common.GalleryLayoutManager;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.weight.picker.listener.OnDismissListener;

/**
 * Screen logic for AR painting. The layout reads its state from the observable fields. The back
 * and done commands branch on currentMode, STATUS and enterGuide.
 */
@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {

    private static final int MAX_CUBE_COUNT = 16;
    private Uri addBgDataUri;
    private ArBgModel arBgModel;
    private ArBottomBaseFragment arBottomBaseFragment;
    private ArBottomBgFragment arBottomBgFragment;
    private ArBottomGuideFragment arBottomGuideFragment;
    private ArBottomMultiSelectFragment arBottomMultiSelectFragment;
    private ArBottomSelectFragment arBottomSelectFragment;
    private ArFragment arFragment;
    private ArSceneView arSceneView;
    private ModelRenderable arTargetRenderable;
    private ViewRenderable arTargetViewRenderable;
    private Bitmap bgImgBitmap;
    private byte[] bgImgData;
    private Bundle bundle;
    private ChooseGuideTypePop chooseGuideTypePop;
    private ModelRenderable circularConeRenderable;
    private ArWall currentWall;
    private ModelRenderable cyDotLinderRenderable;
    private ModelRenderable cylinderRenderable;
    private ViewGroup decorView;
    private AnchorNode detectPlaneNode;
    private ViewRenderable dottedLineRenderable;
    private ViewRenderable dottedVLineRenderable;
    private Plane ensurePlane;
    private ViewRenderable guideHLineRenderable;
    private ShowcaseView guideShowcase;
    private ViewRenderable guideText;
    private ViewRenderable guideVLineRenderable;
    private ModelRenderable hWhiteLine;
    private Hand hand;
    private ModelRenderable horizontalLine;
    private Animation inAnim;
    private boolean installRequested;
    boolean isNew;
    private LibraryArPop libraryPop;
    private AnchorNode lineAnchorNode;
    private Vector3 lineEndPoint;
    private AnchorNode lineHAnchorNode;
    private ModelRenderable lineRenderable;
    private Vector3 lineStartPoint;
    private AnchorNode locationAnchorNode;
    private ModelRenderable locationRenderable;
    private ModelRenderable locationRenderable1;
    private ModelRenderable locationRenderable2;
    private Route mActiveRoute;
    ColorPickerDialog mDialog;
    private RenderableHelper mRenderableHelper;
    private Scene mScene;
    private ShowcaseView markShowcase;
    private MotionEvent motionEvent;
    private Node noPlaneNode;
    private ObjectAnimator objectAnimator;
    private Scene.OnUpdateListener onUpdateListener;
    private Animation outAnim;
    String pid;
    private ViewRenderable planRenderable;
    private Node planeNode;
    private Vector3 planeVector;
    private PointCloudNode pointCloudNode;
    private Hand pointhHand;
    private Realm realm;
    private ModelRenderable redCircularConeRenderable;
    private ModelRenderable selectLineRenderable;
    private Material selectObjMaterial;
    private DisposableSubscriber<Long> subscriber;
    private Flowable<Long> timer;
    private ModelNode tmpReferenceLineNode;
    private Node vPlaneNode;
    private ModelRenderable vWhiteLine;
    private int bgScaleType = -1;
    public ObservableField<String> time = new ObservableField<>();
    private int currentMode = -1;
    /**
     * Starts at POSITION_CENTER_H (1).
     */
    private int aliPosition = 1;
    private int POSITION_TOP = 0;
    private int POSITION_CENTER_H = 1;
    private int POSITION_CENTER_V = 2;
    private float FINAL_SCALE = 1.75f;
    private float INIT_SCALE = 0.03f;
    private float DISTANCE_SCALE = 1.0f;
    public ObservableInt measureTipTopShow = new ObservableInt(View.VISIBLE);
    public ObservableInt showSurfaceDetect = new ObservableInt(View.GONE);
    public ObservableInt showMeas = new ObservableInt(View.GONE);
    public ObservableInt aimPointVis = new ObservableInt(View.GONE);
    public ObservableInt isShowScanned = new ObservableInt(View.GONE);
    public ObservableInt drawLyoutVisibe = new ObservableInt(View.VISIBLE);
    public ObservableInt delLyoutVisibe = new ObservableInt(View.GONE);
    public ObservableInt alLyoutVisibe = new ObservableInt(View.GONE);
    public ObservableInt showBgLayout = new ObservableInt(View.GONE);
    public ObservableInt topBtnShow = new ObservableInt(View.GONE);
    public ObservableField<String> userTips = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_detect_plane));
    public ObservableField<String> scanText = new ObservableField<>(Static.CONTEXT.getString(R.string.ar_scanning));
    public ObservableField<String> arShowcaseTips = new ObservableField<>();
    public ObservableInt arShowcaseTipsShow = new ObservableInt(View.GONE);
    public ObservableField<String> currentDistance = new ObservableField<>("0.00");
    public ObservableField<String> userTipWidth = new ObservableField<>("0.00");
    public ObservableField<String> userTipHeight = new ObservableField<>("0.00");
    public ObservableField<String> currentUnit = new ObservableField<>("FT");
    public ObservableField<Drawable> markBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.location));
    public ObservableField<Drawable> changeRealityBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.ar_change_reality));
    public ObservableField<Drawable> backBg = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.back));
    /**
     * Holds at most 16 taps. Further inserts fail until queued taps are taken.
     */
    private ArrayBlockingQueue<MotionEvent> mQueuedSingleTaps = new ArrayBlockingQueue<>(16);
    public ObservableInt measureTipBottomShow = new ObservableInt(View.VISIBLE);
    private int STATUS_ENSUREPLAN = 1;
    private int STATUS_EDIT_ROUTE = 2;
    private int STATUS_EDIT_BG = 3;
    private int STATUS_EDIT_REFERNCE_LINE = 4;
    private int STATUS_BG_WIDGET = 5;
    private int STATUS_GUIDE_TOUCH = 6;
    private int STATUS_DISABLE_TOUCH = 7;
    private int STATUS_EDIT_BG_QUATERNION = 8;
    private int STATUS_UNKNOW = -1;
    /**
     * Starts at STATUS_ENSUREPLAN (1).
     */
    private int STATUS = 1;
    public ObservableInt magnifyingShow = new ObservableInt(View.GONE);
    public final ObservableField<Drawable> magnifying = new ObservableField<>();
    private boolean isPlanAni = true;
    private Node node1 = new Node();
    private ModelNode objectNode = null;
    private float ar_object_size_fator = 0.005f;
    private float line_off = 0.0f;
    private float wall_object_z = 0.0015f;
    /**
     * 3 × 0.005 = 0.015, three times ar_object_size_fator.
     */
    private float object_ar_object_size_fator = 3.0f * 0.005f;
    private List<WallInfo> wallInfoList = new ArrayList<>();
    private List<ArDottedLines> twoGuide = new ArrayList<>();
    private List<ArDottedLine> oneGuide = new ArrayList<>();
    private boolean surfaceDetect = false;
    private int mode = -1;
    private int INIT_MODE = -1;
    private int ENSURE_PLANE = 0;
    private ImageView planRenderableIv = null;
    private int INVALID_INDEX = 0;
    private int MIX_INDEX = 1;
    private int MIDDLE_INDEX = 2;
    private int MAX_INDEX = 3;
    /**
     * Starts at MIX_INDEX (1).
     */
    private int currentIndex = 1;
    private ArrayList<Route> mRoutes = new ArrayList<>();
    private ArWall selectWall = null;
    private WallInfo selectObject = null;
    private List<WallInfo> selectObjects = new ArrayList<>();
    private List<WallInfo> delObjects = new ArrayList<>();
    private Vector3 touchVectorLast = new Vector3();
    private Vector3 touchVectorCurrent = new Vector3();
    private float off = 0.02f;
    private float DISTANCE_LOCAl_NODE_Z = 0.0f;
    private float LOCAl_NODE_Z = 0.005f;
    private int direction = 1;
    public ObservableInt wallCollimationShow = new ObservableInt(View.GONE);
    private boolean isReplaceObject = false;
    ArrayList<ObjectModel> objectModels = new ArrayList<>();
    /**
     * Cached constant states let the drawables held in observable fields be compared by image;
     * changeReality does this with changeRealityBg.
     */
    Drawable.ConstantState locationDrawableCs = Static.CONTEXT.getResources().getDrawable(R.drawable.location)
            .getConstantState();
    Drawable.ConstantState changeRealityDrawableCs = Static.CONTEXT.getResources()
            .getDrawable(R.drawable.ar_change_reality).getConstantState();
    Drawable.ConstantState arShareDrawableCs = Static.CONTEXT.getResources().getDrawable(R.drawable.ar_share)
            .getConstantState();
    boolean enterGuide = false;
    private List<DottedLine> dottedLines = new ArrayList<>();
    /**
     * Pattern "0" prints no decimals. DecimalFormat rounds half-even, so 2.6 gives "3" and 2.5
     * gives "2".
     */
    DecimalFormat decimalFormat1 = new DecimalFormat("0");
    /**
     * 1 equals TWO_DIMENSIONAL, declared further down.
     */
    private byte sensorTYpe = 1;
    private Material repeatingMaterial = null;
    private String from = "";
    List<String> colorList = null;
    private int scanningCount = 0;
    private boolean addArBgData = false;

    // Reads the picked background image off the UI thread, then lets the user choose how to apply it.
    private Runnable addBgDataRunnable = new Runnable() {
        @Override
        public void run() {
            // The two timestamps bracket the image read so its duration shows in the log.
            Log.v("calTime0", ":" + System.currentTimeMillis());
            bgImgData = ImageUtils.getByteFormUri(activity, addBgDataUri, CameraUtil.getPath(activity, addBgDataUri));
            Log.v("calTime01", ":" + System.currentTimeMillis());
            // Not the add tile, and marked new. initArBgData resets "new" to false on every stored
            // entry.
            arBgModel = new ArBgModel();
            arBgModel.setAdd(false);
            arBgModel.setNew(true);
            arBgModel.setBitMap(bgImgData);
            // chooseArBgType works on UI objects, so it is posted back to the UI thread.
            activity.runOnUiThread(() -> chooseArBgType());
        }
    };
    private BitmapFactory.Options options = new BitmapFactory.Options();

    private boolean showScanHand = true;
    private boolean showAddObjectHand = true;
    private boolean tapObjectHand = true;
    private boolean tapObjectMoveHand = true;

    private List<ArBgModel> bgData = new ArrayList<>();

    public List<BgItemViewModel> itemViewModels = new ArrayList<>();

    public ItemView itemView = ItemView.of(17, R.layout.item_bg);
    private GalleryLayoutManager layoutManager1;

    FrameLayout.LayoutParams layoutParams;

    FrameLayout.LayoutParams pointHandLayoutParams;

    FileModel fileModel;
    private RxPermissions rxPermissions;


    /**
     * Loads the stored backgrounds into the gallery. Item view models are rebuilt from scratch
     * each call.
     */
    private void initArBgData() {
        bgData = (List<ArBgModel>) SharedUtil.getListObj(SharedKey.AR_BG, ArBgModel.class);
        // With nothing stored, the list gets a single "add" tile, so the gallery is never empty.
        if (bgData == null || bgData.size() < 1) {
            bgData = new ArrayList<>();
            ArBgModel arBgModel = new ArBgModel();
            arBgModel.setAdd(true);
            arBgModel.setShowDel(false);
            arBgModel.setDrawableId(R.drawable.plt_add_project);
            bgData.add(arBgModel);
        }

        itemViewModels.clear();

        int i = 0;
        // Every entry leaves here not new and with its delete mark hidden. The index passed equals
        // the entry's list position.
        for (ArBgModel bgModel : bgData) {
            bgModel.setNew(false);
            bgModel.setShowDel(false);
            itemViewModels.add(new BgItemViewModel(bgModel, i++));
        }

        // On the first call the adapter may not exist yet, so there is nothing to refresh.
        if (binding.listBg.getAdapter() != null) {
            binding.listBg.getAdapter().notifyDataSetChanged();
        }

        // A new layout manager is attached on each call and starts at item 0.
        layoutManager1 = new GalleryLayoutManager(0);
        layoutManager1.attach(binding.listBg, 0);
        layoutManager1.setItemTransformer(new ScaleTransformer());
    }


    // Shrinks gallery items the farther they are from the center.
    public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            // Scaling about the center keeps items centered as they shrink.
            item.setPivotX(item.getWidth() * 0.5f);
            item.setPivotY(item.getHeight() * 0.5f);
            // fraction 0 (centered) gives 1.0. fraction ±1 gives 0.7 and ±2 gives 0.4.
            float scale = 1 - Math.abs(fraction) * 0.3f;
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }

    private boolean arAnimationSwitch = false;

    @Inject
    public ArpaintViewModel(RxAppCompatActivity activity, SavewidgetDialog savewidgetDialog,
                            ConnectdeviceDialog connectdeviceDialog, ChangeunitDialog changeunitDialog, AddbgDialog addbgDialog) {
        super(activity);
        this.changeunitDialog = changeunitDialog;
        this.addbgDialog = addbgDialog;
        // Unlike the other dialogs, alertDialog is created here rather than injected.
        alertDialog = new AlertDialog();
        this.connectdeviceDialog = connectdeviceDialog;
        this.savewidgetDialog = savewidgetDialog;
    }

    @Override
    public void afterViews() {
        // If the switch was never stored, it defaults to on.
        arAnimationSwitch = SharedUtil.getPreferBool(SharedKey.AR_ANIMATION_SWITCH, true);
        // Bitmaps decoded with these options come out at half width and height, a quarter of the
        // pixels; 4000×3000 becomes 2000×1500.
        options.inSampleSize = 2;
        decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

        // Two 80dp hand hints are added over the content view and stay hidden until needed.
        layoutParams = new FrameLayout.LayoutParams(DeviceUtil.dip2px(80), DeviceUtil.dip2px(80));
        pointHandLayoutParams = new FrameLayout.LayoutParams(DeviceUtil.dip2px(80), DeviceUtil.dip2px(80));
        hand = new Hand(activity);
        layoutParams.width = DeviceUtil.dip2px(80);
        layoutParams.height = DeviceUtil.dip2px(80);
        // Measured with unspecified specs (0) so the view has a measured size before its first
        // layout.
        hand.measure(0, 0);
        decorView.addView(hand, layoutParams);
        hand.setVisibility(View.GONE);

        pointhHand = new Hand(activity);
        pointHandLayoutParams.width = DeviceUtil.dip2px(80);
        pointHandLayoutParams.height = DeviceUtil.dip2px(80);
        pointhHand.measure(0, 0);
        decorView.addView(pointhHand, pointHandLayoutParams);
        pointhHand.setVisibility(View.GONE);
        if (connectdeviceDialog != null) {
            connectdeviceDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object extent) {
                    // Guide mode opens on dismiss only if a BLE device is connected and
                    // DEVICE_TYPE is 1. An unset type reads as 0 and does not open it.
                    if (BleManager.instance().isConnected() && SharedUtil.getPreferInt(SharedKey.DEVICE_TYPE, 0) == 1) {
                        enterGuide();
                    }
                }
            });
        }
        setShowConnectDlg(false);//不展示
        rxPermissions = new RxPermissions(activity);
        // These singletons outlive the activity, so they are cleared before the init steps below
        // read or fill them.
        SmartWheelConfig.getInstance().clearData();
        FrgmentManageUtil.cleanData();
        initData();
        initPaletteView();
        initTopLayout();
        initMotionEvent();
        //初始化ar
        initAr();
        initObj();//初始化对象
        initClickView();
        //msg
        initMsg();
        initArBgData();
    }

    private static final byte LASER_DIMENSIONAL = 0;
    private static final byte TWO_DIMENSIONAL = 1;
    private static final byte WHEEL = 2;
    public ObservableInt guideLyoutVisibe = new ObservableInt(View.GONE);

    /**
     * Which topic the video request goes to depends on whether a wall has been measured yet.
     */
    public ReplyCommand tutorial = new ReplyCommand(() -> {
        if (currentWall == null) {
            Messenger.getDefault().send("MEASUREWALL", "VIDEO_GUIDE");
        } else {
            Messenger.getDefault().send("GUIDEMODE", "VIDEO_GUIDE");
        }
    });

    public ReplyCommand delObject = new ReplyCommand(() -> {
        delObject();
    });
    public ReplyCommand changeReality = new ReplyCommand(() -> {
        // The button's current image stands for the mode. The change-reality image means guide
        // mode is not active, so a tap enters it; any other image exits.
        if (changeRealityBg.get().getConstantState().equals(changeRealityDrawableCs)) {
            enterGuide();
        } else {
            cubitExit();
            exitGuide();
        }
    });
    public ReplyCommand arClear = new ReplyCommand(() -> {
        arClear();
    });
    public ReplyCommand reset = new ReplyCommand(() -> {
        reset();
    });

    public final ReplyCommand back = new ReplyCommand(() -> {
        activity.finish();
    });
    public final ReplyCommand topBack = new ReplyCommand(() -> {
        // While the mask is shown and this preference is still true, back does nothing.
        if (isShowMask()) {
            if (SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true)) {
                return;
            }
        }
        // Mode 3 returns early either way, so the STATUS checks below never run for it.
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                // Outside guide mode, back drops the line guide text and restores the drawing and
                // bottom layouts.
                removeAllLineGuideText();
                showDrawLayout();
                initBottomLayout();
            }
            return;
        }
        // With STATUS_UNKNOW, mode 0 resets the scene and every other mode only clears the
        // selection.
        if (STATUS == STATUS_UNKNOW) {
            if (currentMode != 0) {
                Log.v("currentMode", "1:");
                clearSelectData();
            } else if (currentMode == 0) {
                Log.v("currentMode", "2");
                reset();
            } else {
                Log.v("currentMode", "3:");
                activity.finish();
            }
        } else if (STATUS == STATUS_EDIT_BG_QUATERNION) {
            //换位置退出
            clearSelectData();
            reset();
        } else {
            // Any other status closes the screen.
            activity.finish();
        }
    });
    public final ReplyCommand topDone = new ReplyCommand(() -> {
        // Same mask guard as topBack: done is ignored while the mask is up and the preference is
        // true.
        if (isShowMask()) {
            if (SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true)) {
                return;
            }
        }
        // Set before branching so every path below, and whatever it triggers, sees that done was
        // pressed.
        isClickTopDone = true;
        if (currentMode == 3) {
            if (enterGuide) {
                closeWhenGuide();
            } else {
                // fileModel must be set by now. Its puzzle flag decides between the save-widget
                // prompt and finishing the project directly.
                if (fileModel.isPuzzle_in_save_objs()) {
                    isSaveWidget();
                } else {
                    projectDone();
                }
            }
            return;
        }
        if (fileModel.isPuzzle_in_save_objs()) {
            isSaveWidget();
        } else {
            projectDone();
        }
    });

    public ReplyCommand scanOk = new ReplyCommand(() -> {
        stopHand();
        // Acts only after a surface was detected and before a plane is confirmed. It then shows
        // the measuring layer and simulates a tap on the mark button.
        if (surfaceDetect) {
            if (ensurePlane == null) {
                showMeas.set(View.VISIBLE);
                binding.tvMark.performClick();
            }
        }
    });

    public ReplyCommand resetBg = new ReplyCommand(() -> {
        // The shared background is cleared before the wall's. currentWall must be non-null when
        // this runs.
        SmartWheelConfig.getInstance().setBackground_image(null);
        currentWall.removeWallBg();
    });
    private ChangeunitDialog changeunitDialog;
    private AddbgDialog addbgDialog;
    private AlertDialog alertDialog;
    private ConnectdeviceDialog connectdeviceDialog;
    private SavewidgetDialog savewidgetDialog;

    boolean isClickTopDone = false;
}
