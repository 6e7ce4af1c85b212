/*
 * Represents one search result row: it holds the model, picks an alternating background from the
 * row's position, and on a click sends a Messenger message so another handler opens the right
 * screen.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.manage;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;

import library.messenger.Messenger;
import library.model.BaseStructureModel;
import library.model.FileType;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class SearchItemViewModel extends BViewModel {

    /**
     * 数据模型
     */
    public ObservableField<BaseStructureModel> data = new ObservableField<>();

    /**
     * 背景
     */
    public ObservableField<Drawable> bg = new ObservableField<>();

    /**
     * 选中 不同类型 工程 分别进入不同类型工程
     */
    public ReplyCommand goPaintRouteAct = new ReplyCommand(() -> {
        // Pictures send only their id under GO_IMAGE. Every other type sends the whole model under
        // GO_PAINT_ROUTE_ACT, which ManageViewModel handles by opening a paint screen.
        if (data.get().getType().equals(FileType.picture.name().toString())) {
            data.get().getId();
            Messenger.getDefault().send(data.get().getId(), "GO_IMAGE");
        } else {
            data.get().getId();
            Messenger.getDefault().send(data.get(), "GO_PAINT_ROUTE_ACT");
        }
    });

    public SearchItemViewModel(BaseStructureModel model, int position) {
        data.set(model);
        // Parity of the list position picks the drawable, so adjacent rows differ; position 0 gets
        // the first one and position 1 the second.
        if (position % 2 == 0) {
            bg.set(Static.CONTEXT.getResources().getDrawable(R.drawable.blue_108fee_corners_2dp));
        } else {
            bg.set(Static.CONTEXT.getResources().getDrawable(R.drawable.blue_0b64c1_corners_2dp));
        }
    }
}
