/*
 * Abstract binding for the dlg_new_estimator_path_object_item layout. It exposes the frame, nested
 * RecyclerView, two image views and the root LinearLayout, plus the EstimatorViewModel variable.
 * Its inflate and bind factories follow the same pattern as the path-object binding, all resolving
 * R.layout.dlg_new_estimator_path_object_item and using DataBindingUtil's default component when
 * none is given. setViewModel is left to the subclass, which keeps mViewModel current for
 * getViewModel.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;
import com.ralralio.qingpu.smarttools.v2.view.CircleImageView;

public abstract class DlgNewEstimatorPathObjectItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flList;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ImageView ivObject;
    @NonNull
    public final CircleImageView ivPathOrObject;
    @NonNull
    public final LinearLayout llChoosePath;
    @Bindable
    protected EstimatorViewModel mViewModel;

    /**
     * The subclass passes the five views in this parameter order, taken from its mapped view
     * array.
     */
    protected DlgNewEstimatorPathObjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flList, RecyclerView itemList, ImageView ivObject, CircleImageView ivPathOrObject, LinearLayout llChoosePath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flList = flList;
        this.itemList = itemList;
        this.ivObject = ivObject;
        this.ivPathOrObject = ivPathOrObject;
        this.llChoosePath = llChoosePath;
    }

    public abstract void setViewModel(@Nullable EstimatorViewModel viewModel);
    @Nullable
    public EstimatorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DlgNewEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, and attachToRoot decides whether the new view
        // joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgNewEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.dlg_new_estimator_path_object_item and returns its binding, typed as
        // this class.
        return ViewDataBinding.<DlgNewEstimatorPathObjectItemBinding>inflateInternal(inflater, R.layout.dlg_new_estimator_path_object_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgNewEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgNewEstimatorPathObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false leave the inflated view unattached and without parent layout
        // parameters.
        return ViewDataBinding.<DlgNewEstimatorPathObjectItemBinding>inflateInternal(inflater, R.layout.dlg_new_estimator_path_object_item, null, false, bindingComponent);
    }
    @NonNull
    public static DlgNewEstimatorPathObjectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgNewEstimatorPathObjectItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only when view is the root of this item layout.
        return (DlgNewEstimatorPathObjectItemBinding)bind(bindingComponent, view, R.layout.dlg_new_estimator_path_object_item);
    }
}
