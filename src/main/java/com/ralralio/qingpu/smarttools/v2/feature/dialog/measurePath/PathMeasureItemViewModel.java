/*
 * Backs one expandable row of the measurement-path list: it holds a path (or a widget when type is
 * not 0) with its colour and name, plus a nested list of calculation rows. The open, close and
 * guide commands update the row's icon and visibility and announce the change over the Messenger,
 * using pos for paths and the widget id otherwise. addList, delCal and setPathDataChoose edit the
 * nested rows and refresh the inner adapter when one is bound.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathBinding;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.messenger.Messenger;
import library.model.MarkModel;
import library.model.PathModel;
import library.model.WheelPathModel;
import library.model.WidgetModel;
import library.utils.Static;

import v2.base.BViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class PathMeasureItemViewModel extends BViewModel<ItemMeasurementPathBinding> {
    /**
     * Chooses what the row stands for: 0 means a path identified by pos; any other value means a
     * widget, and the toggle messages then carry widgetModel's id.
     */
    private int type = 0;
    private WidgetModel widgetModel = null;
    private List<WheelPathModel> pathModels = new ArrayList<>();
    private List<MarkModel> markModels = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ObservableField<PathModel> data = new ObservableField<>();
    public ObservableField<MeasurementData> measurementdata = new ObservableField<>();
    public ObservableField<String> calValue = new ObservableField<>();
    public ObservableField<Drawable> icon = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.iv_menu));
    /**
     * Starts with the first path colour from resources; the path constructor replaces it with the
     * path's own colour.
     */
    public ObservableField<ColorDrawable> currentColor = new ObservableField<>(new ColorDrawable(Color.parseColor(
            DatabindingMethod.getColor(Static.CONTEXT.getString(R.string.path_color_1)))));
    public ObservableField<String> name = new ObservableField<>();
    public ObservableInt showList = new ObservableInt(View.GONE);
    public ObservableInt ivShow = new ObservableInt(View.VISIBLE);

    public ObservableInt getIvShow() {
        return ivShow;
    }

    public void setIvShow(ObservableInt ivShow) {
        this.ivShow = ivShow;
    }

    /**
     * Index of this row in the outer list, sent with the path open, close and guide messages.
     */
    private int pos = 0;

    public List<PathMeasurementItemCalViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_measurement_path_cal);
    /**
     * Sends whichever measurement is set when the command fires.
     */
    public ReplyCommand delCalData = new ReplyCommand<>(() -> Messenger.getDefault().send(measurementdata.get(), "DEL_CALCULATION_DATA"));
    /**
     * Toggles on the current visibility: a visible list is hidden and gets the menu icon, anything
     * else (GONE at start) is shown with the close icon.
     */
    public ReplyCommand openList = new ReplyCommand<>(() -> {
        if (showList.get() == View.VISIBLE) {
            showList.set(View.GONE);
            icon.set(Static.CONTEXT.getDrawable(R.drawable.iv_menu));
            if (type == 0)
                Messenger.getDefault().send(pos, "CLOSE_PATH_ITEM");
            else
                Messenger.getDefault().send(widgetModel.getId(), "CLOSE_WIDGET_ITEM");
        } else {

            // When opening, the message goes out before the icon and visibility change, while
            // closing updates the view first; for a path row with pos 2 the opening message is
            // OPEN_PATH_ITEM carrying 2.
            if (type == 0)
                Messenger.getDefault().send(pos, "OPEN_PATH_ITEM");
            else
                Messenger.getDefault().send(widgetModel.getId(), "OPEN_WIDGET_ITEM");
            icon.set(Static.CONTEXT.getDrawable(R.drawable.close_icon));
            showList.set(View.VISIBLE);
        }
    });
    /**
     * Always expands the row and sends GUIDE_PATH with pos, whatever its current state and type.
     */
    public ReplyCommand guidePath = new ReplyCommand<>(() -> {
        icon.set(Static.CONTEXT.getDrawable(R.drawable.close_icon));
        showList.set(View.VISIBLE);
        Messenger.getDefault().send(pos, "GUIDE_PATH");
    });

    public PathMeasureItemViewModel() {
    }

    /**
     * Changes only the row's own icon and visibility; unlike the openList command, no message is
     * sent.
     */
    public void closeList() {
        showList.set(View.GONE);
        icon.set(Static.CONTEXT.getDrawable(R.drawable.iv_menu));
    }

    public void openList() {
        icon.set(Static.CONTEXT.getDrawable(R.drawable.close_icon));
        showList.set(View.VISIBLE);
    }

    /**
     * Marks exactly the row at index as checked and clears all others; an index outside the list
     * leaves every row unchecked.
     */
    public void setPathDataChoose(int index) {
        for (int i = 0; i < itemViewModels.size(); i++) {
            PathMeasurementItemCalViewModel item = itemViewModels.get(i);
            if (index == i) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }
    }

    /**
     * The given rows are copied into this model's own list, so later additions or removals here
     * leave the caller's list untouched.
     */
    public PathMeasureItemViewModel(PathModel pathModel, List<PathMeasurementItemCalViewModel> itemViewModels, int pos) {
        data.set(pathModel);
        // The path's colour string goes through DatabindingMethod.getColor before parsing, the
        // same way as the default colour.
        currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(pathModel.getColor()))));
        this.itemViewModels.clear();
        this.itemViewModels.addAll(itemViewModels);
        this.pos = pos;
    }

    /**
     * Each entry becomes a calculation row (type 2, data type 1) inserted at index 0, so added
     * rows land above the old ones in reverse iteration order: with entries A then B iterated, the
     * list reads B, A, then the old rows. HashMap fixes no order among the added entries.
     */
    public void addList(HashMap<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            MeasurementData measurementData = new MeasurementData(entry.getKey(), entry.getValue());
            measurementData.setType(2);
            measurementData.setDataType(1);
            PathMeasurementItemCalViewModel view = new PathMeasurementItemCalViewModel(measurementData);
            itemViewModels.add(0, view);
        }
        if (binding.listView.getAdapter() != null)
            binding.listView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Removes the first row whose data equals the given measurement; later duplicates stay.
     */
    public void delCal(MeasurementData data) {
        PathMeasurementItemCalViewModel delItem = null;
        for (PathMeasurementItemCalViewModel item : itemViewModels) {
            if (item.data.get().equals(data)) {
                delItem = item;
                break;
            }
        }
        itemViewModels.remove(delItem);
        if (binding.listView.getAdapter() != null)
            binding.listView.getAdapter().notifyDataSetChanged();

    }

    /**
     * Passes a unit change on to every calculation row.
     */
    public void updateUnit() {
        for (PathMeasurementItemCalViewModel viewModel : itemViewModels) {
            viewModel.updateUnit();
        }
    }

    /**
     * Null until the row is bound.
     */
    public View getGuideView() {
        if (binding == null) {
            return null;
        }
        return binding.llGuide;
    }

    /**
     * The raw measurement is always stored, but calValue changes only when the value is numeric,
     * so a non-numeric value leaves the previous formatted text in place.
     */
    public void setMeasureData(MeasurementData data) {
        measurementdata.set(data);
        if (DistanceUtil.isNumber(data.getValue())){
            calValue.set(DistanceUtil.getThreeBitNum(data.getValue()));
        }
    }

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
    }

    public List<WheelPathModel> getPathModels() {
        return pathModels;
    }

    public void setPathModel(List<WheelPathModel> pathModels) {
        this.pathModels = pathModels;
    }

    public List<MarkModel> getMarkModels() {
        return markModels;
    }

    public void setMarkModels(List<MarkModel> markModels) {
        this.markModels = markModels;
    }
}
