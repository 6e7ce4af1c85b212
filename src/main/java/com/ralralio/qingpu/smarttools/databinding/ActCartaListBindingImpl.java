/*
 * Concrete binding for act_carta_list that writes the name of the view model's current FileModel
 * into the title and drives the nested settings binding. The static tables guide mapBindings into
 * a 27-slot view array that the private constructor splits into the fields. mDirtyFlags is a bit
 * set shared by the setter, the change callbacks and executeBindings: 0x1 means setting changed,
 * 0x2 the fileModel LiveData changed, 0x4 vm was replaced and 0x8 a full invalidation.
 * executeBindings consumes these bits under the lock and rewrites title only when 0x2, 0x4 or 0x8
 * is set.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ActCartaListBindingImpl extends ActCartaListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 27 slots match the count passed to mapBindings. The include entry says the view in
        // slot 2 contains the drawer_layout include, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, 
            new String[] {"drawer_layout"},
            new int[] {3},
            new int[] {R.layout.drawer_layout});
        // Each entry maps a view id to its slot in the bindings array, and the constructor reads
        // the same indices: R.id.toolbar maps to 4, so bindings[4] is cast to Toolbar. Slots 0, 1
        // and 2 (root, title, leftDrawer) are not listed here; the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.drawer_layout, 6);
        sViewsWithIds.put(R.id.cl_note, 7);
        sViewsWithIds.put(R.id.tv_current_measurement_title, 8);
        sViewsWithIds.put(R.id.tv_current_measurement, 9);
        sViewsWithIds.put(R.id.estimator, 10);
        sViewsWithIds.put(R.id.tv_export, 11);
        sViewsWithIds.put(R.id.tv_path_title, 12);
        sViewsWithIds.put(R.id.listview, 13);
        sViewsWithIds.put(R.id.cl_bottom, 14);
        sViewsWithIds.put(R.id.cv_mark, 15);
        sViewsWithIds.put(R.id.iv_mark, 16);
        sViewsWithIds.put(R.id.tv_mark1, 17);
        sViewsWithIds.put(R.id.cv_add_path, 18);
        sViewsWithIds.put(R.id.iv_add_bg, 19);
        sViewsWithIds.put(R.id.iv_add, 20);
        sViewsWithIds.put(R.id.cv_start, 21);
        sViewsWithIds.put(R.id.iv_start, 22);
        sViewsWithIds.put(R.id.tv_start, 23);
        sViewsWithIds.put(R.id.cv_export, 24);
        sViewsWithIds.put(R.id.iv_export, 25);
        sViewsWithIds.put(R.id.tv_export_hint, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActCartaListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the filled array that the
        // private constructor splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActCartaListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two ids onFieldChange handles: 0 for the setting
        // binding and 1 for the vm.fileModel LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[6]
            , (library.view.BaseTextView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (com.v3.plott.ui.view.AnimatedExpandableListView) bindings[13]
            , (com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBinding) bindings[3]
            , (library.view.BaseTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (library.view.BaseTextView) bindings[9]
            , (library.view.BaseTextView) bindings[8]
            , (library.view.BaseTextView) bindings[11]
            , (library.view.BaseTextView) bindings[26]
            , (library.view.BaseTextView) bindings[17]
            , (library.view.BaseTextView) bindings[12]
            , (library.view.BaseTextView) bindings[23]
            );
        // Clears the tag markers on leftDrawer, the root and title after mapBindings has used them
        // to find these views.
        this.leftDrawer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks setting as contained in this binding, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.setting);
        this.title.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Sets the initial dirty bit, so the first binding pass fills title even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of OR-ing it in. This is enough because the 0xe mask in
                // executeBindings includes 0x8. The nested binding is invalidated separately on
                // the next line.
                mDirtyFlags = 0x8L;
        }
        setting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when this binding has dirty bits or when the nested setting binding
            // reports its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (setting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id this layout uses for vm, the same id setVm passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller this layout has no such variable.
        if (18 == variableId) {
            setVm((com.v3.plott.ui.activity.cartaList.CartaListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v3.plott.ui.activity.cartaList.CartaListVm Vm) {
        // vm itself gets no updateRegistration. Only replacing vm (bit 0x4) or a value change in
        // its fileModel LiveData (bit 0x2) refreshes title, and changes to other vm properties do
        // not.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the nested binding as well. LiveData registered through
        // updateLiveDataRegistration is observed only while a lifecycle owner is set, so without
        // one the title would not follow fileModel.
        setting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names which registered slot fired; returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSetting((com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmFileModel((androidx.lifecycle.MutableLiveData<library.model.FileModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetting(com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBinding Setting, int fieldId) {
        // Only fieldId 0 sets 0x1. That bit lies outside the 0xe mask, so title is not recomputed,
        // and the nested work is left to executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFileModel(androidx.lifecycle.MutableLiveData<library.model.FileModel> VmFileModel, int fieldId) {
        // A LiveData value change arrives with fieldId 0 and sets 0x2, which falls inside the 0xe
        // mask, so the title is read again.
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v3.plott.ui.activity.cartaList.CartaListVm vm = mVm;
        java.lang.String vmFileModelName = null;
        library.model.FileModel vmFileModelNameJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<library.model.FileModel> vmFileModel = null;

        // 0xe is 0x2 | 0x4 | 0x8. For example, setVm sets 0x4, and 0x4 & 0xe is nonzero, so
        // fileModel is read again; a lone 0x1 from setting gives 0 and skips this block.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.fileModel
                    vmFileModel = vm.getFileModel();
                }
                // Moves the observer in slot 1 to the current fileModel LiveData, or drops it when
                // vm or fileModel is null, so later value changes reach onChangeVmFileModel.
                updateLiveDataRegistration(1, vmFileModel);


                if (vmFileModel != null) {
                    // read vm.fileModel.getValue()
                    vmFileModelNameJavaLangObjectNull = vmFileModel.getValue();
                }


                // A null vm, LiveData or value leaves the name null, so the title is set to null
                // text.
                if (vmFileModelNameJavaLangObjectNull != null) {
                    // read vm.fileModel.getValue().name
                    vmFileModelName = vmFileModelNameJavaLangObjectNull.getName();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmFileModelName);
        }
        // The nested setting binding runs its pending bindings after this binding's own, on every
        // pass.
        executeBindingsOn(setting);
    }
}
