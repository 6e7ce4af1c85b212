/*
 * Binds an EstimatorViewModel to a dialog layout and keeps the views in step with it. The
 * constructor pulls nine views out of the root, clears the tags on the bound ones and calls
 * invalidateAll, which schedules a first full pass. Setting the view model, or a whole-object
 * change on it or on its projectName, sets a bit in mDirtyFlags. executeBindings takes and clears
 * those bits under a lock, reads only the view-model fields that the set bits call for, and pushes
 * them to the views. Bit 0x4 marks the one-time setup done after invalidateAll.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorGuide;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;

import java.util.List;

import library.view.BaseTextView;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.command.ReplyCommand;
import v2.utils.DeviceUtil;

public class DlgNewEstimatorBindingImpl extends DlgNewEstimatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // fl_root and es_guide go to slots 7 and 8 of the bindings array. Slots 0 to 6 are filled
        // for the other views that the constructor takes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_root, 7);
        sViewsWithIds.put(R.id.es_guide, 8);
    }
    /**
     * These five views are kept only in this class, because the constructor receives them from the
     * bindings array but does not pass them to the superclass.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final BaseTextView mboundView4;
    @NonNull
    private final BaseTextView mboundView5;

    public DlgNewEstimatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering slots 0 to 8, which matches the highest
        // id slot, 8, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DlgNewEstimatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the view model and slot 1 is its
        // projectName. Each cast must match the view type found at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 2
            , (EstimatorGuide) bindings[8]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (RecyclerView) bindings[6]
            );
        // Tags are cleared only on views that get bindings. Slots 7 and 8, which are found by id,
        // keep their tags.
        this.flCalculation.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlHis.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, so the first executeBindings
        // finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x4 rather than OR-ed. 0x4 passes every mask in
                // executeBindings (0x7, 0x4, 0x5, 0x7), so a full pass runs, including padding and
                // layout-manager setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true while any dirty bit is still unprocessed, whether it came from
            // setViewModel, a field change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (17 == variableId) {
            setViewModel((EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EstimatorViewModel ViewModel) {
        // Slot 0 is pointed at the new model, so whole-object changes on it reach
        // onChangeViewModel. A null model leaves slot 0 unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the commands, the history list and projectName
            // from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true reports that a
        // rebind is needed, and false for unknown slots.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EstimatorViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelProjectName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EstimatorViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. A notification for any other property id on the
        // model is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelProjectName(ObservableField<java.lang.String> ViewModelProjectName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 passes only the 0x7 masks. A projectName change therefore re-reads
                    // and re-sets the text, but leaves the click commands and adapter untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a change that arrives while
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EstimatorViewModel viewModel = mViewModel;
        ReplyCommand viewModelEnterProjectNameOnClickCommand = null;
        ItemView viewModelHistoryItemView = null;
        ReplyCommand viewModelRootClickOnClickCommand = null;
        java.lang.String viewModelProjectNameGet = null;
        List viewModelHistoryViewModels = null;
        ReplyCommand viewModelHideLayoutOnClickCommand = null;
        ObservableField<java.lang.String> viewModelProjectName = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Commands and the list are read only when bit 0x1 or 0x4 is set and a model
                // exists. With a null model they stay null, and the clicks below are bound to
                // null.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.historyItemView
                    viewModelHistoryItemView = viewModel.historyItemView;
                    // read viewModel.rootClick
                    viewModelRootClickOnClickCommand = viewModel.rootClick;
                    // read viewModel.enterProjectName
                    viewModelEnterProjectNameOnClickCommand = viewModel.enterProjectName;
                    // read viewModel.historyViewModels
                    viewModelHistoryViewModels = viewModel.historyViewModels;
                    // read viewModel.hideLayout
                    viewModelHideLayoutOnClickCommand = viewModel.hideLayout;
                }

                // read viewModel != null ? viewModel.projectName : null
                viewModelProjectName = ((viewModel != null) ? viewModel.projectName : null);

                // Slot 1 is re-registered on every pass in this block, so observation follows the
                // current model's projectName, or is dropped when it is null.
                updateRegistration(1, viewModelProjectName);

                if (viewModelProjectName != null) {
                    // read viewModel.projectName.get()
                    viewModelProjectNameGet = viewModelProjectName.get();
                }
        }
        // This block runs only when bit 0x4 is set, that is, after invalidateAll, so padding and
        // layout manager are applied once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.mboundView1, DeviceUtil.getStatusBarHeight());
            BindingRecyclerViewAdapters.setLayoutManager(this.rlHis, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelHideLayoutOnClickCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelRootClickOnClickCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelEnterProjectNameOnClickCommand);
            // The history list and its item view are rebound together whenever the model changes.
            // The last three arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.rlHis, 0, BindingCollectionAdapters.toItemViewArg(viewModelHistoryItemView), viewModelHistoryViewModels, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a projectName change sets only 0x2. The first block reads the name, the 0x4
            // and 0x5 blocks are skipped, and only this text is set. If the model or projectName
            // is null, the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelProjectNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.projectName
        flag 2 (0x4L): null
    flag mapping end*/
}
