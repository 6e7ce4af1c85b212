/*
 * View model for the measure window. Its two commands each send a bare message through the default
 * Messenger and then close the window that the base class holds.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure;

import com.ralralio.qingpu.smarttools.databinding.WindowMeasureBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BWindowViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class MeasureViewModel extends BWindowViewModel<WindowMeasureBinding>
{
	/**
	 * The message is sent before dismiss, so listeners get it even though the window closes
	 * straight after.
	 */
	public final ReplyCommand setFirst = new ReplyCommand<>(() -> {
		Messenger.getDefault().sendNoMsg("SET_FIRST");
		bWindow.dismiss();
	});
	/**
	 * Works like setFirst but sends a different message key.
	 */
	public final ReplyCommand delete   = new ReplyCommand<>(() -> {
		Messenger.getDefault().sendNoMsg("DELETE");
		bWindow.dismiss();
	});

	@Inject
	public MeasureViewModel(RxAppCompatActivity activity)
	{
		super(activity);
	}
}
