/*
 * Declares the typed binding for the dlg_bleinfo layout. It exposes the layout's RecyclerView,
 * holds the BleinfoViewModel that a subclass assigns, and offers static factories that inflate the
 * layout or bind an existing view. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component. That twin casts the result of
 * inflateInternal or bind for R.layout.dlg_bleinfo to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoViewModel;

public abstract class DlgBleinfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    protected DlgBleinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The subclass decides whether assigning also registers for change events and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable BleinfoViewModel viewModel);

    @Nullable
    public BleinfoViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected BleinfoViewModel mViewModel;

    @NonNull
    public static DlgBleinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil has installed, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgBleinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // the returned root view.
        return (DlgBleinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_bleinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgBleinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgBleinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from one and is left
        // unattached.
        return (DlgBleinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_bleinfo, null, false, bindingComponent);
    }
    @NonNull
    public static DlgBleinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgBleinfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells bind which binding to create for the existing view.
        return (DlgBleinfoBinding)bind(bindingComponent, view, R.layout.dlg_bleinfo);
    }
}
