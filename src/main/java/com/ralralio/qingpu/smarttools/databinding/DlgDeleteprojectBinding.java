/*
 * Declares the binding type for the dlg_deleteproject layout. It exposes a line view and two text
 * views, tvCancel and tvSure, along with a bindable DeleteprojectViewModel. The constructor
 * receives those views from a subclass, and the static factories either inflate the layout or bind
 * an existing view, casting the result to this type. setViewModel is left abstract.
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
import com.ralralio.qingpu.smarttools.v2.feature.dialog.deleteProject.DeleteprojectViewModel;

@SuppressWarnings("unchecked")
public abstract class DlgDeleteprojectBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and returned by getViewModel. It is null until set.
     */
    @Bindable
    protected DeleteprojectViewModel mViewModel;
    /**
     * Stored as a plain View and found by its id rather than a binding tag. None of the code shown
     * here binds any data to it.
     */
    @NonNull
    public final View line;
    @NonNull
    public final library.view.BaseTextView tvCancel;
    @NonNull
    public final library.view.BaseTextView tvSure;

    /**
     * The subclass passes the three views in the order line, tvCancel, tvSure. These fields are
     * final, so they are fixed once the binding is built.
     */
    protected DlgDeleteprojectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , library.view.BaseTextView tvCancel
        , library.view.BaseTextView tvSure
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    /**
     * An implementation saves the model in mViewModel and schedules a rebind that wires the
     * model's commands to tvCancel and tvSure.
     */
    public abstract void setViewModel(@Nullable DeleteprojectViewModel ViewModel);

    @Nullable
    public DeleteprojectViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DlgDeleteprojectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. attachToRoot controls whether the new layout
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDeleteprojectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DlgDeleteprojectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_deleteproject,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgDeleteprojectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach step, so the caller must insert the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDeleteprojectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DlgDeleteprojectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_deleteproject,
                    null, false, bindingComponent);
    }
    public static DlgDeleteprojectBinding bind(@NonNull View view) {
        // The given view should be the root of a dlg_deleteproject layout, since the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgDeleteprojectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DlgDeleteprojectBinding)bind(bindingComponent, view, R.layout.dlg_deleteproject);
    }
}
