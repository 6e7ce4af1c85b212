/*
 * Binds the path/object item layout: a nested item list, three click targets and two text views
 * that show the chosen name. It observes two things, the view model in slot 1 and the model's
 * choosePathOrObjectName ObservableField in slot 0, and registers the field during each
 * executeBindings pass. The dirty bits are 0x1 when the name field changes, 0x2 when the model
 * changes and 0x4 for a full rebind. A name-only change refreshes just the two texts, a model
 * change also refreshes the commands and the adapter, and only a full rebind sets the list's
 * layout manager.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DlgNewEstimatorPathObjectItemBindingImpl extends DlgNewEstimatorPathObjectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPathOrObject, 6);
        sViewsWithIds.put(R.id.ivObject, 7);
        // Only ivPathOrObject, ivObject and flList are found by id, in slots 6 to 8. Slots 0 to 5
        // come from the layout's binding tags.
        sViewsWithIds.put(R.id.flList, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView5;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DlgNewEstimatorPathObjectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DlgNewEstimatorPathObjectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the name field and 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemList.setTag(null);
        this.llChoosePath.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit passes all three masks in executeBindings (0x4, 0x6 and
                // 0x7), so every step runs.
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
        // 17 is the accepted view-model variable id, and any other id returns false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        // Slot 1 is used because slot 0 is kept for the name field that executeBindings registers.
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the ObservableField registered in executeBindings, which
                // is why this cast matches.
                return onChangeViewModelChoosePathOrObjectName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChoosePathOrObjectName(androidx.databinding.ObservableField<java.lang.String> ViewModelChoosePathOrObjectName, int fieldId) {
        // A field-id-0 change on the name field sets only 0x1, which limits the next pass to
        // rewriting the two texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel, int fieldId) {
        // A field-id-0 change on the model sets 0x2, which brings back the commands, the adapter
        // and the texts.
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
            // Copying and clearing under the lock means bits set during the pass start another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChoosePathOrObjectNameGet = null;
        v2.command.ReplyCommand viewModelBackClick = null;
        v2.command.ReplyCommand viewModelChooseDataLick = null;
        v2.command.ReplyCommand viewModelRootClick = null;
        v2.bindingadapter.common.ItemView viewModelItemDataView = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChoosePathOrObjectName = null;
        java.util.List viewModelItemDataViewModels = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel viewModel = mViewModel;
        java.lang.String mboundView3AndroidStringMeasurementNumberViewModelChoosePathOrObjectNameGet = null;
        java.lang.String mboundView3AndroidStringMeasurementNumber = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // When only 0x1 is set these reads are skipped. The locals stay null, but the 0x6
                // block below is skipped too, so the views keep their earlier commands and
                // adapter.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backClick
                            viewModelBackClick = viewModel.backClick;
                            // read viewModel.itemDataViewModels
                            viewModelItemDataViewModels = viewModel.itemDataViewModels;
                            // read viewModel.rootClick
                            viewModelRootClick = viewModel.rootClick;
                            // read viewModel.chooseDataLick
                            viewModelChooseDataLick = viewModel.chooseDataLick;
                            // read viewModel.itemDataView
                            viewModelItemDataView = viewModel.itemDataView;
                        }
                }
                // read viewModel.choosePathOrObjectName
                if (viewModel != null) {
                    // The field is read again on any bit so the texts follow a model that was
                    // swapped.
                    viewModelChoosePathOrObjectName = viewModel.choosePathOrObjectName;
                } else {
                    viewModelChoosePathOrObjectName = null;
                }
                // Registered again on each pass so slot 0 tracks whichever field the current model
                // holds.
                updateRegistration(0, viewModelChoosePathOrObjectName);


                // With no model or no field the name stays null.
                if (viewModelChoosePathOrObjectName != null) {
                    // read viewModel.choosePathOrObjectName.get()
                    viewModelChoosePathOrObjectNameGet = viewModelChoosePathOrObjectName.get();
                }


                // read mboundView3.getResources().getString(R.string.measurement_number)
                mboundView3AndroidStringMeasurementNumber = mboundView3.getResources().getString(R.string.measurement_number);
                // read mboundView3.getResources().getString(R.string.measurement_number) + viewModel.choosePathOrObjectName.get()
                mboundView3AndroidStringMeasurementNumberViewModelChoosePathOrObjectNameGet = mboundView3AndroidStringMeasurementNumber + viewModelChoosePathOrObjectNameGet;
        }
        // Only a full rebind installs the layout manager on itemList.
        if ((dirtyFlags & 0x4L) != 0) {
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setLayoutManager(this.itemList, v2.bindingadapter.common.LayoutManagers.linear());
        }
        // The model bit (0x2) or a full rebind (0x4) reapplies the adapter and the three click
        // commands. A name-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setAdapter(this.itemList, 0, v2.bindingadapter.common.BindingCollectionAdapters.toItemViewArg(viewModelItemDataView), viewModelItemDataViewModels, null, null, null);
            // llChoosePath gets rootClick, mboundView1 gets chooseDataLick and mboundView5 gets
            // backClick, and each is null when there is no model.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llChoosePath, viewModelRootClick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelChooseDataLick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelBackClick);
        }
        // mboundView2 shows the name and mboundView3 shows the measurement_number string followed
        // by the name. For a name "P1", mboundView3 shows that string with "P1" appended. Java
        // concatenation turns a null name into the text "null" in mboundView3.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelChoosePathOrObjectNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringMeasurementNumberViewModelChoosePathOrObjectNameGet);
        }
    }
}
