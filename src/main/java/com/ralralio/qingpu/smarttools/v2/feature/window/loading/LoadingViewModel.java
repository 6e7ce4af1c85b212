/*
 * View model for the loading window's binding; it adds no behaviour and only hands the injected
 * activity to its base class.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.loading;

import com.ralralio.qingpu.smarttools.databinding.WindowLoadingBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindowViewModel;
import v2.di.PerActivity;

@PerActivity
public class LoadingViewModel extends BWindowViewModel<WindowLoadingBinding>
{
	@Inject
	public LoadingViewModel(RxAppCompatActivity activity)
	{
		super(activity);
	}
}
