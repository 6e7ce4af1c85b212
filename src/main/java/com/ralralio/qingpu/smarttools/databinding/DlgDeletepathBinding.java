/*
 * Declares the binding type for the dlg_deletepath layout. It holds the bindable
 * DeletepathViewModel and supplies factories that either inflate that layout or bind an existing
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel;

@SuppressWarnings("unchecked")
public abstract class DlgDeletepathBinding extends ViewDataBinding {
    /**
     * getViewModel returns this field, and the subclass's setViewModel assigns it. It is null
     * until a model arrives.
     */
    @Bindable
    protected DeletepathViewModel mViewModel;

    /**
     * No views are exposed, so only the observed-field count is passed on.
     */
    protected DlgDeletepathBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation stores the model and requests that the layout be rebound.
     */
    public abstract void setViewModel(@Nullable DeletepathViewModel ViewModel);

    @Nullable
    public DeletepathViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DlgDeletepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. The root and attachToRoot arguments
        // are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDeletepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DlgDeletepathBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_deletepath,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgDeletepathBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller adds the root
        // view where it belongs.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDeletepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DlgDeletepathBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_deletepath,
                    null, false, bindingComponent);
    }
    public static DlgDeletepathBinding bind(@NonNull View view) {
        // Expects the given view to be the root of a dlg_deletepath layout, because the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgDeletepathBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DlgDeletepathBinding)bind(bindingComponent, view, R.layout.dlg_deletepath);
    }
}
