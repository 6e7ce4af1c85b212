/*
 * Declares the abstract binding for the act_paint layout. It holds one public final reference per
 * exposed view, two bindings for included layouts (setting and titleLayout), and the bindable
 * PaintViewModel. Every static inflate and bind method funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind with R.layout.act_paint. Each casts
 * the result to this type, so the object returned is a concrete subclass that passes the views to
 * the constructor and implements setViewModel. Callers reach views through these fields instead of
 * looking them up, and read the current model through getViewModel.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

/**
 * Each field is filled once by the constructor and never reassigned, so a reference stays the same
 * object for the life of the binding.
 */
public abstract class ActPaintBinding extends ViewDataBinding{
    /**
     * The NonNull annotations are a promise the constructor does not check; each field holds
     * exactly what the subclass passed in.
     */
    @NonNull
    public final library.view.BaseTextView angle;
    @NonNull
    public final library.view.BaseTextView changeMarkStyleTv;
    /**
     * circleMarkView and circleMarkViewChange share the MarkView type with the square, star,
     * pentagon and triangle pairs. That gives ten constructor arguments of one type, so a swapped
     * order would still compile yet wire the wrong view.
     */
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView circleMarkView;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView circleMarkViewChange;
    /**
     * The CardView fields cvExport, cvGuide, cvLineBreak, cvMark, cvSelectMark and cvStart also
     * share one type. Argument order alone ties each one to its view.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvExport;
    @NonNull
    public final androidx.cardview.widget.CardView cvGuide;
    @NonNull
    public final androidx.cardview.widget.CardView cvLineBreak;
    @NonNull
    public final androidx.cardview.widget.CardView cvMark;
    /**
     * cvPaint is a SmartWheelRenderView, not a CardView like the other cv fields, despite the
     * shared prefix.
     */
    @NonNull
    public final library.view.SmartWheelRenderView cvPaint;
    @NonNull
    public final androidx.cardview.widget.CardView cvSelectMark;
    @NonNull
    public final androidx.cardview.widget.CardView cvStart;
    /**
     * Many fields here are LinearLayout, FrameLayout or ImageView, so the type checker cannot tell
     * them apart in the constructor call either.
     */
    @NonNull
    public final android.widget.LinearLayout distanceBg;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.widget.FrameLayout flCvpaint;
    @NonNull
    public final android.widget.ImageView ivAdjustAdd;
    @NonNull
    public final android.widget.ImageView ivBgComplete;
    @NonNull
    public final android.widget.ImageView ivBgDel;
    @NonNull
    public final android.widget.ImageView ivBgRotate;
    @NonNull
    public final android.widget.ImageView ivDeviceType;
    @NonNull
    public final android.widget.ImageView ivExport;
    @NonNull
    public final android.widget.ImageView ivGuide;
    @NonNull
    public final android.widget.ImageView ivLineBreak;
    @NonNull
    public final android.widget.ImageView ivLineBreakComplete;
    @NonNull
    public final android.widget.ImageView ivLineBreakDel;
    @NonNull
    public final android.widget.ImageView ivMark;
    /**
     * ivMarkAdd is the only image field typed MaskImageView; every other iv field, and test and
     * text, is a plain ImageView.
     */
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MaskImageView ivMarkAdd;
    @NonNull
    public final android.widget.ImageView ivMarkEditComplete;
    @NonNull
    public final android.widget.ImageView ivMarkEditDel;
    @NonNull
    public final android.widget.ImageView ivSelectMark;
    @NonNull
    public final android.widget.ImageView ivShrink;
    @NonNull
    public final android.widget.ImageView ivStart;
    @NonNull
    public final com.google.android.material.navigation.NavigationView leftDrawer;
    /**
     * lineBreakPanel is typed as a plain View, so callers get only View methods on it unless they
     * cast.
     */
    @NonNull
    public final android.view.View lineBreakPanel;
    @NonNull
    public final android.widget.FrameLayout lineBreakStyleBoldDot;
    @NonNull
    public final android.widget.FrameLayout lineBreakStyleDot;
    @NonNull
    public final android.widget.FrameLayout lineBreakStyleLine;
    @NonNull
    public final android.widget.RelativeLayout llBottom;
    @NonNull
    public final android.widget.LinearLayout llChangeMarkStyle;
    @NonNull
    public final android.widget.LinearLayout llCompass;
    @NonNull
    public final android.widget.LinearLayout llDistance;
    @NonNull
    public final android.widget.LinearLayout llLineBreakPanel;
    @NonNull
    public final android.widget.LinearLayout llMarkview;
    @NonNull
    public final android.widget.LinearLayout llPlottingScale;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llShrink;
    @NonNull
    public final android.widget.LinearLayout llTvChangeDistance;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.Menu menu;
    @NonNull
    public final android.widget.LinearLayout pdf;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView pentagonMarkView;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView pentagonMarkViewChange;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.RelativeLayout rlLineBreak;
    @NonNull
    public final android.widget.RelativeLayout rlMarkEdit;
    @NonNull
    public final android.widget.RelativeLayout rlPaint;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.CompassView scaleView;
    /**
     * setting and titleLayout are binding objects of included layouts, not views. Their own views
     * are reached through these objects, not through fields of this class.
     */
    @NonNull
    public final com.ralralio.qingpu.smarttools.databinding.CommonSettingBinding setting;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView squareMarkView;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView squareMarkViewChange;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView starMarkView;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView starMarkViewChange;
    @NonNull
    public final android.widget.FrameLayout stopCustomWidget;
    @NonNull
    public final android.widget.ImageView test;
    @NonNull
    public final android.widget.ImageView text;
    @NonNull
    public final com.ralralio.qingpu.smarttools.databinding.PaintTitleBinding titleLayout;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView triangleMarkView;
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.MarkView triangleMarkViewChange;
    @NonNull
    public final library.view.BaseTextView tvAngel;
    @NonNull
    public final library.view.BaseTextView tvArea;
    @NonNull
    public final library.view.BaseTextView tvChangeDistance;
    @NonNull
    public final library.view.BaseTextView tvDegree;
    @NonNull
    public final library.view.BaseTextView tvExport;
    /**
     * tvGps and tvMark are plain TextView; every other tv field is a BaseTextView, so BaseTextView
     * methods are not available on these two without a cast.
     */
    @NonNull
    public final android.widget.TextView tvGps;
    @NonNull
    public final library.view.BaseTextView tvGuide;
    @NonNull
    public final library.view.BaseTextView tvLineBreak;
    @NonNull
    public final android.widget.TextView tvMark;
    @NonNull
    public final library.view.BaseTextView tvMark1;
    @NonNull
    public final library.view.BaseTextView tvPlottingScale;
    @NonNull
    public final library.view.BaseTextView tvSelectMark;
    @NonNull
    public final library.view.BaseTextView tvStart;
    @NonNull
    public final library.view.BaseTextView tvTotlaDistance;
    /**
     * Only this class and its subclasses can write the model, since it is protected. It is null
     * until one of them assigns it.
     */
    @Bindable
    protected com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel mViewModel;

