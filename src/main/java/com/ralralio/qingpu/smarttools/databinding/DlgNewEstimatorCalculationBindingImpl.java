/*
 * Binds an EstimatorViewModel to the calculation layout, with two-way text on etName. Three slots
 * are observed: slot 0 is calItemVisibility, slot 1 is the model and slot 2 is saveName. Changes
 * on them set dirty bits 0x1, 0x2 and 0x4, and bit 0x8 marks one-time setup. executeBindings
 * clears the bits and updates only the views those bits feed. Text typed into etName flows back
 * through etNameandroidTextAttrChanged into saveName. A saveName change flows forward into
 * etName's text.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;

import java.util.List;

import library.view.BaseTextView;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

@SuppressWarnings("unchecked")
public class DlgNewEstimatorCalculationBindingImpl extends DlgNewEstimatorCalculationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fl_calculation_bottom and ll_path_object take slots 8 and 9. These two views are handed
        // to the superclass but get no bindings and keep their tags.
        sViewsWithIds.put(R.id.fl_calculation_bottom, 8);
        sViewsWithIds.put(R.id.ll_path_object, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Called for each etName text change through the watcher installed at setup. The typed
        // text is written to saveName only if both the model and saveName exist; otherwise it is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.saveName.get()
            //         is viewModel.saveName.set(text)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel.saveName
            ObservableField<java.lang.String> viewModelSaveName = null;
            // viewModel
            EstimatorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSaveName = viewModel.saveName;

                if (viewModelSaveName != null) {
                    // Setting saveName here notifies its observers, which sets bit 0x4 through
                    // onChangeViewModelSaveName and schedules a rebind of the text.
                    viewModelSaveName.set(callbackArg0);
                }
            }
        }
    };

    public DlgNewEstimatorCalculationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array length, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DlgNewEstimatorCalculationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots. The casts must match the view type at each slot
        // index.
        super(bindingComponent, root, 3
            , (BaseTextView) bindings[1]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[7]
            , (BaseTextView) bindings[4]
            , (BaseTextView) bindings[6]
            , (BaseTextView) bindings[5]
            , (BaseTextView) bindings[3]
            );
        // Tags are cleared only on the eight views that receive bindings.
        this.etName.setTag(null);
        this.flPath.setTag(null);
        this.llNewCalculation.setTag(null);
        this.rvEstimator.setTag(null);
        this.tvCustom.setTag(null);
        this.tvObject.setTag(null);
        this.tvPath.setTag(null);
        this.tvQuickFun.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask used later (0xf, 0xa, 0xb, 0xe, 0x8), so a full pass
                // runs. That pass includes installing the text watcher and the layout manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 selects the view model. Any other id returns false with no effect.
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
        // The model sits in slot 1 here, so its whole-object changes arrive as localFieldId 1 and
        // set bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match those used in updateRegistration calls: 0 calItemVisibility,
        // 1 model, 2 saveName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalItemVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((EstimatorViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelSaveName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalItemVisibility(ObservableInt ViewModelCalItemVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 passes only the 0xf and 0xb masks. A visibility change therefore
                    // re-reads the value and re-applies it to rvEstimator alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModel(EstimatorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeViewModelSaveName(ObservableField<java.lang.String> ViewModelSaveName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 passes only the 0xf and 0xe masks, so a saveName change updates only
                    // etName's text.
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
        EstimatorViewModel viewModel = mViewModel;
        java.lang.String viewModelSaveNameGet = null;
        ReplyCommand viewModelCustomClickOnClickCommand = null;
        ReplyCommand viewModelHideInputOnClickCommand = null;
        ReplyCommand viewModelChooseObjectClickOnClickCommand = null;
        ObservableField<java.lang.String> viewModelSaveName = null;
        ReplyCommand viewModelQuickSumClickOnClickCommand = null;
        int viewModelCalItemVisibilityGet = 0;
        ObservableInt viewModelCalItemVisibility = null;
        ReplyCommand viewModelChoosePathClickOnClickCommand = null;
        ItemView viewModelCalItemView = null;
        List viewModelCalItemViewModels = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xa means the model changed or a full invalidation is pending. Only then are the
                // item view, the list and the click commands re-read.
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // read viewModel.calItemView
                    viewModelCalItemView = viewModel.calItemView;
                    // read viewModel.calItemViewModels
                    viewModelCalItemViewModels = viewModel.calItemViewModels;
                    // read viewModel.hideInput
                    viewModelHideInputOnClickCommand = viewModel.hideInput;
                    // read viewModel.choosePathClick
                    viewModelChoosePathClickOnClickCommand = viewModel.choosePathClick;
                    // read viewModel.chooseObjectClick
                    viewModelChooseObjectClickOnClickCommand = viewModel.chooseObjectClick;
                    // read viewModel.customClick
                    viewModelCustomClickOnClickCommand = viewModel.customClick;
                    // read viewModel.quickSumClick
                    viewModelQuickSumClickOnClickCommand = viewModel.quickSumClick;
                }

                // 0xb covers a visibility change, a model change or setup. Slot 0 is re-registered
                // so observation follows the current calItemVisibility.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calItemVisibility
                        viewModelCalItemVisibility = viewModel.calItemVisibility;
                    }

                    updateRegistration(0, viewModelCalItemVisibility);

                    if (viewModelCalItemVisibility != null) {
                        // read viewModel.calItemVisibility.get()
                        viewModelCalItemVisibilityGet = viewModelCalItemVisibility.get();
                    }
                }

                // 0xe covers a saveName change, a model change or setup. Slot 2 is re-pointed
                // before the value is read.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.saveName
                        viewModelSaveName = viewModel.saveName;
                    }

                    updateRegistration(2, viewModelSaveName);

                    if (viewModelSaveName != null) {
                        // read viewModel.saveName.get()
                        viewModelSaveNameGet = viewModelSaveName.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text becomes null when there is no model or no saveName.
            TextViewBindingAdapter.setText(this.etName, viewModelSaveNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is installed only at setup (bit 0x8). It reports every later text change
            // to the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.rvEstimator, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same hideInput command is attached to three containers, so a tap on any of them
            // runs it.
            ViewBindingAdapter.clickCommand(this.flPath, viewModelHideInputOnClickCommand);
            ViewBindingAdapter.clickCommand(this.llNewCalculation, viewModelHideInputOnClickCommand);
            ViewBindingAdapter.clickCommand(this.rvEstimator, viewModelHideInputOnClickCommand);

            // The estimator list and its item view are rebound together whenever the model
            // changes. The last three arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.rvEstimator, 0, BindingCollectionAdapters.toItemViewArg(viewModelCalItemView), viewModelCalItemViewModels, null, null, null);
            ViewBindingAdapter.clickCommand(this.tvCustom, viewModelCustomClickOnClickCommand);
            ViewBindingAdapter.clickCommand(this.tvObject, viewModelChooseObjectClickOnClickCommand);
            ViewBindingAdapter.clickCommand(this.tvPath, viewModelChoosePathClickOnClickCommand);
            ViewBindingAdapter.clickCommand(this.tvQuickFun, viewModelQuickSumClickOnClickCommand);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // setVisibility takes the raw int, so calItemVisibility is expected to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.rvEstimator.setVisibility(viewModelCalItemVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calItemVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.saveName
        flag 3 (0x8L): null
    flag mapping end*/
}
