/*
 * Posts fixed fractions from dialog key commands: each command calls setVale with a numerator and
 * denominator, which packs them as strings into a new FeetAndInch and sends it through the default
 * Messenger under the KEYBOARD token.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.input;

import com.ralralio.qingpu.smarttools.databinding.DlgInputBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.FeetAndInch;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

/**
 * 输入法
 */
@PerActivity
public class InputViewModel extends BDViewModel<DlgInputBinding> {

    @Inject
    public InputViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    /// 1/8
    public ReplyCommand key1Command =
            new ReplyCommand<>(() -> setVale(1, 8));
    /// 1/4
    public ReplyCommand key2Command =
            new ReplyCommand<>(() -> setVale(1, 4));
    /// 3/8
    public ReplyCommand key3Command =
            new ReplyCommand<>(() -> setVale(3, 8));
    /// 1/2
    public ReplyCommand key4Command =
            new ReplyCommand<>(() -> setVale(1, 2));
    /// 5/8
    public ReplyCommand key5Command =
            new ReplyCommand<>(() -> setVale(5, 8));
    /// 3/4
    public ReplyCommand key6Command =
            new ReplyCommand<>(() -> setVale(3, 4));
    /// 7/8
    public ReplyCommand key7Command =
            new ReplyCommand<>(() -> setVale(7, 8));
    /**
     * key8Command and key9Command both send numerator 0 and denominator 0, so their messages are
     * identical.
     */
    public ReplyCommand key8Command =
            new ReplyCommand<>(() -> setVale(0, 0));
    public ReplyCommand key9Command =
            new ReplyCommand<>(() -> setVale(0, 0));

    /**
     * Builds a fresh FeetAndInch per tap; for key3Command, 3 and 8 become the strings "3" and "8",
     * and no other fields of the object are set here.
     */
    private void setVale(int numerator, int denominator) {
        FeetAndInch feetAndInch = new FeetAndInch();
        feetAndInch.setNum_numerator("" + numerator);
        feetAndInch.setNum_denominator("" + denominator);
        Messenger.getDefault().send(feetAndInch, "KEYBOARD");
    }
}
