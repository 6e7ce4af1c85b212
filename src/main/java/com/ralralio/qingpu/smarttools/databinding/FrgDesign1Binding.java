/*
 * Declares the abstract binding for the frg_design1 layout. It holds final references to seven
 * views: a guide overlay, a contact image, a list container and its RecyclerView, an add-project
 * image, a hollow text flag and a banner view. A concrete subclass supplies these views once the
 * tree has been mapped. The static inflate overloads build that layout through the binding base,
 * and bind attaches a binding to a view already inflated from it. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.hollowtextviewlib.HollowTextView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.CartaGuide;

import v2.weight.bannerview.BannerView;

public abstract class FrgDesign1Binding extends ViewDataBinding {
  @NonNull
  public final CartaGuide cartaGuide;

  @NonNull
  public final ImageView contact;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivAddProject;

  @NonNull
  public final HollowTextView ivFlag;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BannerView vpAdvertise;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base how many
   * observable slots to reserve.
   */
  protected FrgDesign1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CartaGuide cartaGuide, ImageView contact, FrameLayout flList, ImageView ivAddProject,
      HollowTextView ivFlag, RecyclerView rvList, BannerView vpAdvertise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartaGuide = cartaGuide;
    this.contact = contact;
    this.flList = flList;
    this.ivAddProject = ivAddProject;
    this.ivFlag = ivFlag;
    this.rvList = rvList;
    this.vpAdvertise = vpAdvertise;
  }

  @NonNull
  public static FrgDesign1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDesign1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgDesign1Binding>inflateInternal(inflater, R.layout.frg_design1, root, attachToRoot, component);
  }

  @NonNull
  public static FrgDesign1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDesign1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout without a parent's layout
    // parameters and leaves it detached.
    return ViewDataBinding.<FrgDesign1Binding>inflateInternal(inflater, R.layout.frg_design1, null, false, component);
  }

  public static FrgDesign1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgDesign1Binding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the base which binding to build for a view inflated from
    // frg_design1.
    return (FrgDesign1Binding)bind(component, view, R.layout.frg_design1);
  }
}
