/*
 * Declares the binding type for the dlg_measurepath layout, which holds eight view references (a
 * depth row, a RecyclerView and six text views) and a MeasurepathViewModel variable. A subclass
 * passes the mapped views into the constructor and implements setViewModel, and getViewModel
 * returns the stored model. The static inflate methods create a binding from
 * R.layout.dlg_measurepath and bind attaches one to an existing view, and each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent().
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel;

public abstract class DlgMeasurepathBinding extends ViewDataBinding {

    /**
     * The view fields are public and final, set once in the constructor, so callers can read or
     * change these views directly without going through the view model.
     */
    @NonNull
    public final android.widget.LinearLayout llDepth;
    @NonNull
    public final library.view.BaseTextView measDepthUnitTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlList;
    @NonNull
    public final library.view.BaseTextView rlPathTop;
    @NonNull
    public final library.view.BaseTextView tvEstimator;
    @NonNull
    public final library.view.BaseTextView tvExport;
    @NonNull
    public final library.view.BaseTextView unit;
    @NonNull
    public final library.view.BaseTextView volumeUnit;
    @Bindable
    protected MeasurepathViewModel mViewModel;

    /**
     * The views arrive as parameters in a fixed order, which the subclass must follow when it
     * casts its mapped slots; two views of the same type swapped in the call would compile but
     * fill the wrong fields.
     */
    protected DlgMeasurepathBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llDepth, library.view.BaseTextView measDepthUnitTitle,
        androidx.recyclerview.widget.RecyclerView rlList, library.view.BaseTextView rlPathTop,
        library.view.BaseTextView tvEstimator, library.view.BaseTextView tvExport,
        library.view.BaseTextView unit, library.view.BaseTextView volumeUnit) {
        // _localFieldCount is the number of observable slots handed to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.llDepth = llDepth;
        this.measDepthUnitTitle = measDepthUnitTitle;
        this.rlList = rlList;
        this.rlPathTop = rlPathTop;
        this.tvEstimator = tvEstimator;
        this.tvExport = tvExport;
        this.unit = unit;
        this.volumeUnit = volumeUnit;
    }

    public abstract void setViewModel(@Nullable MeasurepathViewModel viewModel);

    @Nullable
    public MeasurepathViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlgMeasurepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMeasurepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DlgMeasurepathBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_measurepath, root, attachToRoot, component);
    }
    @NonNull
    public static DlgMeasurepathBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgMeasurepathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the view unattached.
        return (DlgMeasurepathBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_measurepath, null, false, component);
    }
    public static DlgMeasurepathBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgMeasurepathBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from R.layout.dlg_measurepath, and the result is cast to
        // this type.
        return (DlgMeasurepathBinding)bind(component, view, R.layout.dlg_measurepath);
    }
}
