/*
 * Popup for the loading layout. The constructor builds a BWindow with default settings for the
 * activity and pairs it with the injected view model, and the after-views hook does nothing.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.loading;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.WindowLoadingBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseWindow;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindow;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.window_loading)
public final class LoadingWindow extends BaseWindow<LoadingViewModel, WindowLoadingBinding>
{
	@Inject
	public LoadingWindow(RxAppCompatActivity activity, LoadingViewModel viewModel)
	{
		super(BWindow.newWindow(activity), viewModel);
	}

	@AfterViews
	void afterViews()
	{

	}
}
