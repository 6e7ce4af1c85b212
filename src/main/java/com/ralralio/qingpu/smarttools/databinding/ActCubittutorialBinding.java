/*
 * Declares the public face of the act_cubittutorial layout binding: a back-button container, a
 * recycler view and a bindable CubittutorialViewModel. Every static inflate and bind overload
 * passes through ViewDataBinding with R.layout.act_cubittutorial. The overloads without a
 * component argument use DataBindingUtil's default component. The concrete subclass implements
 * setViewModel and wires the view model's commands and list into the views.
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
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialViewModel;

public abstract class ActCubittutorialBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final RecyclerView rvList;

    /**
     * localFieldCount is the number of listener slots the subclass observes. llBack and rvList are
     * handed over already resolved from the layout.
     */
    protected ActCubittutorialBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , LinearLayout llBack
        , RecyclerView rvList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llBack = llBack;
        this.rvList = rvList;
    }

    /**
     * Written only through setViewModel in the subclass; getViewModel may return null before one
     * is set.
     */
    @Bindable
    protected CubittutorialViewModel mViewModel;
    public abstract void setViewModel(@Nullable CubittutorialViewModel ViewModel);
    @Nullable
    public CubittutorialViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActCubittutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCubittutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Whether the inflated root is added to root follows attachToRoot.
        return ViewDataBinding.<ActCubittutorialBinding>inflateInternal(inflater, R.layout.act_cubittutorial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCubittutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCubittutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and therefore no parent layout params.
        return ViewDataBinding.<ActCubittutorialBinding>inflateInternal(inflater, R.layout.act_cubittutorial, null, false, bindingComponent);
    }
    @NonNull
    public static ActCubittutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCubittutorialBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of an act_cubittutorial layout.
        return (ActCubittutorialBinding)bind(bindingComponent, view, R.layout.act_cubittutorial);
    }
}
