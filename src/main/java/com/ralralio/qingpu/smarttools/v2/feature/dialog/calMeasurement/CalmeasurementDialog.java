/*
 * Calculator-style dialog at the top of the screen that combines two entered values, one from a
 * wheel editor and one from a text editor, under an operator picked in a symbol view. A custom
 * keyboard is inflated into the dialog root on every show and slides in when either editor gains
 * focus. Both editors report completion here, and the dialog passes their latest states together
 * to the view model.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCalmeasurementBinding;
import com.ralralio.qingpu.smarttools.databinding.LayoutKeyboardBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.ralralio.qingpu.smarttools.v2.model.CalPathData;
import com.ralralio.qingpu.smarttools.v2.view.pre_edit_view.ViewCompleteListener;
import com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView.EditFoucsListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_calmeasurement)
public final class CalmeasurementDialog extends BaseDialog<CalmeasurementViewModel, DlgCalmeasurementBinding> {

    @Inject
    public CalmeasurementDialog(RxAppCompatActivity activity, CalmeasurementViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                , viewModel);
    }

    /**
     * Latest completion state from each editor; only the pair decides whether calculation is
     * enabled.
     */
    private boolean editViewComplete = false;
    private boolean editWheelComplete = false;

    @AfterViews
    void afterViews() {
        // The animations are loaded here, so showKeyBoard must not run before the views are set
        // up.
        inAnim = AnimationUtils.loadAnimation(context, R.anim.picker_trans_in);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.picker_trans_out);
        binding.editWheelView.setEditFoucsListener(new EditFoucsListener() {
            @Override
            public void show(boolean isShow) {
                // Opens the keyboard only while it is hidden, so moving focus between editors does
                // not restart the slide-in.
                if (isShow && keyboardBinding.llKeyboard.getVisibility() == View.GONE) {
                    showKeyBoard(true);
                }
                Log.v("showEdit", "1" + isShow);
            }
        });
        binding.editTv.setEditFoucsListener(new com.ralralio.qingpu.smarttools.v2.view.pre_edit_view.EditFoucsListener() {
            @Override
            public void show(boolean isShow) {
                if (isShow && keyboardBinding.llKeyboard.getVisibility() == View.GONE) {
                    showKeyBoard(true);
                }
                Log.v("showEdit", "2" + isShow);
            }
        });
        binding.editTv.setViewCompleteListener(new ViewCompleteListener() {
            @Override
            public void complete(boolean complete) {
                editViewComplete = complete;
                viewModel.complete(editViewComplete, editWheelComplete);
            }
        });
        binding.editWheelView.setViewCompleteListener(new com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView.ViewCompleteListener() {
            @Override
            public void complete(boolean complete) {
                editWheelComplete = complete;
                viewModel.complete(editViewComplete, editWheelComplete);
            }
        });
    }

    public void setData(List<CalPathData> list) {
        viewModel.setData(list);
    }

    @Override
    public void show() {
        // The keyboard is added after super.show(), then the editors and result are reset, so each
        // opening starts with a hidden keyboard, an empty result and both flags off.
        super.show();
        addView();
        binding.symbolView.init();
        binding.editTv.init();
        viewModel.calValue.set("");
        viewModel.init();
    }

    protected LayoutKeyboardBinding keyboardBinding;
    private Animation inAnim, outAnim;

    public void addView() {
        // Built as FrameLayout parameters so the cast below can set bottom gravity, pinning the
        // keyboard full-width to the bottom of the root.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((FrameLayout.LayoutParams) params).gravity = Gravity.BOTTOM;
        // Removes the keyboard from the previous show, so repeated openings do not stack several
        // keyboards in the root.
        if (keyboardBinding != null) {
            rootView.removeView(keyboardBinding.getRoot());
        }
        // Inflated with attach set to true, so it joins rootView at once; binding the view model
        // connects its key commands to the keys.
        keyboardBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_keyboard, rootView, true);
        keyboardBinding.llKeyboard.setLayoutParams(params);
        keyboardBinding.llKeyboard.setVisibility(View.GONE);
        keyboardBinding.setViewModel(viewModel);
    }

    public void showKeyBoard(boolean show) {
        if (show) {
            // Made visible at once, so the slide-in shows from its first frame.
            keyboardBinding.llKeyboard.setVisibility(View.VISIBLE);
            keyboardBinding.llKeyboard.setAnimation(inAnim);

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
            inAnim.start();
        } else {
            keyboardBinding.llKeyboard.setAnimation(outAnim);
            outAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding waits for the slide-out to end, so the keyboard stays on screen while
                    // it animates away.
                    keyboardBinding.llKeyboard.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            outAnim.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard without animation; keyboardBinding is only set once show has run, so
        // dismiss relies on an earlier show.
        keyboardBinding.llKeyboard.setVisibility(View.GONE);
    }
}
