/*
 * Backs one demo entry in the library list. It holds the entry's model, the drawable resolved from
 * the model's drawable resource id, and the entry's position. A click sends the model over the
 * default Messenger with the CREATE_OBJECT_DLG token.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.library;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemObjectBinding;

import library.messenger.Messenger;
import library.model.BaseStructureModel;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class ObjectDemoItemViewModel extends BViewModel<ItemObjectBinding> {
    public ObservableField<BaseStructureModel> data = new ObservableField<>();
    public ObservableField<Drawable> thumbImg = new ObservableField<>();
    public int index = 0;

    public ObjectDemoItemViewModel(BaseStructureModel model, int ind) {
        data.set(model);
        // The model must carry a valid drawable resource id, because Context.getDrawable throws
        // Resources.NotFoundException for an unknown one.
        thumbImg.set(Static.CONTEXT.getDrawable(model.getDrawable()));
        index = ind;
    }

    public ReplyCommand itemClick = new ReplyCommand(() -> {
        Messenger.getDefault().send(data.get(), "CREATE_OBJECT_DLG");
    });
}
