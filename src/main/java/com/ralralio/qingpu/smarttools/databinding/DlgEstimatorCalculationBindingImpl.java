/*
 * Wires the calculation dialog's views to an EstimatorVm using a four-bit dirty mask. Bit 0x1
 * marks a saveName change, 0x2 a calItemVisibility change, 0x4 a new Vm, and 0x8 the one-time
 * setup. setVm and the two LiveData listeners only set bits and ask for a rebind. executeBindings
 * later takes and clears the mask under the lock and reapplies only the view state those bits
 * cover. etName is bound both ways: saveName's value is pushed into its text, and text edits are
 * written back to saveName through an inverse listener. rvEstimator gets a linear layout manager
 * once and follows calItemVisibility for its visibility.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.estimator.EstimatorVm;

import library.view.BaseTextView;

import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.LayoutManagers;

public class DlgEstimatorCalculationBindingImpl extends DlgEstimatorCalculationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to their slots in the bindings
        // array. Slots 0 to 2 (the root, etName and rvEstimator) are filled from the views' tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_calculation_bottom, 3);
        sViewsWithIds.put(R.id.fl_path, 4);
        sViewsWithIds.put(R.id.tv_quick_fun, 5);
        sViewsWithIds.put(R.id.tv_custom, 6);
        sViewsWithIds.put(R.id.ll_path_object, 7);
        sViewsWithIds.put(R.id.tv_path, 8);
        sViewsWithIds.put(R.id.tv_object, 9);
    }

    public DlgEstimatorCalculationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the hierarchy once to collect 10 views, one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DlgEstimatorCalculationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: saveName at local id 0 and
        // calItemVisibility at local id 1.
        super(bindingComponent, root, 2
            , (BaseTextView) bindings[1]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[2]
            , (BaseTextView) bindings[6]
            , (BaseTextView) bindings[9]
            , (BaseTextView) bindings[8]
            , (BaseTextView) bindings[5]
            );
        // Clears the tags that were used to locate these views. setRootTag then ties root back to
        // this binding, and invalidateAll queues the first full pass.
        this.etName.setTag(null);
        this.llNewCalculation.setTag(null);
        this.rvEstimator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x8. Because the masks 0xd and 0xe both include 0x8,
                // every block in executeBindings runs. Assigning rather than OR-ing loses nothing,
                // since 0x8 already covers the other bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18, the same id setVm reports to notifyPropertyChanged, is accepted. Any other
        // id returns false and leaves the binding unchanged.
        if (18 == variableId) {
            setVm((EstimatorVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EstimatorVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so the next pass re-reads saveName and
            // calItemVisibility from the new model and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for saveName, 1 for
        // calItemVisibility. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSaveName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmCalItemVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSaveName(MutableLiveData<String> VmSaveName, int fieldId) {
        // A LiveData value change arrives as fieldId 0. Only that case sets bit 0x1, which makes
        // the next pass re-read the value and push it into etName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCalItemVisibility(MutableLiveData<Integer> VmCalItemVisibility, int fieldId) {
        // Same pattern as saveName, but it sets bit 0x2, so only the visibility reads and
        // rvEstimator's visibility are redone.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change flagged while bindings run sets
            // fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EstimatorVm Vm = mVm;
        String vmSaveNameGetValue = null;
        MutableLiveData<Integer> vmCalItemVisibility = null;
        Integer vmCalItemVisibilityGetValue = null;
        int vmCalItemVisibilityGetValueInt = 0;
        MutableLiveData<String> vmSaveName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read Vm.saveName
                        vmSaveName = Vm.getSaveName();
                    }
                    // Runs even when Vm or saveName is null, so observation moves from the old
                    // LiveData to the new one or is dropped. In that case the value stays null and
                    // etName receives null text.
                    updateLiveDataRegistration(0, vmSaveName);


                    if (vmSaveName != null) {
                        // read Vm.saveName.getValue()
                        vmSaveNameGetValue = vmSaveName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Vm != null) {
                        // read Vm.calItemVisibility
                        vmCalItemVisibility = Vm.getCalItemVisibility();
                    }
                    // Re-registers slot 1 on each pass the bits cover, so replacing the model
                    // swaps which calItemVisibility LiveData is observed.
                    updateLiveDataRegistration(1, vmCalItemVisibility);


                    if (vmCalItemVisibility != null) {
                        // read Vm.calItemVisibility.getValue()
                        vmCalItemVisibilityGetValue = vmCalItemVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(Vm.calItemVisibility.getValue())
                    vmCalItemVisibilityGetValueInt = ViewDataBinding.safeUnbox(vmCalItemVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // This keeps an edit echoed back through saveName from resetting the cursor or
            // looping.
            TextViewBindingAdapter.setText(this.etName, vmSaveNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on the setup pass, because the listener reads mVm at each change and
            // needs no rebinding when the model is replaced.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.rvEstimator, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the raw integer from calItemVisibility, so the model must supply one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.rvEstimator.setVisibility(vmCalItemVisibilityGetValueInt);
        }
    }
    /**
     * Pushes user edits of etName into Vm.saveName. When Vm or saveName is null, the edit is
     * stored nowhere. Reading mVm once into a local keeps the null check and the use on the same
     * reference.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.saveName.getValue()
            //         is Vm.saveName.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // Vm.saveName
            MutableLiveData<String> VmSaveName = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm
            EstimatorVm Vm = mVm;
            // Vm.saveName != null
            boolean VmSaveNameJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {



                VmSaveName = Vm.getSaveName();

                VmSaveNameJavaLangObjectNull = (VmSaveName) != (null);
                if (VmSaveNameJavaLangObjectNull) {



                    VmSaveName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.saveName
        flag 1 (0x2L): Vm.calItemVisibility
        flag 2 (0x4L): Vm
        flag 3 (0x8L): null
    flag mapping end*/
}
