/*
 * Declares the binding for the rotary scan item layout: public references to its root
 * ConstraintLayout and two image views, the bound ScanRotaryItemViewModel, and static factories.
 * The inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which inflate R.layout.item_scan_detect_rotary through inflateInternal. bind
 * attaches to a view already inflated from that layout. A subclass must implement setViewModel and
 * keep the model in mViewModel.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanRotaryItemViewModel;

public abstract class ItemScanDetectRotaryBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout clRoot;
	@NonNull
	public final ImageView ivConnectIcon;
	@NonNull
	public final ImageView ivIcon;
	/**
	 * Set only through setViewModel in a subclass; getViewModel returns it as stored, null before
	 * the first set.
	 */
	@Bindable
	protected ScanRotaryItemViewModel mViewModel;

	/**
	 * _localFieldCount tells the base class how many observable slots the subclass registers.
	 */
	protected ItemScanDetectRotaryBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ConstraintLayout clRoot, ImageView ivConnectIcon, ImageView ivIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clRoot = clRoot;
		this.ivConnectIcon = ivConnectIcon;
		this.ivIcon = ivIcon;
	}
	public abstract void setViewModel(@Nullable ScanRotaryItemViewModel viewModel);
	@Nullable
	public ScanRotaryItemViewModel getViewModel() {
		return mViewModel;
	}
	@NonNull
	public static ItemScanDetectRotaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemScanDetectRotaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // With attachToRoot false, a non-null root only supplies layout parameters and the
            // view is not added to it.
            return ViewDataBinding.<ItemScanDetectRotaryBinding>inflateInternal(inflater, R.layout.item_scan_detect_rotary, root, attachToRoot, component);
	}
	@NonNull
	public static ItemScanDetectRotaryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemScanDetectRotaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            return ViewDataBinding.<ItemScanDetectRotaryBinding>inflateInternal(inflater, R.layout.item_scan_detect_rotary, null, false, component);
	}
	public static ItemScanDetectRotaryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ItemScanDetectRotaryBinding bind(@NonNull View view, @Nullable Object component) {
            // The cast assumes the view was inflated from this layout.
            return (ItemScanDetectRotaryBinding)bind(component, view, R.layout.item_scan_detect_rotary);
	}
}
