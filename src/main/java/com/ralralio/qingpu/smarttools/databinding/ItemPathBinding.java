/*
 * Declares the binding type for the item_path layout: it holds a PathItemViewModel and public
 * references to nine views, and a subclass must implement setViewModel. Each static inflate and
 * bind method passes R.layout.item_path to ViewDataBinding. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() to the overload that does.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public abstract class ItemPathBinding extends ViewDataBinding {

    @Deprecated
    public static ItemPathBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. The one-argument variant
        // below passes a null root and false.
        return ViewDataBinding.<ItemPathBinding>inflateInternal(inflater, R.layout.item_path, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemPathBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPathBinding>inflateInternal(inflater, R.layout.item_path, null, false, component);
    }
    public static ItemPathBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPathBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPathBinding bind(View view, Object component) {
        // The cast relies on item_path resolving to a binding that is a subclass of this type. Any
        // other view layout would make the cast fail.
        return (ItemPathBinding)bind(component, view, R.layout.item_path);
    }
    public static ItemPathBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public abstract void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel viewModel);
    @Nullable
    public com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * _localFieldCount is the number of observable slots the subclass will register. The nine
     * views are passed in so that they can be exposed as final public fields.
     */
    protected ItemPathBinding(Object _bindingComponent, View _root, int _localFieldCount
        , library.view.BaseEditText etName
        , android.widget.FrameLayout flAddPath
        , android.widget.FrameLayout flColor
        , android.widget.FrameLayout flDelete
        , android.widget.FrameLayout flHide
        , android.widget.ImageView ivHide
        , library.view.BaseTextView tvCurrentColor
        , android.widget.ImageView tvDelete
        , library.view.BaseTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.flAddPath = flAddPath;
        this.flColor = flColor;
        this.flDelete = flDelete;
        this.flHide = flHide;
        this.ivHide = ivHide;
        this.tvCurrentColor = tvCurrentColor;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
    }
    @Bindable
    protected com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel mViewModel;
    public final library.view.BaseEditText etName;
    public final android.widget.FrameLayout flAddPath;
    public final android.widget.FrameLayout flColor;
    public final android.widget.FrameLayout flDelete;
    public final android.widget.FrameLayout flHide;
    public final android.widget.ImageView ivHide;
    public final library.view.BaseTextView tvCurrentColor;
    public final android.widget.ImageView tvDelete;
    public final library.view.BaseTextView tvName;
}
