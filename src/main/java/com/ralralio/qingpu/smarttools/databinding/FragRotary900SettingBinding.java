/*
 * Declares the typed view references for the frag_rotary900_setting layout and the static entry
 * points that produce them. The inflate overloads create the layout's views and return the binding
 * object made for them, while the bind overloads wrap views that already exist. Overloads without
 * a binding component fill it in from DataBindingUtil.getDefaultComponent(). The abstract class
 * only stores the view references given to its constructor; a concrete subclass supplies them
 * after mapping the view tree.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class FragRotary900SettingBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned exactly once in the constructor, so it refers to the same
     * view for the whole life of the binding.
     */
    @NonNull
    public final ConstraintLayout cl10Min;

    @NonNull
    public final ConstraintLayout cl1Min;

    @NonNull
    public final ConstraintLayout cl5Min;

    @NonNull
    public final ConstraintLayout clEquipmentRing;

    @NonNull
    public final ConstraintLayout clEquipmentVibrate;

    @NonNull
    public final ImageView iv10MinCheck;

    @NonNull
    public final ImageView iv1MinCheck;

    @NonNull
    public final ImageView iv5MinCheck;

    @NonNull
    public final ImageView ivAutoQueryInterval;

    @NonNull
    public final ImageView ivEquipmentRingCheck;

    @NonNull
    public final ImageView ivEquipmentVibrateCheck;

    @NonNull
    public final ImageView ivRingCheck;

    @NonNull
    public final ImageView ivVibrateCheck;

    @NonNull
    public final ConstraintLayout lcOperateRing;

    @NonNull
    public final ConstraintLayout lcOperateVibrate;

    @NonNull
    public final LinearLayout llAutoQueryInterrval;

    @NonNull
    public final LinearLayout llEquipment;

    @NonNull
    public final LinearLayout llEquipmentRing;

    @NonNull
    public final LinearLayout llOperate;

    @NonNull
    public final LinearLayout llOperateRing;

    @NonNull
    public final Switch switchEquipment;

    @NonNull
    public final Switch switchOperate;

    @NonNull
    public final Switch switchShake;

    @NonNull
    public final BaseTextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final BaseTextView tvEquipmentRing;

    @NonNull
    public final BaseTextView tvEquipmentRingFlag;

    @NonNull
    public final BaseTextView tvOperateRing;

    @NonNull
    public final BaseTextView tvOperateRingFlag;

    /**
     * The subclass passes each view already cast to the declared type, in this parameter order. A
     * change in parameter order must be mirrored in the subclass call, or views of the same type
     * end up in the wrong field without any error.
     */
    protected FragRotary900SettingBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, @NonNull ConstraintLayout cl10Min, @NonNull ConstraintLayout cl1Min,
        @NonNull ConstraintLayout cl5Min, @NonNull ConstraintLayout clEquipmentRing,
        @NonNull ConstraintLayout clEquipmentVibrate, @NonNull ImageView iv10MinCheck,
        @NonNull ImageView iv1MinCheck, @NonNull ImageView iv5MinCheck,
        @NonNull ImageView ivAutoQueryInterval, @NonNull ImageView ivEquipmentRingCheck,
        @NonNull ImageView ivEquipmentVibrateCheck, @NonNull ImageView ivRingCheck,
        @NonNull ImageView ivVibrateCheck, @NonNull ConstraintLayout lcOperateRing,
        @NonNull ConstraintLayout lcOperateVibrate, @NonNull LinearLayout llAutoQueryInterrval,
        @NonNull LinearLayout llEquipment, @NonNull LinearLayout llEquipmentRing,
        @NonNull LinearLayout llOperate, @NonNull LinearLayout llOperateRing,
        @NonNull Switch switchEquipment, @NonNull Switch switchOperate, @NonNull Switch switchShake,
        @NonNull BaseTextView title, @NonNull Toolbar toolbar,
        @NonNull BaseTextView tvEquipmentRing, @NonNull BaseTextView tvEquipmentRingFlag,
        @NonNull BaseTextView tvOperateRing, @NonNull BaseTextView tvOperateRingFlag) {
        // localFieldCount sizes the base class's table of observed fields; the concrete subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cl10Min = cl10Min;
        this.cl1Min = cl1Min;
        this.cl5Min = cl5Min;
        this.clEquipmentRing = clEquipmentRing;
        this.clEquipmentVibrate = clEquipmentVibrate;
        this.iv10MinCheck = iv10MinCheck;
        this.iv1MinCheck = iv1MinCheck;
        this.iv5MinCheck = iv5MinCheck;
        this.ivAutoQueryInterval = ivAutoQueryInterval;
        this.ivEquipmentRingCheck = ivEquipmentRingCheck;
        this.ivEquipmentVibrateCheck = ivEquipmentVibrateCheck;
        this.ivRingCheck = ivRingCheck;
        this.ivVibrateCheck = ivVibrateCheck;
        this.lcOperateRing = lcOperateRing;
        this.lcOperateVibrate = lcOperateVibrate;
        this.llAutoQueryInterrval = llAutoQueryInterrval;
        this.llEquipment = llEquipment;
        this.llEquipmentRing = llEquipmentRing;
        this.llOperate = llOperate;
        this.llOperateRing = llOperateRing;
        this.switchEquipment = switchEquipment;
        this.switchOperate = switchOperate;
        this.switchShake = switchShake;
        this.title = title;
        this.toolbar = toolbar;
        this.tvEquipmentRing = tvEquipmentRing;
        this.tvEquipmentRingFlag = tvEquipmentRingFlag;
        this.tvOperateRing = tvOperateRing;
        this.tvOperateRingFlag = tvOperateRingFlag;
    }

    /**
     * Delegates to the four-argument overload with the default component; attachToRoot decides
     * whether the inflated root is added to root or only uses it for layout parameters.
     */
    @NonNull
    public static FragRotary900SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static FragRotary900SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the one-argument inflate but with an explicit component; passes a null parent and
     * attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static FragRotary900SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragRotary900SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_rotary900_setting, null, false, bindingComponent);
    }
    /**
     * All inflate overloads end here. The result of inflateInternal is cast to this abstract type,
     * though the object returned is the concrete subclass.
     */
    @NonNull
    @Deprecated
    public static FragRotary900SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragRotary900SettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_rotary900_setting, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing view, which is expected to be the root of frag_rotary900_setting, using
     * the default component.
     */
    @NonNull
    public static FragRotary900SettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragRotary900SettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base bind method check that the view belongs to this layout
        // before the binding is created.
        return (FragRotary900SettingBinding)bind(bindingComponent, view, R.layout.frag_rotary900_setting);
    }
}
