/*
 * Binds an AddObjectVm to the dlg_addobject1 layout. The length and width LiveData values become
 * the text of the two edit fields, the bottomShow LiveData value becomes the bottom bar's
 * visibility, and the otherClick command is attached to the bottom bar and the inner FrameLayout.
 * The view model itself is not observed; instead each LiveData is registered as a local field
 * during executeBindings, and its change callback sets one dirty bit. setViewModel, those
 * callbacks and invalidateAll only set bits and request a rebind, and executeBindings uses the
 * bits to decide which views to refresh.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralralio.qingpu.smarttools.R;
import com.v3.plott.ui.dialog.addObjectDlg.AddObjectVm;

import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgAddobject1BindingImpl extends DlgAddobject1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag get the fixed slots 5 to 18 in the bindings
        // array; slots 0 to 4 hold the root and the views that expressions write to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.num1, 7);
        sViewsWithIds.put(R.id.num2, 8);
        sViewsWithIds.put(R.id.num3, 9);
        sViewsWithIds.put(R.id.num4, 10);
        sViewsWithIds.put(R.id.num5, 11);
        sViewsWithIds.put(R.id.num6, 12);
        sViewsWithIds.put(R.id.num7, 13);
        sViewsWithIds.put(R.id.num8, 14);
        sViewsWithIds.put(R.id.num9, 15);
        sViewsWithIds.put(R.id.dot, 16);
        sViewsWithIds.put(R.id.num0, 17);
        sViewsWithIds.put(R.id.del, 18);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;

    public DlgAddobject1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one slot per recorded view: the 5 tagged views plus the 14 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DlgAddobject1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields, one per observed LiveData: length, width and
        // bottomShow.
        super(bindingComponent, root, 3
            , (BaseTextView) bindings[18]
            , (BaseTextView) bindings[16]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (BaseTextView) bindings[17]
            , (BaseTextView) bindings[7]
            , (BaseTextView) bindings[8]
            , (BaseTextView) bindings[9]
            , (BaseTextView) bindings[10]
            , (BaseTextView) bindings[11]
            , (BaseTextView) bindings[12]
            , (BaseTextView) bindings[13]
            , (BaseTextView) bindings[14]
            , (BaseTextView) bindings[15]
            , (RelativeLayout) bindings[0]
            , (BaseEditText) bindings[2]
            , (BaseEditText) bindings[3]
            );
        // The binding tags that mapBindings used to locate these five views are cleared once they
        // are captured.
        this.llBottom.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlClose.setTag(null);
        this.tvLength.setTag(null);
        this.tvWidth.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, 0x10, which lies in each of the masks 0x18,
        // 0x19, 0x1a and 0x1c, so the first pass reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (17 == variableId) {
            setViewModel((AddObjectVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddObjectVm ViewModel) {

        // No registration is made for the view model itself; only its LiveData members are
        // observed, and those registrations are renewed against the new model on the next
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the index passed to updateLiveDataRegistration: 0 for
                // length, 1 for width, 2 for bottomShow.
                return onChangeViewModelLength((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelWidth((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomShow((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLength(MutableLiveData<String> ViewModelLength, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the length bit, 0x1; any other id is ignored and reports no
            // change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWidth(MutableLiveData<String> ViewModelWidth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The width bit 0x2 is tested only by mask 0x1a, so a width change
                        // refreshes tvWidth alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBottomShow(MutableLiveData<Integer> ViewModelBottomShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is tested only by mask 0x1c, so a bottomShow change touches just
                        // the bottom bar's visibility.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes posted while the views are updated set
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelOtherClick = null;
        AddObjectVm viewModel = mViewModel;
        Integer viewModelBottomShowGetValue = null;
        String viewModelWidthGetValue = null;
        int viewModelBottomShowGetValueUnboxed = 0;
        MutableLiveData<String> viewModelLength = null;
        MutableLiveData<Integer> viewModelBottomShow = null;
        String viewModelLengthGetValue = null;
        MutableLiveData<String> viewModelWidth = null;

        // 0x1f is the union of all five bits; each block below tests its own bit plus 0x8 (view
        // model) and 0x10 (invalidate all). For example, if only width changed, dirtyFlags is 0x2,
        // and of the four masks only 0x2 & 0x1a is nonzero, so the length, otherClick and
        // bottomShow work is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.length
                        viewModelLength = viewModel.getLength();
                    }
                    // Called even when viewModelLength is null, which drops the earlier
                    // registration at slot 0 so that a replaced or cleared model stops driving
                    // tvLength.
                    updateLiveDataRegistration(0, viewModelLength);


                    if (viewModelLength != null) {
                        // read viewModel.length.getValue()
                        viewModelLengthGetValue = viewModelLength.getValue();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherClick
                        viewModelOtherClick = viewModel.getOtherClick();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.width
                        viewModelWidth = viewModel.getWidth();
                    }
                    updateLiveDataRegistration(1, viewModelWidth);


                    if (viewModelWidth != null) {
                        // read viewModel.width.getValue()
                        viewModelWidthGetValue = viewModelWidth.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomShow
                        viewModelBottomShow = viewModel.getBottomShow();
                    }
                    updateLiveDataRegistration(2, viewModelBottomShow);


                    if (viewModelBottomShow != null) {
                        // read viewModel.bottomShow.getValue()
                        viewModelBottomShowGetValue = viewModelBottomShow.getValue();
                    }


                    // the bottomShow value is used directly as the visibility
                    viewModelBottomShowGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelBottomShowGetValue);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Whatever integer bottomShow holds goes to setVisibility as is; for example 8,
            // View.GONE, hides the bar.
            this.llBottom.setVisibility(viewModelBottomShowGetValueUnboxed);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.llBottom, viewModelOtherClick);
            // The same command serves both the bottom bar and the inner FrameLayout, and a null
            // command is passed through when no model is set.
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOtherClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the new text matches what
            // it already shows.
            TextViewBindingAdapter.setText(this.tvLength, viewModelLengthGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvWidth, viewModelWidthGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.length
        flag 1 (0x2L): viewModel.width
        flag 2 (0x4L): viewModel.bottomShow
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
