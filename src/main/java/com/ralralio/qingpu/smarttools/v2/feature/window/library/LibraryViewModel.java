/*
 * View model for the library window's binding; it has no commands or fields and only passes the
 * injected activity to its base class.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.library;

import com.ralralio.qingpu.smarttools.databinding.WindowLibraryBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindowViewModel;
import v2.di.PerActivity;

@PerActivity
public class LibraryViewModel extends BWindowViewModel<WindowLibraryBinding>
{
	@Inject
	public LibraryViewModel(RxAppCompatActivity activity)
	{
		super(activity);
	}
}
