/*
 * Declares the typed binding for the dlg_calculation_name1 layout. It exposes a BaseTextView, a
 * BaseEditText and a LinearLayout as final fields, each set once in the constructor. It also keeps
 * the CalculationNameViewModel that a subclass assigns and offers static inflate and bind
 * factories. Factories without a component argument forward to deprecated twins with
 * DataBindingUtil's default component, which cast the binding for R.layout.dlg_calculation_name1
 * to this type.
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
import library.view.BaseTextView;

public abstract class DlgCalculationName1Binding extends ViewDataBinding {
    @NonNull
    public final BaseTextView done;
    @NonNull
    public final BaseEditText etSaveName;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * A subclass passes the views in the order done, etSaveName, llRoot. They are stored exactly
     * as given.
     */
    protected DlgCalculationName1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTextView done, BaseEditText etSaveName, LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = done;
        this.etSaveName = etSaveName;
        this.llRoot = llRoot;
    }
    /**
     * The subclass decides whether assigning registers an observer, sets dirty bits or schedules a
     * rebind.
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
    public static DlgCalculationName1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component installed on DataBindingUtil, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalculationName1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout parameters and the caller attaches
        // the view.
        return (DlgCalculationName1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_calculation_name1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgCalculationName1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalculationName1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller is responsible for placing the returned root
        // view.
        return (DlgCalculationName1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_calculation_name1, null, false, bindingComponent);
    }
    @NonNull
    public static DlgCalculationName1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DlgCalculationName1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps views that already exist in a dlg_calculation_name1 layout instead of inflating
        // new ones.
        return (DlgCalculationName1Binding)bind(bindingComponent, view, R.layout.dlg_calculation_name1);
    }
}
