/*
 * Backs one library item. Its commands send the item model over the default Messenger under string
 * tokens (edit, operate, open, view in AR, review, remove). A long press and a later click share
 * the isLongClick flag to enter and leave delete mode. showDel applies that mode to this item's
 * view by toggling the delete controls and playing the matching XML scale animation on llContent,
 * and it does nothing until the binding exists.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.library;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemObjectBinding;

import java.util.HashMap;
import java.util.Map;

import library.messenger.Messenger;
import library.model.BaseStructureModel;
import library.model.FileType;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.TrackEvent;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class ObjectItemViewModel extends BViewModel<ItemObjectBinding> {
    /**
     * The model that every command sends or inspects.
     */
    public ObservableField<BaseStructureModel> data = new ObservableField<>();

    public ObservableField<Drawable> bg = new ObservableField<>();
    public ObservableField<Drawable> deviceType = new ObservableField<>();
    public ObservableInt showDel = new ObservableInt(View.GONE);
    /**
     * INVISIBLE keeps the button's layout space, unlike GONE.
     */
    public ObservableInt showViewAr = new ObservableInt(View.VISIBLE);
    AnimationSet animationSet;
    AnimatorSet animatorSetsuofang = new AnimatorSet();
    ObjectAnimator rotationAnimator, scaleMinX, scaleMinY, scaleMaxX, scaleMaxY;
    /**
     * True while delete mode is on. showDelLayout, hideDelLayout and showDel all set it, so one
     * tap either leaves delete mode or opens the item.
     */
    private boolean isLongClick = false;

    public ReplyCommand editObject = new ReplyCommand(() -> Messenger.getDefault().send(data.get(), "EDIT_WIDGET"));
    public ReplyCommand itemOperate = new ReplyCommand(() -> Messenger.getDefault().send(data.get(), "WIDGET_OPERATE"));

    /**
     * Picture items send the model with GO_IMAGE. Other types send the data field itself, so
     * listeners on GO_PAINT_ROUTE_ACT receive an ObservableField.
     */
    public ReplyCommand goPaintRouteAct = new ReplyCommand(() -> {
        data.get().getId();
        if (data.get().getType().equals(FileType.picture.name().toString())) {
            Messenger.getDefault().send(data.get(), "GO_IMAGE");
        } else {
            Messenger.getDefault().send(data, "GO_PAINT_ROUTE_ACT");
        }

    });

    /**
     * Only the first long press broadcasts OBJECT_SHOW_DEL true. Further long presses in delete
     * mode send nothing until the flag is cleared.
     */
    public ReplyCommand showDelLayout = new ReplyCommand(() -> {
        if (!isLongClick) {
            isLongClick = true;
            Messenger.getDefault().send(true, "OBJECT_SHOW_DEL");
        }

    });


    public ReplyCommand viewInAr = new ReplyCommand(() -> {
        Map map = new HashMap();
        map.put("clickViewInAR", "NULL");
        TrackEvent.EVENT_TRACK("Library Tab Events", map);
        Messenger.getDefault().send(data.get(), "VIEW_IN_AR");
    });

    /**
     * A tap in delete mode leaves it and broadcasts false. Otherwise only picture and widget items
     * are tracked and sent with REVIEW_OBJECT, and taps on other types are ignored.
     */
    public ReplyCommand hideDelLayout = new ReplyCommand(() -> {
        if (isLongClick) {
            isLongClick = false;
            Messenger.getDefault().send(false, "OBJECT_SHOW_DEL");
        } else {
            if (data.get().getType().equals(FileType.picture.name().toString()) || data.get().getType().equals(FileType.widget.name())) {
                Map map = new HashMap();
                map.put("clickObject", data.get().getName());
                TrackEvent.EVENT_TRACK("Library Tab Events", map);
                Messenger.getDefault().send(data.get(), "REVIEW_OBJECT");
            }
        }


    });


    public ReplyCommand delObj = new ReplyCommand(() -> {
        Messenger.getDefault().send(data.get(), "CANCEL_COLLECTION");
    });

    /**
     * The AR preference defaults to false, so the view-in-AR button is hidden unless that
     * preference was stored as true. The index argument isn't kept.
     */
    public ObjectItemViewModel(BaseStructureModel mObjectModel, int index) {
        this.mObjectModel = mObjectModel;
        data.set(mObjectModel);
        if (!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
            showViewAr.set(View.INVISIBLE);
        }
    }


    /**
     * Picture items get a black background and all other types get collect_bg. showViewAr stays
     * VISIBLE with this constructor.
     */
    public ObjectItemViewModel(BaseStructureModel model) {
        data.set(model);
        if (model.getType().equals(FileType.picture.name().toString())) {
            bg.set(Static.CONTEXT.getDrawable(R.drawable.common_black));
        } else {
            bg.set(Static.CONTEXT.getDrawable(R.drawable.collect_bg));
        }
    }

    /**
     * Leaves data empty, so it must be set before any command that reads the model runs.
     */
    public ObjectItemViewModel() {
    }

    /**
     * Creates the scale and rotation animators on llContent once and reuses them. It needs the
     * binding, so it is called only from showDel after that method's null check. For example, each
     * scale runs between 1.0 and 0.4 over 300 ms, and the rotation swings between -2 and 2 degrees
     * every 100 ms, reversing without end.
     */
    private void init() {
        if (scaleMaxX == null) {
            scaleMinX = ObjectAnimator.ofFloat(binding.llContent, "scaleX", 1.0F, 0.4F);
            scaleMinX.setDuration(300);
            scaleMinX.setInterpolator(new DecelerateInterpolator());
        }

        if (scaleMinY == null) {
            scaleMinY = ObjectAnimator.ofFloat(binding.llContent, "scaleY", 1.0F, 0.4F);
            scaleMinY.setDuration(300);
            scaleMinY.setInterpolator(new DecelerateInterpolator());
        }

        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.llContent, "rotation", -2.0F, 2.0F);
            rotationAnimator.setDuration(100);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
            rotationAnimator.setInterpolator(new LinearInterpolator());
        }

        if (scaleMaxX == null) {
            scaleMaxX = ObjectAnimator.ofFloat(binding.llContent, "scaleX", 0.4F, 1.0F);
            scaleMaxX.setDuration(300);
            scaleMaxX.setInterpolator(new DecelerateInterpolator());
        }

        if (scaleMaxY == null) {
            scaleMaxY = ObjectAnimator.ofFloat(binding.llContent, "scaleY", 0.4F, 1.0F);
            scaleMaxY.setDuration(300);
            scaleMaxY.setInterpolator(new DecelerateInterpolator());
        }


    }

    public void showDel(boolean isShow) {
        // Items whose view isn't bound yet are skipped.
        if(binding==null||binding.llContent==null){
            return;
        }
        init();
        if (isShow) {
            // Setting the flag here keeps the next tap on this item as "leave delete mode" even
            // when the mode was turned on by a broadcast.
            isLongClick = true;
            showDel.set(View.VISIBLE);
            animationSet = (AnimationSet) AnimationUtils.loadAnimation(Static.CONTEXT, R.anim.collect_scale__in);
            binding.llContent.startAnimation(animationSet);
            animationSet.start();
        } else {
            isLongClick = false;
            // Hiding only animates if this object started a show animation earlier. Otherwise just
            // the flag is cleared and showDel keeps its current value.
            if (animationSet != null) {
                animationSet.cancel();
                showDel.set(View.GONE);
                animationSet = (AnimationSet) AnimationUtils.loadAnimation(Static.CONTEXT, R.anim.collect_scale__out);
                binding.llContent.startAnimation(animationSet);
                animationSet.start();
                // Clearing the reference makes a repeated hide a no-op and makes the next show
                // load a fresh animation.
                animationSet = null;
            }
        }
    }

    /**
     * Assigned only by the two-argument constructor.
     */
    private BaseStructureModel mObjectModel;
}
