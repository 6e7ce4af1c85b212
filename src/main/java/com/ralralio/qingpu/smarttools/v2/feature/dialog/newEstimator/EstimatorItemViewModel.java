/*
 * Row for choosing a path or an object in the estimator. It holds the PathModel, its list position
 * and the measurement row view models shown under it. A path row takes its swatch colour from the
 * path, while an object row gets a drawable built from its WidgetModel when that is set. A click
 * posts only the row's index. updateUnit passes the unit change on to every child row, so all of
 * their texts re-format together.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemChoosePathEstimatorBinding;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;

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

@PerActivity
public class EstimatorItemViewModel extends BViewModel<ItemChoosePathEstimatorBinding> {
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int index = 0;
    private WidgetModel widgetModel = null;
    public ObservableField<PathModel> data = new ObservableField<>();
    /**
     * Default swatch from the path_color_1 resource, mapped through DatabindingMethod.getColor.
     * Object rows keep this default because the constructor only overrides it for paths.
     * Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    public ObservableField<ColorDrawable> currentColor = new ObservableField<>(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(Static.CONTEXT.getString(R.string.path_color_1)))));
    public ObservableField<Drawable> objectBitmap = new ObservableField<>();
    public boolean isPath = true;
    public List<EstimatorMeaItemViewModel> itemViewModels = new ArrayList<>();

    /**
     * Leaves data null, index 0, isPath true and the child list empty.
     */
    public EstimatorItemViewModel() {

    }

    /**
     * For paths, pathModel.getColor must map to parseable colour text. The child list is copied,
     * so later adds or removes on the caller's list do not change this row, though the elements
     * are shared.
     */
    public EstimatorItemViewModel(PathModel pathModel, List<EstimatorMeaItemViewModel> models, int index, boolean isPath) {
        this.data.set(pathModel);
        this.index = index;
        this.isPath = isPath;
        if (isPath) {
            currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(pathModel.getColor()))));
        }
        itemViewModels.clear();
        itemViewModels.addAll(models);
    }

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    /**
     * Builds the bitmap drawable only for object rows and only stores the model for paths. It
     * relies on isPath having been set by the constructor first.
     */
    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
        if (!isPath) {
            objectBitmap.set(new BitmapDrawable(ImageUtils.createRectBlackBitmap(widgetModel)));
        }
    }

    /**
     * Sends the index given at construction, not the row's current adapter position.
     */
    public ReplyCommand itemClick = new ReplyCommand(() -> {
        Messenger.getDefault().send(index, "CHOOSE_PATH_OBJECT");
    });


    /**
     * Each child chooses between area and distance format from its own dataType.
     */
    public void updateUnit() {
        for (EstimatorMeaItemViewModel itemViewModel : itemViewModels) {
            itemViewModel.updateUnit();
        }
    }

}
