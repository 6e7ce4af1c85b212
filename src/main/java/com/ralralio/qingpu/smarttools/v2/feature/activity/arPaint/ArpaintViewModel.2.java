package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.colorDialog.ColorPickerDialog;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.ChooseGuideTypePop;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LibraryArPop;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBaseFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomBgFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomGuideFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomMultiSelectFragment;
import com.ralralio.qingpu.smarttools.ui.fragment.ArBottomSelectFragment;
import com.ralralio.qingpu.smarttools.utils.DateUtil;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.changeUnit.ChangeunitDialog;
import com.ralralio.qingpu.smarttools.v2.model.ArBgModel;
import com.ralralio.qingpu.smarttools.v2.model.ar.ArWall;
import com.vise.baseble.exception.ConnectException;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import library.messenger.Messenger;
import library.model.DrawingBackgroundImageModel;
import library.model.FileModel;
import library.model.FileType;
import library.model.ObjectModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.DaoUtils;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;

import v2.base.BAViewModel;
import v2.bindingadapter.common.GalleryLayoutManager;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.BitmapUtils;
import v2.utils.DeviceUtil;

@PerActivity
public class ArpaintViewModel extends BAViewModel<ActArpaintBinding> {

    private ArBottomBaseFragment arBottomBaseFragment;
    private ArBottomBgFragment arBottomBgFragment;
    private ArBottomGuideFragment arBottomGuideFragment;
    private ArBottomMultiSelectFragment arBottomMultiSelectFragment;
    private ArBottomSelectFragment arBottomSelectFragment;
    private Bundle bundle;
    private ChooseGuideTypePop chooseGuideTypePop;
    private ArWall currentWall;
    private Animation inAnim;
    boolean isNew;
    private Animation outAnim;
    String pid;

    /**
     * Stays -1 until an AR_BG_TYPE message supplies a scale type.
     */
    private int bgScaleType = -1;
    public ObservableField<String> time = new ObservableField<>();



    /**
     * Overwritten with POSITION_TOP (0) in initData, so the initial 1 is never seen after start.
     */
    private int aliPosition = 1;
    private int POSITION_TOP = 0;


    public ObservableInt measureTipTopShow = new ObservableInt(View.VISIBLE);


    public ObservableInt drawLyoutVisibe = new ObservableInt(View.VISIBLE);
    public ObservableField<String> arShowcaseTips = new ObservableField<>();
    public ObservableInt arShowcaseTipsShow = new ObservableInt(View.GONE);

    public ObservableInt measureTipBottomShow = new ObservableInt(View.VISIBLE);


    private int STATUS_ENSUREPLAN = 1;
    private int STATUS = 1;
    private int INVALID_INDEX = 0;
    private int currentIndex = 1;
    private int direction = 1;
    private boolean isReplaceObject = false;
    ArrayList<ObjectModel> objectModels = new ArrayList<>();


    FileModel fileModel;


    private Realm realm;
    private GalleryLayoutManager layoutManager1;
    private LibraryArPop libraryPop;

    ColorPickerDialog mDialog;


    boolean enterGuide = false;

    private String from = "";

    public ReplyCommand delObject = new ReplyCommand<>(() -> delObject());
    public ReplyCommand arClear = new ReplyCommand<>(() -> arClear());
    private ChangeunitDialog changeunitDialog;


    List<String> colorList = null;

