/*
 * Declares the binding type for the dlg_estimator_path_object layout: a RecyclerView named list,
 * its LinearLayout container, and a bindable EstimatorVm. Static factories inflate the layout or
 * bind an already inflated view. A concrete subclass supplies setVm and decides how the Vm reaches
 * the views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

public abstract class DlgEstimatorPathObjectBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final LinearLayout llList;
    /**
     * Written by the subclass's setVm; getVm returns it, or null until it is set.
     */
    @Bindable
    protected com.v3.plott.ui.dialog.estimator.EstimatorVm mVm;

    /**
     * The views arrive already located by the subclass, which also fixes how many observable slots
     * the base class tracks.
     */
    protected DlgEstimatorPathObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, LinearLayout llList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.llList = llList;
    }

    public abstract void setVm(@Nullable com.v3.plott.ui.dialog.estimator.EstimatorVm vm);

    public com.v3.plott.ui.dialog.estimator.EstimatorVm getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated root is added
     * to root.
     */
    @NonNull
    public static DlgEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgEstimatorPathObjectBinding>inflateInternal(inflater, R.layout.dlg_estimator_path_object, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root view
     * itself.
     */
    @NonNull
    public static DlgEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DlgEstimatorPathObjectBinding>inflateInternal(inflater, R.layout.dlg_estimator_path_object, null, false, component);
    }

    @NonNull
    public static DlgEstimatorPathObjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the layout id passed on names the layout the view is
     * expected to have been inflated from.
     */
    @Deprecated
    public static DlgEstimatorPathObjectBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DlgEstimatorPathObjectBinding)bind(component, view, R.layout.dlg_estimator_path_object);
    }
}
