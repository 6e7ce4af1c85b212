/*
 * Holds the click commands for the keyboard dialog: rootClick, digits num0 to num9, dot, del and
 * input. Each is a ReplyCommand wrapping a lambda with an empty body, so running any of them
 * changes no field and sends no message.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.keyboard;

import com.ralralio.qingpu.smarttools.databinding.DlgKeyboardBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

/**
 * Unlike the other dialog view models here, this one keeps no state of its own and does not use
 * Messenger, so it has nothing to reset between showings.
 */
@PerActivity
public class KeyboardViewModel extends BDViewModel<DlgKeyboardBinding> {

    @Inject
    public KeyboardViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public ReplyCommand rootClick =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num0 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num1 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num2 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num3 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num4 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num5 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num6 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num7 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num8 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand num9 =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand dot =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand del =
            new ReplyCommand<>(() -> {
            });
    public ReplyCommand input =
            new ReplyCommand<>(() -> {
            });
}
