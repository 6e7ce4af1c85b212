/*
 * Connects a CubitpdfViewModel to the act_cubitpdf layout. The only bound value is
 * viewModel.toolTitle, which is passed to the included toolbar binding's setToolTitle. Observable
 * changes set bits in mDirtyFlags, using slots 0 for toolTitle, 1 for toolbar and 2 for the view
 * model. executeBindings turns those bits into a refresh of the title. Invalidation,
 * pending-binding checks and the lifecycle owner are all forwarded to the toolbar binding. Every
 * pass ends by running the toolbar's own pending bindings.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.joanzapata.pdfview.PDFView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfViewModel;

public class ActCubitpdfBindingImpl extends ActCubitpdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Array index 0 (the root) holds one include, include_toolbar_alpha, whose binding lands
        // at index 1 of the 3-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_alpha"},
            new int[] {1},
            new int[] {R.layout.include_toolbar_alpha});
        sViewsWithIds = new SparseIntArray();
        // The PDF view has no binding tag, so it is found by its id and stored at index 2.
        sViewsWithIds.put(R.id.pdfview, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolTitle
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    public ActCubitpdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds index 0 for the root layout, 1 for the toolbar binding and 2
        // for the PDF view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActCubitpdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (PDFView) bindings[2]
            , (IncludeToolbarAlphaBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding of this one, tying the two bindings together.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, since it is part of the 0xd mask tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the toolbar as well, so that a full refresh reaches the included layout too.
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
        // This binding still counts as pending while the toolbar has work left, even when its own
        // bits are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: variable id of viewModel
        if (17 == variableId) {
            // 17 is the viewModel id; any other id returns false.
            setViewModel((CubitpdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CubitpdfViewModel ViewModel) {
        // Moves the slot 2 listener onto the new view model, or removes it when null is passed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included toolbar observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeToolbar((IncludeToolbarAlphaBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((CubitpdfViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolTitle(ObservableField<String> ViewModelToolTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. The 0xd masks in executeBindings leave this bit out, so the toolbar itself is
     * refreshed only through executeBindingsOn.
     */
    private boolean onChangeToolbar(IncludeToolbarAlphaBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CubitpdfViewModel ViewModel, int fieldId) {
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
        // viewModel.toolTitle.get()
        String viewModelToolTitleGet = null;
        // viewModel
        CubitpdfViewModel viewModel = mViewModel;
        // viewModel.toolTitle
        ObservableField<String> viewModelToolTitle = null;



        // 0xd is toolTitle, view model or invalidate-all. For example, with a null view model,
        // null is passed to setToolTitle.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.toolTitle
                    viewModelToolTitle = viewModel.toolTitle;
                }
                // The slot is re-registered each pass, so a toolTitle field that has been replaced
                // is observed; null unregisters slot 0.
                updateRegistration(0, viewModelToolTitle);


                if (viewModelToolTitle != null) {
                    // read viewModel.toolTitle.get()
                    viewModelToolTitleGet = viewModelToolTitle.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the title to the toolbar binding, which shows it in its own views on its own
            // pass.
            this.toolbar.setToolTitle(viewModelToolTitleGet);
        }
        // Runs on every pass regardless of the bits, after the title has been set, so the toolbar
        // shows the new title within this same pass.
        executeBindingsOn(toolbar);
    }
}
