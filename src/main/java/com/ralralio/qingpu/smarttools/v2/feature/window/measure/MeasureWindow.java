/*
 * Popup for the measure layout. The constructor builds a BWindow with default settings and pairs
 * it with the injected view model, whose commands close the window.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.WindowMeasureBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseWindow;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindow;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.window_measure)
public final class MeasureWindow extends BaseWindow<MeasureViewModel, WindowMeasureBinding>
{
	@Inject
	public MeasureWindow(RxAppCompatActivity activity, MeasureViewModel viewModel)
	{
		super(BWindow.newWindow(activity), viewModel);
	}

	@AfterViews
	void afterViews()
	{

	}
}