    private void initPaletteView() {
        colorList = SharedUtil.getListObj(SharedKey.SAVE_COLOR_LIST, String.class);
        binding.palette.removeAllViews();
        // Each swatch is one seventh of the screen width, for example 1080 / 7 = 154 px.
        int w = DeviceUtil.getScreenW() / 7;
        View paletteView1 = LayoutInflater.from(activity).inflate(R.layout.item_palette, binding.palette, false);
        paletteView1.getLayoutParams().width = w;
        ViewGroup vg = (ViewGroup) paletteView1;
        // In item_palette, child 1 is the swatch image and child 2 is the text holding the colour
        // string. Click handlers parse that text back into a colour.
        TextView colorTv1 = (TextView) vg.getChildAt(2);
        colorTv1.setText("#CCffffff");
        ImageView imageView1 = (ImageView) vg.getChildAt(1);
        imageView1.setImageDrawable(Static.CONTEXT.getResources().getDrawable(R.drawable.group3));
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBackGroundWithColor(Color.parseColor(colorTv1.getText().toString().trim()));
                currentWall.addColorWall(activity);
            }
        });
        binding.palette.addView(paletteView1);
        if (colorList != null && colorList.size() >= 1) {
            for (String color : colorList) {
                View paletteView = LayoutInflater.from(activity).inflate(R.layout.item_palette, binding.palette, false);
                paletteView.getLayoutParams().width = w;


                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(color));
                gradientDrawable.setShape(GradientDrawable.OVAL);
                vg = (ViewGroup) paletteView;
                TextView colorTv = (TextView) vg.getChildAt(2);
                colorTv.setText(color);
                ImageView imageView = (ImageView) vg.getChildAt(1);
                imageView.setImageDrawable(gradientDrawable);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Saved-colour swatches do nothing until a wall exists.
                        if (null != currentWall) {
                            setBackGroundWithColor(Color.parseColor(colorTv.getText()
                                    .toString().trim()));
                            currentWall.addColorWall(activity);
                        }


                    }
                });
                binding.palette.addView(paletteView);
            }
        }
        // The last swatch opens the colour picker, and only when the picker is not already
        // showing.
        View paletteView = LayoutInflater.from(activity).inflate(R.layout.item_palette, binding.palette, false);
        paletteView.getLayoutParams().width = w;
        vg = (ViewGroup) paletteView;
        ImageView imageView2 = (ImageView) vg.getChildAt(1);
        imageView2.setImageDrawable(Static.CONTEXT.getResources().getDrawable(R.drawable.oval5));
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mDialog != null && !mDialog.isShowing()) {
                    mDialog.show();
                }

            }
        });
        binding.palette.addView(paletteView);
    }


    private void initTopLayout() {
        // The top measure tip is shown only for new projects.
        if (isNew) measureTipTopShow.set(View.VISIBLE);
        else measureTipTopShow.set(View.GONE);
    }

    private void initMsg() {


        Messenger.getDefault().register(this, "STOP_HAND", () -> stopHand());
        Messenger.getDefault().register(this, "CANCEL_SAVE_WIDGET", () -> {
            projectDone();
        });
        // The widgets are saved before projectDone runs. The library is then told to refresh its
        // widget tab.
        Messenger.getDefault().register(this, "SAVE_WIDGET", () -> {
            saveWidgetToLibry();
            projectDone();
            Messenger.getDefault().send(FileType.widget.name().toString(), "UPDATE_LIBRARY");
        });


        Messenger.getDefault().register(this, "AR_BG_TYPE", Integer.class, s -> {
            bgScaleType = s;
            chooseArBgType();
        });

        Messenger.getDefault().register(this, "AR_BG_ADD", () -> {
            //选择系统图片

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // 300 is the request code the picked image comes back with in the activity result.
            activity.startActivityForResult(intent, 300);

        });

        Messenger.getDefault().register(this, "AR_BG_LIST_UPDATE", () -> {
            if (binding.listBg.getAdapter() != null)
                binding.listBg.getAdapter().notifyDataSetChanged();
        });


        // AR_BG_ADD is registered three times, told apart only by payload: no payload opens the
        // gallery picker, an ArBgModel applies that background, and an Integer scrolls the
        // background list to that position.
        Messenger.getDefault().register(this, "AR_BG_ADD", ArBgModel.class, ministageBgModel -> {
            // Raw bytes, the decoded bitmap and the fill type are all set on the shared background
            // model before the wall is repainted.
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage(ministageBgModel.getBitMap());
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setImage_bitmap(ImageUtils.byteToBitmap(ministageBgModel.getBitMap()));
            SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().setFillType(ministageBgModel.getFillType());
            currentWall.addColorWall(activity);
        });

        Messenger.getDefault().register(this, "AR_BG_ADD", Integer.class, s -> {
            layoutManager1.smoothScrollToPosition(binding.listBg, new RecyclerView.State(), s);
        });


        Messenger.getDefault().register(this, "AR_BG_DEL", Integer.class, s -> delBgData(s));


        Messenger.getDefault().register(this, "VIDEO_GUIDE_CLOSE", String.class, s -> {
            switch (s) {
                case "MASK_AR_PAINT_CUBITLASERVIDEO":
                    arBottomBaseFragment.getGuide().performClick();
                    break;
            }
        });

        //切换至小车 单击导航
        Messenger.getDefault().register(this, "CHOOSE_WHEEL", () -> {
            cubitWheelSingleGuide();
            ChangeToExitGuide();

        });
        //切换至激光直线 单击导航
        Messenger.getDefault().register(this, "CHOOSE_LASER", () -> {
            laserSingleGuide();
            ChangeToExitGuide();
        });


        //从素材库添加Widget到AR中
        Messenger.getDefault().register(this, "ADD_AR_WIDGET_FROM_LIBRARY", ObjectModel.class, s -> {
            // A library entry without a widget model stands for the reference line, not a widget.
            // It shows the drawing layout and hides the palette instead of creating or replacing
            // an object.
            if (s.getWidgetModel() == null) {
                drawLyoutVisibe.set(View.VISIBLE);
                binding.palette.setVisibility(View.GONE);
                initReferenceLine();
            } else if (isReplaceObject) {
                replaceWidget(s.getWidgetModel());
            } else
                createRenderFromWidget(s.getWidgetModel());
            libraryPop.dismiss();
        });

        Messenger.getDefault().register(this, "UPDATE_GUIDE_INDEX", String.class, s -> {


            String index = "";
            // The payload is comma separated and only the first field is used. "3,1" updates the
            // guide to index 3. A payload of one character, such as "5", is ignored because the
            // length must exceed 1.
            if (StrUtil.isNotBlank(s) && s.length() > 1) {
                index = s.split(",")[0];
            }
            if (StrUtil.isNotBlank(index) && index.length() >= 1) {
                updateGuideView(Integer.parseInt(index));
            }
        });

        // A BLE connection exception and a disconnect both leave guide mode.
        Messenger.getDefault().register(this, "BLE_STATUS_EXCEPTION", ConnectException.class, s ->
                exitGuide()
        );

        Messenger.getDefault().register(this, "BLE_STATUS_DISCONNECT", String.class, s -> {

            exitGuide();
        });


        Messenger.getDefault().register(this, "CHANGE_APP_UNIT", () -> changeUnit());

        Messenger.getDefault().register(this, "AR_EXIST_BG", () -> initBottomLayout());
        Messenger.getDefault().register(this, "AR_ADD_OBJECT", () -> {
            stopHand();
            if (null != libraryPop && !libraryPop.isShowing()) {
                libraryPop.show(14);
            }
        });
        Messenger.getDefault().register(this, "AR_CHANGE_BACKGROUND", () -> showArBgFragment());
        Messenger.getDefault().register(this, "AR_CHANGE_UNIT", () -> {
            if (changeunitDialog != null && !changeunitDialog.isShowing())
                changeunitDialog.show();
        });
        Messenger.getDefault().register(this, "AR_GUIDE", () -> {
            showGuideLayout();
            showGuideLine(true);
            guideHand();
        });

        Messenger.getDefault().register(this, "AR_CLEAR", () -> arClear());

        Messenger.getDefault().register(this, "AR_SELECT", () -> selectAllWidgetPoint());

        Messenger.getDefault().register(this, "AR_DR", () -> arDirection());

        // Order here: leave the guide page, clear the AR content, then hide the guide lines.
        Messenger.getDefault().register(this, "AR_EXIST_GUIDE_PAGE", () -> {
            exitGuidePage();
            arClear();
            showGuideLine(false);
        });
        Messenger.getDefault().register(this, "AR_ENTER_GUIDE", () -> enterGuide());
        // The cubit is exited before guide mode is left.
        Messenger.getDefault().register(this, "AR_QUIT_GUIDE", () -> {
            cubitExit();
            exitGuide();
        });
        Messenger.getDefault().register(this, "AR_ROTATE", () -> rotation());
        Messenger.getDefault().register(this, "AR_REPLACE", () -> {
            isReplaceObject = true;
            if (null != libraryPop && !libraryPop.isShowing()) {
                libraryPop.show(14);
            }
        });
        Messenger.getDefault().register(this, "AR_DELETE", () -> delObject());
        Messenger.getDefault().register(this, "AR_TOP", () -> positionTop());
        Messenger.getDefault().register(this, "AR_SPACE_H", () -> positionSpaceH());
        Messenger.getDefault().register(this, "AR_SPACE_V", () -> positionSpaceV());
        Messenger.getDefault().register(this, "AR_BOTTOM", () -> positionBottom());
        Messenger.getDefault().register(this, "AR_LEFT", () -> positionLeft());
        Messenger.getDefault().register(this, "AR_RIGHT", () -> positionRight());
        Messenger.getDefault().register(this, "AR_CENTER_H", () -> positionCenterH());
        Messenger.getDefault().register(this, "AR_CENTER_V", () -> positionCenterV());
        Messenger.getDefault().register(this, "AR_SHARE", () -> shareProject());
    }

    //SaveWidgetToLibry
    private void saveWidgetToLibry() {
        for (WidgetModel wm : SmartWheelConfig.getInstance().getWidgetModels()) {
            wm.setValid(false);
            // Each widget gets a fresh UUID before saving, so the library copy is written as a new
            // Realm record. The ObjectModel reuses that id to stay paired with its widget.
            wm.setId(UUID.randomUUID().toString());
            ObjectModel objectModel = new ObjectModel();
            objectModel.setId(wm.getId());
            // Types 1, 3 and 5 get a thumbnail drawn from the widget itself. Types 6 to 9 get a
            // fixed drawable scaled to screen size. Any other type is saved with no front image.
            switch (wm.getWidget_type()) {
                case 1:
                case 3:
                case 5:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(ImageUtils.createRectBitmap(wm)));
                    break;
                case 9:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_square), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
                case 8:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_circle), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
                case 7:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_frame), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
                case 6:
                    objectModel.setFrontImage(ImageUtils.bitmapToByte(BitmapUtils.compressBitmap(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.plt_3d_tv), DeviceUtil.getScreenW(), DeviceUtil.getScreenH())));
                    break;
            }
            objectModel.setName("AUTOSAVE" + wm.getName());
            objectModel.setWidgetModel(wm);
            DaoUtils.addOrUpdateRealmObject(wm, realm);
            DaoUtils.addOrUpdateRealmObject(objectModel, realm);
        }
    }

    //DeleteBg
    private void delBgData(int position) {


        // The background is removed from the persisted AR_BG list only when the position exists in
        // bgData.
        if (bgData.size() - 1 >= position) {
            bgData.remove(position);
            SharedUtil.setListObj(SharedKey.AR_BG, bgData);
        }
        if (itemViewModels.size() >= position)
            itemViewModels.remove(position);
        // Indices are rewritten so each item again matches its list position. Deleting position 1
        // from three items leaves two, reindexed 0 and 1.
        int index = 0;
        for (BgItemViewModel bgItemViewModel : itemViewModels) {
            bgItemViewModel.setIndex(index);
            index++;
        }
        if (binding.listBg.getAdapter() != null)
            binding.listBg.getAdapter().notifyDataSetChanged();

    }

    public List<BgItemViewModel> itemViewModels = new ArrayList<>();
    private List<ArBgModel> bgData = new ArrayList<>();


    //Initial Data
    private void initData() {
        // The saved colour list is reset to empty on every start. The palette built from it then
        // holds only the white swatch and the picker swatch until new colours are stored.
        SharedUtil.setListObj(SharedKey.SAVE_COLOR_LIST, new ArrayList<>());

        mDialog = new ColorPickerDialog(activity, Color.RED, "");
        mDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // The palette is rebuilt on each colour change so it reflects the stored colour
                // list. removeAllViews at the top of initPaletteView stops swatches piling up.
                initPaletteView();
                setBackGroundWithColor(color);
                currentWall.addColorWall(activity);
            }
        });

        binding.palette.setVisibility(View.GONE);

        inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_in);
        outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_out);
        arBottomBgFragment = ArBottomBgFragment.newInstance();
        arBottomGuideFragment = ArBottomGuideFragment.newInstance();
        arBottomBaseFragment = ArBottomBaseFragment.newInstance();
        arBottomSelectFragment = ArBottomSelectFragment.newInstance();
        arBottomMultiSelectFragment = ArBottomMultiSelectFragment.newInstance();
        chooseGuideTypePop = new ChooseGuideTypePop(activity);
        direction = 1;

        STATUS = STATUS_ENSUREPLAN;

        realm = Realm.getDefaultInstance();
        resetWidthAndHeight();
        // The current index starts at INVALID_INDEX (0) on every start.
        currentIndex = INVALID_INDEX;
        // Realm results are copied out, so the library list holds detached objects. The loop keeps
        // only the last entry whose widget model is null, and that single entry is dropped from
        // the list.
        objectModels = new ArrayList<>(realm.copyFromRealm(realm.where(ObjectModel.class).findAll()));
        ObjectModel objectModel1 = null;
        for (ObjectModel objectModel : objectModels) {
            if (objectModel.getWidgetModel() == null)
                objectModel1 = objectModel;
        }
        if (objectModel1 != null)
            objectModels.remove(objectModel1);
        SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true);

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_ar_library, null);
        libraryPop = new LibraryArPop(binding.tvMark,
                dialogView, activity, 6, true, objectModels);
        // Closing the library pop always clears the replace flag, so one AR_REPLACE affects only
        // the next pick from that pop.
        libraryPop.setOnDismissListener(o -> isReplaceObject = false);

        // Widgets kept in the shared SmartWheelConfig are cleared before this project loads, so
        // none carry over from the previous screen.
        SmartWheelConfig.getInstance().getWidgetModels().clear();


        // Project id, source and isNew all come from the "data" bundle. isNew stays false when
        // that bundle lacks the key.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            bundle = activity.getIntent().getBundleExtra("data");
            pid = bundle.getString("id");
            from = bundle.getString("from");
            isNew = bundle.getBoolean("isNew", false);
        }
        // A new project takes its FileModel from the bundle. Otherwise the FileModel is loaded
        // from Realm by pid.
        if (isNew && bundle != null) {
            fileModel = (FileModel) bundle.getSerializable("fileModel");
            SmartWheelConfig.getInstance().setFileModel(fileModel);
        } else {
            fileModel = realm.copyFromRealm(realm.where(FileModel.class)
                    .equalTo("id", pid)
                    .findFirst());
            SmartWheelConfig.getInstance().setFileModel(fileModel);
            DrawingBackgroundImageModel drawingBackgroundImageModel = SmartWheelConfig.getInstance().getDrawingBackgroundImageModel();
            // An existing project is still treated as new when it has no background model, or when
            // that model has zero height or zero length.
            if (drawingBackgroundImageModel == null)
                isNew = true;
            else {
                if (drawingBackgroundImageModel != null) {
                    if (drawingBackgroundImageModel.getHeight() == 0 || drawingBackgroundImageModel.getLength() == 0) {
                        isNew = true;
                    }
                }
            }
        }
        time.set(DateUtil.dateToString(new Date(fileModel.getUpdate_time()), "MMM dd,yyyy | HH:mm a"));

        // The picker order is top, centre-horizontal, centre-vertical. Selecting index 0 matches
        // aliPosition = POSITION_TOP (0).
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        copyOnWriteArrayList.add(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_top));
        copyOnWriteArrayList.add(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_center_h));
        copyOnWriteArrayList.add(BitmapFactory.decodeResource(Static.CONTEXT.getResources(), R.drawable.ar_center_v));
        binding.ivPicker.setData(copyOnWriteArrayList);
        aliPosition = POSITION_TOP;
        binding.ivPicker.setSelectedPosition(0);

        // The scan-surface tip and the bottom measure tip are mutually exclusive. The tip shows
        // only while the mask is enabled and the preference is true, which is its default.
        if (isShowMask() && SharedUtil.getPreferBool("MASK_AR_PAINT_CLICK_CHANGE_REALITY", true)) {
            arShowcaseTipsShow.set(View.VISIBLE);
            measureTipBottomShow.set(View.GONE);
            arShowcaseTips.set(Static.CONTEXT.getString(R.string.scan_surface));
        } else {
            arShowcaseTipsShow.set(View.GONE);
            measureTipBottomShow.set(View.VISIBLE);
        }
        updateTime();


    }
}
