/*
 * Abstract binding for the dlg_new_estimator_path_object layout, holding its RecyclerView, the
 * enclosing LinearLayout and the EstimatorViewModel variable. Every static inflate and bind
 * factory ends in ViewDataBinding with that layout id, and the overloads without a component pass
 * DataBindingUtil's default component. A subclass implements setViewModel, which stores the model
 * that getViewModel returns.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;

public abstract class DlgNewEstimatorPathObjectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llList;
    @Bindable
    protected EstimatorViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register,
     * and the views arrive already resolved from the layout.
     */
    protected DlgNewEstimatorPathObjectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, LinearLayout llList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.llList = llList;
    }

    public abstract void setViewModel(@Nullable EstimatorViewModel viewModel);
    @Nullable
    public EstimatorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlgNewEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgNewEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dlg_new_estimator_path_object and returns the binding
        // created for it, typed as this class.
        return ViewDataBinding.<DlgNewEstimatorPathObjectBinding>inflateInternal(inflater, R.layout.dlg_new_estimator_path_object, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgNewEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgNewEstimatorPathObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated with no parent layout parameters
        // and is left unattached.
        return ViewDataBinding.<DlgNewEstimatorPathObjectBinding>inflateInternal(inflater, R.layout.dlg_new_estimator_path_object, null, false, bindingComponent);
    }
    @NonNull
    public static DlgNewEstimatorPathObjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgNewEstimatorPathObjectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the given layout id on an already inflated view. The cast holds
        // only when view is the root of dlg_new_estimator_path_object.
        return (DlgNewEstimatorPathObjectBinding)bind(bindingComponent, view, R.layout.dlg_new_estimator_path_object);
    }
}
