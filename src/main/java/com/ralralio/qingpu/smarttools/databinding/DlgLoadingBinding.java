/*
 * Declares the binding type for the dlg_loading layout, which exposes the ProgressBar as proPro
 * and holds the LoadingViewModel that a subclass sets through setViewModel. The static inflate
 * methods create a binding from R.layout.dlg_loading and bind attaches one to an existing view,
 * and each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to
 * the overload that takes one.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingViewModel;

public abstract class DlgLoadingBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the mapped views and public so callers can reach the
     * progress bar directly.
     */
    @NonNull
    public final android.widget.ProgressBar proPro;
    @Bindable
    protected LoadingViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * may register.
     */
    protected DlgLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar proPro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proPro = proPro;
    }

    public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

    @Nullable
    public LoadingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DlgLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_loading, root, attachToRoot, component);
    }
    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is neither attached nor given parent layout
        // parameters.
        return (DlgLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_loading, null, false, component);
    }
    public static DlgLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.dlg_loading, and the result is cast to this type.
        return (DlgLoadingBinding)bind(component, view, R.layout.dlg_loading);
    }
}
