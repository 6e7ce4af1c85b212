/*
 * Binds the create-DXF dialog layout to a CreatedxfViewModel, and sends text typed into edName
 * back into the model's value field. Each change sets one bit in mDirtyFlags: a new model or a
 * whole-model change sets 0x10, and changes to value, title, typeShow and showPlottFile set 0x1,
 * 0x2, 0x4 and 0x8. The view-model bits come from the registered listeners through onFieldChange,
 * or from setViewModel. A full invalidation sets 0x20. executeBindings takes and clears the bits
 * under the lock, rereads only the model parts whose bits are set, and re-registers listeners on
 * those observables. It then pushes text, visibility and click commands onto the views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.edittext.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgCreatedxfBindingImpl extends DlgCreatedxfBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the export title view is located by its id; it lands in slot 13, which the private
        // constructor casts into the fourth view of the parent class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_export_title, 13);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final library.view.BaseTextView mboundView11;
    @NonNull
    private final library.view.BaseTextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final library.view.BaseTextView mboundView7;
    @NonNull
    private final library.view.BaseTextView mboundView8;
    @NonNull
    private final library.view.BaseTextView mboundView9;
    /**
     * Runs when edName's text changes: it reads the text as a String and writes it into
     * viewModel.value. If the model or its value field is null, the edit is dropped. It reads
     * mViewModel on each call, so it follows a model swap without being reinstalled.
     */
    private InverseBindingListener edNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.value.get()
            //         is viewModel.value.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edName);
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value
            androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
            // viewModel
            com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValue = viewModel.value;

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // Setting value notifies its observers, which include this binding's slot-0
                    // listener, so bit 0x1 is set and a later pass rereads the field.
                    viewModelValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into a 14-slot array, indexes 0 to 13, which the private
     * constructor casts into typed view fields.
     */
    public DlgCreatedxfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DlgCreatedxfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, that updateRegistration and
        // onFieldChange use below.
        super(bindingComponent, root, 5
            , (library.view.BaseEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (library.view.BaseTextView) bindings[13]
            , (library.view.BaseTextView) bindings[2]
            );
        // Clears the view tags now that mapBindings has located every view.
        this.edName.setTag(null);
        this.ivDone.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (library.view.BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (library.view.BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvInput.setTag(null);
        // invalidateAll comes last, after every view field is assigned, because it schedules the
        // first executeBindings, which touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 is included in every mask tested in
                // executeBindings. The next pass therefore refreshes every view and installs the
                // text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable, also passed to notifyPropertyChanged; any other
        // id is refused with false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel ViewModel) {
        // Moves the slot-4 listener from the old model to the new one, or removes it for null,
        // before the field is replaced.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every view-model mask, so the next pass rereads all five model
            // parts, not just one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings or setViewModel.
        // Returning true asks the base class for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTypeShow((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowPlottFile((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the value bit; any other property id returns false and leaves the flags
     * unchanged. The three handlers below follow the same rule with their own bits.
     */
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeShow(androidx.databinding.ObservableInt ViewModelTypeShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPlottFile(androidx.databinding.ObservableInt ViewModelShowPlottFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change sets 0x10, the same bit setViewModel uses, so every model part is
     * reread.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change arriving during the pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelTypeShowInt0Mboundvi = 0;
        ReplyCommand viewModelExportDxf = null;
        java.lang.String viewModelTitleGet = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.createDxf.CreatedxfViewModel viewModel = mViewModel;
        ReplyCommand viewModelExportFile = null;
        ReplyCommand viewModelDone = null;
        ReplyCommand viewModelExportJpg = null;
        ReplyCommand<java.lang.String> viewModelAfterTextChangedCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        int viewModelTypeShowGet = 0;
        ReplyCommand viewModelExportCsv = null;
        ReplyCommand viewModelExportPdf = null;
        int viewModelShowPlottFileGet = 0;

        // 0x3f covers all six bits; with none set, nothing is read. The updates below still test
        // their own masks.
        if ((dirtyFlags & 0x3fL) != 0) {



                // The commands are plain fields with no listener, so only a model swap or full
                // invalidation (0x30) rereads them. A title change alone (0x2) skips this block
                // and the matching update below, leaving the click handlers in place.
                if ((dirtyFlags & 0x30L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


                    if (viewModelJavaLangObjectNull) {


                        {

                            viewModelDone = viewModel.done;
                        }

                            viewModelExportFile = viewModel.exportFile;
                            viewModelExportDxf = viewModel.exportDxf;
                            viewModelExportPdf = viewModel.exportPdf;
                            viewModelAfterTextChangedCommand = viewModel.afterTextChangedCommand;
                            viewModelExportCsv = viewModel.exportCsv;
                            viewModelExportJpg = viewModel.exportJpg;
                    }
                }
                // updateRegistration(0) runs even when viewModelValue stays null, which drops the
                // listener on the previous model's value field.
                if ((dirtyFlags & 0x31L) != 0) {



                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        // read viewModel.value != null
                        boolean viewModelValueJavaLangObjectNull = false;



                    if (viewModelJavaLangObjectNull) {


                        viewModelValue = viewModel.value;

                        viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                        if (viewModelValueJavaLangObjectNull) {




                            viewModelValueGet = viewModelValue.get();
                        }
                    }
                        updateRegistration(0, viewModelValue);
                }
                // Same pattern as value, with bit 0x2 and registration slot 1.
                if ((dirtyFlags & 0x32L) != 0) {



                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        // read viewModel.title != null
                        boolean viewModelTitleJavaLangObjectNull = false;



                    if (viewModelJavaLangObjectNull) {


                        viewModelTitle = viewModel.title;

                        viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                        if (viewModelTitleJavaLangObjectNull) {




                            viewModelTitleGet = viewModelTitle.get();
                        }
                    }
                        updateRegistration(1, viewModelTitle);
                }
                // With a null model or a null typeShow, viewModelTypeShowGet stays 0 and that 0 is
                // still applied below.
                if ((dirtyFlags & 0x34L) != 0) {



                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        // read viewModel.typeShow
                        androidx.databinding.ObservableInt viewModelTypeShow = null;



                    if (viewModelJavaLangObjectNull) {


                        viewModelTypeShow = viewModel.typeShow;
                    }
                        updateRegistration(2, viewModelTypeShow);


                    if (viewModelTypeShow != null) {
                        // read viewModel.typeShow.get()
                        viewModelTypeShowGet = viewModelTypeShow.get();
                    }


                    // mboundView1 gets the result of showItemView on the same int that mboundView5
                    // receives unchanged.
                    viewModelTypeShowInt0Mboundvi = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.showItemView(viewModelTypeShowGet);
                }
                // A null model or a null showPlottFile leaves 0, which is then passed as
                // mboundView10's visibility.
                if ((dirtyFlags & 0x38L) != 0) {



                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        // read viewModel.showPlottFile
                        androidx.databinding.ObservableInt viewModelShowPlottFile = null;



                    if (viewModelJavaLangObjectNull) {


                        viewModelShowPlottFile = viewModel.showPlottFile;
                    }
                        updateRegistration(3, viewModelShowPlottFile);


                    if (viewModelShowPlottFile != null) {
                        // read viewModel.showPlottFile.get()
                        viewModelShowPlottFileGet = viewModelShowPlottFile.get();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs with viewModelValueGet null when the model or its value field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edName, viewModelValueGet);
        }
        // With a null model, the after-text command and all six click commands are set to null.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.editTextCommand(this.edName, null, null, viewModelAfterTextChangedCommand, null);
            // Click commands go to the done icon and the five export text views, one command per
            // view.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivDone, viewModelDone);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelExportFile);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelExportPdf);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelExportCsv);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelExportDxf);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelExportJpg);
        }
        // Comes after the setText above, so the first pass's text load happens before the watcher
        // exists and is not written back into viewModel.value. The watcher is installed only on
        // full invalidation and stays across model swaps.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(viewModelTypeShowInt0Mboundvi);
            // typeShow's raw int is used directly as the visibility value, so it must hold one of
            // View's visibility constants.
            this.mboundView5.setVisibility(viewModelTypeShowGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // showPlottFile's int is likewise passed straight through as a visibility value.
            this.mboundView10.setVisibility(viewModelShowPlottFileGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // tvInput gets the title text, or null when the model or its title field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInput, viewModelTitleGet);
        }
    }
}
