/*
 * Abstract binding for the act_arguide layout that exposes the videoplayer view and the bound
 * ArguideViewModel, with static factories that inflate or bind that layout. The overloads without
 * a component fetch DataBindingUtil's default component and pass it to the deprecated overloads,
 * which do the work through inflateInternal or bind with R.layout.act_arguide; the subclass
 * supplies setViewModel and the binding logic.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideViewModel;

import v2.weight.videoview.CustomVideoView;

public abstract class ActArguideBinding extends ViewDataBinding {
    @NonNull
    public final CustomVideoView videoplayer;
    /**
     * Set by the subclass in setViewModel; getViewModel returns it and yields null until a model
     * is set.
     */
    @Bindable
    protected ArguideViewModel mViewModel;

    protected ActArguideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomVideoView videoplayer
        ) {
        // _localFieldCount fixes how many observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoplayer = videoplayer;
    }
    public abstract void setViewModel(@Nullable ArguideViewModel ViewModel);

    @Nullable
    public ArguideViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActArguideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActArguideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActArguideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_arguide, root, attachToRoot, component);
    }
    @NonNull
    public static ActArguideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActArguideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, so the caller must add the returned
        // root to a hierarchy itself.
        return (ActArguideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_arguide, null, false, component);
    }
    @NonNull
    public static ActArguideBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActArguideBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActArguideBinding)bind(component, view, com.ralralio.qingpu.smarttools.R.layout.act_arguide);
    }
}
