/*
 * Connects the views of the rotary screen layout to typed references and runs the data-binding
 * rebind cycle for them, with no bound data. The public constructor asks mapBindings to collect 65
 * views from the root into an array, using the static id-to-slot table for most of them. The
 * private constructor then casts each slot to its widget type and hands it to the superclass
 * constructor. A single dirty-flag word, guarded by this object's monitor, is set by invalidateAll
 * and cleared by executeBindings; no variable or observable field feeds any view, so a rebind only
 * resets the flags.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class FragRotary900BindingImpl extends FragRotary900Binding {

    /**
     * Null tells mapBindings that there are no included layouts to bind as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slots 2 to 64 are filled
     * from this table; slots 0 and 1 are absent, so mapBindings finds those views by their binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id root_setting lands in bindings[2], which the private
        // constructor casts to View. Slot numbers must stay in step with the casts below; changing
        // one without the other hands the wrong view to a field or throws ClassCastException.
        sViewsWithIds.put(R.id.root_setting, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.drawer_layout, 5);
        sViewsWithIds.put(R.id.rotary_bg, 6);
        sViewsWithIds.put(R.id.tv_angel, 7);
        sViewsWithIds.put(R.id.rotary_angel, 8);
        sViewsWithIds.put(R.id.tv_slope_flag, 9);
        sViewsWithIds.put(R.id.rotary_slope, 10);
        sViewsWithIds.put(R.id.tv_speed, 11);
        sViewsWithIds.put(R.id.rotary_speed, 12);
        sViewsWithIds.put(R.id.iv_battery, 13);
        sViewsWithIds.put(R.id.battery, 14);
        sViewsWithIds.put(R.id.rotary_laser, 15);
        sViewsWithIds.put(R.id.rotary_touch, 16);
        sViewsWithIds.put(R.id.iv_collect, 17);
        sViewsWithIds.put(R.id.angel_left, 18);
        sViewsWithIds.put(R.id.iv_left, 19);
        sViewsWithIds.put(R.id.angel_rift, 20);
        sViewsWithIds.put(R.id.iv_right, 21);
        sViewsWithIds.put(R.id.ll_up_down, 22);
        sViewsWithIds.put(R.id.iv_up, 23);
        sViewsWithIds.put(R.id.iv_down, 24);
        sViewsWithIds.put(R.id.root_msg, 25);
        sViewsWithIds.put(R.id.ll_msg, 26);
        sViewsWithIds.put(R.id.tv_msg, 27);
        sViewsWithIds.put(R.id.ll_bottom_layout, 28);
        sViewsWithIds.put(R.id.cl_expand, 29);
        sViewsWithIds.put(R.id.iv_expand, 30);
        sViewsWithIds.put(R.id.ll_operate, 31);
        sViewsWithIds.put(R.id.cl_angel_operate, 32);
        sViewsWithIds.put(R.id.iv_angel_0, 33);
        sViewsWithIds.put(R.id.iv_angel_15, 34);
        sViewsWithIds.put(R.id.iv_angel_45, 35);
        sViewsWithIds.put(R.id.iv_angel_90, 36);
        sViewsWithIds.put(R.id.iv_angel_360, 37);
        sViewsWithIds.put(R.id.ll_rpm, 38);
        sViewsWithIds.put(R.id.rotary_speed_process, 39);
        sViewsWithIds.put(R.id.ll_slope_operate, 40);
        sViewsWithIds.put(R.id.cl_slope, 41);
        sViewsWithIds.put(R.id.tv_slope_value, 42);
        sViewsWithIds.put(R.id.tv_slope_unit, 43);
        sViewsWithIds.put(R.id.tv_x_slope_flag, 44);
        sViewsWithIds.put(R.id.tv_y_slope_flag, 45);
        sViewsWithIds.put(R.id.iv_plt_rotary_rotate_flag, 46);
        sViewsWithIds.put(R.id.iv_slope_down, 47);
        sViewsWithIds.put(R.id.iv_slope_up, 48);
        sViewsWithIds.put(R.id.cl_operate, 49);
        sViewsWithIds.put(R.id.ll_normal, 50);
        sViewsWithIds.put(R.id.iv_normal, 51);
        sViewsWithIds.put(R.id.tv_normal, 52);
        sViewsWithIds.put(R.id.ll_hold, 53);
        sViewsWithIds.put(R.id.iv_hold, 54);
        sViewsWithIds.put(R.id.tv_hold, 55);
        sViewsWithIds.put(R.id.ll_slope, 56);
        sViewsWithIds.put(R.id.iv_slope, 57);
        sViewsWithIds.put(R.id.tv_slope, 58);
        sViewsWithIds.put(R.id.ll_hi, 59);
        sViewsWithIds.put(R.id.iv_hi, 60);
        sViewsWithIds.put(R.id.tv_hi, 61);
        sViewsWithIds.put(R.id.ll_change_slope, 62);
        sViewsWithIds.put(R.id.et_slope, 63);
        sViewsWithIds.put(R.id.tv_complete, 64);
    }
    /**
     * All bits are set at construction; invalidateAll in the constructor narrows this to 0x1, and
     * executeBindings resets it to zero. Any nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout's root FrameLayout, taken from bindings[0].
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * 65 is the array length, one slot for each bound view from index 0 to 64. The largest slot in
     * sViewsWithIds is 64, so the length and the table must grow together.
     */
    public FragRotary900BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private FragRotary900BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each view
        // argument follows the superclass constructor's parameter order, not slot order; for
        // example, the first view argument is bindings[18], the angel_left CardView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.v3.plott.ui.view.BatteryView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
            , (library.view.BaseEditText) bindings[63]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.v3.plott.ui.view.SpeedProcessView) bindings[39]
            , (android.view.View) bindings[16]
            , (library.view.BaseTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (library.view.BaseTextView) bindings[64]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[55]
            , (library.view.BaseTextView) bindings[27]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            );
        // Slot 0 is the root view; its binding tag is cleared once mapping has found it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // navigationView comes from slot 1 and was also located by tag rather than by id, so its
        // tag is cleared the same way.
        this.navigationView.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which ends in executeBindings.
        invalidateAll();
    }

    /**
     * Writes the dirty bit under the lock before asking the base class to schedule a rebind, so a
     * rebind that runs right away already sees the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings, because these are
     * the only places that write mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing and returns true; no view in this binding
     * reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of zero no observable is registered, so change callbacks are
     * ignored and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags under the lock; with no expressions to evaluate, the views keep
     * whatever the layout or other code set on them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
