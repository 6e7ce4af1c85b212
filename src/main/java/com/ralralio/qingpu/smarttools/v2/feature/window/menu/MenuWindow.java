/*
 * Ties MenuViewModel to the window_menu layout in a BWindow on the activity, with animation type 6
 * and back-cancel turned off. The window therefore closes only through the view model's commands.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.menu;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.WindowMenuBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseWindow;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindow;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.window_menu)
public final class MenuWindow extends BaseWindow<MenuViewModel, WindowMenuBinding> {

    @Inject
    public MenuWindow(RxAppCompatActivity activity, MenuViewModel viewModel) {
        super(BWindow.newWindow(activity)
                .setAniType(6)
                .setCancelable(false), viewModel);
    }

    @AfterViews
    void afterViews() {

    }

}
