package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ObservableInt;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.NoteFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.WarnCustomerDialogFragment;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.CommonTwoBtnPop;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightObserver;
import com.ralralio.qingpu.smarttools.utils.KeyboardHeightProvider;
import com.ralralio.qingpu.smarttools.utils.MaskUtil;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathDialog;
import java.util.ArrayList;
import java.util.List;
import library.listener.ViewOfActionLinstener;
import library.messenger.Messenger;
import library.servise.SmartWheelConfig;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.view.BaseTextView;
import library.view.MarkType;
import library.weight.showcaseview.ShowcaseView;

import pl.droidsonroids.gif.GifImageView;

import v2.base.BAViewModel;
import v2.di.PerActivity;

/**
 * View model for the paint screen. It also observes keyboard height and handles view actions.
 */
@PerActivity
public class PaintViewModel extends BAViewModel<ActPaintBinding>
        implements ViewOfActionLinstener, KeyboardHeightObserver {
    private ShowcaseView cartaBgShowcase;
    private ShowcaseView.Builder cartaBgShowcaseBuilder;
    private ShowcaseView cartaShowcase;
    private ShowcaseView.Builder cartaShowcaseBuilder;
    int fileType;
    private FrameLayout flRoot;
    private GifImageView gifView;
    private KeyboardHeightProvider keyboardHeightProvider;
    private ImageView leftIv;
    private LinearLayout llConnect;
    private LinearLayout llReady;
    private LinearLayout llRoot;
    private NoteFragment noteFragment;
    private ImageView rightIv;
    private BaseTextView tvContent;
    private BaseTextView tvExit;
    private BaseTextView tvRestart;
    private BaseTextView tvVideo;
    WarnCustomerDialogFragment undoWarnDialog;
    public ObservableInt bgModel = new ObservableInt(8);
    private int cartaBgShowcaseStep = 0;
    private int showcaseStep = 1;
    private LinearLayout addBgView = null;
    private List<SmartWheelConfig> smartWheelConfigList = new ArrayList<>();
    private CreatepathDialog createpathDialog;

    private void checkBgShowcase() {
        // The guide shows when the flag was never stored, because it defaults to true, and only
        // for fileType 2.
        if (SharedUtil.getPreferBool(SharedKey.CARTA_BG_GUIDE, true) && fileType == 2) {
            // A non-null builder means the guide was already built for this view model, so it is
            // never built twice.
            if (cartaBgShowcaseBuilder != null)
                return;
            cartaBgShowcaseBuilder = new ShowcaseView.Builder(activity);
            cartaBgShowcaseBuilder.setContentView(R.layout.carta_bg_guide);
            cartaBgShowcaseBuilder.setTargetDismiss(false);
            cartaBgShowcase = cartaBgShowcaseBuilder.build();
            cartaBgShowcase.show();
            cartaBgShowcase.getContentView().findViewById(R.id.tv_exit).setOnClickListener(view -> updateCartaBgShowcase(5));
            cartaBgShowcase.getContentView().findViewById(R.id.iv_left).setOnClickListener(view -> {
                // The arrows keep the step within 1..4. Exit passes 5, which the arrows never
                // reach.
                if (cartaBgShowcaseStep == 1)
                    return;
                updateCartaBgShowcase(cartaBgShowcaseStep - 1);
            });
            cartaBgShowcase.getContentView().findViewById(R.id.iv_right).setOnClickListener(view -> {
                if (cartaBgShowcaseStep == 4)
                    return;
                updateCartaBgShowcase(cartaBgShowcaseStep + 1);
            });
            updateCartaBgShowcase(1);
        }
    }

    private void checkShowShowcase() {
        if (SharedUtil.getPreferBool(SharedKey.CARTA_GUIDE, true) && fileType == 2) {
            if (cartaShowcaseBuilder != null)
                return;
            cartaShowcaseBuilder = new ShowcaseView.Builder(activity);
            cartaShowcaseBuilder.setContentView(R.layout.carta_start_guide);
            cartaShowcaseBuilder.setMaskColor("#00000000");
            cartaShowcaseBuilder.setTargetDismiss(false);
            // Both views are guide targets. Tapping one is routed to clickShowcaseView instead of
            // simply dismissing.
            cartaShowcaseBuilder.addTarget(binding.cvStart, 0);
            cartaShowcaseBuilder.addTarget(binding.cvMark, 0);
            cartaShowcaseBuilder.addShowcaseTargetListener(new ShowcaseView.ShowcaseTargetListener() {
                @Override
                public void onDismiss(View view, MotionEvent event) {
                    clickShowcaseView(view);
                }
            });
            cartaShowcase = cartaShowcaseBuilder.build();
            // Without a content view none of the controls are wired, yet the guide is still set to
            // step 1 and shown.
            if (cartaShowcase.getContentView() != null) {
                View contentView = cartaShowcase.getContentView();
                flRoot = (FrameLayout) contentView.findViewById(R.id.fl_root);
                llRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
                tvContent = (BaseTextView) contentView.findViewById(R.id.tv_content);
                gifView = (GifImageView) contentView.findViewById(R.id.iv_gif);
                leftIv = (ImageView) contentView.findViewById(R.id.iv_left);
                rightIv = (ImageView) contentView.findViewById(R.id.iv_right);
                llReady = (LinearLayout) contentView.findViewById(R.id.ll_ready);
                llConnect = (LinearLayout) contentView.findViewById(R.id.ll_connect);
                tvVideo = (BaseTextView) contentView.findViewById(R.id.tv_video);
                tvRestart = (BaseTextView) contentView.findViewById(R.id.restart);
                tvExit = (BaseTextView) contentView.findViewById(R.id.tv_exit);
                leftIv.setOnClickListener(view -> {
                    // stepping back from the first step closes the guide
                    if (showcaseStep == 1) {
                        // Step 8 is the value used to close the guide, also by video and exit.
                        updateShowcaseStatus(8);
                        finsh(false);
                        return;
                    }
                    updateShowcaseStatus(showcaseStep - 1);
                });
                // The right arrow adds one with no upper bound here, so any limit is up to
                // updateShowcaseStatus.
                rightIv.setOnClickListener(view -> updateShowcaseStatus(showcaseStep + 1));
                tvRestart.setOnClickListener(view -> finsh(true));
                tvVideo.setOnClickListener(view -> {
                    updateShowcaseStatus(8);
                    CartatutorialActivity.instance(activity);
                });
                tvExit.setOnClickListener(view -> updateShowcaseStatus(8));
            }
            // The status is set to step 1 before the guide becomes visible.
            updateShowcaseStatus(1);
            cartaShowcase.show();
        }
    }

    private void initKeyboard() {
        keyboardHeightProvider = new KeyboardHeightProvider(activity, R.layout.keyborard);
        // Posted so the provider starts only once the root layout has been handled by the UI
        // thread, not during setup.
        binding.llRoot.post((Runnable) () -> keyboardHeightProvider.start());
        // This only takes effect if the dialog already exists here. A dialog created later gets no
        // listener from this method.
        if (createpathDialog != null)
            createpathDialog.setOnDismissListener(o -> createpathDialog.dismiss());
    }

    public void initUI() {
        // The padding values are raw pixels.
        binding.llBottom.setPadding(20, 20, 20, 20);
        noteFragment = new NoteFragment();
        // Any menu click takes the background panel off screen.
        binding.menu.setMenuClick(() -> removeBgView());
        // Inflated against fl so it gets FrameLayout params, but not attached until addBgView
        // runs.
        addBgView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.add_bg_layout,binding.fl,false);
        // Config and mask data are reset before initData, so earlier state does not leak in.
        SmartWheelConfig.getInstance().initClearData();
        MaskUtil.initMaskData();
        initData();
        init();
        initRecMessage();
        initClick();

    }
	/**View点击事件**/
    private void initClick() {
        // These five change the shape of the mark and hide the change-style panel and its label.
        binding.circleMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleCircle.getValue());
        });
        binding.triangleMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleTriangle.getValue());
        });
        binding.squareMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleSquare.getValue());
        });
        binding.pentagonMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStylePentagon.getValue());
        });
        binding.starMarkViewChange.setOnClickListener(view -> {
            binding.llChangeMarkStyle.setVisibility(View.GONE);
            binding.changeMarkStyleTv.setVisibility(View.GONE);
            binding.cvPaint.changeMarkShape(MarkType.WheelMarkStyleStar.getValue());
        });
        binding.cvMark.setOnLongClickListener(view -> {
            // The style picker opens on long press only once path drawing has started.
            if (binding.cvPaint.isStartDrawPath()) {
                binding.llMarkview.setVisibility(View.VISIBLE);
            }
            return true;
        });

        // These five set the style for marks and hide the picker panel.
        binding.circleMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleCircle.getValue());
        });
        binding.triangleMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleTriangle.getValue());
        });
        binding.squareMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleSquare.getValue());
        });
        binding.pentagonMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStylePentagon.getValue());
        });
        binding.starMarkView.setOnClickListener(view -> {
            binding.llMarkview.setVisibility(View.GONE);
            binding.cvPaint.setMarkStyle(MarkType.WheelMarkStyleStar.getValue());
        });
        binding.ivMarkAdd.setOnClickListener(view -> {
            // Edit data is set up from the add button before the button is hidden.
            binding.cvPaint.initMarkEditData(binding.ivMarkAdd,true);
            binding.ivMarkAdd.setVisibility(View.GONE);
        });

        binding.cvLineBreak.setOnClickListener(view -> {
            // This skips a missing dialog and avoids showing it a second time while it is already
            // up.
            if (undoWarnDialog == null || undoWarnDialog.isVisible())
                return;
            undoWarnDialog.show(activity.getSupportFragmentManager(), Tag);
        });
        binding.ivLineBreakDel.setOnClickListener(view -> {
            // Deletion needs a selected line break, and the message goes out before the delete
            // runs.
            if (!binding.cvPaint.hasLineBreakSelect())
                return;
            Messenger.getDefault().sendNoMsg("LINE_BREAK_ACTION");
            delLineBreak();
        });
        binding.ivLineBreakComplete.setOnClickListener(view -> {
            // Everything is saved before leaving line-break mode, and the list is cleared only
            // after that.
            SmartWheelConfig.getInstance().saveAll();
            enterLineBreakModel(false);
            smartWheelConfigList.clear();
        });
    }
        private void enterBgEditStatus() {
        binding.cvPaint.setEditBgModel(true);
        // Entering background edit sets the mode from its initial 8 to 0.
        bgModel.set(0);//进入编辑背景页面
        initAddBgViewStatus();
        // The menu is disabled and the bottom bar hidden for as long as background editing lasts.
        binding.menu.enableMenu(false);
        binding.llBottom.setVisibility(View.GONE);
    }

    private void initAddBgViewStatus() {
        if (addBgView == null)
            return;
        // With no background model or no image, only "add" is usable. Otherwise only "edit" and
        // "delete" are.
        if (SmartWheelConfig.getInstance().getDrawingBackgroundImageModel()==null||SmartWheelConfig.getInstance().getDrawingBackgroundImageModel().getImage()==null){
            //添加可用  编辑删除不可用
            addBgView.findViewById(R.id.ll_addBg).setEnabled(true);
            addBgView.findViewById(R.id.iv_add_bg).setAlpha(1f);
            addBgView.findViewById(R.id.tv_add_bg).setAlpha(1f);

            addBgView.findViewById(R.id.ll_editBg).setEnabled(false);
            addBgView.findViewById(R.id.iv_edit_bg).setAlpha(0.3f);
            addBgView.findViewById(R.id.tv_edit_bg).setAlpha(0.3f);

            addBgView.findViewById(R.id.ll_delBg).setEnabled(false);
            addBgView.findViewById(R.id.iv_remove_bg).setAlpha(0.3f);
            addBgView.findViewById(R.id.tv_remove_bg).setAlpha(0.3f);
        }else{
        //添加不可用  编辑删除可用
            addBgView.findViewById(R.id.ll_addBg).setEnabled(false);
            addBgView.findViewById(R.id.iv_add_bg).setAlpha(0.3f);
            addBgView.findViewById(R.id.tv_add_bg).setAlpha(0.3f);

            addBgView.findViewById(R.id.ll_editBg).setEnabled(true);
            addBgView.findViewById(R.id.iv_edit_bg).setAlpha(1f);
            addBgView.findViewById(R.id.tv_edit_bg).setAlpha(1f);

            addBgView.findViewById(R.id.ll_delBg).setEnabled(true);
            addBgView.findViewById(R.id.iv_remove_bg).setAlpha(1f);
            addBgView.findViewById(R.id.tv_remove_bg).setAlpha(1f);
        }
    }

    private void removeBgView() {
        // This removes the panel only while it is attached, so repeated calls do nothing.
        if (addBgView != null && addBgView.isAttachedToWindow()) {
            binding.fl.removeView(addBgView);
        }
    }

    private void addBgView() {
        // This acts as a toggle: a detached panel is placed and wired, and an attached one is
        // removed.
        if (addBgView != null && ! addBgView.isAttachedToWindow()) {
            int[] loc = new int[2];
            binding.menu.getLocationOnScreen(loc);
            int menuViewY = loc[1];
            int menuViewX = loc[0];
            binding.menu.getLlBg().getLocationOnScreen(loc);
            int contentViewY = loc[1];

            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin uses the menu's on-screen X, not its X inside its parent. For
            // example, a menu at x=0 that is 120 wide gives a margin of 120.
            layoutParams.leftMargin = menuViewX + binding.menu.getWidth();
            // The panel's top is the offset of the menu's background row inside the menu plus the
            // menu's own Y. For example, menu on screen at y=200, row at y=260 and menu Y 150 give
            // 60 + 150 = 210.
            layoutParams.topMargin = (int) (contentViewY - menuViewY + binding.menu.getY());
            binding.fl.addView(addBgView, layoutParams);
            addBgView.findViewById(R.id.ll_addBg).setOnClickListener(view -> {
                //打开相册
                binding.menu.getFlMenu().performClick();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                // The generic image type is narrowed to JPEG and PNG through the MIME-type extra.
                intent.putExtra(Intent.EXTRA_MIME_TYPES,
                        new String[]{"image/jpeg", "image/png"});
                // Request code 300 must match the code checked where the picked image is handled.
                activity.startActivityForResult(intent, 300);
            });
            addBgView.findViewById(R.id.ll_editBg).setOnClickListener(view -> {
                bgModel.set(0);
                binding.menu.getFlMenu().performClick();
                // The backup is taken before edit mode changes the background.
                SmartWheelConfig.getInstance().backUpBg();
                enterBgEditStatus();
            });
            addBgView.findViewById(R.id.ll_delBg).setOnClickListener(view -> {

                CommonTwoBtnPop commonTwoBtnPop = new CommonTwoBtnPop(activity);
                commonTwoBtnPop.setContext(Static.CONTEXT.getString(R.string.del_bg_warn));
                commonTwoBtnPop.setItemClickListener(new CommonTwoBtnPop.ItemClickListener() {
                    @Override
                    public void noClick() {

                    }

                    @Override
                    public void yesCLick() {
                        //删除底图
                        SmartWheelConfig.getInstance().setBackground_image(null);
                        // Refreshed so "add" becomes usable again once the image is cleared.
                        initAddBgViewStatus();
                    }
                });
                commonTwoBtnPop.show();
            });
            initAddBgViewStatus();
        }else if (addBgView!=null&&addBgView.isAttachedToWindow()){
            binding.fl.removeView(addBgView);
        }
    }
}
