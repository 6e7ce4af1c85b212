/*
 * Holds the display state for one entry in the estimator's quick list: the path model, a colour
 * swatch or a widget bitmap, a formatted measurement string and the child measurement item view
 * models. The four-argument constructor fixes the data, the list position and whether the entry is
 * a path. Those values decide how setWidgetModel and the colour field behave afterwards. setArea
 * turns a MeasurementData into the bound text. updateUnit forwards a unit change to every child,
 * and itemClick reports the entry's index through the Messenger bus.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemQuickPathEstimatorBinding;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;
import library.model.PathModel;
import library.model.WidgetModel;
import library.utils.ImageUtils;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class EstimatorQuickItemViewModel extends BViewModel<ItemQuickPathEstimatorBinding> {


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    private int type = 0;

    public EstimatorQuickItemViewModel() {
    }


    /**
     * Position of this entry in its list; itemClick sends it so the receiver can tell which entry
     * was tapped.
     */
    private int index = 0;

    /**
     * Copies the given child references into this object's own list, so later adds or removes on
     * the caller's list do not change it.
     */
    public EstimatorQuickItemViewModel(PathModel data, List<EstimatorMeaItemViewModel> itemViewModels, int index, boolean isPath) {
        this.data.set(data);
        this.index = index;
        this.isPath = isPath;
        // Only paths take their swatch from the model's colour; any other entry keeps the default
        // colour built from path_color_1.
        if(isPath) {
            this.currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(data.getColor()))));
        }
        this.itemViewModels.clear();
        this.itemViewModels.addAll(itemViewModels);

    }

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
        // Builds a bitmap only for non-path entries, so isPath must already be set; with the
        // no-arg constructor isPath stays true and no bitmap is made.
        if(!isPath)
            this.objectBitmap.set(new BitmapDrawable(ImageUtils.createRectBlackBitmap(widgetModel)));
    }

    private WidgetModel widgetModel = null;


    public ObservableField<PathModel> data = new ObservableField<>();

    /**
     * Built once per instance from a string resource read through Static.CONTEXT, so that context
     * must exist before any instance is created.
     */
    public ObservableField<ColorDrawable> currentColor = new ObservableField<>(new ColorDrawable(
            Color.parseColor(DatabindingMethod.getColor(Static.CONTEXT.getString(R.string.path_color_1)))));
    public ObservableField<Drawable> objectBitmap = new ObservableField<>();
    public boolean isPath = true;
    public List<EstimatorMeaItemViewModel> itemViewModels = new ArrayList<>();

    public MeasurementData area = null;

    public ObservableField<String> value = new ObservableField<>();

    /**
     * 设置单位和数据
     */
    public void setArea(MeasurementData area) {
        this.area = area;
        // area must be non-null here. Type 2 shows the raw value in lower case. Type 0 formats the
        // value as an area when dataType is 0 and as a distance otherwise. Any other type leaves
        // the previous text unchanged.
        if (this.area.getType() == 2) {
            value.set(this.area.getValue().toLowerCase());
        } else if (this.area.getType() == 0) {
            if (this.area.getDataType() == 0)
                value.set(DistanceUtil.getAreaWithMFeetYardUnit(this.area.getValue()).toLowerCase());
            else
                value.set(DistanceUtil.getDistanceMFeetYardUnit(this.area.getValue()).toLowerCase());
        }
    }

    /**
     * Refreshes only the children; this entry's own value text is rebuilt only by calling setArea
     * again.
     */
    public void updateUnit() {
        for(EstimatorMeaItemViewModel viewModel : itemViewModels) {
            viewModel.updateUnit();
        }
    }

    public ReplyCommand itemClick = new ReplyCommand<>(() -> {
        Messenger.getDefault().send(index, "QUICK_PATH_ITEM_CLICK");
    });

}
