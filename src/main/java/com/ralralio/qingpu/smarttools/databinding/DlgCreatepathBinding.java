/*
 * Abstract binding for the create-path dialog layout. It exposes the root LinearLayout, the rlList
 * RecyclerView and a top text view, and holds the CreatepathViewModel that a subclass binds. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dlg_createpath. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathViewModel;

import library.view.BaseTextView;

public abstract class DlgCreatepathBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RecyclerView rlList;
    @NonNull
    public final BaseTextView rlPathTop;

    /**
     * Marked bindable so it can be observed as variable 17. It is written only by a subclass's
     * setViewModel and is null until then.
     */
    @Bindable
    protected CreatepathViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected DlgCreatepathBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot
        , RecyclerView rlList
        , BaseTextView rlPathTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.rlList = rlList;
        this.rlPathTop = rlPathTop;
    }
    /**
     * The implementation must also register a listener on the model and schedule a rebind, not
     * just store the field.
     */
    public abstract void setViewModel(@Nullable CreatepathViewModel viewModel);

    @Nullable
    public CreatepathViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlgCreatepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgCreatepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated form with an explicit component; the overloads without one call it with
        // the default.
        return ViewDataBinding.<DlgCreatepathBinding>inflateInternal(inflater, R.layout.dlg_createpath, root, attachToRoot, component);
    }
    @NonNull
    public static DlgCreatepathBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgCreatepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attaching, so the caller must add the returned root to a
        // view tree itself.
        return ViewDataBinding.<DlgCreatepathBinding>inflateInternal(inflater, R.layout.dlg_createpath, null, false, component);
    }

    public static DlgCreatepathBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgCreatepathBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a dlg_createpath layout.
        return (DlgCreatepathBinding)bind(component, view, R.layout.dlg_createpath);
    }
}
