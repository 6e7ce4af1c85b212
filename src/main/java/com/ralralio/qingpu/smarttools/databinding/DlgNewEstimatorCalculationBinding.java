/*
 * Declares the binding type for the dlg_new_estimator_calculation layout: ten public view
 * references plus a bindable EstimatorViewModel. Its static inflate and bind entry points all lead
 * to ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads supply
 * DataBindingUtil's default component. setViewModel is left abstract, so a subclass decides how
 * setting the model is observed and rebound.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;

import library.view.BaseTextView;

public abstract class DlgNewEstimatorCalculationBinding extends ViewDataBinding {

    @Bindable
    protected EstimatorViewModel mViewModel;

    /**
     * Each view is stored exactly as passed. _localFieldCount goes to the superclass as the number
     * of observed slots the subclass will use.
     */
    protected DlgNewEstimatorCalculationBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                                final BaseTextView etName, final FrameLayout flCalculationBottom,
                                                final FrameLayout flPath, final LinearLayout llNewCalculation,
                                                final LinearLayout llPathObject, final RecyclerView rvEstimator,
                                                final BaseTextView tvCustom, final BaseTextView tvObject,
                                                final BaseTextView tvPath, final BaseTextView tvQuickFun) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.flCalculationBottom = flCalculationBottom;
        this.flPath = flPath;
        this.llNewCalculation = llNewCalculation;
        this.llPathObject = llPathObject;
        this.rvEstimator = rvEstimator;
        this.tvCustom = tvCustom;
        this.tvObject = tvObject;
        this.tvPath = tvPath;
        this.tvQuickFun = tvQuickFun;
    }

    /**
     * Returns the model from the last setViewModel call, or null if none was set.
     */
    @Nullable public EstimatorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model, register for its changes and request a rebind.
     */
    public abstract void setViewModel(@Nullable final EstimatorViewModel ViewModel);
    @NonNull public final library.view.BaseTextView etName;
    @NonNull public final android.widget.FrameLayout flCalculationBottom;
    @NonNull public final android.widget.FrameLayout flPath;
    @NonNull public final android.widget.LinearLayout llNewCalculation;
    @NonNull public final android.widget.LinearLayout llPathObject;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvEstimator;
    @NonNull public final library.view.BaseTextView tvCustom;
    @NonNull public final library.view.BaseTextView tvObject;
    @NonNull public final library.view.BaseTextView tvPath;
    @NonNull public final library.view.BaseTextView tvQuickFun;

    @NonNull
    public static DlgNewEstimatorCalculationBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgNewEstimatorCalculationBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached, and
        // it gets no layout params from a parent.
        return (DlgNewEstimatorCalculationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dlg_new_estimator_calculation,
                (ViewGroup) null,
                false,
                component);
    }

    @NonNull
    public static DlgNewEstimatorCalculationBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passing a root with attachToRoot true adds the inflated layout to that root. With false,
        // the root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgNewEstimatorCalculationBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (DlgNewEstimatorCalculationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dlg_new_estimator_calculation,
                root,
                attachToRoot,
                component);
    }

    @NonNull
    public static DlgNewEstimatorCalculationBinding bind(@NonNull final View view) {
        // The view must be the root of an inflated dlg_new_estimator_calculation layout, because
        // the layout id is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgNewEstimatorCalculationBinding bind(@NonNull final View view,
                                                         @Nullable final Object component) {
        // The cast relies on bind producing a binding of this layout's type for the given id.
        return (DlgNewEstimatorCalculationBinding) bind(component, view, R.layout.dlg_new_estimator_calculation);
    }
}
