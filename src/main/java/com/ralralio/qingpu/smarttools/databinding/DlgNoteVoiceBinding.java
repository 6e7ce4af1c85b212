package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.view.VoiceView;

/**
 * Binding for R.layout.dlg_note_voice. It holds the icon, the root layout, the time text and the
 * VoiceView.
 */
public abstract class DlgNoteVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView time;

  @NonNull
  public final VoiceView voiceView;

  /**
   * Parameters are in field-name order: icon, rlRoot, time, voiceView. A subclass must keep that
   * order.
   */
  protected DlgNoteVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout rlRoot, TextView time, VoiceView voiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rlRoot = rlRoot;
    this.time = time;
    this.voiceView = voiceView;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static DlgNoteVoiceBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DlgNoteVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Always inflates R.layout.dlg_note_voice.
    return ViewDataBinding.<DlgNoteVoiceBinding>inflateInternal(inflater, R.layout.dlg_note_voice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters yet.
   */
  @NonNull
  public static DlgNoteVoiceBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DlgNoteVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgNoteVoiceBinding>inflateInternal(inflater, R.layout.dlg_note_voice, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from dlg_note_voice.
   */
  public static DlgNoteVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   *
   * @deprecated Please migrate to bind(view).
   */
  @Deprecated
  public static DlgNoteVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgNoteVoiceBinding)bind(component, view, R.layout.dlg_note_voice);
  }
}
