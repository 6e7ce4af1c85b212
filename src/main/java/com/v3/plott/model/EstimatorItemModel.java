/*
 * View model for one estimator list entry. A path entry shows a color swatch taken from the path's
 * color. An object entry shows a bitmap built from its widget model. The entry holds its
 * measurement models and passes unit changes on to each of them.
 */
package com.v3.plott.model;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathEstimatorBinding;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;

import java.util.ArrayList;
import java.util.List;

import library.model.PathModel;
import library.model.WidgetModel;
import library.utils.ImageUtils;
import library.utils.Static;

import v2.base.BViewModel;

public class EstimatorItemModel extends BViewModel<ItemChoosePathEstimatorBinding>{
    private int type = 0;
    private int index = 0;




    public PathModel data = null;
    /**
     * Default swatch from the first path color resource; the constructor replaces it only when
     * isPath is true.
     */
    public ColorDrawable currentColor = new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(Static.CONTEXT.getString(R.string.path_color_1))));
    public Drawable objectBitmap = null;

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    /**
     * The bitmap is built only for non-paths, so isPath must be set first, which only the
     * four-argument constructor does. After the no-arg constructor isPath stays true and no bitmap
     * is made.
     */
    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
        if (!isPath){
            objectBitmap = new BitmapDrawable(ImageUtils.createRectBlackBitmap(widgetModel));
        }
    }

    private WidgetModel widgetModel = null;

    public boolean isPath = true;
    public EstimatorItemModel(PathModel data, List<EstimatorItemMeasureModel> itemViewModels, int index, boolean isPath) {
        super();
        this.data = data;
        this.index = index;
        this.isPath = isPath;
        if (isPath){
            currentColor = new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(data.getColor())));
        }
        // Copies the given models into this entry's own list, so later changes to the caller's
        // list don't affect it.
        this.itemViewModels.clear();
        this.itemViewModels.addAll(itemViewModels);
    }

    public EstimatorItemModel() {
        super();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public List<EstimatorItemMeasureModel> itemViewModels = new ArrayList<>();

    /**
     * Reformats each measurement's display string in place.
     */
    public void updateUnit() {
        for (EstimatorItemMeasureModel model:itemViewModels
        ) {
            model.updateUnit();
        }
    }
}
