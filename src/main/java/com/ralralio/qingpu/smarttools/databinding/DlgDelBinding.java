/*
 * Abstract binding for the delete-confirmation layout dlg_del. It exposes the no and yes text
 * views and holds a DelViewModel that the subclass binds. Every inflate and bind overload resolves
 * to R.layout.dlg_del, and the overloads without a component argument use DataBindingUtil's
 * default.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.delItem.DelViewModel;

import library.view.BaseTextView;

public abstract class DlgDelBinding extends ViewDataBinding {

    @NonNull
    public final BaseTextView no;
    @NonNull
    public final BaseTextView yes;

    /**
     * Bindable, so it can be observed as a variable; null until a subclass's setViewModel stores
     * one.
     */
    @Bindable
    protected DelViewModel mViewModel;

    protected DlgDelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTextView no
        , BaseTextView yes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.no = no;
        this.yes = yes;
    }
    /**
     * The implementation must register a listener on the model and schedule a rebind, not just
     * store the field.
     */
    public abstract void setViewModel(@Nullable DelViewModel viewModel);

    @Nullable
    public DelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlgDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated form with an explicit component, which the three-argument overload
        // delegates to.
        return ViewDataBinding.<DlgDelBinding>inflateInternal(inflater, R.layout.dlg_del, root, attachToRoot, component);
    }
    @NonNull
    public static DlgDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached; the caller must add the returned root itself.
        return ViewDataBinding.<DlgDelBinding>inflateInternal(inflater, R.layout.dlg_del, null, false, component);
    }

    public static DlgDelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgDelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a dlg_del layout.
        return (DlgDelBinding)bind(component, view, R.layout.dlg_del);
    }
}
