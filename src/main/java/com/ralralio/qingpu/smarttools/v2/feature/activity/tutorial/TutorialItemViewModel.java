/*
 * Backs one tutorial list row: it keeps the row's TutorialData in an observable field for data
 * binding and, when its command fires, sends that data on the default Messenger under the
 * "PLAY_VIDEO" token.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemTutorialBinding;
import com.ralralio.qingpu.smarttools.v2.model.TutorialData;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class TutorialItemViewModel extends BViewModel<ItemTutorialBinding> {

    public ObservableField<TutorialData> data=new ObservableField<>();

    public TutorialItemViewModel(TutorialData data) {
        this.data.set(data);
    }

    public ReplyCommand playVide = new ReplyCommand<>(() -> {

        // Reads the field when the command runs, not at construction, so a later set() changes
        // what is sent.
        Messenger.getDefault().send(data.get(),"PLAY_VIDEO");

    });
}
