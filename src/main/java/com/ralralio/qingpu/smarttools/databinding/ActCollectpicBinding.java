/*
 * Holds the bindable CollectpicViewModel for the act_collectpic layout and exposes no view fields,
 * so callers reach its views through getRoot. An instance comes from the inflate overloads or from
 * bind, each going through ViewDataBinding with R.layout.act_collectpic, and a concrete subclass
 * implements setViewModel.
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
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic.CollectpicViewModel;

public abstract class ActCollectpicBinding extends ViewDataBinding {
    /**
     * Only the subclass's setViewModel writes this field, and getViewModel returns it as stored,
     * null before the first call.
     */
    @Bindable
    protected CollectpicViewModel mViewModel;
    /**
     * There are no view parameters, so _localFieldCount is the only layout-specific value handed
     * to the base class.
     */
    protected ActCollectpicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the view model and schedule a rebind rather than updating views
     * immediately.
     */
    public abstract void setViewModel(@Nullable CollectpicViewModel viewModel);

    public @Nullable CollectpicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActCollectpicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCollectpicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<ActCollectpicBinding>inflateInternal(inflater, R.layout.act_collectpic, root, attachToRoot, component);
    }

    @NonNull
    public static ActCollectpicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCollectpicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attaching, leaving the caller to add the root to a
        // container.
        return ViewDataBinding.<ActCollectpicBinding>inflateInternal(inflater, R.layout.act_collectpic, null, false, component);
    }

    public static ActCollectpicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActCollectpicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated act_collectpic layout for the returned binding
        // to apply to it.
        return (ActCollectpicBinding)bind(component, view, R.layout.act_collectpic);
    }
}
