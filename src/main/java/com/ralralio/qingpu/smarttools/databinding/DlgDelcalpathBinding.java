/*
 * Declares the binding type for the dlg_delcalpath layout. It holds the bindable
 * DelcalpathViewModel and provides factory methods that inflate that layout or bind an existing
 * view to it. Each factory casts the result of the ViewDataBinding helpers to this type, and
 * setViewModel is left to a subclass.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delCalPath.DelcalpathViewModel;

@SuppressWarnings("unchecked")
public abstract class DlgDelcalpathBinding extends ViewDataBinding {
    /**
     * Read by getViewModel and written by the subclass's setViewModel. It is null until a model is
     * set.
     */
    @Bindable
    protected DelcalpathViewModel mViewModel;

    /**
     * Exposes no views of its own, so the constructor only forwards the observed-field count to
     * ViewDataBinding.
     */
    protected DlgDelcalpathBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation stores the model in mViewModel and schedules a rebind of the layout.
     */
    public abstract void setViewModel(@Nullable DelcalpathViewModel ViewModel);

    @Nullable
    public DelcalpathViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DlgDelcalpathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component that DataBindingUtil holds. attachToRoot decides
        // whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDelcalpathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DlgDelcalpathBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_delcalpath,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgDelcalpathBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDelcalpathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DlgDelcalpathBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_delcalpath,
                    null, false, bindingComponent);
    }
    public static DlgDelcalpathBinding bind(@NonNull View view) {
        // The view passed in is expected to be the root of a dlg_delcalpath layout, since the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgDelcalpathBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DlgDelcalpathBinding)bind(bindingComponent, view, R.layout.dlg_delcalpath);
    }
}
