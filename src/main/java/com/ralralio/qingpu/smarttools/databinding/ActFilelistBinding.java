/*
 * Gives typed access to the views of the act_filelist layout and to the FilelistViewModel bound to
 * it. Callers get an instance from the static inflate or bind factories, which pass the layout id
 * to ViewDataBinding and cast the result to this type. After that, a concrete subclass takes the
 * view model through setViewModel and pushes its values into the views held here.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.fileList.FilelistViewModel;

import library.view.BaseTextView;

public abstract class ActFilelistBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout crlRefresh;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView leftDrawer;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvList;

    /**
     * This is the binding object of an included layout, not a View, so the toolbar's own views and
     * variables are reached through it.
     */
    @NonNull
    public final IncludeToolbarAlphaBinding toolbar;

    @NonNull
    public final BaseTextView tvQuickDrawing;

    /**
     * Only the subclass's setViewModel writes this field, so getViewModel returns null until a
     * view model has been set.
     */
    @Bindable
    protected FilelistViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the views arrive already found and cast by the subclass.
     */
    protected ActFilelistBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout crlRefresh,
        DrawerLayout drawerLayout, NavigationView leftDrawer, LinearLayout root, RecyclerView rvList,
        IncludeToolbarAlphaBinding toolbar, BaseTextView tvQuickDrawing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crlRefresh = crlRefresh;
        this.drawerLayout = drawerLayout;
        this.leftDrawer = leftDrawer;
        this.root = root;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvQuickDrawing = tvQuickDrawing;
    }

    public abstract void setViewModel(@Nullable FilelistViewModel viewModel);

    @Nullable
    public FilelistViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActFilelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so callers need no component of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActFilelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates act_filelist and returns the binding that ViewDataBinding creates for that
        // layout id, typed as this class.
        return ViewDataBinding.<ActFilelistBinding>inflateInternal(inflater, R.layout.act_filelist, root, attachToRoot, component);
    }
    @NonNull
    public static ActFilelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActFilelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated tree has no parent and gets no
        // layout params from one.
        return ViewDataBinding.<ActFilelistBinding>inflateInternal(inflater, R.layout.act_filelist, null, false, component);
    }
    @NonNull
    public static ActFilelistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActFilelistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from act_filelist, because the result is cast to this type.
        return (ActFilelistBinding)bind(component, view, R.layout.act_filelist);
    }
}
