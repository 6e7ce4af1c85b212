/*
 * Declares typed references to the views of the frag_rotary900_status layout and the static
 * methods that inflate or bind that layout. The constructor stores the views it receives in final
 * fields. Inflate overloads create new views, while bind overloads wrap an existing root; the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). Every path returns the
 * object created by the base class's inflate or bind helpers, cast to this abstract type.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

/**
 * Most fields are BaseTextView; llSlopeX and llSlopeY are LinearLayout, viewSlopeX and viewSlopeY
 * are plain View, and toolbar is a Toolbar.
 */
public abstract class FragRotary900StatusBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSlopeX;

    @NonNull
    public final LinearLayout llSlopeY;

    @NonNull
    public final BaseTextView statusAngle;

    @NonNull
    public final BaseTextView statusBattery;

    @NonNull
    public final BaseTextView statusDate;

    @NonNull
    public final BaseTextView statusId;

    @NonNull
    public final BaseTextView statusMode;

    @NonNull
    public final BaseTextView statusSlopeX;

    @NonNull
    public final BaseTextView statusSlopeY;

    @NonNull
    public final BaseTextView statusVersion;

    @NonNull
    public final BaseTextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final BaseTextView tvAngle;

    @NonNull
    public final BaseTextView tvBattery;

    @NonNull
    public final BaseTextView tvDate;

    @NonNull
    public final BaseTextView tvId;

    @NonNull
    public final BaseTextView tvMode;

    @NonNull
    public final BaseTextView tvSlopeX;

    @NonNull
    public final BaseTextView tvSlopeY;

    @NonNull
    public final BaseTextView tvVersion;

    @NonNull
    public final View viewSlopeX;

    @NonNull
    public final View viewSlopeY;

    /**
     * A subclass must pass the views in exactly this order. Most parameters share the BaseTextView
     * type, so swapping two of them compiles and silently binds the wrong text view.
     */
    protected FragRotary900StatusBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, @NonNull LinearLayout llSlopeX, @NonNull LinearLayout llSlopeY,
        @NonNull BaseTextView statusAngle, @NonNull BaseTextView statusBattery,
        @NonNull BaseTextView statusDate, @NonNull BaseTextView statusId,
        @NonNull BaseTextView statusMode, @NonNull BaseTextView statusSlopeX,
        @NonNull BaseTextView statusSlopeY, @NonNull BaseTextView statusVersion,
        @NonNull BaseTextView title, @NonNull Toolbar toolbar, @NonNull BaseTextView tvAngle,
        @NonNull BaseTextView tvBattery, @NonNull BaseTextView tvDate, @NonNull BaseTextView tvId,
        @NonNull BaseTextView tvMode, @NonNull BaseTextView tvSlopeX, @NonNull BaseTextView tvSlopeY,
        @NonNull BaseTextView tvVersion, @NonNull View viewSlopeX, @NonNull View viewSlopeY) {
        // localFieldCount sets how many observable fields the base class can track for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.llSlopeX = llSlopeX;
        this.llSlopeY = llSlopeY;
        this.statusAngle = statusAngle;
        this.statusBattery = statusBattery;
        this.statusDate = statusDate;
        this.statusId = statusId;
        this.statusMode = statusMode;
        this.statusSlopeX = statusSlopeX;
        this.statusSlopeY = statusSlopeY;
        this.statusVersion = statusVersion;
        this.title = title;
        this.toolbar = toolbar;
        this.tvAngle = tvAngle;
        this.tvBattery = tvBattery;
        this.tvDate = tvDate;
        this.tvId = tvId;
        this.tvMode = tvMode;
        this.tvSlopeX = tvSlopeX;
        this.tvSlopeY = tvSlopeY;
        this.tvVersion = tvVersion;
        this.viewSlopeX = viewSlopeX;
        this.viewSlopeY = viewSlopeY;
    }

    /**
     * Uses the default component and forwards to the four-argument overload, which does the
     * inflation.
     */
    @NonNull
    public static FragRotary900StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root has no layout
     * parameters from a parent and must be added by the caller.
     */
    @NonNull
    public static FragRotary900StatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form of the single-argument inflate; it likewise inflates detached, with
     * no parent.
     */
    @NonNull
    @Deprecated
    public static FragRotary900StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragRotary900StatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_rotary900_status, null, false, bindingComponent);
    }
    /**
     * Every inflate overload ends here; inflateInternal builds the views for frag_rotary900_status
     * and returns the matching binding, which is cast to this type.
     */
    @NonNull
    @Deprecated
    public static FragRotary900StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragRotary900StatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_rotary900_status, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that already exists, expected to be the root of frag_rotary900_status, using
     * the default component.
     */
    @NonNull
    public static FragRotary900StatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so the base bind method can match the view to this layout before
     * returning the cast binding.
     */
    @NonNull
    @Deprecated
    public static FragRotary900StatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragRotary900StatusBinding)bind(bindingComponent, view, R.layout.frag_rotary900_status);
    }
}
