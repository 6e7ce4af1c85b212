/*
 * Declares the binding type for the dlg_diatancealarm layout. It exposes an image view, a top and
 * a bottom LinearLayout, and an editable text field, tvDistance, along with a bindable
 * DiatancealarmViewModel. A subclass supplies those views through the constructor and implements
 * setViewModel. The static factories inflate the layout or attach to an existing view and cast the
 * result to this type.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel;

@SuppressWarnings("unchecked")
public abstract class DlgDiatancealarmBinding extends ViewDataBinding {
    /**
     * getViewModel returns this field, and the subclass's setViewModel assigns it. It is null
     * until a model is provided.
     */
    @Bindable
    protected DiatancealarmViewModel mViewModel;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llTop;
    /**
     * A BaseEditText, so unlike the other fields it accepts input. The layout binds to the view
     * model, but the code shown here does not wire any of its members to this field.
     */
    @NonNull
    public final library.view.BaseEditText tvDistance;

    /**
     * The subclass must pass the four views in this order: ivImage, llBottom, llTop, tvDistance.
     * Each one is stored once in a final field.
     */
    protected DlgDiatancealarmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        , LinearLayout llBottom
        , LinearLayout llTop
        , library.view.BaseEditText tvDistance
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.tvDistance = tvDistance;
    }

    /**
     * An implementation stores the model in mViewModel and requests a rebind of the layout.
     */
    public abstract void setViewModel(@Nullable DiatancealarmViewModel ViewModel);

    @Nullable
    public DiatancealarmViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static DlgDiatancealarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the variant that takes a component, passing DataBindingUtil's default one.
        // attachToRoot decides whether the layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDiatancealarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DlgDiatancealarmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_diatancealarm,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DlgDiatancealarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root view to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DlgDiatancealarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DlgDiatancealarmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_diatancealarm,
                    null, false, bindingComponent);
    }
    public static DlgDiatancealarmBinding bind(@NonNull View view) {
        // The given view is expected to be the root of a dlg_diatancealarm layout, because the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DlgDiatancealarmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DlgDiatancealarmBinding)bind(bindingComponent, view, R.layout.dlg_diatancealarm);
    }
}
