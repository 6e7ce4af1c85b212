/*
 * Declares the typed binding for the dlg_calculation_name layout. It exposes the BaseEditText and
 * LinearLayout as final fields and holds a CalculationNameViewModel for a subclass to bind. Static
 * factories either inflate the layout or bind an existing view. The short forms pass
 * DataBindingUtil's default component to deprecated overloads, which cast the result of
 * inflateInternal or bind for R.layout.dlg_calculation_name.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameViewModel;

import library.view.BaseEditText;

public abstract class DlgCalculationNameBinding extends ViewDataBinding {
    @NonNull
    public final BaseEditText etSaveName;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * The views arrive in the order etSaveName, llRoot and are stored as given.
     */
    protected DlgCalculationNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseEditText etSaveName, LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSaveName = etSaveName;
        this.llRoot = llRoot;
    }
    /**
     * DlgCalculationNameBindingImpl registers the view model for change events and requests a
     * rebind when it is set.
     */
    public abstract void setViewModel(@Nullable CalculationNameViewModel viewModel);

    @Nullable
    public CalculationNameViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected CalculationNameViewModel mViewModel;

    @NonNull
    public static DlgCalculationNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component installed on DataBindingUtil, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalculationNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DlgCalculationNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_calculation_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgCalculationNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalculationNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent given, the returned root carries no layout parameters from one.
        return (DlgCalculationNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_calculation_name, null, false, bindingComponent);
    }
    @NonNull
    public static DlgCalculationNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalculationNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells bind which binding to create for the given view.
        return (DlgCalculationNameBinding)bind(bindingComponent, view, R.layout.dlg_calculation_name);
    }
}
