/*
 * Declares the binding type for the dlg_new_estimator_choose_data layout: four public view
 * references and a bindable EstimatorViewModel. Its inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id. The forms without a component use
 * DataBindingUtil's default. setViewModel is abstract, so a subclass supplies observation and
 * rebinding.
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

import library.view.BaseTextView;

public abstract class DlgNewEstimatorChooseDataBinding extends ViewDataBinding {

    @Bindable
    protected EstimatorViewModel mViewModel;

    /**
     * The four views are stored as given. _localFieldCount is forwarded as the number of observed
     * slots a subclass uses.
     */
    protected DlgNewEstimatorChooseDataBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                               final LinearLayout llNewChooseData, final LinearLayout llPathObject,
                                               final BaseTextView tvObject, final BaseTextView tvPath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNewChooseData = llNewChooseData;
        this.llPathObject = llPathObject;
        this.tvObject = tvObject;
        this.tvPath = tvPath;
    }

    /**
     * Returns the model last set through setViewModel, or null before any is set.
     */
    @Nullable public EstimatorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable final EstimatorViewModel ViewModel);
    @NonNull public final android.widget.LinearLayout llNewChooseData;
    @NonNull public final android.widget.LinearLayout llPathObject;
    @NonNull public final library.view.BaseTextView tvObject;
    @NonNull public final library.view.BaseTextView tvPath;

    @NonNull
    public static DlgNewEstimatorChooseDataBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgNewEstimatorChooseDataBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final Object component) {
        // With no parent and attachToRoot false, the layout's root comes back detached.
        return (DlgNewEstimatorChooseDataBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dlg_new_estimator_choose_data,
                (ViewGroup) null,
                false,
                component);
    }

    @NonNull
    public static DlgNewEstimatorChooseDataBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The parent supplies layout params, and with attachToRoot true it also receives the
        // inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgNewEstimatorChooseDataBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (DlgNewEstimatorChooseDataBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dlg_new_estimator_choose_data,
                root,
                attachToRoot,
                component);
    }

    @NonNull
    public static DlgNewEstimatorChooseDataBinding bind(@NonNull final View view) {
        // Binds an already inflated view using the default component. The view must be this
        // layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DlgNewEstimatorChooseDataBinding bind(@NonNull final View view,
                                                        @Nullable final Object component) {
        // The layout id is fixed, so only dlg_new_estimator_choose_data views yield this binding
        // type.
        return (DlgNewEstimatorChooseDataBinding) bind(component, view, R.layout.dlg_new_estimator_choose_data);
    }
}