    /**
     * Views arrive in the order the concrete subclass passes them. _localFieldCount goes to
     * ViewDataBinding to size its table of observable slots that the subclass may register.
     */
    protected ActPaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , library.view.BaseTextView angle, library.view.BaseTextView changeMarkStyleTv, com.ralralio.qingpu.smarttools.v2.view.MarkView circleMarkView
        , com.ralralio.qingpu.smarttools.v2.view.MarkView circleMarkViewChange, androidx.cardview.widget.CardView cvExport, androidx.cardview.widget.CardView cvGuide
        , androidx.cardview.widget.CardView cvLineBreak, androidx.cardview.widget.CardView cvMark, library.view.SmartWheelRenderView cvPaint
        , androidx.cardview.widget.CardView cvSelectMark, androidx.cardview.widget.CardView cvStart, android.widget.LinearLayout distanceBg
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.FrameLayout fl, android.widget.FrameLayout flCvpaint
        , android.widget.ImageView ivAdjustAdd, android.widget.ImageView ivBgComplete, android.widget.ImageView ivBgDel
        , android.widget.ImageView ivBgRotate, android.widget.ImageView ivDeviceType, android.widget.ImageView ivExport
        , android.widget.ImageView ivGuide, android.widget.ImageView ivLineBreak, android.widget.ImageView ivLineBreakComplete
        , android.widget.ImageView ivLineBreakDel, android.widget.ImageView ivMark, com.ralralio.qingpu.smarttools.v2.view.MaskImageView ivMarkAdd
        , android.widget.ImageView ivMarkEditComplete, android.widget.ImageView ivMarkEditDel, android.widget.ImageView ivSelectMark
        , android.widget.ImageView ivShrink, android.widget.ImageView ivStart, com.google.android.material.navigation.NavigationView leftDrawer
        , android.view.View lineBreakPanel, android.widget.FrameLayout lineBreakStyleBoldDot, android.widget.FrameLayout lineBreakStyleDot
        , android.widget.FrameLayout lineBreakStyleLine, android.widget.RelativeLayout llBottom, android.widget.LinearLayout llChangeMarkStyle
        , android.widget.LinearLayout llCompass, android.widget.LinearLayout llDistance, android.widget.LinearLayout llLineBreakPanel
        , android.widget.LinearLayout llMarkview, android.widget.LinearLayout llPlottingScale, android.widget.LinearLayout llRoot
        , android.widget.LinearLayout llShrink, android.widget.LinearLayout llTvChangeDistance, com.ralralio.qingpu.smarttools.v2.view.Menu menu
        , android.widget.LinearLayout pdf, com.ralralio.qingpu.smarttools.v2.view.MarkView pentagonMarkView, com.ralralio.qingpu.smarttools.v2.view.MarkView pentagonMarkViewChange
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlContent, android.widget.RelativeLayout rlLineBreak
        , android.widget.RelativeLayout rlMarkEdit, android.widget.RelativeLayout rlPaint, com.ralralio.qingpu.smarttools.v2.view.CompassView scaleView
        , com.ralralio.qingpu.smarttools.databinding.CommonSettingBinding setting, com.ralralio.qingpu.smarttools.v2.view.MarkView squareMarkView, com.ralralio.qingpu.smarttools.v2.view.MarkView squareMarkViewChange
        , com.ralralio.qingpu.smarttools.v2.view.MarkView starMarkView, com.ralralio.qingpu.smarttools.v2.view.MarkView starMarkViewChange, android.widget.FrameLayout stopCustomWidget
        , android.widget.ImageView test, android.widget.ImageView text, com.ralralio.qingpu.smarttools.databinding.PaintTitleBinding titleLayout
        , com.ralralio.qingpu.smarttools.v2.view.MarkView triangleMarkView, com.ralralio.qingpu.smarttools.v2.view.MarkView triangleMarkViewChange, library.view.BaseTextView tvAngel
        , library.view.BaseTextView tvArea, library.view.BaseTextView tvChangeDistance, library.view.BaseTextView tvDegree
        , library.view.BaseTextView tvExport, android.widget.TextView tvGps, library.view.BaseTextView tvGuide
        , library.view.BaseTextView tvLineBreak, android.widget.TextView tvMark, library.view.BaseTextView tvMark1
        , library.view.BaseTextView tvPlottingScale, library.view.BaseTextView tvSelectMark, library.view.BaseTextView tvStart
        , library.view.BaseTextView tvTotlaDistance) {
        // The base constructor runs first as Java requires. After it, each argument is stored as
        // given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.angle = angle;
        this.changeMarkStyleTv = changeMarkStyleTv;
        this.circleMarkView = circleMarkView;
        this.circleMarkViewChange = circleMarkViewChange;
        this.cvExport = cvExport;
        this.cvGuide = cvGuide;
        this.cvLineBreak = cvLineBreak;
        this.cvMark = cvMark;
        this.cvPaint = cvPaint;
        this.cvSelectMark = cvSelectMark;
        this.cvStart = cvStart;
        this.distanceBg = distanceBg;
        this.drawerLayout = drawerLayout;
        this.fl = fl;
        this.flCvpaint = flCvpaint;
        this.ivAdjustAdd = ivAdjustAdd;
        this.ivBgComplete = ivBgComplete;
        this.ivBgDel = ivBgDel;
        this.ivBgRotate = ivBgRotate;
        this.ivDeviceType = ivDeviceType;
        this.ivExport = ivExport;
        this.ivGuide = ivGuide;
        this.ivLineBreak = ivLineBreak;
        this.ivLineBreakComplete = ivLineBreakComplete;
        this.ivLineBreakDel = ivLineBreakDel;
        this.ivMark = ivMark;
        this.ivMarkAdd = ivMarkAdd;
        this.ivMarkEditComplete = ivMarkEditComplete;
        this.ivMarkEditDel = ivMarkEditDel;
        this.ivSelectMark = ivSelectMark;
        this.ivShrink = ivShrink;
        this.ivStart = ivStart;
        this.leftDrawer = leftDrawer;
        this.lineBreakPanel = lineBreakPanel;
        this.lineBreakStyleBoldDot = lineBreakStyleBoldDot;
        this.lineBreakStyleDot = lineBreakStyleDot;
        this.lineBreakStyleLine = lineBreakStyleLine;
        this.llBottom = llBottom;
        this.llChangeMarkStyle = llChangeMarkStyle;
        this.llCompass = llCompass;
        this.llDistance = llDistance;
        this.llLineBreakPanel = llLineBreakPanel;
        this.llMarkview = llMarkview;
        this.llPlottingScale = llPlottingScale;
        this.llRoot = llRoot;
        this.llShrink = llShrink;
        this.llTvChangeDistance = llTvChangeDistance;
        this.menu = menu;
        this.pdf = pdf;
        this.pentagonMarkView = pentagonMarkView;
        this.pentagonMarkViewChange = pentagonMarkViewChange;
        this.recyclerView = recyclerView;
        this.rlContent = rlContent;
        this.rlLineBreak = rlLineBreak;
        this.rlMarkEdit = rlMarkEdit;
        this.rlPaint = rlPaint;
        this.scaleView = scaleView;
        this.setting = setting;
        this.squareMarkView = squareMarkView;
        this.squareMarkViewChange = squareMarkViewChange;
        this.starMarkView = starMarkView;
        this.starMarkViewChange = starMarkViewChange;
        this.stopCustomWidget = stopCustomWidget;
        this.test = test;
        this.text = text;
        this.titleLayout = titleLayout;
        this.triangleMarkView = triangleMarkView;
        this.triangleMarkViewChange = triangleMarkViewChange;
        this.tvAngel = tvAngel;
        this.tvArea = tvArea;
        this.tvChangeDistance = tvChangeDistance;
        this.tvDegree = tvDegree;
        this.tvExport = tvExport;
        this.tvGps = tvGps;
        this.tvGuide = tvGuide;
        this.tvLineBreak = tvLineBreak;
        this.tvMark = tvMark;
        this.tvMark1 = tvMark1;
        this.tvPlottingScale = tvPlottingScale;
        this.tvSelectMark = tvSelectMark;
        this.tvStart = tvStart;
        this.tvTotlaDistance = tvTotlaDistance;
    }
    /**
     * Left to the subclass, which decides how the model is observed and when views are refreshed.
     */
    public abstract void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel viewModel);
    /**
     * Returns the stored model as is; the result is null if no model has been set.
     */
    @Nullable
    public com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default binding component from DataBindingUtil. With attachToRoot true the new
     * views are added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActPaintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant taking an explicit component typed as Object. The cast assumes inflateInternal
     * returns the binding for act_paint.
     */
    @NonNull
    @Deprecated
    public static ActPaintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActPaintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_paint, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static ActPaintBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActPaintBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActPaintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_paint, null, false, component);
    }
    /**
     * Binds an existing view hierarchy, which is expected to be the root of an act_paint layout,
     * using the default component.
     */
    @NonNull
    public static ActPaintBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast to ActPaintBinding relies on the layout id R.layout.act_paint passed to bind.
     */
    @NonNull
    @Deprecated
    public static ActPaintBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActPaintBinding)bind(component, view, R.layout.act_paint);
    }
}
