/*
 * Wires the act_filelist views to a FilelistViewModel and tracks which bound values are out of
 * date in a bit set, mDirtyFlags. Setters and change callbacks set bits under a lock and request a
 * rebind. executeBindings later takes a snapshot of the bits, rereads only the view model values
 * whose masks match, and pushes them into the included toolbar and the quick-drawing view. The
 * included toolbar binding is kept in step with this one: it is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with the outer layout.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.fileList.FilelistViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;

public class ActFilelistBindingImpl extends ActFilelistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. The view in slot 1 (the card view) holds the
        // include_toolbar_alpha layout, whose binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_alpha"},
            new int[] {3},
            new int[] {R.layout.include_toolbar_alpha});
        // These views have ids but no binding expressions. Mapping them by id to slots 4 through 7
        // lets the constructor cast bindings[4] to bindings[7] directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 4);
        sViewsWithIds.put(R.id.crl_refresh, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.left_drawer, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    public ActFilelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an eight-entry array using the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActFilelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed local fields, which matches ids 0 to 2 in
        // onFieldChange. Slot 0 holds the root, slot 1 the card view, slot 2 the text view, slot 3
        // the toolbar binding, and slots 4 to 7 the views found by id.
        super(bindingComponent, root, 3
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding) bindings[3]
            , (library.view.BaseTextView) bindings[2]
            );
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        // Links the toolbar binding to this one as its contained binding.
        setContainedBinding(this.toolbar);
        this.tvQuickDrawing.setTag(null);
        setRootTag(root);
        // Queues a full first pass, so every expression is evaluated once even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in both masks that executeBindings tests (0xd and 0xc), so
                // setting it forces every expression to be reread. Assigning it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x8L;
        }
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
        // Work still pending in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (17 == variableId) {
            setViewModel((FilelistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilelistViewModel ViewModel) {
        // Registering the view model in slot 2 makes its whole-object changes arrive in
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners of this binding hear about the new view model first, then a rebind is
        // scheduled to push its values.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so its observers follow the same
        // lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 is toolTitle, 1 is the
        // toolbar, 2 is the view model. Any other slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((FilelistViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolTitle, int fieldId) {
        // fieldId 0 marks a change of the whole observable. Any other property id returns false
        // and schedules nothing.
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
    private boolean onChangeViewModel(FilelistViewModel ViewModel, int fieldId) {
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
            // The bits are copied and reset under the lock, so a change that arrives while binding
            // runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelToolTitleGet = null;
        v2.command.ReplyCommand viewModelAddProject = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.fileList.FilelistViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolTitle = null;

        // 0xd is the sum of toolTitle (0x1), viewModel (0x4) and the invalidate-all bit (0x8). For
        // example, a title change leaves 0x1 dirty: 0x1 & 0xd is nonzero, so the title is reread,
        // while 0x1 & 0xc is zero, so the click command is left alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolTitle
                    viewModelToolTitle = viewModel.toolTitle;
                }
                // Moves the slot 0 listener onto whichever toolTitle field the current view model
                // holds, so later title changes on it mark bit 0x1.
                updateRegistration(0, viewModelToolTitle);


                if (viewModelToolTitle != null) {
                    // read viewModel.toolTitle.get()
                    viewModelToolTitleGet = viewModelToolTitle.get();
                }
        }
        // addProject is a plain field, not an observable, so only a new view model or a full
        // invalidate (bits 0x4 or 0x8) rereads it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.addProject
                    viewModelAddProject = viewModel.addProject;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its toolTitle is null, the toolbar receives a null title.
            this.toolbar.setToolTitle(viewModelToolTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.clickCommand(this.tvQuickDrawing, viewModelAddProject);
        }
        // The included toolbar's own pending bindings run after this layout's values have been
        // pushed into it.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolTitle
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
