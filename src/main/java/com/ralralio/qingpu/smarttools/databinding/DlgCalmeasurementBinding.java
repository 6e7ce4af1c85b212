/*
 * Declares the typed binding for the dlg_calmeasurement layout. It exposes the layout's
 * PreEditTextView, PreEditWheelView, FrameLayout and PreWheelView as final fields, holds a
 * CalmeasurementViewModel, and provides static factories. The factories without a component
 * argument forward to deprecated overloads with DataBindingUtil's default component. Those
 * overloads inflate or bind R.layout.dlg_calmeasurement and cast the binding they get back to this
 * type.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel;
import com.ralralio.qingpu.smarttools.v2.view.pre_edit_view.PreEditTextView;
import com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView.PreEditWheelView;
import com.ralralio.qingpu.smarttools.v2.view.pre_wheel_view.PreWheelView;

public abstract class DlgCalmeasurementBinding extends ViewDataBinding {
    @NonNull
    public final PreEditTextView editTv;
    @NonNull
    public final PreEditWheelView editWheelView;
    @NonNull
    public final FrameLayout rootFl;
    @NonNull
    public final PreWheelView symbolView;
    /**
     * Views are received in the order editTv, editWheelView, rootFl, symbolView. Each is stored
     * once, and the final fields never change afterward.
     */
    protected DlgCalmeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PreEditTextView editTv, PreEditWheelView editWheelView, FrameLayout rootFl
        , PreWheelView symbolView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTv = editTv;
        this.editWheelView = editWheelView;
        this.rootFl = rootFl;
        this.symbolView = symbolView;
    }
    /**
     * The subclass decides whether setting the view model also registers an observer or schedules
     * a rebind.
     */
    public abstract void setViewModel(@Nullable CalmeasurementViewModel viewModel);

    @Nullable
    public CalmeasurementViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected CalmeasurementViewModel mViewModel;

    @NonNull
    public static DlgCalmeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component installed on DataBindingUtil, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalmeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is needed because inflateInternal returns the general binding type for any
        // layout id.
        return (DlgCalmeasurementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_calmeasurement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgCalmeasurementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalmeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so attaching the returned root view is up to the caller.
        return (DlgCalmeasurementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_calmeasurement, null, false, bindingComponent);
    }
    @NonNull
    public static DlgCalmeasurementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalmeasurementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells bind which binding to create for the existing view.
        return (DlgCalmeasurementBinding)bind(bindingComponent, view, R.layout.dlg_calmeasurement);
    }
}
