package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.addNote.AddNoteVM;

/**
 * Binding for dlg_add_note: the add button and the note list, which AddNoteDlg fills through its
 * own adapter. The AddNoteVM variable is held but no view reads it.
 */
public abstract class DlgAddNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addNote;

  @NonNull
  public final RecyclerView list;

  @Bindable
  protected AddNoteVM mViewModel;

  protected DlgAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addNote,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNote = addNote;
    this.list = list;
  }

  public abstract void setViewModel(@Nullable AddNoteVM viewModel);

  @Nullable
  public AddNoteVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DlgAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dlg_add_note, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DlgAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgAddNoteBinding>inflateInternal(inflater, R.layout.dlg_add_note, root, attachToRoot, component);
  }

  @NonNull
  public static DlgAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dlg_add_note, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DlgAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgAddNoteBinding>inflateInternal(inflater, R.layout.dlg_add_note, null, false, component);
  }

  public static DlgAddNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DlgAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of a dlg_add_note layout; any other view fails the cast.
    return (DlgAddNoteBinding)bind(component, view, R.layout.dlg_add_note);
  }
}
