/*
 * Backs one group row of the expandable path list: a PathModel, a display name and the child view
 * models shown under it. showList holds the visibility of the child list, and PathAdapter switches
 * it when the group expands or collapses. updateUnit asks every child to reformat its text. The
 * constructor copies the given children into this object's own list, so later additions or
 * removals in the caller's list do not reach it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathBinding;

import java.util.ArrayList;
import java.util.List;

import library.model.PathModel;
import library.model.WidgetModel;

import v2.base.BViewModel;
import v2.di.PerActivity;

@PerActivity
public class MeasureItemViewModel extends BViewModel<ItemMeasurementPathBinding> {

    private int type = 0;
    private WidgetModel widgetModel = null;
    public ObservableField<PathModel> data = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    /**
     * Starts GONE, which matches a collapsed group, until the adapter reports an expansion.
     */
    public ObservableInt showList = new ObservableInt(View.GONE);
    public ObservableInt ivShow = new ObservableInt(View.VISIBLE);
    private int pos = 0;
    public List<MeasureChildItemViewModel> itemViewModels = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MeasureItemViewModel(PathModel data, List<MeasureChildItemViewModel> itemViewModels, int pos) {
        this.data.set(data);
        this.itemViewModels.clear();
        this.itemViewModels.addAll(itemViewModels);
        this.pos = pos;
    }

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
    }

    public ObservableInt getShowList() {
        return showList;
    }

    public void setShowList(int showList) {
        this.showList.set(showList);
    }

    public void setIvShow(ObservableInt ivShow) {
        this.ivShow = ivShow;
    }

    public void updateUnit() {
        // Children format their text independently, so an empty list makes this a no-op.
        for (MeasureChildItemViewModel itemViewModel : itemViewModels) {
            itemViewModel.updateUnit();
        }
    }
}
