/*
 * Maps a status screen's layout onto typed view references and binds no data. A static table gives
 * each view id a slot number. The public constructor has the binding base walk the inflated tree
 * into a 23-slot array. The private constructor hands slots 1 to 22 to the parent constructor and
 * keeps slot 0 as the root LinearLayout. With no variables or observables, the dirty-flag cycle
 * only records that a rebind was requested and then clears it.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class FragRotary900StatusBindingImpl extends FragRotary900StatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 is left for the
        // root, so these 22 entries plus the root give the size 23 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.status_id, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.status_battery, 5);
        sViewsWithIds.put(R.id.tv_battery, 6);
        sViewsWithIds.put(R.id.status_mode, 7);
        sViewsWithIds.put(R.id.tv_mode, 8);
        sViewsWithIds.put(R.id.status_angle, 9);
        sViewsWithIds.put(R.id.tv_angle, 10);
        sViewsWithIds.put(R.id.ll_slope_x, 11);
        sViewsWithIds.put(R.id.status_slope_x, 12);
        sViewsWithIds.put(R.id.tv_slope_x, 13);
        sViewsWithIds.put(R.id.view_slope_x, 14);
        sViewsWithIds.put(R.id.ll_slope_y, 15);
        sViewsWithIds.put(R.id.status_slope_y, 16);
        sViewsWithIds.put(R.id.tv_slope_y, 17);
        sViewsWithIds.put(R.id.view_slope_y, 18);
        sViewsWithIds.put(R.id.status_version, 19);
        sViewsWithIds.put(R.id.tv_version, 20);
        sViewsWithIds.put(R.id.status_date, 21);
        sViewsWithIds.put(R.id.tv_date, 22);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragRotary900StatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 23 entries from root. That size must stay one larger than
        // the highest slot in sViewsWithIds, or the last view would land outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragRotary900StatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered. Each slot is cast
        // to the view type the parent expects, so a layout whose view at that id has another type
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (library.view.BaseTextView) bindings[9]
            , (library.view.BaseTextView) bindings[5]
            , (library.view.BaseTextView) bindings[21]
            , (library.view.BaseTextView) bindings[3]
            , (library.view.BaseTextView) bindings[7]
            , (library.view.BaseTextView) bindings[12]
            , (library.view.BaseTextView) bindings[16]
            , (library.view.BaseTextView) bindings[19]
            , (library.view.BaseTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (library.view.BaseTextView) bindings[10]
            , (library.view.BaseTextView) bindings[6]
            , (library.view.BaseTextView) bindings[22]
            , (library.view.BaseTextView) bindings[4]
            , (library.view.BaseTextView) bindings[8]
            , (library.view.BaseTextView) bindings[13]
            , (library.view.BaseTextView) bindings[17]
            , (library.view.BaseTextView) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes its mapping marker. setRootTag then tags the root with
        // this binding, so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with the single bit 0x1 and schedules a bind
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. Since executeBindings zeroes the flags, this is
            // true only between a rebind request and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags, under the
            // same lock invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the object reports pending work until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
