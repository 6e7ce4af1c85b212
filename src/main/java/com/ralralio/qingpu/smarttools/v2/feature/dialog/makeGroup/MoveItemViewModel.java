/*
 * One row of the make-group list, wrapping a single project; its move command sends that project
 * over the Messenger with the MOVE_GROUP_SURE token.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemMoveBinding;

import library.messenger.Messenger;
import library.model.ProjectModel;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class MoveItemViewModel extends BViewModel<ItemMoveBinding> {
    public ObservableField<ProjectModel> data = new ObservableField<>();

    /**
     * The project is read when the command fires, so a later data.set changes what is sent.
     */
    public ReplyCommand move = new ReplyCommand<>(() -> Messenger.getDefault().send(data.get(),"MOVE_GROUP_SURE"));
    public MoveItemViewModel(ProjectModel projectModel) {
        data.set(projectModel);
    }
}
