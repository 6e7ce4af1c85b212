/*
 * Gives typed access to the views of the act_modifyobject layout, including the nested score
 * keyboard binding, and holds the ModifyobjectViewModel they are bound to. The inflate overloads
 * inflate R.layout.act_modifyobject, and bind wraps a view inflated elsewhere. Both go through
 * ViewDataBinding, which creates the concrete subclass. The view fields are set once in the
 * constructor. The model changes only through the abstract setViewModel, whose implementation
 * carries the change to the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel;
import com.ralralio.qingpu.smarttools.v2.view.ModifyObjectView;

import library.view.BaseTextView;

public abstract class ActModifyobjectBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView dot;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llCubit;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ModifyObjectView modifyObject;

  /**
   * The included keyboard layout is reached through its own binding, so its views and variables
   * are set through that object.
   */
  @NonNull
  public final ScoreKeyboardBinding scoreKeyboard;

  @Bindable
  protected ModifyobjectViewModel mViewModel;

  protected ActModifyobjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView dot, RecyclerView list, LinearLayout llCubit, LinearLayout llKeyboard,
      LinearLayout llType, ModifyObjectView modifyObject, ScoreKeyboardBinding scoreKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.list = list;
    this.llCubit = llCubit;
    this.llKeyboard = llKeyboard;
    this.llType = llType;
    this.modifyObject = modifyObject;
    this.scoreKeyboard = scoreKeyboard;
  }

  public abstract void setViewModel(@Nullable ModifyobjectViewModel viewModel);

  @Nullable
  public ModifyobjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActModifyobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActModifyobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id picks act_modifyobject. With attachToRoot false, root only provides
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActModifyobjectBinding>inflateInternal(inflater, R.layout.act_modifyobject, root, attachToRoot, component);
  }

  @NonNull
  public static ActModifyobjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActModifyobjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActModifyobjectBinding>inflateInternal(inflater, R.layout.act_modifyobject, null, false, component);
  }

  public static ActModifyobjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActModifyobjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an act_modifyobject layout; the result is cast to
    // this type.
    return (ActModifyobjectBinding)bind(component, view, R.layout.act_modifyobject);
  }
}
