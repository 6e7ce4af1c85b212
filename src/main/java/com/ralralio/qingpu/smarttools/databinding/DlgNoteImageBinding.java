package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

/**
 * Binding for R.layout.dlg_note_image. It holds the image view and the layout's root view.
 */
public abstract class DlgNoteImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noteImage;

  /**
   * The root of this layout itself, not a parent passed to inflate.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * noteImage comes before root; a subclass must pass them in this order.
   */
  protected DlgNoteImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noteImage, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteImage = noteImage;
    this.root = root;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new view is added to root or only
   * takes its layout parameters.
   */
  @NonNull
  public static DlgNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   *
   * @deprecated Please migrate to inflate(inflater, root, attachToRoot).
   */
  @NonNull
  @Deprecated
  public static DlgNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Always inflates R.layout.dlg_note_image.
    return ViewDataBinding.<DlgNoteImageBinding>inflateInternal(inflater, R.layout.dlg_note_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the view later.
   */
  @NonNull
  public static DlgNoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   *
   * @deprecated Please migrate to inflate(inflater).
   */
  @NonNull
  @Deprecated
  public static DlgNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgNoteImageBinding>inflateInternal(inflater, R.layout.dlg_note_image, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from dlg_note_image.
   */
  public static DlgNoteImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   *
   * @deprecated Please migrate to bind(view).
   */
  @Deprecated
  public static DlgNoteImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgNoteImageBinding)bind(component, view, R.layout.dlg_note_image);
  }
}
