/*
 * Loads a photo into a uCrop gesture view and lets the user scale it, rotate it with a horizontal
 * scale ruler, and switch between a rectangular and an oval dimmed crop layer. On done it crops to
 * CropImg.png under FileUtil.SAVE_PIC_PATH and routes the result by commandTag, or by the AR model
 * type. Depending on that choice it sets an activity result, fills Static fields, sends Messenger
 * or EventBus events, updates SmartWheelConfig, or starts ModifyobjectActivity. initUI must wire
 * views first, then take the crop and overlay views from UCropView, and only then configure them
 * and load the image.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.BackgroundData;
import com.ralralio.qingpu.smarttools.model.CropPicture;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.LoadingPop;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;
import com.ralralio.qingpu.smarttools.v2.model.ar.NewWall;
import com.ralralio.qingpu.smarttools.v2.model.ar.WallInfo;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.scaleview.BaseScaleView;
import com.yalantis.ucrop.view.scaleview.HorizontalScaleScrollView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.base.enentbus.CommonEvent;
import library.base_ui.AActivity;
import library.messenger.Messenger;
import library.model.PhotoBg;
import library.model.Point;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;
import library.utils.DrawUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.view.BaseTextView;

import org.greenrobot.eventbus.EventBus;

import v2.utils.FileUtil;
import v2.utils.StrUtil;

public class CropImageActivity extends AActivity {

    /**
     * 矩形模式
     */
    private static final int RECTANGLE_MODE = 0;
    /**
     * 椭圆模式
     */
    private static final int OVAL_MODE = 1;
    private int[] mAllowedGestures = new int[]{1, 2, 3};
    private UCropView mUCropView;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    private View mBlockingView;
    private ImageView ivMode;
    private FrameLayout ibDone;
    private FrameLayout ivFinish;
    Bitmap croppedImage;

    private String from = "";
    private String xDistance;
    private String yDistance;
    private float width;
    private float height;
    private Context context;
    String commandTag;
    private FrameLayout ucropFrame;
    private LoadingPop loadDialog;
    /**
     * Compared with 2 in initOval and delModelIdSp to decide whether the oval preference stored
     * under modelId applies.
     */
    private int imageType = 0;//ar 图片的类型
    private String modelId = "";
    /**
     * Read when a crop finishes: OVAL_MODE marks the result as oval. It starts as RECTANGLE_MODE,
     * so the first toggle always switches to oval.
     */
    private int currentMode = RECTANGLE_MODE;

    private FrameLayout cancel;



    private HorizontalScaleScrollView scaleView;
    private BaseTextView tvReset;
    /**
     * Zero means not captured yet. The first onScale callback stores the scale the image was
     * loaded at, and the reset button zooms back to it.
     */
    private float finalScale = 0;
    int rateX;
    int rateY;

    /**
     * Comes from the "arType" extra, defaulting to 0. A value of 1 selects the
     * background-recognition branch, but only when commandTag matched none of the three branches
     * checked before it.
     */
    int modelType;

    @Override
    public int getRootViewId() {
        return R.layout.act_crop_image;
    }

    private void initView() {
        ucropFrame = (FrameLayout) findViewById(R.id.ucrop_frame);
        mUCropView = (UCropView) findViewById(R.id.ucropView);
        ibDone = (FrameLayout) findViewById(R.id.ib_done);
        ivFinish = (FrameLayout) findViewById(R.id.iv_finish);
        ivMode = (ImageView) findViewById(R.id.iv_change_mode);
        scaleView = (HorizontalScaleScrollView) findViewById(R.id.scaleView);
        tvReset = (BaseTextView) findViewById(R.id.tv_reset);

        cancel = (FrameLayout) findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancel();

            }
        });
        ibDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIbDone();
            }
        });
        ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvMode();
            }
        });
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvFinish();
            }
        });
    }

    /**
     * Source path or uri of the photo. The object front and back branches also save the cropped
     * bitmap back to this location.
     */
    String url = "";

    @Override
    public void initUI() {
        initView();
        context = this;
        loadDialog = new LoadingPop(this);
        // Without extras every field keeps its default, and commandTag stays null.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            modelId = data.getString("modelId");
            imageType = data.getInt("image_type");
            // The float is kept as text, so a missing key gives "0.0". Later the text is parsed
            // back and compared with zero to choose between these sizes and sizes derived from
            // pixels.
            xDistance = new StringBuffer().append(data.getFloat("xDistance")).toString();
            yDistance = new StringBuffer().append(data.getFloat("yDistance")).toString();
            //默认长宽和图片长宽一致
            width = data.getFloat("xDistance");
            height = data.getFloat("yDistance");
            url = data.getString("photo_image");
            rateX = data.getInt("rateX");
            rateY = data.getInt("rateY");
            from = data.getString("from");
            commandTag = data.getString("commandTag");
            modelType = data.getInt("arType",0);//ar模型类型

            // Builds rectF only when the caller flags "hasRect". Otherwise rectF stays null.
            if (data.getBoolean("hasRect",false)){

                float minX = data.getFloat("minX");
                float minY = data.getFloat("minY");
                float maxX = data.getFloat("maxX");
                float maxY =data. getFloat("maxY");
                Log.v("hasRect",minX+":"+minY+":"+maxX+":"+maxY);

                rectF = new RectF(minX,minY,maxX,maxY);
            }if (!StrUtil.isEmpty(from) && from.equals("ar")){
                cancel.setVisibility(View.GONE);
            }

        }

        Log.v("crop", "url:" + url);
        Log.v("crop1", "url:" + Uri.parse(url));
        Log.v("crop1", "url:" + Uri.parse(url).toString());
        Log.v("crop1", "url:" + Uri.parse(url).getPath());

        Log.v("commandTag", "commandTag:" + commandTag);

        // Reset puts the rotation ruler back at 0 and asks the crop view to zoom out to the scale
        // recorded by the first onScale callback.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("getCurrentScale", "setImageData1" + mGestureCropImageView.getCurrentScale());
                scaleView.setCurScale(0);
                mGestureCropImageView.postRotate(0);
                mGestureCropImageView.zoomOutImage(finalScale);


                Log.v("mGestureCropImageView", "finalScale:" + finalScale + " mGestureCropImageView.getCurrentScale():" + mGestureCropImageView.getCurrentScale());

            }
        });

        // Order matters here. initiateRootViews fills mGestureCropImageView and mOverlayView and
        // attaches the listener that records finalScale. The three calls after it dereference
        // those views, so they must come later.
        initiateRootViews();
        initUcropOption();
        setupRotateWidget();
        setImageData(url);

        // Runs last because the simulated tap in setIvMode touches both crop views and the mode
        // button.
        initOval();

    }

    /**
     * When a modelId is present, imageType is 2 and the boolean preference keyed by modelId is
     * true, taps the mode button once. Because the mode starts as rectangle, that tap restores
     * oval mode.
     */
    private void initOval() {
        if (!StrUtil.isEmpty(modelId)) {
            if (imageType == 2) {
                if (SharedUtil.getPreferBool(modelId, false)) {
                    ivMode.performClick();
                }
            }
        }
    }

    /**
     * Same conditions as initOval, but removes the preference after a crop, so the next session
     * with this modelId starts in rectangle mode.
     */
    private void delModelIdSp() {
        if (!StrUtil.isEmpty(modelId)) {
            if (imageType == 2) {
                if (SharedUtil.getPreferBool(modelId, false)) {
                    SharedUtil.delPrefer(Static.CONTEXT, modelId);
                }
            }
        }
    }

    /**
     * Freestyle resizing of the crop frame is allowed and pinch scaling is on. Gesture rotation is
     * off, so rotation comes only from the scale ruler.
     */
    private void initUcropOption() {
        mOverlayView.setFreestyleCropEnabled(true);
        mOverlayView.setCircleDimmedLayer(false);
        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(false);

        // Notes get a fixed width-to-height ratio of 3.2, so the frame is 3.2 units wide for every
        // unit of height.
        if (commandTag.equals("COMMAND_ADD_NOTE")) {
            float minScaleMultiplier = 3.2f;
            mOverlayView.setTargetAspectRatio(minScaleMultiplier);
        }
    }

    /**
     * Tells listeners to close with CLOSE_ACTIVITY, then closes this screen without a result.
     */
    private void setCancel() {
        Messenger.getDefault().sendNoMsg("CLOSE_ACTIVITY");
        finish();
    }

    /**
     * The crop runs asynchronously and the callback finishes the activity. The modelId preference
     * is removed right after the crop starts.
     */
    private void setIbDone() {
        Messenger.getDefault().sendNoMsg("CLOSE_ACTIVITY");
        cropAndSaveImage();
        delModelIdSp();
    }

    /**
     * Closes without broadcasting CLOSE_ACTIVITY, unlike the cancel button.
     */
    private void setIvFinish() {
        finish();

    }

    /**
     * Both the overlay and the image view get the same circle flag. cropAndSaveImage later reads
     * it back from the overlay to decide the crop shape. invalidate redraws the overlay at once.
     */
    private void setIvMode() {
        if (currentMode == RECTANGLE_MODE) {
            currentMode = OVAL_MODE;
            ivMode.setBackground(Static.CONTEXT.getDrawable(R.drawable.oval_open));
            mOverlayView.setCircleDimmedLayer(true);
            mGestureCropImageView.setCircleDimmedLayer(true);
            mOverlayView.invalidate();
        } else {
            currentMode = RECTANGLE_MODE;
            ivMode.setBackground(Static.CONTEXT.getDrawable(R.drawable.oval_close));
            mOverlayView.setCircleDimmedLayer(false);
            mGestureCropImageView.setCircleDimmedLayer(false);
            mOverlayView.invalidate();
        }


    }

    /**
     * Must run before the other setup steps, since they all use these two views. The listener is
     * attached here so load and scale events are seen from the first image load.
     */
    private void initiateRootViews() {
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();
        mGestureCropImageView.setTransformImageListener(mImageListener);

    }

    /**
     * Prepares the output file and loads the given image path or uri into the crop view.
     */
    private void setImageData(String uri) {
        // mkdir creates only the last folder, so the parent path must already exist. The output
        // name is fixed, so each crop overwrites the previous CropImg.png. If createNewFile fails,
        // the trace is printed and loading still goes ahead.
        File saveDir = new File(FileUtil.SAVE_PIC_PATH);
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        File dest = new File(saveDir, "CropImg" + ".png");
        dest.deleteOnExit();
        try {
            dest.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();

        }
        if (uri != null) {
            try {
                if (uri.toLowerCase().startsWith("content") || uri.toLowerCase().startsWith("file")) {
                    mGestureCropImageView.setImageUri(Uri.parse(uri), Uri.fromFile(dest));
                } else {
                    mGestureCropImageView.setImageUri(Uri.parse("file://" + uri), Uri.fromFile(dest));
                }
            } catch (Exception e) {
                finish();
            }

        }

    }

    /**
     * Rotates the image while the scale view is scrolled
     */
    private void setupRotateWidget() {


        // Each scroll step rotates by the ruler value through postRotate. Starting a scroll stops
        // running animations so they don't fight the rotation. Ending it snaps the image back to
        // fully cover the crop bounds.
        scaleView.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                mGestureCropImageView.postRotate(scale);
            }

            @Override
            public void onScaleScrollStart() {
                mGestureCropImageView.cancelAllAnimations();
            }

            @Override
            public void onScaleScrollStartEnd() {

                mGestureCropImageView.setImageToWrapCropBounds();
            }
        });

    }


    /**
     * Any visible loading popup is dismissed before it is shown again, so only one instance is
     * displayed.
     */
    protected void cropAndSaveImage() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        loadDialog.show();

        // The flag is true only when the overlay frame was never changed and the tag is
        // command_all_bg_data. It is passed as the first argument of the crop call.
        boolean isYuantu = false;
        if (!mOverlayView.isChange() && !StrUtil.isEmpty(commandTag) && commandTag.equals("command_all_bg_data")) {
            isYuantu = true;
        }

        mGestureCropImageView.cropAndSaveImage(isYuantu, Bitmap.CompressFormat.PNG, 100, new BitmapCropCallback() {

            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight, Bitmap objBackBitmap, String path, byte[] objBackbytes) {

                // The branch order decides the route. The tags for object back, object front and
                // note are checked before modelType, so an AR type of 1 with one of these tags
                // still takes the tag branch.
                if (commandTag.equals("COMMAND_PHOTO_OBJECT_BACK")) {
                    /**
                     *
                     object 背面
                     *
                     * */
                    com.ralralio.cameralibrary.util.FileUtil.saveBitmap(url, objBackBitmap);
                    Static.objBackBitmap = objBackBitmap;
                    Static.objBackbytes = objBackbytes;
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    CropPicture obj = new CropPicture();
                    if (currentMode == OVAL_MODE) {
                        obj.setOval(true);
                    }


                    obj.setPath(path);
                    // Size in world units is pixels divided by 60, so a 300-pixel-wide crop gives
                    // "5.0".
                    obj.setxDistance(objBackBitmap.getWidth() / 60f + "");
                    obj.setyDistance(objBackBitmap.getHeight() / 60f + "");
                    data.putSerializable("OBJ_DATA", obj);
                    intent.putExtra("data", data);
                    // Result code 103 marks the back face, and 101 below marks the front face. The
                    // bitmap itself travels through Static, not through the intent.
                    setResult(103, intent);
                    finish();
                } else if (commandTag.equals("COMMAND_PHOTO_OBJECT_FONT")) {

                    /**
                     *
                     object 正面
                     *
                     * */
                    com.ralralio.cameralibrary.util.FileUtil.saveBitmap(url, objBackBitmap);
                    Static.objFontbitmap = objBackBitmap;
                    Static.objFontbytes = objBackbytes;
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    CropPicture obj = new CropPicture();
                    if (currentMode == OVAL_MODE) {
                        obj.setOval(true);
                    }
                    obj.setPath(path);
                    obj.setxDistance(objBackBitmap.getWidth() / 60f + "");
                    obj.setyDistance(objBackBitmap.getHeight() / 60f + "");
                    data.putSerializable("OBJ_DATA", obj);
                    intent.putExtra("data", data);
                    setResult(101, intent);
                    finish();

                } else if (commandTag.equals("COMMAND_ADD_NOTE")) {// 添加便签
                    BackgroundData.getInstance();
                    PhotoBg cropBg = new PhotoBg();
                    cropBg.setImage(objBackBitmap);
                    cropBg.setImageBytes(objBackbytes);
                    BackgroundData.setPhotoBg(cropBg);

                    // Only the saved file path goes in the message. The bitmap and bytes are
                    // shared through the PhotoBg stored in BackgroundData.
                    Messenger.getDefault().send(path, "ADD_NOTE_IMAGE");
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                    finish();
                } else if (modelType == 1) {
                    //背景识别
                    BackgroundData.getInstance();
                    // Updates the PhotoBg already held by BackgroundData in place, instead of
                    // building a new one.
                    PhotoBg photoBg = BackgroundData.getPhotoBg();
                    photoBg.setImage(objBackBitmap);
                    photoBg.setImageBytes(objBackbytes);
                    SmartWheelConfig.getInstance().setBackground_image(photoBg);
                    List<WallInfo> wallInfoList = BackgroundData.getWallInfoList();
                    NewWall newWall = BackgroundData.getLastWall();
                    // Existing widgets are invalidated only when at least one wall was recognized.
                    if (wallInfoList != null && wallInfoList.size() >= 1) {
                        DrawUtils.invaildAllWidget();
                    }
                    CopyOnWriteArrayList<WidgetModel> widgetModels = new CopyOnWriteArrayList<>();
                    // Each widget is placed relative to the last wall's centre, with x negated and
                    // y kept. A node at x 2.0 with the centre at x 0.5 gives x1 = 1.5 and an
                    // offset of -1.5.
                    for (WallInfo wallInfo : wallInfoList) {
                        float x1 = wallInfo.getObjectNode().getWorldPosition().x - newWall.getCenter().x;
                        float y1 = wallInfo.getObjectNode().getWorldPosition().y - newWall.getCenter().y;
                        WidgetModel widgetModel = DrawUtils.addArWidgetFromLibrary(wallInfo.getWidgetModel(), -x1, y1);
                        widgetModels.add(widgetModel);
                    }

                    // The two widget ids are saved only when exactly two widgets were created and
                    // the MASK_AR_BG_COMPLETE flag is still set. The flag is cleared so this
                    // happens once.
                    if (widgetModels.size() == 2 && SharedUtil.getPreferBool("MASK_AR_BG_COMPLETE", false)) {
                        SharedUtil.setPreferBool("MASK_AR_BG_COMPLETE", false);
                        SharedUtil.setPreferStr(SharedKey.WIDGET_ID1, widgetModels.get(0).getId());
                        SharedUtil.setPreferStr(SharedKey.WIDGET_ID2, widgetModels.get(1).getId());

                    }

                    // An empty result leaves the configured widget list untouched.
                    if (widgetModels.size() >= 1) {
                        SmartWheelConfig.getInstance().setWidgetModels(widgetModels);
                    }
                    // Cleared only after the walls and the background have been read above.
                    BackgroundData.reset();

                    // The guide video message is sent unless the preference was explicitly set to
                    // false. It defaults to true.
                    if (SharedUtil.getPreferBool("MASK_DESIGNANIMATION_VIDEO", true)) {

                        Messenger.getDefault().send("MASK_DESIGNANIMATION_VIDEO", "VIDEO_GUIDE");
                    }


                    finish();
                } else if (commandTag.equals("COMMAND_AR_OBJECT_WITHOUT_PROJECT")) {


                    Bundle bundle = new Bundle();
                    if (currentMode == OVAL_MODE) {
                        bundle.putBoolean("isOval", true);
                    }
                    // The bitmap and bytes go through Static fields, and the bundle carries only
                    // the path, flags and sizes. Width and height are the distances received at
                    // start, not the cropped size.
                    Static.bitmap = objBackBitmap;
                    Static.bytes = objBackbytes;
                    bundle.putString("commandTag", commandTag);
                    bundle.putString("path", path);
                    double width = Float.parseFloat(xDistance);
                    double dis_y = Float.parseFloat(yDistance);
                    bundle.putDouble("width", width);
                    bundle.putDouble("height", dis_y);
                    ModifyobjectActivity.instance(CropImageActivity.this, bundle);
                    finish();

                } else {
                    CropPicture cropPicture = new CropPicture();
                    if (currentMode == OVAL_MODE) {
                        cropPicture.setOval(true);
                    }
                    cropPicture.setPath(path);
                    cropPicture.setBytes(objBackbytes);
                    cropPicture.setBitmap(objBackBitmap);
                    // Keeps the caller's distances only when both are non-zero. Otherwise the size
                    // comes from pixels divided by 60.
                    if (Float.parseFloat(xDistance) != 0 && Float.parseFloat(yDistance) != 0) {

                        cropPicture.setxDistance(xDistance);
                        cropPicture.setyDistance(yDistance);
                    } else {

                        cropPicture.setxDistance(objBackBitmap.getWidth() / 60f + "");
                        cropPicture.setyDistance(objBackBitmap.getHeight() / 60f + "");
                    }

                    cropPicture.setComeFrom(from);
                    if (commandTag.equals("command_all_bg_data")) {
                        PhotoBg photoBg = new PhotoBg();
                        photoBg.setImageBytes(cropPicture.getBytes());
                        photoBg.setImage(cropPicture.getBitmap());
                        // The span between the two corner points is the minimum area the
                        // background must cover. imageHWrite is the crop's width-to-height ratio.
                        Point[] points = SmartWheelConfig.getInstance().getMinMaxPoint();
                        float minWidth = Math.abs(points[1].x - points[0].x);
                        float minHeigth = Math.abs(points[1].y - points[0].y);
                        float imageHWrite = Float.parseFloat(cropPicture.getxDistance()) / Float.parseFloat(cropPicture.getyDistance());
                        // When both spans are zero they become 1 × 1, so the size still comes out
                        // non-zero and proportional.
                        if (minWidth == 0 && minHeigth == 0) {
                            minWidth = 1;
                            minHeigth = 1;
                        }
                        float width = 0;
                        float heigth = 0;
                        // Fits by height when the span is relatively wider than the image, and by
                        // width otherwise, with a 1.2 margin. Span 4×2 and ratio 3: 4/2 = 2 < 3,
                        // so height is 2.4 and width 7.2. With ratio 1 the width is 4.8 and the
                        // height 4.8. A zero height with a non-zero width skips the division and
                        // takes the width branch.
                        if ((minWidth == 0 && minHeigth != 0) || ((minWidth == 0 || minHeigth != 0) && minWidth / minHeigth < imageHWrite)) {
                            heigth = minHeigth * 1.2f;
                            width = imageHWrite * heigth;
                        } else {
                            width = minWidth * 1.2f;
                            heigth = width / imageHWrite;
                        }

                        photoBg.setWidth(width);
                        photoBg.setHeight(heigth);

                        // The old background is backed up before the new one replaces it. After
                        // that, listeners are told to save and that the background was added.
                        SmartWheelConfig.getInstance().calMinBgSize();
                        SmartWheelConfig.getInstance().backUpBg();
                        SmartWheelConfig.getInstance().setBackground_image(photoBg);
                        Messenger.getDefault().sendNoMsg("NOTIFICATION_SAVE_DATA");
                        Messenger.getDefault().sendNoMsg("COMPLETE_ADD_BG");
                        finish();
                    } else if (commandTag.equals("command_bg_data") || commandTag.equals("command_fg_data")) {

                        // Background and foreground crops go to subscribers as a CommonEvent keyed
                        // by the same tag.
                        EventBus.getDefault().post(new CommonEvent(commandTag, cropPicture));
                        finish();
                    }
                    // Other tags in this default branch neither finish nor set a result. This only
                    // hides the loading popup.
                    if (loadDialog.isShowing()) {
                        loadDialog.dismiss();
                    }
                }

            }

            @Override
            public void onCropFailure(Throwable t) {

                // A failed crop closes the screen without a result and without any message.
                finish();
            }
        }, mOverlayView.ismCircleDimmedLayer());

    }

    /**
     * Only scale and load events are handled. Rotation changes are ignored.
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {
            // Records the scale only once, so later pinches don't move the reset target.
            if (finalScale == 0) {
                finalScale = mGestureCropImageView.getCurrentScale();
            }
            Log.v("getCurrentScale", "setImageData3" + mGestureCropImageView.getCurrentScale());


        }

        @Override
        public void onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms once the bitmap is ready.
            mUCropView.animate().alpha(1f).setDuration(300).setInterpolator(new AccelerateInterpolator());
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(Exception e) {
            finish();
        }

    };

    /**
     * Crop bounds passed in by the caller when "hasRect" is true. Otherwise null.
     */
    private RectF rectF = null;


}
