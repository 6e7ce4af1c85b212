/*
 * Connects the act_sceneview layout to a SceneviewViewModel and keeps the included toolbar
 * binding's title and left drawable in step with the view model's observable fields. The SceneView
 * is only stored as a field and has nothing bound to it. setViewModel and the observable callbacks
 * only set bits in mDirtyFlags. executeBindings later takes and clears those bits, re-registers
 * listeners on the observables the view model now holds, and pushes their values to the toolbar.
 * The toolbar binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewViewModel;

public class ActSceneviewBindingImpl extends ActSceneviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root LinearLayout, 1 for the included toolbar binding and 2 for
        // the scene_view view registered below. This count matches the 3 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_black"},
            new int[] {1},
            new int[] {com.ralralio.qingpu.smarttools.R.layout.include_toolbar_black});
        // Maps the scene_view id to slot 2, so mapBindings finds that view by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scene_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks the root view tree and fills a 3-element array indexed by the slots above,
     * and the private constructor then unpacks that array.
     */
    public ActSceneviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActSceneviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used with updateRegistration: 0 toolTitle, 1
        // toolbar, 2 viewModel and 3 titleLeftDrawable, matching onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.ar.sceneform.SceneView) bindings[2]
            , (com.ralralio.qingpu.smarttools.databinding.IncludeToolbarBlackBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view now that it has been mapped.
        this.rootLayout.setTag(null);
        // Marks the toolbar binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings pushes every value
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is part of every mask in executeBindings, so setting it alone makes every branch
        // run. It replaces any pending bits instead of adding to them.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if any bit is set here or if the included toolbar has its own
        // unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id this binding uses for viewModel, the same id setViewModel passes
        // to notifyPropertyChanged. Any other id is reported as not handled.
        if (17 == variableId) {
            setViewModel((SceneviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SceneviewViewModel ViewModel) {
        // Slot 2 listens to the view model object itself, so a whole-object change on it sets bit
        // 0x4 again through onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x1c, so a new view model refreshes the title and the
            // drawable together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback from a registered observable, by the slot it was registered in, to the
        // handler that sets that slot's dirty bit. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.ralralio.qingpu.smarttools.databinding.IncludeToolbarBlackBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelTitleLeftDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty. A change reported for any
        // single property id returns false and causes no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralralio.qingpu.smarttools.databinding.IncludeToolbarBlackBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitleLeftDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTitleLeftDrawable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the values
        // below are read sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewViewModel viewModel = mViewModel;
        java.lang.String viewModelToolTitleGet = null;
        android.graphics.drawable.Drawable viewModelTitleLeftDrawableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolTitle = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTitleLeftDrawable = null;

        // 0x1d is the union of the title mask 0x15 and the drawable mask 0x1c. If none of those
        // bits is set, nothing is read.
        if ((dirtyFlags & 0x1dL) != 0) {
                // 0x15 = 0x10 full refresh | 0x4 viewModel | 0x1 toolTitle. For example, after
                // toolTitle changes the flags are 0x1: 0x1 & 0x15 is non-zero, so the title is
                // re-read, while 0x1 & 0x1c is zero, so the drawable is left alone.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolTitle
                            viewModelToolTitle = viewModel.toolTitle;
                        }
                        // Runs even when the field is null. Slot 0 is moved to the observable now
                        // held, or cleared, so only the field the view model currently holds can
                        // mark the title dirty.
                        updateRegistration(0, viewModelToolTitle);

                        if (viewModelToolTitle != null) {
                            // read viewModel.toolTitle.get()
                            viewModelToolTitleGet = viewModelToolTitle.get();
                        }
                }
                // 0x1c = 0x10 full refresh | 0x8 titleLeftDrawable | 0x4 viewModel.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleLeftDrawable
                            viewModelTitleLeftDrawable = viewModel.titleLeftDrawable;
                        }
                        updateRegistration(3, viewModelTitleLeftDrawable);

                        if (viewModelTitleLeftDrawable != null) {
                            // read viewModel.titleLeftDrawable.get()
                            viewModelTitleLeftDrawableGet = viewModelTitleLeftDrawable.get();
                        }
                }
        }
        // With a null view model or a null field, the value stays null and null is what the
        // toolbar receives.
        if ((dirtyFlags & 0x15L) != 0) {
            this.toolbar.setToolTitle(viewModelToolTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.toolbar.setTitleLeftDrawable(viewModelTitleLeftDrawableGet);
        }
        // Runs the toolbar's own pending bindings now, so the values just set on it are applied in
        // this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolTitle
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.titleLeftDrawable
        flag 4 (0x10L): null
    flag mapping end*/
}
