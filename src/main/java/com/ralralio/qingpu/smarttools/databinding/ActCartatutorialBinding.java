/*
 * Exposes the back row llBack and the list rvList of the act_cartatutorial layout, and holds the
 * bindable CartatutorialViewModel that a concrete subclass applies to them. An instance comes from
 * the inflate overloads or from bind, each going through ViewDataBinding with
 * R.layout.act_cartatutorial, and the subclass implements setViewModel.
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
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel;

public abstract class ActCartatutorialBinding extends ViewDataBinding {
    /**
     * Only the subclass's setViewModel writes this field, so getViewModel returns null until that
     * setter runs.
     */
    @Bindable
    protected CartatutorialViewModel mViewModel;
    public final LinearLayout llBack;
    public final RecyclerView rvList;
    /**
     * The views arrive in the order llBack, then rvList, matching the slots the subclass reads
     * from its bindings array.
     */
    protected ActCartatutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llBack, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.rvList = rvList;
    }

    public abstract void setViewModel(@Nullable CartatutorialViewModel viewModel);

    public @Nullable CartatutorialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActCartatutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCartatutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActCartatutorialBinding>inflateInternal(inflater, R.layout.act_cartatutorial, root, attachToRoot, component);
    }

    @NonNull
    public static ActCartatutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCartatutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root in a container.
        return ViewDataBinding.<ActCartatutorialBinding>inflateInternal(inflater, R.layout.act_cartatutorial, null, false, component);
    }

    public static ActCartatutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActCartatutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated act_cartatutorial layout for the returned
        // binding to map llBack and rvList.
        return (ActCartatutorialBinding)bind(component, view, R.layout.act_cartatutorial);
    }
}
