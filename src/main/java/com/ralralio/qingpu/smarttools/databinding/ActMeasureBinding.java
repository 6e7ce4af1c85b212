/*
 * Declares the measure screen's view fields and its MeasureViewModel variable for layout
 * R.layout.act_measure. Static factories either inflate that layout or bind an existing view to
 * it, and subclasses supply setViewModel and the binding logic.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel;

import v2.weight.horizontalselectedviewlibrary.HorizontalselectedView;

public abstract class ActMeasureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout arViewRl;
    @NonNull
    public final View div;
    @NonNull
    public final RelativeLayout flContent;
    @NonNull
    public final HorizontalselectedView horizontalView;
    @NonNull
    public final TextView ivArHide;
    @NonNull
    public final ImageView ivArLib;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDetected;
    @NonNull
    public final ImageView ivTakePic;
    @NonNull
    public final ImageView ivtext;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final ImageView magnifying;
    @NonNull
    public final RelativeLayout measureTipTop;
    @NonNull
    public final FrameLayout tvContent;
    @NonNull
    public final ImageView tvMark;
    @NonNull
    public final ImageView wallCollimation;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel, which yields null until
     * a view model has been set.
     */
    @Bindable
    protected MeasureViewModel mViewModel;

    protected ActMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout arViewRl, View div, RelativeLayout flContent, HorizontalselectedView horizontalView,
        TextView ivArHide, ImageView ivArLib, ImageView ivBack, ImageView ivDelete, ImageView ivDetected,
        ImageView ivTakePic, ImageView ivtext, LinearLayout llTop, ImageView magnifying,
        RelativeLayout measureTipTop, FrameLayout tvContent, ImageView tvMark, ImageView wallCollimation) {
        // Each view is assigned once from the constructor arguments, and the fields are final, so
        // they cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.arViewRl = arViewRl;
        this.div = div;
        this.flContent = flContent;
        this.horizontalView = horizontalView;
        this.ivArHide = ivArHide;
        this.ivArLib = ivArLib;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivDetected = ivDetected;
        this.ivTakePic = ivTakePic;
        this.ivtext = ivtext;
        this.llTop = llTop;
        this.magnifying = magnifying;
        this.measureTipTop = measureTipTop;
        this.tvContent = tvContent;
        this.tvMark = tvMark;
        this.wallCollimation = wallCollimation;
    }

    public abstract void setViewModel(@Nullable MeasureViewModel viewModel);

    @Nullable
    public MeasureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the component overload with the default binding component.
     */
    @NonNull
    public static ActMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.act_measure into root, attaching it only if
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ActMeasureBinding>inflateInternal(inflater, R.layout.act_measure, root, attachToRoot, component);
    }

    @NonNull
    public static ActMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view to the hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActMeasureBinding>inflateInternal(inflater, R.layout.act_measure, null, false, component);
    }

    public static ActMeasureBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActMeasureBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view as an R.layout.act_measure layout and casts the result to this
        // type.
        return (ActMeasureBinding)bind(component, view, R.layout.act_measure);
    }
}
