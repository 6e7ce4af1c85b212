/*
 * Per-item view model for saved items. The constructor picks the background, device badge and
 * thumbnail from the item's type, its device type and a stored AR flag. Long presses and taps
 * become Messenger broadcasts on SHOW_DEL, GO_IMAGE, GO_PAINT_ROUTE_ACT and CANCEL_COLLECTION.
 * showDel switches delete mode on or off, toggling the delete control and playing scale-in or
 * scale-out animations on the content view. isLongClick is shared between the commands and
 * showDel, so a tap made in delete mode leaves that mode instead of opening the item.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.manage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemManageBinding;

import library.messenger.Messenger;
import library.model.BaseStructureModel;
import library.model.FileType;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class ManageItemViewModel extends BViewModel<ItemManageBinding> {
    public ObservableField<BaseStructureModel> data = new ObservableField<>();
    public ObservableField<Drawable> bg = new ObservableField<>();
    public ObservableField<Drawable> deviceType = new ObservableField<>();
    public ObservableField<Drawable> thumbImage = new ObservableField<>();
    /**
     * Starts hidden; only showDel changes it.
     */
    public ObservableInt showDel = new ObservableInt(View.GONE);

    AnimationSet animationSet;
    ObjectAnimator scaleMinX, scaleMinY, rotateAnimator, scaleMaxX, scaleMaxY;
    AnimatorSet animatorSetsuofang = new AnimatorSet();

    public ManageItemViewModel() {
    }

    /**
     * The item and its type must be non-null, because the type is compared with the name of
     * FileType.picture.
     */
    public ManageItemViewModel(BaseStructureModel item) {
        data.set(item);
        if (item.getType().equals(FileType.picture.name().toString())) {
            bg.set(Static.CONTEXT.getDrawable(R.drawable.common_black));
        } else {
            bg.set(Static.CONTEXT.getDrawable(R.drawable.collect_bg));
        }
        // Device type 2 gets the miletus badge; type 1 and every other value get the cubit badge.
        if (item.getDevicetType() == 1) {
            deviceType.set(Static.CONTEXT.getDrawable(R.drawable.cubit_normal));
        } else if (item.getDevicetType() == 2) {
            deviceType.set(Static.CONTEXT.getDrawable(R.drawable.miletus_normal));
        } else {
            deviceType.set(Static.CONTEXT.getDrawable(R.drawable.cubit_normal));
        }

        // When AR support is stored as true, device-type 1 items show a fixed AR image. Every
        // other case decodes the stored thumb_image bytes into a bitmap.
        if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false) && item.getDevicetType() == 1) {
            thumbImage.set(Static.CONTEXT.getDrawable(R.drawable.ar_bg));
        } else {
            thumbImage.set(new BitmapDrawable(ImageUtils.byteToBitmap(data.get().getThumb_image())));
        }
    }

    /**
     * Builds animators on binding.llContent, so binding must already be set; showDel checks this
     * before calling. The scale animators shrink from 1 to 0.8 or grow back over 300 ms, and the
     * rotation swings between -2 and 2 degrees every 100 ms, reversing indefinitely until
     * cancelled.
     */
    private void init() {

        if (scaleMaxX == null) {
            scaleMinX = ObjectAnimator.ofFloat(binding.llContent, "scaleX", 1f, 0.8f);
            scaleMinX.setDuration(300);
            scaleMinX.setInterpolator(new DecelerateInterpolator());
        }
        if (scaleMinY == null) {
            scaleMinY = ObjectAnimator.ofFloat(binding.llContent, "scaleY", 1f, 0.8f);
            scaleMinY.setDuration(300);
            scaleMinY.setInterpolator(new DecelerateInterpolator());
        }
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(binding.llContent, "rotation", -2f, 2f);
            rotateAnimator.setDuration(100);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
        }
        if (scaleMaxX == null) {
            scaleMaxX = ObjectAnimator.ofFloat(binding.llContent, "scaleX", 0.8f, 1f);
            scaleMaxX.setDuration(300);
            scaleMaxX.setInterpolator(new DecelerateInterpolator());
        }
        if (scaleMaxY == null) {
            scaleMaxY = ObjectAnimator.ofFloat(binding.llContent, "scaleY", 0.8f, 1f);
            scaleMaxY.setDuration(300);
            scaleMaxY.setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * True while the item is in delete mode. Set by showDelLayout and showDel, and read by
     * hideDelLayout to decide whether a tap leaves delete mode or opens the item.
     */
    private boolean isLongClick = false;

    /**
     * Only the first long press broadcasts true on SHOW_DEL; further long presses while already in
     * delete mode send nothing.
     */
    public ReplyCommand showDelLayout = new ReplyCommand<>(() -> {
        if (!isLongClick) {
            isLongClick = true;
            Messenger.getDefault().send(true, "SHOW_DEL");
        }
    });

    /**
     * In delete mode, a tap clears the flag and broadcasts false on SHOW_DEL. Otherwise a picture
     * sends just its id on GO_IMAGE, and every other type sends the whole model on
     * GO_PAINT_ROUTE_ACT.
     */
    public ReplyCommand hideDelLayout = new ReplyCommand<>(() -> {
        if (isLongClick) {
            isLongClick = false;
            Messenger.getDefault().send(false, "SHOW_DEL");
        } else {
            String id = data.get().getId();
            if (data.get().getType().equals(FileType.picture.name().toString())) {
                Messenger.getDefault().send(data.get().getId(), "GO_IMAGE");
            } else {
                Messenger.getDefault().send(data.get(), "GO_PAINT_ROUTE_ACT");
            }


        }
    });

    /**
     * Sends the whole model, not only its id, on CANCEL_COLLECTION.
     */
    public ReplyCommand delProject = new ReplyCommand<>(() -> {
        Messenger.getDefault().send(data.get(), "CANCEL_COLLECTION");
    });


    /**
     * Does nothing until the item has a binding whose content view exists, so calls made before
     * binding are dropped.
     */
    public void showDel(boolean isShow) {
        if (binding == null) {
            return;
        }
        if (binding.llContent == null) {
            return;
        }
        init();
        if (isShow) {
            isLongClick = true;
            showDel.set(View.VISIBLE);
            // The loaded animation is kept so that the hide branch can cancel it.
            animationSet = (AnimationSet) AnimationUtils.loadAnimation(Static.CONTEXT, R.anim.collect_scale__in);
            binding.llContent.startAnimation(animationSet);
            animationSet.start();

        } else {
            isLongClick = false;
            // Hiding only takes effect while a show animation is held. A second hide, or a hide
            // with no earlier show, leaves the delete control's visibility unchanged but still
            // clears isLongClick.
            if (animationSet != null) {
                animationSet.cancel();
                showDel.set(View.GONE);
                animationSet = (AnimationSet) AnimationUtils.loadAnimation(Static.CONTEXT, R.anim.collect_scale__out);
                binding.llContent.startAnimation(animationSet);
                animationSet.start();
                // Cleared so that a later hide with no new show does nothing.
                animationSet = null;
            }


        }
    }

}
