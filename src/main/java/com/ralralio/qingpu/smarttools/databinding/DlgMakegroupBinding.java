/*
 * Declares the binding type for the dlg_makegroup layout, which exposes its RecyclerView as
 * objectList and holds the MakegroupViewModel a subclass sets through setViewModel. The static
 * inflate methods create a binding from R.layout.dlg_makegroup and bind attaches one to an
 * existing view, and each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent().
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupViewModel;

public abstract class DlgMakegroupBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and public so callers can reach the list directly.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView objectList;
    @Bindable
    protected MakegroupViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots handed to ViewDataBinding.
     */
    protected DlgMakegroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView objectList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.objectList = objectList;
    }

    public abstract void setViewModel(@Nullable MakegroupViewModel viewModel);

    @Nullable
    public MakegroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlgMakegroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMakegroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DlgMakegroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_makegroup, root, attachToRoot, component);
    }
    @NonNull
    public static DlgMakegroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMakegroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so the view is returned unattached.
        return (DlgMakegroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_makegroup, null, false, component);
    }
    public static DlgMakegroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgMakegroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from R.layout.dlg_makegroup, and the result is cast to this
        // type.
        return (DlgMakegroupBinding)bind(component, view, R.layout.dlg_makegroup);
    }
}
