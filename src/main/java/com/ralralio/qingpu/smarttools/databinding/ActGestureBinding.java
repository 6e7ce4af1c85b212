/*
 * Gives typed access to the act_gesture layout and to the GestureViewModel bound to it. The static
 * inflate and bind factories hand the layout id to ViewDataBinding and cast the result to this
 * type. A subclass then takes the view model through setViewModel and applies it to views that it
 * keeps privately.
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
import com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic.GestureViewModel;

public abstract class ActGestureBinding extends ViewDataBinding {

    /**
     * Stays null until the subclass's setViewModel stores a view model here; getViewModel returns
     * this value.
     */
    @Bindable
    protected GestureViewModel mViewModel;

    /**
     * No view fields are exposed here, so the constructor only forwards the count of observed
     * local fields.
     */
    protected ActGestureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable GestureViewModel viewModel);

    @Nullable
    public GestureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates act_gesture and returns the binding that ViewDataBinding creates for that
        // layout id.
        return ViewDataBinding.<ActGestureBinding>inflateInternal(inflater, R.layout.act_gesture, root, attachToRoot, component);
    }
    @NonNull
    public static ActGestureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is inflated with no parent and is not attached to one.
        return ViewDataBinding.<ActGestureBinding>inflateInternal(inflater, R.layout.act_gesture, null, false, component);
    }
    @NonNull
    public static ActGestureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActGestureBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from act_gesture, because the result is cast to this type.
        return (ActGestureBinding)bind(component, view, R.layout.act_gesture);
    }
}
