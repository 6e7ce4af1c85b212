package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.fastjson.JSON;
import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathDialog;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import library.listener.ViewOfActionLinstener;
import library.model.DBImage;
import library.model.LineBreakStyle;
import library.model.MarkModel;
import library.model.NoteContentModel;
import library.model.NoteModel;
import library.model.STWheelCommonPoint;
import library.model.VoiceModel;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.Constans;
import library.utils.DaoUtils;
import library.utils.StrUtil;
import library.view.SmartWheelRenderView;

import v2.base.BAViewModel;
import v2.di.PerActivity;
import v2.weight.videoview.ScreenUtils;

@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding> implements ViewOfActionLinstener, KeyboardHeightObserver {
    Realm realm;
    private Flowable<Long> timer;
    private Flowable<Long> lineBreakTimer;
    private DisposableSubscriber<Long> lineBreakSubscriber;
    //键盘是否显示
    public boolean keyboardShow = false;
    private ObjectAnimator lineBreakPanelAni = null;
    private AddactionDialog addactionDialog;
    private CreatepathDialog createpathDialog;
    private MeasurepathDialog measurepathDialog;
    public void showWarnPop(String warnText){

    }
    public void delPath() {
        // -1 means no track is selected, and nothing is deleted.
        if (((ActPaintBinding) binding).cvPaint.getSelectWheelIndex() == -1) {
            return;
        }
        ((ActPaintBinding) binding).cvPaint.removeMenu();
        //删除笔记
        int wheelIndex = ((ActPaintBinding) binding).cvPaint.getSelectWheelIndex();
        // wheelIndex is one position in both getTotalWheelPaths and getTotalMarks. Each list is
        // read at that index before its own element is removed, so the same track's segments and
        // marks are deleted.
        CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(wheelIndex);
        for (WheelPathModel wheelPathModel : wheelPathModels) {
            DaoUtils.deleteById(WheelPathModel.class, "id", wheelPathModel.getId(), realm);
        }

        // A note belongs to a track through getBond_track_id, matched against the ids of the
        // deleted track's segments. A note with a null bond id throws here.
        for (NoteModel noteModel : SmartWheelConfig.getInstance().getNoteModels()) {
            for (WheelPathModel wheelPathModel : wheelPathModels) {
                if (noteModel.getBond_track_id().equals(wheelPathModel.getId())) {
                    //删除笔记内容里的语音
                    if (StrUtil.isNotBlank(noteModel.getItems_json())) {
                        List<NoteContentModel> noteContentModels = JSON.parseArray(noteModel.getItems_json(), NoteContentModel.class);
                        for (NoteContentModel noteContentModel : noteContentModels) {
                            // Items of type "1" remove a VoiceModel row and type "2" a DBImage
                            // row, keyed by the item's value, so the note's stored media go with
                            // it.
                            if (noteContentModel.getPTNoteItemTypeKey().equals("1")) {
                                DaoUtils.deleteById(VoiceModel.class, "identity", noteContentModel.getPTNoteItemValueKey(), realm);
                            }
                            if (noteContentModel.getPTNoteItemTypeKey().equals("2")) {
                                DaoUtils.deleteById(DBImage.class, "identity", noteContentModel.getPTNoteItemValueKey(), realm);
                            }
                        }
                    }
                    SmartWheelConfig.getInstance().getNoteModels().remove(noteModel);
                    DaoUtils.deleteById(NoteModel.class, "id", noteModel.getId(), realm);

                    // Once a note matches one segment it is deleted, so the other segments are not
                    // tested against it.
                    break;
                }
            }
        }
        //删除路径
        SmartWheelConfig.getInstance().getTotalWheelPaths().remove(wheelIndex);
        //删除标记
        CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(wheelIndex);
        for (MarkModel markModel : markModels) {
            DaoUtils.deleteById(MarkModel.class, "id", markModel.getId(), realm);
        }
        SmartWheelConfig.getInstance().getTotalMarks().remove(wheelIndex);

        // Removing a track shifts every later track down one list position, so each mark's
        // track_index is lowered by one to match. Example: with tracks 0, 1 and 2, deleting 1
        // turns track 2 into 1. The scan of a list stops at its first mark not above wheelIndex,
        // so each inner list is taken as holding marks of one track.
        for (CopyOnWriteArrayList<MarkModel> totalMark : SmartWheelConfig.getInstance().getTotalMarks()) {
            for (MarkModel markModel : totalMark) {
                if (markModel.getTrack_index() > wheelIndex) {
                    markModel.setTrack_index(markModel.getTrack_index() - 1);
                } else {
                    break;
                }
            }
        }

        // Path segments get the same renumbering as the marks above, with the same early stop per
        // list.
        for (CopyOnWriteArrayList<WheelPathModel> totalWheelPath : SmartWheelConfig.getInstance().getTotalWheelPaths()) {
            for (WheelPathModel wheelPathModel : totalWheelPath) {
                if (wheelPathModel.getTrack_index() > wheelIndex) {
                    wheelPathModel.setTrack_index(wheelPathModel.getTrack_index() - 1);
                } else {
                    break;
                }

            }
        }
        if (((ActPaintBinding) binding).cvPaint != null) {
            ((ActPaintBinding) binding).cvPaint.deletePath();
            ((ActPaintBinding) binding).cvPaint.calWheelArea(false);
        }
        if (createpathDialog != null) {
            createpathDialog.initList();
        }
        if (measurepathDialog != null) {
            measurepathDialog.initList();
        }
        if (addactionDialog != null) {
            addactionDialog.initList();
        }
        ((ActPaintBinding) binding).cvPaint.postInvalidateDelayed(300);
    }
    //设置打点顺序和index
    private void setMarkPointIndex() {
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalMarks().size(); i++) {
            CopyOnWriteArrayList<MarkModel> markModels = SmartWheelConfig.getInstance().getTotalMarks().get(i);
            // Marks whose track has no path list at the same position keep their previous
            // pointIndex.
            if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() >= (i + 1)) {

                CopyOnWriteArrayList<WheelPathModel> wheelPathModels = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i);
                for (MarkModel markModel : markModels) {
                    int pointIndex = 0;
                    for (WheelPathModel wheelPathModel : wheelPathModels) {
                        // pointIndex counts the points of every segment in the same track whose
                        // path_index is below the mark's mark_index. Example: segments with
                        // path_index 0, 1 and 2 holding 5, 3 and 4 points give a mark with
                        // mark_index 2 a pointIndex of 8.
                        if (wheelPathModel.getPath_index() < markModel.getMark_index()) {
                            pointIndex += wheelPathModel.getStWheelCommonPoints().size();
                        }
                    }
                    markModel.setPointIndex(pointIndex);

                }
            }

        }

    }

    //设置打点顺序和index
    private void setSTWheelCommonPointPointIndex() {
        for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {
            // Points are numbered from 1 within each track and continue across its segments in
            // list order. Segments of 5 and 3 points get 1–5 and 6–8.
            int pointIndex = 1;
            for (WheelPathModel wheelPathModel : SmartWheelConfig.getInstance().getTotalWheelPaths().get(i)) {
                for (STWheelCommonPoint stWheelCommonPoint : wheelPathModel.getStWheelCommonPoints()) {
                    stWheelCommonPoint.setIndex(pointIndex);
                    pointIndex += 1;
                }
            }
        }
    }

    private void setCurrentMode(int mode) {
        // The mode is kept in a static field, so every reader of Constans.CURRENT_MODE sees it.
        Constans.CURRENT_MODE = mode;

    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Only the create-path dialog follows the keyboard: its bottom margin equals the keyboard
        // height. Its root must use FrameLayout params or the cast fails.
        if (createpathDialog != null && createpathDialog.isShowing()) {
            View dialogView = createpathDialog.getRoot();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
            layoutParams.bottomMargin = height;
            dialogView.setLayoutParams(layoutParams);
        }
        // A height of 0 means the keyboard is hidden.
        if (height > 0) {
            keyboardShow = true;
        } else {
            keyboardShow = false;
        }
    }


    //--------------------起止点算法
    private double lineBreakTime = 0;
    private boolean isLineBreakStartPoint = true;//默认开点
    private List<SmartWheelConfig> smartWheelConfigList = new ArrayList<>();
    private LineBreakStyle currentLineBreakStyle = LineBreakStyle.LineBreakStyleShortDot;

    private void initLineBreakPanel() {
        ((ActPaintBinding) binding).lineBreakPanel.setAlpha(0.3f);
        ((ActPaintBinding) binding).lineBreakPanel.setEnabled(false);
        ((ActPaintBinding) binding).llLineBreakPanel.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                ((ActPaintBinding) binding).llPlottingScale.getLocationOnScreen(location);
                int scaleRight = ((ActPaintBinding) binding).llPlottingScale.getWidth() + location[0];

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ActPaintBinding) binding).llLineBreakPanel.getLayoutParams();
                // The panel is 25 dp narrower than the screen, and its left edge sits at the
                // scale's right edge.
                int screen = ScreenUtils.getScreenWidth(AApplication.getContext()) - ScreenUtils.dipToPx(AApplication.getContext(), 25);
                layoutParams.width = screen;
                layoutParams.leftMargin = scaleRight;
                ((ActPaintBinding) binding).llLineBreakPanel.setLayoutParams(layoutParams);
            }
        });
        ((ActPaintBinding) binding).lineBreakPanel.setOnClickListener(v -> {

            float from = ((ActPaintBinding) binding).llLineBreakPanel.getTranslationX();
            float panelStepWidth = ((ActPaintBinding) binding).llLineBreakPanel.getWidth() - ((ActPaintBinding) binding).lineBreakPanel.getWidth();
            // One animator is created on first click and reused for every slide.
            if (lineBreakPanelAni == null) {
                lineBreakPanelAni = new ObjectAnimator();
            }
            // Clicks during a running slide are ignored, so from is never taken mid-animation.
            if (lineBreakPanelAni.isRunning()) {
                return;
            }
            float to = 0;
            // At translationX 0 the panel slides left by its width minus the toggle button's
            // width. From any other position it slides back to 0.
            if (from == 0) {
                to = -panelStepWidth;
            }
            lineBreakPanelAni.setFloatValues(from, to);
            lineBreakPanelAni.setPropertyName("translationX");
            lineBreakPanelAni.setTarget(((ActPaintBinding) binding).llLineBreakPanel);
            lineBreakPanelAni.setDuration(300).start();
        });
        ((ActPaintBinding) binding).lineBreakStyleDot.setSelected(true);
        ((ActPaintBinding) binding).lineBreakStyleBoldDot.setSelected(false);
        ((ActPaintBinding) binding).lineBreakStyleLine.setSelected(false);

        ((ActPaintBinding) binding).lineBreakStyleDot.setOnClickListener(v -> {
            currentLineBreakStyle = LineBreakStyle.LineBreakStyleShortDot;
            ((ActPaintBinding) binding).lineBreakStyleDot.setSelected(true);
            ((ActPaintBinding) binding).lineBreakStyleBoldDot.setSelected(false);
            ((ActPaintBinding) binding).lineBreakStyleLine.setSelected(false);
            ((ActPaintBinding) binding).lineBreakPanel.performClick();
            changeLineBreakStyle();
        });
        ((ActPaintBinding) binding).lineBreakStyleBoldDot.setOnClickListener(v -> {
            currentLineBreakStyle = LineBreakStyle.LineBreakStyleLongDot;

            ((ActPaintBinding) binding).lineBreakStyleDot.setSelected(false);
            ((ActPaintBinding) binding).lineBreakStyleBoldDot.setSelected(true);
            ((ActPaintBinding) binding).lineBreakStyleLine.setSelected(false);
            ((ActPaintBinding) binding).lineBreakPanel.performClick();
            changeLineBreakStyle();
        });
        ((ActPaintBinding) binding).lineBreakStyleLine.setOnClickListener(v -> {
            currentLineBreakStyle = LineBreakStyle.LineBreakStyleLine;
            ((ActPaintBinding) binding).lineBreakStyleDot.setSelected(false);
            ((ActPaintBinding) binding).lineBreakStyleBoldDot.setSelected(false);
            ((ActPaintBinding) binding).lineBreakStyleLine.setSelected(true);
            ((ActPaintBinding) binding).lineBreakPanel.performClick();
            changeLineBreakStyle();
        });

        ((ActPaintBinding) binding).cvPaint.setCartaStatusListener(new SmartWheelRenderView.CartaStatusListener() {
            @Override
            public void start() {
                Log.v("setCartaStatusListener", ":current:" + Thread.currentThread());
                // start() may arrive off the main thread. The timer fields and views are touched
                // only on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (lineBreakTime == 0) {
                            lineBreakTime = System.currentTimeMillis();
                        }

                        // Each start() restarts a 3 second timer. Once calls have kept coming for
                        // 3 seconds or more with no 3 second gap, the export button switches to
                        // line-break mode. When a timer completes without a newer call,
                        // lineBreakTime goes back to 0 and the button returns to export.
                        if ((System.currentTimeMillis() - lineBreakTime) >= 3000) {
                            switchExportBtn(true);
                        }

                        // The previous timer is disposed so only the timer from the latest call
                        // can complete.
                        if (lineBreakTimer != null && lineBreakSubscriber != null) {
                            lineBreakSubscriber.dispose();
                            lineBreakTimer = null;
                            lineBreakSubscriber = null;
                        }

                        lineBreakTimer = Flowable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
                        lineBreakSubscriber = new DisposableSubscriber<Long>() {
                            @Override
                            public void onNext(Long id) {
                                Log.v("lineBreakSubscriber", ":onNext");
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Log.v("lineBreakSubscriber", ":onError");
                            }

                            @Override
                            public void onComplete() {
                                Log.v("lineBreakSubscriber", ":onComplete");
                                lineBreakTime = 0;
                                switchExportBtn(false);
                            }
                        };
                        lineBreakTimer.subscribe(lineBreakSubscriber);
                    }
                });


            }
        });
    }

    private void switchExportBtn(boolean isLineBreak) {
        if (isLineBreak) {
            ((ActPaintBinding) binding).tvExport.setText(R.string.line_break);
            // Before a start point the button keeps its default colors and an untinted icon.
            // During a measurement it turns green with a white-tinted icon.
            if (isLineBreakStartPoint) {
                ((ActPaintBinding) binding).cvExport.setCardBackgroundColor(activity.getColor(R.color.white_press_black_colors));
                ((ActPaintBinding) binding).tvExport.setTextColor(activity.getColor(R.color.app_text_black333));
                Drawable drawable = activity.getDrawable(R.drawable.line_break);
                DrawableCompat.setTintList(drawable, null);
                ((ActPaintBinding) binding).ivExport.setImageDrawable(drawable);
            } else {
                ((ActPaintBinding) binding).cvExport.setCardBackgroundColor(activity.getColor(R.color.color_93b95c));
                ((ActPaintBinding) binding).tvExport.setTextColor(activity.getColor(R.color.white));
                Drawable drawable = activity.getDrawable(R.drawable.line_break);
                DrawableCompat.setTint(drawable, activity.getColor(R.color.white));
                ((ActPaintBinding) binding).ivExport.setImageDrawable(drawable);
            }
            setCvExportStartBg(true);
        } else {
            Log.v("autoAddMark:", "switchExportBtn  ");
            ((ActPaintBinding) binding).cvExport.setCardBackgroundColor(activity.getColor(R.color.white_press_black_colors));
            ((ActPaintBinding) binding).tvExport.setTextColor(activity.getColor(R.color.app_text_black333));
            setCvExportStartBg(false);
            ((ActPaintBinding) binding).ivExport.setImageResource(R.drawable.share_icon);
            ((ActPaintBinding) binding).tvExport.setText(R.string.export);

        }
    }

    private void showLineBreakPanel() {
        ((ActPaintBinding) binding).lineBreakPanel.setAlpha(1.0f);
        ((ActPaintBinding) binding).lineBreakPanel.setEnabled(true);
    }

    private void changeLineBreakStyle() {
        ((ActPaintBinding) binding).cvPaint.setCurrentLineBreakStyle(currentLineBreakStyle);

        ((ActPaintBinding) binding).cvPaint.changeLineBreakStyle(currentLineBreakStyle);
        // The current segment is restyled only while a measurement is running, that is, after the
        // start point has been set.
        if (!isLineBreakStartPoint) {
            ((ActPaintBinding) binding).cvPaint.changeCurrentLineBreakStyle(currentLineBreakStyle);
        }

    }

    private void clickLineBreak() {
        // The first call starts a measurement: it closes an open menu, adds a start mark in the
        // current style, greys and disables the menu, and enables the panel. The next call adds an
        // end mark with style None and restores the menu and the dimmed panel.
        if (isLineBreakStartPoint) {//判断是否是起点
            setCvMarkBg(false);
            if (((ActPaintBinding) binding).menu.isOpen()) {
                ((ActPaintBinding) binding).menu.getFlMenu().performClick();
            }
            ((ActPaintBinding) binding).cvPaint.setCurrentLineBreakStyle(currentLineBreakStyle);
            ((ActPaintBinding) binding).cvPaint.addMark();//添加一个标记点
            ((ActPaintBinding) binding).menu.setMenuGrey();//菜单全灰
            ((ActPaintBinding) binding).menu.getFlMenu().setEnabled(false);
            ((ActPaintBinding) binding).lineBreakPanel.performClick();
            ((ActPaintBinding) binding).cvPaint.startLineBreak(true);//开始起止点测量
            ((ActPaintBinding) binding).lineBreakPanel.setAlpha(1.0f);
            ((ActPaintBinding) binding).lineBreakPanel.setEnabled(true);
        } else {//结束
            setCvMarkBg(true);
            ((ActPaintBinding) binding).cvPaint.setCurrentLineBreakStyle(LineBreakStyle.LineBreakStyleNone);
            ((ActPaintBinding) binding).cvPaint.addMark();
            ((ActPaintBinding) binding).cvPaint.startLineBreak(false);//结束起止点测量
            ((ActPaintBinding) binding).menu.setMenuNormal();
            ((ActPaintBinding) binding).menu.getFlMenu().setEnabled(true);
            ((ActPaintBinding) binding).lineBreakPanel.setAlpha(0.3f);
            ((ActPaintBinding) binding).lineBreakPanel.setEnabled(false);
        }
        // The flag flips after either branch, so calls alternate between start and end.
        isLineBreakStartPoint = !isLineBreakStartPoint;
    }

    //添加一条撤销数据
    private void addLineBreakData() {
        try {
            // A snapshot of the whole config is pushed for undo. A clone failure is rethrown
            // unchecked.
            SmartWheelConfig smartWheelConfig = (SmartWheelConfig) SmartWheelConfig.getInstance().clone();
            smartWheelConfigList.add(smartWheelConfig);
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    //撤销操作
    private void undoLineBreakData() {
        // Undo restores the newest snapshot as the config instance and drops it from the stack.
        // With no snapshots it does nothing.
        if (smartWheelConfigList.size() >= 1) {
            SmartWheelConfig smartWheelConfig = smartWheelConfigList.get(smartWheelConfigList.size() - 1);
            SmartWheelConfig.setInstance(smartWheelConfig);
            smartWheelConfigList.remove(smartWheelConfig);
            ((ActPaintBinding) binding).cvPaint.postInvalidate();
        }
    }

    private void updateUndoBtnStatus() {
        // The undo button is enabled and fully opaque only while at least one snapshot exists.
        if (smartWheelConfigList.size() >= 1) {
            ((ActPaintBinding) binding).cvLineBreak.setEnabled(true);
            ((ActPaintBinding) binding).ivLineBreak.setAlpha(1f);
            ((ActPaintBinding) binding).tvLineBreak.setAlpha(1f);
        } else {
            ((ActPaintBinding) binding).cvLineBreak.setEnabled(false);
            ((ActPaintBinding) binding).ivLineBreak.setAlpha(0.3f);
            ((ActPaintBinding) binding).tvLineBreak.setAlpha(0.3f);
        }
    }
    //--------------------起止点算法

    public void testSaveMain() {
        // The mark button is clicked only while a path is being drawn.
        if (((ActPaintBinding) binding).cvPaint.isStartDrawPath()) {
            ((ActPaintBinding) binding).cvMark.performClick();
        }

    }
}
