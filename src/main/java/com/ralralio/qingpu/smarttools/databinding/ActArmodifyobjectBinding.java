/*
 * Abstract binding for the act_armodifyobject layout that exposes six views and the bound
 * ArmodifyobjectViewModel. The overloads without a component take DataBindingUtil's default
 * component and call the deprecated ones, which inflate or bind through
 * R.layout.act_armodifyobject. A subclass supplies setViewModel and the binding logic.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject.ArmodifyobjectViewModel;

import library.view.BaseTextView;

public abstract class ActArmodifyobjectBinding extends ViewDataBinding {
    @NonNull
    public final com.ralralio.qingpu.smarttools.v2.view.ViewInArView arScanView;
    @NonNull
    public final android.widget.ImageView ivMark;
    @NonNull
    public final BaseTextView tvContent;
    @NonNull
    public final BaseTextView tvHor;
    @NonNull
    public final BaseTextView tvScan;
    @NonNull
    public final BaseTextView tvVer;
    /**
     * Filled by the subclass's setViewModel; null until then.
     */
    @Bindable
    protected ArmodifyobjectViewModel mViewModel;

    /**
     * The views are stored exactly as passed; four neighbouring parameters are all BaseTextView,
     * so passing them in the wrong order would still compile but swap the fields.
     */
    protected ActArmodifyobjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralralio.qingpu.smarttools.v2.view.ViewInArView arScanView
        , android.widget.ImageView ivMark
        , BaseTextView tvContent
        , BaseTextView tvHor
        , BaseTextView tvScan
        , BaseTextView tvVer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arScanView = arScanView;
        this.ivMark = ivMark;
        this.tvContent = tvContent;
        this.tvHor = tvHor;
        this.tvScan = tvScan;
        this.tvVer = tvVer;
    }
    public abstract void setViewModel(@Nullable ArmodifyobjectViewModel ViewModel);

    @Nullable
    public ArmodifyobjectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActArmodifyobjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActArmodifyobjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActArmodifyobjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_armodifyobject, root, attachToRoot, component);
    }
    @NonNull
    public static ActArmodifyobjectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActArmodifyobjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving the caller to place the root
        // view.
        return (ActArmodifyobjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_armodifyobject, null, false, component);
    }
    @NonNull
    public static ActArmodifyobjectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActArmodifyobjectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated rather than inflating a new one.
        return (ActArmodifyobjectBinding)bind(component, view, R.layout.act_armodifyobject);
    }
}
