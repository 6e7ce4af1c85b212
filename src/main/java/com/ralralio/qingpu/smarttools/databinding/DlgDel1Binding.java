/*
 * Abstract binding for the dlg_del1 layout, which has no data variables. It holds the no and yes
 * text views and the rlClose RelativeLayout as final fields. Every inflate and bind overload
 * resolves to R.layout.dlg_del1, and the overloads without a component argument use
 * DataBindingUtil's default.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

public abstract class DlgDel1Binding extends ViewDataBinding {

    @NonNull
    public final BaseTextView no;
    @NonNull
    public final RelativeLayout rlClose;
    @NonNull
    public final BaseTextView yes;

    /**
     * There is no view-model field; the subclass passes 0 as _localFieldCount.
     */
    protected DlgDel1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTextView no
        , RelativeLayout rlClose
        , BaseTextView yes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.no = no;
        this.rlClose = rlClose;
        this.yes = yes;
    }
    @NonNull
    public static DlgDel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated form with an explicit component, which the three-argument overload
        // delegates to.
        return ViewDataBinding.<DlgDel1Binding>inflateInternal(inflater, R.layout.dlg_del1, root, attachToRoot, component);
    }
    @NonNull
    public static DlgDel1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return ViewDataBinding.<DlgDel1Binding>inflateInternal(inflater, R.layout.dlg_del1, null, false, component);
    }

    public static DlgDel1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgDel1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a dlg_del1 layout.
        return (DlgDel1Binding)bind(component, view, R.layout.dlg_del1);
    }
}
