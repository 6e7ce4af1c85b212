/*
 * Popup for the info layout that the user can't cancel. Each show lines its pointer view up under
 * the anchor and then starts a three-second timer that closes the window.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.info;

import android.view.View;
import android.widget.LinearLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.WindowInfoBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseWindow;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import v2.base.BWindow;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.window_info)
public final class InfoWindow extends BaseWindow<InfoViewModel, WindowInfoBinding>
{
	@Inject
	public InfoWindow(RxAppCompatActivity activity, InfoViewModel viewModel)
	{
		// Unlike the other windows, this one turns off cancelling and sets a fixed animation type
		// on the BWindow before passing it to the base class.
		super(BWindow.newWindow(activity).setCancelable(false).setAniType(7), viewModel);
	}

	/**
	 * Empty hook, so no view setup runs after binding.
	 */
	@AfterViews
	void afterViews()
	{

	}

	@Override
	public void show(int direction, View anchorView)
	{
		super.show(direction, anchorView);
		// Stays {0, 0} when there is no anchor, so the margin below is computed as if the anchor
		// sat at the origin.
		int[] position = new int[2];
		if (anchorView != null)
		{
			anchorView.getLocationOnScreen(position);
		}
		// Centres the sharp view under the anchor's midpoint, shifted 50 px left. Example: anchor
		// at x=200, width 100, sharp view 20 wide gives 200 + 50 - 50 - 10 = 190. Without an anchor
		// its width counts as 0.
		int left = position[0] + (anchorView != null ? anchorView.getWidth() / 2 : 0) - 50 - binding.sharpview.getWidth() / 2;
		((LinearLayout.LayoutParams) binding.sharpview.getLayoutParams()).leftMargin = left;

		// Each show starts its own timer. The isShowing check stops a second dismiss if the window
		// has already closed within the three seconds.
		Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
		          .subscribe(aLong -> { if (isShowing()) dismiss(); });
	}
}
