/*
 * Backs the menu window with two commands, dismiss and pathModel. Each only dismisses the bWindow
 * provided by the base class, so they behave the same.
 */
package com.ralralio.qingpu.smarttools.v2.feature.window.menu;

import com.ralralio.qingpu.smarttools.databinding.WindowMenuBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BWindowViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class MenuViewModel extends BWindowViewModel<WindowMenuBinding> {

    public ReplyCommand dismiss = new ReplyCommand<>(() -> bWindow.dismiss());

    public ReplyCommand pathModel = new ReplyCommand<>(() -> bWindow.dismiss());

    @Inject
    public MenuViewModel(RxAppCompatActivity activity) {
        super(activity);
    }
}
