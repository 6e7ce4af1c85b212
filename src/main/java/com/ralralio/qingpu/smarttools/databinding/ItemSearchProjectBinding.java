/*
 * Declares the binding for the search project item layout, which exposes no view references, only
 * the bound SearchItemViewModel. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which inflate R.layout.item_search_project through
 * inflateInternal. The bind overloads attach to a view already inflated from that layout and cast
 * the result. setViewModel is left to a subclass, which stores the model in mViewModel for
 * getViewModel.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.manage.SearchItemViewModel;

public abstract class ItemSearchProjectBinding extends ViewDataBinding {
	/**
	 * Written only by a subclass's setViewModel; null until then.
	 */
	@Bindable
	protected SearchItemViewModel mViewModel;

	/**
	 * No view fields are passed, since the layout declares none for the binding.
	 */
	protected ItemSearchProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
			) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	public abstract void setViewModel(@Nullable SearchItemViewModel viewModel);
	@Nullable
	public SearchItemViewModel getViewModel() {
		return mViewModel;
	}
	@NonNull
	public static ItemSearchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemSearchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return ViewDataBinding.<ItemSearchProjectBinding>inflateInternal(inflater, R.layout.item_search_project, root, attachToRoot, component);
	}
	@NonNull
	public static ItemSearchProjectBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ItemSearchProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // With no parent the view is inflated unattached and without parent layout parameters.
            return ViewDataBinding.<ItemSearchProjectBinding>inflateInternal(inflater, R.layout.item_search_project, null, false, component);
	}
	public static ItemSearchProjectBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ItemSearchProjectBinding bind(@NonNull View view, @Nullable Object component) {
            return (ItemSearchProjectBinding)bind(component, view, R.layout.item_search_project);
	}
}
