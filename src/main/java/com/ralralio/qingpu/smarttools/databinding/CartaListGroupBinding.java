/*
 * Gives typed, non-null access to the twelve views of the carta_list_group layout. Instances are
 * made either by inflating that layout or by attaching to a view that already holds it. Each
 * inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to the deprecated overload that takes one, and that overload hands the layout id to
 * ViewDataBinding. The constructor only stores views it is given, so a subclass must look them up
 * and pass them in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.view.CircleImageView;

import library.view.BaseEditText;

/**
 * A subclass supplies the actual views; this base keeps them as final fields, so they stay fixed
 * for the life of the binding.
 */
public abstract class CartaListGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGropu;

  /**
   * color1 through color5 are five separate circular image views held as individual fields, not as
   * a collection, so code that touches all of them must name each one.
   */
  @NonNull
  public final CircleImageView color1;

  @NonNull
  public final CircleImageView color2;

  @NonNull
  public final CircleImageView color3;

  @NonNull
  public final CircleImageView color4;

  @NonNull
  public final CircleImageView color5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivColor;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final FrameLayout rlColor;

  @NonNull
  public final BaseEditText tvPathName;

  /**
   * The views arrive already resolved and cast, and _localFieldCount goes to ViewDataBinding
   * unchanged along with the component and root.
   */
  protected CartaListGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGropu, CircleImageView color1, CircleImageView color2,
      CircleImageView color3, CircleImageView color4, CircleImageView color5, ImageView ivClose,
      CircleImageView ivColor, ImageView ivExpand, LinearLayout llColor, FrameLayout rlColor,
      BaseEditText tvPathName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGropu = clGropu;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.ivClose = ivClose;
    this.ivColor = ivColor;
    this.ivExpand = ivExpand;
    this.llColor = llColor;
    this.rlColor = rlColor;
    this.tvPathName = tvPathName;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise a non-null root only
   * supplies layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static CartaListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartaListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartaListGroupBinding>inflateInternal(inflater, R.layout.carta_list_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and takes no layout parameters from a
   * container.
   */
  @NonNull
  public static CartaListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartaListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CartaListGroupBinding>inflateInternal(inflater, R.layout.carta_list_group, null, false, component);
  }

  /**
   * Wraps a view that already contains carta_list_group instead of inflating a new one; the cast
   * assumes the view came from that layout.
   */
  public static CartaListGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartaListGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartaListGroupBinding)bind(component, view, R.layout.carta_list_group);
  }
}
