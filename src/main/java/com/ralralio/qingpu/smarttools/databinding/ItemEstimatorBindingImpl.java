/*
 * Shows one estimator action entry from an EstimatorItemViewModel. The ActionData in
 * viewModel.data decides which view groups are visible and supplies a value string for two text
 * views and a drawable for an image, and addAction becomes the click command of mboundView7.
 * Listener slot 0 watches the data field and slot 1 the view model. A change to either, or
 * invalidateAll, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the mask and rebuilds the affected views, with visibility coming from DatabindingMethod
 * checks and from whether the data's type equals 2.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEstimatorBindingImpl extends ItemEstimatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final library.view.BaseTextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ItemEstimatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped by binding tag, indexes 0 to 7, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEstimatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for viewModel.data and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x7 and 0x6, so a full invalidation rewrites every
                // view and the click command.
                mDirtyFlags = 0x4L;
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
        // 17 is the viewModel variable id. Any other id returns false and is ignored.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.action.EstimatorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.action.EstimatorItemViewModel ViewModel) {
        // Slot 1 follows the new view model so that its whole-object notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both 0x7 and 0x6, so a new view model refreshes the data-driven views and
            // rebinds addAction.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the data field and slot 1 the view model. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.action.EstimatorItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A data change sets 0x1, which is in 0x7 but not in 0x6, so visibility, text
                    // and image are rebuilt while the click command is left as it is.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.action.EstimatorItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so changes made during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDataGetType = 0;
        java.lang.String viewModelDataGetValueStr = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData viewModelDataGet = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.action.EstimatorItemViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelAddAction = null;
        android.graphics.drawable.Drawable estimatorCalImage = null;
        boolean estimatorCalValue = false;
        boolean estimatorCalType = false;
        boolean estimatorValue = false;
        boolean typeIsTwo = false;
        int calValueVisibility = 0;
        int calTypeVisibility = 0;
        int valueVisibility = 0;
        int typeTwoVisibility = 0;
        int otherTypeVisibility = 0;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData> viewModelData = null;

        // True for any of bits 0x1 (data), 0x2 (view model) or 0x4 (full refresh).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // Re-registering on each pass moves slot 0 onto whatever data field the current
                // view model holds. With a null view model the slot is cleared.
                updateRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }


                // With no ActionData, the type stays 0 and the value string stays null. The
                // DatabindingMethod calls below then receive null.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getValueStr()
                    viewModelDataGetValueStr = viewModelDataGet.getValueStr();
                    // read viewModel.data.get().getType()
                    viewModelDataGetType = viewModelDataGet.getType();
                }
            // read DatabindingMethod.estimatorCalImage(viewModel.data.get())
            estimatorCalImage = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.estimatorCalImage(viewModelDataGet);
            // read DatabindingMethod.isEstimatorCalValue(viewModel.data.get())
            estimatorCalValue = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.isEstimatorCalValue(viewModelDataGet);
            // read DatabindingMethod.isEstimatorCalType(viewModel.data.get())
            estimatorCalType = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.isEstimatorCalType(viewModelDataGet);
            // read DatabindingMethod.isEstimatorValue(viewModel.data.get())
            estimatorValue = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.isEstimatorValue(viewModelDataGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(estimatorCalValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(estimatorCalType) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(estimatorValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read viewModel.data.get().getType() == 2
            typeIsTwo = viewModelDataGetType == 2;
            // 0 is View.VISIBLE and 8 is View.GONE. For example, when isEstimatorCalValue is
            // false, mboundView4 is removed from the layout.
            calValueVisibility = estimatorCalValue ? 0 : 8;
            calTypeVisibility = estimatorCalType ? 0 : 8;
            valueVisibility = estimatorValue ? 0 : 8;
            if((dirtyFlags & 0x7L) != 0) {
                if(typeIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(!typeIsTwo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // These two values are always opposite. Type 2 shows mboundView7 and hides
            // mboundView1, and any other type, including 0 when there is no data, does the
            // reverse.
            typeTwoVisibility = typeIsTwo ? 0 : 8;
            otherTypeVisibility = !typeIsTwo ? 0 : 8;
        }
        // addAction is a plain field with no listener, so it is re-read only when the view model
        // is replaced, reports a full change, or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addAction
                    viewModelAddAction = viewModel.addAction;
                }
        }
        // mboundView3 and mboundView5 both get the same value string, and the visibility of their
        // containers, mboundView2 and mboundView4, decides which copy is seen.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(otherTypeVisibility);
            this.mboundView2.setVisibility(valueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDataGetValueStr);
            this.mboundView4.setVisibility(calValueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDataGetValueStr);
            // The image's drawable and its visibility come from separate helpers, so a drawable
            // can be set on a view that is hidden.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, estimatorCalImage);
            this.mboundView6.setVisibility(calTypeVisibility);
            this.mboundView7.setVisibility(typeTwoVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelAddAction);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !(viewModel.data.get().getType() == 2)
        flag 4 (0x10L): viewModel.data.get().getType() == 2
        flag 5 (0x20L): !(DatabindingMethod.isEstimatorCalValue(viewModel.data.get()))
        flag 6 (0x40L): DatabindingMethod.isEstimatorCalValue(viewModel.data.get())
        flag 7 (0x80L): !(DatabindingMethod.isEstimatorCalType(viewModel.data.get()))
        flag 8 (0x100L): DatabindingMethod.isEstimatorCalType(viewModel.data.get())
        flag 9 (0x200L): !(viewModel.data.get().getType() != 2)
        flag 10 (0x400L): viewModel.data.get().getType() != 2
        flag 11 (0x800L): !(DatabindingMethod.isEstimatorValue(viewModel.data.get()))
        flag 12 (0x1000L): DatabindingMethod.isEstimatorValue(viewModel.data.get())
    flag mapping end*/
}
