/*
 * Binds the web screen's layout to a WebViewModel and drives an included toolbar binding. The view
 * model's toolTitle field is pushed into the toolbar. Invalidation, pending-binding checks, the
 * lifecycle owner and execution are all forwarded to the toolbar, so the two bindings update
 * together. The dirty bits are 0x1 for toolTitle, 0x2 for the toolbar, 0x4 for the view model and
 * 0x8 for full invalidation.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel;

public class ActWebBindingImpl extends ActWebBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include inside layout index 0 occupies binding index 1 and uses include_toolbar_alpha;
    // its binding object is what arrives in bindings[1].
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar_alpha"},
        new int[] {1},
        new int[] {R.layout.include_toolbar_alpha});
    sViewsWithIds = new SparseIntArray();
    // The web view has no binding expression, so it is found by its id and placed at binding index
    // 2.
    sViewsWithIds.put(R.id.webView, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds three entries: index 0 is the root LinearLayout, index 1 is the toolbar
    // binding and index 2 is the web view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding) bindings[1]
        , (com.ralralio.qingpu.smarttools.v2.view.ProgressWebView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x8L;
    }
    // The toolbar keeps its own dirty flags, so a full invalidation must be passed down or the
    // toolbar's views would not refresh.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    // Pending work in the toolbar also counts, even when this binding's own flags are clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the id of the viewModel variable
    if (17 == variableId) {
      setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel ViewModel) {
    // Slot 2 watches the view model object; bit 0x4 then forces toolTitle to be re-read and
    // re-registered against the new model.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included toolbar observes with the same lifecycle owner as this
    // binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToolTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeToolbar((com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelToolTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebViewModel viewModel = mViewModel;
    java.lang.String viewModelToolTitleGet = null;

    // Mask 0xd is 0x8 | 0x4 | 0x1, meaning a full invalidation, a new view model or a toolTitle
    // change. The toolbar bit 0x2 is left out because the toolbar runs its own bindings below. A
    // null model or a null field passes a null title.
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableField<java.lang.String> viewModelToolTitle = null;
      if (viewModel != null) {
        viewModelToolTitle = viewModel.toolTitle;
      }
      updateRegistration(0, viewModelToolTitle);
      if (viewModelToolTitle != null) {
        viewModelToolTitleGet = viewModelToolTitle.get();
      }
    }

    if ((dirtyFlags & 0xdL) != 0) {
      this.toolbar.setToolTitle((java.lang.String) viewModelToolTitleGet);
    }
    // Runs the toolbar's pending bindings after its title has been set, so the new title is
    // applied in this same pass.
    executeBindingsOn(toolbar);
  }
}
