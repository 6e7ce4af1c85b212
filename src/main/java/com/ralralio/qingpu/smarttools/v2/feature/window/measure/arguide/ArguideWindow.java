/*
 * Binds ArguideViewModel to the window_arguide layout inside a BWindow created on the activity and
 * marked non-cancelable, so it closes only through the view model's close command. setUri passes
 * straight through to the view model to start the video.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.measure.arguide;

import android.net.Uri;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.WindowArguideBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseWindow;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindow;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.window_arguide)
public final class ArguideWindow extends BaseWindow<ArguideViewModel, WindowArguideBinding> {

    @Inject
    public ArguideWindow(RxAppCompatActivity activity, ArguideViewModel viewModel) {
        super(BWindow.newWindow(activity).setCancelable(false), viewModel);
    }

    @AfterViews
    void afterViews() {

    }

    /**
     * Needs the view model's binding to exist, since the view model uses the video player
     * immediately.
     */
    public void setUri(Uri uri,String videoType) {
        viewModel.setUri(uri,videoType);
    }
}
