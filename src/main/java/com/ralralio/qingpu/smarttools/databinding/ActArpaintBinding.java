/*
 * Declares the view handles and the view-model slot for the act_arpaint layout, and leaves
 * setViewModel and the binding logic to a concrete subclass. Every view field is final and is
 * assigned once, in the constructor, from views the subclass locates. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.act_arpaint. They use
 * DataBindingUtil's default component when none is passed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel;
import com.ralralio.qingpu.smarttools.v2.view.ArCubitScanView;
import com.ralralio.qingpu.smarttools.v2.view.Hand;

import library.view.BaseTextView;

import v2.weight.bitmapScrollPicker.BitmapScrollPicker;

public abstract class ActArpaintBinding extends ViewDataBinding {

    @NonNull
    public final ArCubitScanView arScanView;

    @NonNull
    public final RelativeLayout flContent;

    @NonNull
    public final Hand hand;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final BitmapScrollPicker ivPicker;

    @NonNull
    public final ImageView ivTopBack;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutFragment;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final RecyclerView listBg;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout measureTipTop;

    @NonNull
    public final LinearLayout palette;

    @NonNull
    public final RelativeLayout rlBtnTop;

    @NonNull
    public final RelativeLayout rlSelBg;

    @NonNull
    public final ImageView tvMark;

    @NonNull
    public final BaseTextView tvOk;

    @NonNull
    public final BaseTextView tvScan;

    @NonNull
    public final ImageView tvTopDone;

    /**
     * Holds the model most recently given to the subclass's setViewModel and is returned by
     * getViewModel. It is null until a model is set.
     */
    @Bindable
    protected ArpaintViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * It has to match the highest local id the subclass uses, plus one.
     */
    protected ActArpaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ArCubitScanView arScanView
        , RelativeLayout flContent
        , Hand hand
        , ImageView ivBack
        , BitmapScrollPicker ivPicker
        , ImageView ivTopBack
        , FrameLayout layoutBottom
        , RelativeLayout layoutFragment
        , RelativeLayout layoutTop
        , RecyclerView listBg
        , LinearLayout llTop
        , RelativeLayout measureTipTop
        , LinearLayout palette
        , RelativeLayout rlBtnTop
        , RelativeLayout rlSelBg
        , ImageView tvMark
        , BaseTextView tvOk
        , BaseTextView tvScan
        , ImageView tvTopDone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arScanView = arScanView;
        this.flContent = flContent;
        this.hand = hand;
        this.ivBack = ivBack;
        this.ivPicker = ivPicker;
        this.ivTopBack = ivTopBack;
        this.layoutBottom = layoutBottom;
        this.layoutFragment = layoutFragment;
        this.layoutTop = layoutTop;
        this.listBg = listBg;
        this.llTop = llTop;
        this.measureTipTop = measureTipTop;
        this.palette = palette;
        this.rlBtnTop = rlBtnTop;
        this.rlSelBg = rlSelBg;
        this.tvMark = tvMark;
        this.tvOk = tvOk;
        this.tvScan = tvScan;
        this.tvTopDone = tvTopDone;
    }
    public abstract void setViewModel(@Nullable ArpaintViewModel viewModel);
    @Nullable
    public ArpaintViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActArpaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only to resolve the layout parameters of the
        // inflated root. The caller must then add the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActArpaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActArpaintBinding>inflateInternal(inflater, R.layout.act_arpaint, root, attachToRoot, component);
    }
    @NonNull
    public static ActArpaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActArpaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout parameters declared on the layout's root element are
        // not applied until the view is added somewhere.
        return ViewDataBinding.<ActArpaintBinding>inflateInternal(inflater, R.layout.act_arpaint, null, false, component);
    }
    public static ActArpaintBinding bind(@NonNull View view) {
        // view is expected to be the root of an already inflated act_arpaint layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActArpaintBinding bind(@NonNull View view, Object component) {
        return (ActArpaintBinding)bind(component, view, R.layout.act_arpaint);
    }
}
