/*
 * Exposes the views of the dlg_note layout as public final fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Each inflate overload
 * without a component passes DataBindingUtil's default component on to the overload that takes
 * one. Those overloads hand R.layout.dlg_note to ViewDataBinding.inflateInternal, and bind hands
 * the same id to ViewDataBinding's bind. The concrete DlgNoteBindingImpl finds each view and
 * passes it to the protected constructor, which stores it once. Because the fields are final, they
 * point at the same view objects for the life of the binding.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.view.VoiceView;
import com.ralralio.qingpu.smarttools.v2.view.RichEdittext;

import library.view.BaseTextView;

/**
 * The class is abstract, so callers never construct it directly and get instances through inflate
 * or bind.
 */
public abstract class DlgNoteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final FrameLayout contentIvFl;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final FrameLayout fl5;

  @NonNull
  public final FrameLayout fl6;

  @NonNull
  public final FrameLayout fl7;

  @NonNull
  public final FrameLayout flRecord;

  @NonNull
  public final FrameLayout hideVoice;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RelativeLayout noteBar;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final EditText noteTitleEdit;

  @NonNull
  public final ImageView openListView;

  @NonNull
  public final RecyclerView pathList;

  @NonNull
  public final ImageView record;

  @NonNull
  public final RichEdittext richTextEditor;

  @NonNull
  public final FrameLayout saveRecord;

  @NonNull
  public final ImageView showColor;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final ImageView takePic;

  @NonNull
  public final TextView time;

  @NonNull
  public final BaseTextView tvSelectPath;

  @NonNull
  public final FrameLayout voiceFl;

  @NonNull
  public final VoiceView voiceView;

  /**
   * DlgNoteBindingImpl calls this with views it has already found. _localFieldCount is forwarded
   * to ViewDataBinding as the number of observable fields it tracks. The subclass passes 0 here.
   * The view parameters follow the field names in alphabetical order. A subclass must keep that
   * order exactly: swapping two views of the same type, such as fl3 and fl4, still compiles but
   * fills the wrong fields.
   */
  protected DlgNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout back, EditText content, ImageView contentIv, FrameLayout contentIvFl,
      ImageView delete, FrameLayout fl1, FrameLayout fl2, FrameLayout fl3, FrameLayout fl4,
      FrameLayout fl5, FrameLayout fl6, FrameLayout fl7, FrameLayout flRecord,
      FrameLayout hideVoice, LinearLayout llColor, RelativeLayout noteBar, TextView noteTitle,
      EditText noteTitleEdit, ImageView openListView, RecyclerView pathList, ImageView record,
      RichEdittext richTextEditor, FrameLayout saveRecord, ImageView showColor, ScrollView sl,
      ImageView takePic, TextView time, BaseTextView tvSelectPath, FrameLayout voiceFl,
      VoiceView voiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.content = content;
    this.contentIv = contentIv;
    this.contentIvFl = contentIvFl;
    this.delete = delete;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
    this.fl7 = fl7;
    this.flRecord = flRecord;
    this.hideVoice = hideVoice;
    this.llColor = llColor;
    this.noteBar = noteBar;
    this.noteTitle = noteTitle;
    this.noteTitleEdit = noteTitleEdit;
    this.openListView = openListView;
    this.pathList = pathList;
    this.record = record;
    this.richTextEditor = richTextEditor;
    this.saveRecord = saveRecord;
    this.showColor = showColor;
    this.sl = sl;
    this.takePic = takePic;
    this.time = time;
    this.tvSelectPath = tvSelectPath;
    this.voiceFl = voiceFl;
    this.voiceView = voiceView;
  }

  /**
   * root supplies layout parameters for the inflated root view, and when attachToRoot is true it
   * also becomes that view's parent.
   */
  @NonNull
  public static DlgNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed with DataBindingUtil.setDefaultComponent,
    // and null if nothing was.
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
  public static DlgNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates the layout through DataBindingUtil. That returns the binding object
    // the library creates for this layout id, and the cast relies on that object being this type.
    return ViewDataBinding.<DlgNoteBinding>inflateInternal(inflater, R.layout.dlg_note, root, attachToRoot, component);
  }

  @NonNull
  public static DlgNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the caller must add getRoot() to a container
    // itself.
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
  public static DlgNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DlgNoteBinding>inflateInternal(inflater, R.layout.dlg_note, null, false, component);
  }

  public static DlgNoteBinding bind(@NonNull View view) {
    // No new views are inflated here: the binding wraps the existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   *
   * @deprecated Please migrate to bind(view).
   */
  @Deprecated
  public static DlgNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dlg_note layout, because the result is cast to this type.
    return (DlgNoteBinding)bind(component, view, R.layout.dlg_note);
  }
}
