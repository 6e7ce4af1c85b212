/*
 * Exposes the views of the act_carta_list layout as public final fields and holds the bindable
 * CartaListVm that a concrete subclass applies to them. An instance comes from one of the static
 * inflate overloads, which inflate the layout, or from bind, which attaches to a view already
 * inflated from it. Every path goes through ViewDataBinding with R.layout.act_carta_list, so the
 * base class builds the matching subclass. The view fields are assigned once in the constructor,
 * and the abstract setVm is the only place the view model is meant to enter.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.activity.cartaList.CartaListVm;
import com.v3.plott.ui.view.AnimatedExpandableListView;

import library.view.BaseTextView;

public abstract class ActCartaListBinding extends ViewDataBinding {
    @Bindable
    protected CartaListVm mVm;
    public final ConstraintLayout clBottom;
    public final CardView clNote;
    public final CardView cvAddPath;
    public final CardView cvExport;
    public final CardView cvMark;
    public final CardView cvStart;
    public final DrawerLayout drawerLayout;
    public final BaseTextView estimator;
    public final ImageView ivAdd;
    public final View ivAddBg;
    public final ImageView ivExport;
    public final ImageView ivMark;
    public final ImageView ivSetting;
    public final ImageView ivStart;
    public final NavigationView leftDrawer;
    public final AnimatedExpandableListView listview;
    /**
     * A nested binding for an included layout rather than a view; the views inside that include
     * are reached through its own fields.
     */
    public final DrawerLayoutBinding setting;
    public final BaseTextView title;
    public final Toolbar toolbar;
    public final BaseTextView tvCurrentMeasurement;
    public final BaseTextView tvCurrentMeasurementTitle;
    public final BaseTextView tvExport;
    public final BaseTextView tvExportHint;
    public final BaseTextView tvMark1;
    public final BaseTextView tvPathTitle;
    public final BaseTextView tvStart;
    /**
     * Receives the views the subclass has already looked up, in this exact parameter order.
     * Several parameters share a type, so swapping two of them compiles but binds the wrong view.
     * _localFieldCount tells the base class how many observable slots the subclass may register
     * listeners in.
     */
    protected ActCartaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBottom, CardView clNote, CardView cvAddPath, CardView cvExport,
        CardView cvMark, CardView cvStart, DrawerLayout drawerLayout, BaseTextView estimator,
        ImageView ivAdd, View ivAddBg, ImageView ivExport, ImageView ivMark, ImageView ivSetting,
        ImageView ivStart, NavigationView leftDrawer, AnimatedExpandableListView listview,
        DrawerLayoutBinding setting, BaseTextView title, Toolbar toolbar,
        BaseTextView tvCurrentMeasurement, BaseTextView tvCurrentMeasurementTitle,
        BaseTextView tvExport, BaseTextView tvExportHint, BaseTextView tvMark1,
        BaseTextView tvPathTitle, BaseTextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clNote = clNote;
        this.cvAddPath = cvAddPath;
        this.cvExport = cvExport;
        this.cvMark = cvMark;
        this.cvStart = cvStart;
        this.drawerLayout = drawerLayout;
        this.estimator = estimator;
        this.ivAdd = ivAdd;
        this.ivAddBg = ivAddBg;
        this.ivExport = ivExport;
        this.ivMark = ivMark;
        this.ivSetting = ivSetting;
        this.ivStart = ivStart;
        this.leftDrawer = leftDrawer;
        this.listview = listview;
        this.setting = setting;
        this.title = title;
        this.toolbar = toolbar;
        this.tvCurrentMeasurement = tvCurrentMeasurement;
        this.tvCurrentMeasurementTitle = tvCurrentMeasurementTitle;
        this.tvExport = tvExport;
        this.tvExportHint = tvExportHint;
        this.tvMark1 = tvMark1;
        this.tvPathTitle = tvPathTitle;
        this.tvStart = tvStart;
    }

    /**
     * Implementations store the view model, mark it dirty and schedule a rebind, so the views
     * update on the next binding pass rather than immediately.
     */
    public abstract void setVm(@Nullable CartaListVm vm);

    public @Nullable CartaListVm getVm() {
        return mVm;
    }

    @NonNull
    public static ActCartaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCartaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActCartaListBinding>inflateInternal(inflater, R.layout.act_carta_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActCartaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below with no parent, so the inflated root is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCartaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent,
        // and the caller must add it to a container itself.
        return ViewDataBinding.<ActCartaListBinding>inflateInternal(inflater, R.layout.act_carta_list, null, false, component);
    }

    public static ActCartaListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActCartaListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated act_carta_list layout for the returned binding
        // to map its views.
        return (ActCartaListBinding)bind(component, view, R.layout.act_carta_list);
    }
}
