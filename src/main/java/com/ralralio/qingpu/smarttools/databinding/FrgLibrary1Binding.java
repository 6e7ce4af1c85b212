/*
 * Holds the two RecyclerViews, the rl_make_object RelativeLayout and a LibraryViewModel slot for
 * the frg_library1 layout. Static inflate and bind helpers create the binding from a
 * LayoutInflater or an already inflated view, the overloads without a component supplying
 * DataBindingUtil's default one. The concrete subclass implements setViewModel and the refresh of
 * the views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.fragment.library.LibraryViewModel;

public abstract class FrgLibrary1Binding extends ViewDataBinding {
  /**
   * RecyclerView from the layout; assigned once in the constructor.
   */
  @NonNull
  public final RecyclerView objectList;

  /**
   * Also a RecyclerView, despite its name.
   */
  @NonNull
  public final RecyclerView rlDemo;

  /**
   * Container with an id but no binding expression; exposed so callers can reach it directly.
   */
  @NonNull
  public final RelativeLayout rlMakeObject;

  /**
   * View model last given to the subclass's setViewModel; getViewModel returns null before that.
   */
  @Bindable
  protected LibraryViewModel mViewModel;

  protected FrgLibrary1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView objectList, RecyclerView rlDemo, RelativeLayout rlMakeObject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.objectList = objectList;
    this.rlDemo = rlDemo;
    this.rlMakeObject = rlMakeObject;
  }

  public abstract void setViewModel(@Nullable LibraryViewModel viewModel);

  @Nullable
  public LibraryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Attaches to root only when attachToRoot is true; a non-null root may still provide layout
   * parameters.
   */
  @NonNull
  public static FrgLibrary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgLibrary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgLibrary1Binding>inflateInternal(inflater, R.layout.frg_library1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must add the returned root view.
   */
  @NonNull
  public static FrgLibrary1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgLibrary1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgLibrary1Binding>inflateInternal(inflater, R.layout.frg_library1, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view must come from frg_library1, the
   * layout id used for lookup.
   */
  public static FrgLibrary1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgLibrary1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FrgLibrary1Binding)bind(component, view, R.layout.frg_library1);
  }
}
