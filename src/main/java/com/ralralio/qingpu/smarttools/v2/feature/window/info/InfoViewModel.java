/*
 * View model for the info window's binding; it adds no state or commands and only passes the
 * injected activity on to its base class.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.info;

import com.ralralio.qingpu.smarttools.databinding.WindowInfoBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindowViewModel;
import v2.di.PerActivity;

@PerActivity
public class InfoViewModel extends BWindowViewModel<WindowInfoBinding>
{
	@Inject
	public InfoViewModel(RxAppCompatActivity activity)
	{
		super(activity);
	}
}
