/*
 * Declares the binding type for the dlg_estimator_custom_input layout: five LinearLayout
 * references, a bindable EstimatorViewModel, and static factories that inflate the layout or bind
 * an already inflated view. A concrete subclass fills the view references through the constructor
 * and supplies setViewModel and the update logic.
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

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;

public abstract class DlgEstimatorCustomInputBinding extends ViewDataBinding {

    public final LinearLayout llCustomInput;
    public final LinearLayout llKeyboard1;
    public final LinearLayout llKeyboard2;
    public final LinearLayout llKeyboard3;
    public final LinearLayout llKeyboard4;
    /**
     * Written by the subclass's setViewModel; getViewModel returns whatever was stored last, or
     * null until then.
     */
    @Bindable
    protected EstimatorViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected DlgEstimatorCustomInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llCustomInput, LinearLayout llKeyboard1, LinearLayout llKeyboard2,
        LinearLayout llKeyboard3, LinearLayout llKeyboard4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCustomInput = llCustomInput;
        this.llKeyboard1 = llKeyboard1;
        this.llKeyboard2 = llKeyboard2;
        this.llKeyboard3 = llKeyboard3;
        this.llKeyboard4 = llKeyboard4;
    }

    public abstract void setViewModel(@Nullable EstimatorViewModel viewModel);

    public EstimatorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated root is added
     * to root.
     */
    @NonNull
    public static DlgEstimatorCustomInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgEstimatorCustomInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DlgEstimatorCustomInputBinding>inflateInternal(inflater, R.layout.dlg_estimator_custom_input, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static DlgEstimatorCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DlgEstimatorCustomInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DlgEstimatorCustomInputBinding>inflateInternal(inflater, R.layout.dlg_estimator_custom_input, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default binding component.
     */
    @NonNull
    public static DlgEstimatorCustomInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DlgEstimatorCustomInputBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (DlgEstimatorCustomInputBinding)bind(component, view, R.layout.dlg_estimator_custom_input);
    }
}
