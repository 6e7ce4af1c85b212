/*
 * Keeps the rows of the path list in step with SmartWheelConfig, whose totalWheelPaths and
 * totalMarks are added to and removed from together, one list per path. There is one row per path,
 * numbered from 0, followed by an add-new-path row while there are fewer than 15 paths. initList
 * rebuilds the rows from the config, or seeds one empty path when there are none. addPath,
 * delPathModel and addFirstPath edit the rows in place and renumber them. The list adapter is
 * notified only when one is attached.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath;

import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCreatepathBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import library.model.PathModel;
import library.model.WheelPathModel;
import library.servise.SmartWheelConfig;
import library.utils.Static;

import v2.base.BDViewModel;
import v2.bindingadapter.common.ItemView;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

@PerActivity
public class CreatepathViewModel extends BDViewModel<DlgCreatepathBinding> {
    /**
     * Rows shown in the list; the last one is the add-new-path row unless the 15-path cap is
     * reached.
     */
    public List<PathItemViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_path);

    @Inject
    public CreatepathViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void initList() {
        itemViewModels.clear();
        // With no saved paths, shows one default path with suffix 1 plus the add row. It then
        // registers a fresh empty path list and marks list as the first entry of each total.
        if (SmartWheelConfig.getInstance().getTotalWheelPaths().size() == 0) {
            String name = Static.CONTEXT.getString(R.string.path_name) + "1";
            PathModel pathModel = new PathModel("", name, false, 0);
            PathModel addModel = new PathModel("", "", true, 1);

            itemViewModels.add(new PathItemViewModel(pathModel));
            itemViewModels.add(new PathItemViewModel(addModel));
            if (binding.rlList.getAdapter() != null) {
                binding.rlList.getAdapter().notifyDataSetChanged();
            }
            SmartWheelConfig.getInstance().setWheelPathModels(new CopyOnWriteArrayList<>());
            SmartWheelConfig.getInstance().setMarkModels(new CopyOnWriteArrayList<>());
            SmartWheelConfig.getInstance().getTotalMarks().add(SmartWheelConfig.getInstance().getMarkModels());
            SmartWheelConfig.getInstance().getTotalWheelPaths().add(SmartWheelConfig.getInstance().getWheelPathModels());
        } else {
            itemViewModels.clear();
            for (int i = 0; i < SmartWheelConfig.getInstance().getTotalWheelPaths().size(); i++) {

                // only the first model of each path is shown
                Iterator iterator = SmartWheelConfig.getInstance().getTotalWheelPaths().get(i).iterator();
                // Paths with no models are skipped. The row index comes from the list size, so
                // rows stay numbered 0, 1, 2 even when a path is skipped. The default name uses
                // i+1 and is written back to the model.
                if (iterator.hasNext()) {
                    WheelPathModel wheelPathModel = (WheelPathModel) iterator.next();
                    if (StrUtil.isEmpty(wheelPathModel.getName())) {
                        wheelPathModel.setName(Static.CONTEXT.getString(R.string.path_name) + (i + 1));
                    }
                    PathModel pathModel = new PathModel(wheelPathModel.getColorHex(), wheelPathModel.getName(), false, itemViewModels.size());
                    itemViewModels.add(new PathItemViewModel(pathModel));
                }

            }
            // Example: 14 path rows get an add row, making 15 rows; 15 path rows get none, so
            // addPath will refuse.
            if (itemViewModels.size() <= 14) {
                PathModel addModel = new PathModel("", "", true, 1);
                itemViewModels.add(new PathItemViewModel(addModel));
            }
            if (binding.rlList.getAdapter() != null) {
                binding.rlList.getAdapter().notifyDataSetChanged();
            }
        }

    }

    /**
     * Returns false without change when the single existing path has no marks yet, or when the
     * last row is not the add row because the cap is reached. It needs a non-empty row list, as it
     * reads the last row.
     */
    public boolean addPath() {
        int totalMarksSize = SmartWheelConfig.getInstance().getTotalMarks().size();

        if (itemViewModels.size() >= 2 && totalMarksSize == 1 && SmartWheelConfig.getInstance().getTotalMarks().get(0).size() == 0) {
            return false;
        } else if (!itemViewModels.get(itemViewModels.size() - 1).getData().get().isAddNewPath()) {
            return false;
        }

        int totalWheelPathsSize = SmartWheelConfig.getInstance().getTotalWheelPaths().size();
        // A trailing path that never got models is dropped, with its marks and its row, before a
        // new row is added. Example: rows [P1, P2, add] with P2 empty become [P1, add], and the
        // new row is again named with suffix 2.
        if ((itemViewModels.size() >= 2 & totalWheelPathsSize >= 2) && SmartWheelConfig.getInstance().getTotalWheelPaths().get(totalWheelPathsSize - 1).size() == 0) {
            int lastIndex = totalWheelPathsSize - 1;
            SmartWheelConfig.getInstance().getTotalWheelPaths().remove(lastIndex);
            SmartWheelConfig.getInstance().getTotalMarks().remove(lastIndex);
            itemViewModels.remove(itemViewModels.size() - 2);
        }

        // The new row goes just before the add row and is named from the row count; only rows
        // change here, and no list is added to SmartWheelConfig.
        int index = itemViewModels.size() - 1;
        String name = Static.CONTEXT.getString(R.string.path_name) + (itemViewModels.size());
        PathModel model = new PathModel("", name, false, index);
        itemViewModels.add(index, new PathItemViewModel(model));
        // Inserting shifts positions, so every row's index is rewritten to match.
        for (int i = 0; i < itemViewModels.size(); i++) {
            itemViewModels.get(i).getData().get().setIndex(i);
        }
        // Cap: 14 paths plus the add row make 15 rows, the insert makes 16, and removing the add
        // row leaves 15 paths.
        if (itemViewModels.size() >= 16) {
            itemViewModels.remove(itemViewModels.size() - 1);
        }
        if (binding.rlList.getAdapter() != null) {
            binding.rlList.getAdapter().notifyDataSetChanged();
        }
        return true;
    }

    public void changeIndex(int index) {
        for (PathItemViewModel vm : itemViewModels
        ) {
            vm.changeTextColor(index);
        }
    }

    /**
     * Removes the row at the model's index and renumbers the rest; the config lists are not
     * touched here.
     */
    public void delPathModel(PathModel pathModel) {
        if (itemViewModels.size() >= pathModel.getIndex()) {
            itemViewModels.remove(pathModel.getIndex());
        }

        for (int i = 0; i < itemViewModels.size(); i++) {
            itemViewModels.get(i).getData().get().setIndex(i);
        }

        // Restores the add row after a delete from a full list. Example: deleting index 3 from 15
        // paths leaves 14 rows numbered 0 to 13, plus an add row with index 14. An emptied list
        // gets no add row.
        if (itemViewModels.size() >= 1 && !itemViewModels.get(itemViewModels.size() - 1).getData().get().isAddNewPath()) {
            PathModel model = new PathModel("", "", true, itemViewModels.size());
            itemViewModels.add(new PathItemViewModel(model));
        }
        if (binding.rlList.getAdapter() != null) {
            binding.rlList.getAdapter().notifyDataSetChanged();
        }
    }

    public void changeText() {
        for (PathItemViewModel vm : itemViewModels
        ) {
            vm.changeText();
        }
    }

    public void addFirstPath() {
        // Acts only when the add row is the sole row: it inserts path 1 at the front and replaces
        // both totals with one fresh empty path list and marks list.
        if (itemViewModels.size() == 1 && itemViewModels.get(0).getData().get().isAddNewPath()) {
            String name = Static.CONTEXT.getString(R.string.path_name) + "1";
            PathModel pathModel = new PathModel("", name, false, 0);
            itemViewModels.add(0, new PathItemViewModel(pathModel));
            if (binding.rlList.getAdapter() != null) {
                binding.rlList.getAdapter().notifyDataSetChanged();
            }
            SmartWheelConfig.getInstance().getTotalMarks().clear();
            SmartWheelConfig.getInstance().getTotalWheelPaths().clear();
            SmartWheelConfig.getInstance().setWheelPathModels(new CopyOnWriteArrayList<>());
            SmartWheelConfig.getInstance().setMarkModels(new CopyOnWriteArrayList<>());
            SmartWheelConfig.getInstance().getTotalMarks().add(SmartWheelConfig.getInstance().getMarkModels());
            SmartWheelConfig.getInstance().getTotalWheelPaths().add(SmartWheelConfig.getInstance().getWheelPathModels());

        }
    }

    public View getFirstColorView() {
        if (itemViewModels == null || itemViewModels.size() < 1) {
            return null;
        }
        return itemViewModels.get(0).getFirstColorView();
    }

    public View getEyeView() {
        if (itemViewModels == null || itemViewModels.size() < 1) {
            return null;
        }
        return itemViewModels.get(0).getEyeView();
    }

    public View getCloseView() {
        if (itemViewModels == null || itemViewModels.size() < 1) {
            return null;
        }
        return itemViewModels.get(0).getCloseView();
    }

    public View getAddNewPathView() {
        if (itemViewModels == null || itemViewModels.size() < 1) {
            return null;
        }
        // At the 15-path cap the last row is a path row, so this view comes from that row.
        return itemViewModels.get(itemViewModels.size() - 1).getAddNewPathView();
    }

    public void show() {
        for (PathItemViewModel vm : itemViewModels
        ) {
            vm.show();
        }
    }

    public void dismissKeyboard() {
        for (PathItemViewModel vm : itemViewModels
        ) {
            DeviceUtil.hideSoftKeyboard(null, vm.getEdView());
        }
    }

}
