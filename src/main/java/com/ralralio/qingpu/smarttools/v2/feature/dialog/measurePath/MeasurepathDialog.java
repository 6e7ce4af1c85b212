/*
 * Bottom-anchored dialog that shows measured paths with their calculation rows. Nearly every
 * public method forwards to MeasurepathViewModel; the dialog itself scrolls the rlList
 * RecyclerView and exposes views such as the estimator and export buttons. Message handling
 * follows visibility: show() registers the view model's handlers and dismiss() removes them.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgMeasurepathBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import library.model.PathModel;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_measurepath)
public final class MeasurepathDialog extends BaseDialog<MeasurepathViewModel, DlgMeasurepathBinding> {
    @Inject
    public MeasurepathDialog(RxAppCompatActivity activity, MeasurepathViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setBackgroud(false)
                ,viewModel);
    }
    @AfterViews
    void afterViews() {
        // View setup is left to the view model, which runs it once the binding exists.
        viewModel.afterView();
    }
    public void updateUnit(){
        viewModel.updateUnit();
    }
    public void initList(){
        viewModel.initList();
    }
    public void closeList(int index){
        viewModel.closeList(index);
    }
    public void closeAllList(){
        viewModel.closeAllList();
    }
    /**
     * After the view model expands the row, the list scrolls twice: scrollToPosition brings the
     * row into view, then scrollToPositionWithOffset with offset 0 puts it at the top when a
     * layout manager is set. For index 3 the fourth row ends up at the top.
     */
    public void openList(int index){
        viewModel.openList(index);
        binding.rlList.scrollToPosition(index);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rlList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }
    public void saveVolumeName(String name){
        viewModel.saveVolumeName(name);
    }
    /**
     * Same scrolling as openList, but the row's expanded state is left as it is.
     */
    public void move(int index){
        binding.rlList.scrollToPosition(index);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rlList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }
    /**
     * Returns the view model's own list, not a copy, so edits through it change the rows behind
     * the dialog.
     */
    public List<PathMeasureItemViewModel> getData(){
        return viewModel.itemViewModels;
    }
    public void setPathDataChoose(int index){
        viewModel.setPathDataChoose(index);
    }
    public void changeItemColor(PathModel model){
        viewModel.changeItemColor(model);
    }
    public void changeText(PathModel model){
        viewModel.changeText(model);
    }
    public void deletePath(PathModel model){
        viewModel.deletePath(model);
    }
    public void delCal(MeasurementData data){
        viewModel.delCal(data);
    }
    public void addList(HashMap map){
        viewModel.addList(map);
    }

    public View getGuideModelView(){
        return viewModel.getGuideModelView();
    }
    public View getEstimator(){
        // binding is null until the layout is bound, so both view getters may return null and
        // callers must check.
        if (binding==null)
            return null;
        return binding.tvEstimator;
    }
    public View getExport(){
        if (binding==null)
            return null;
        return binding.tvExport;
    }
    public void showDepthLayout(boolean show){
        viewModel.showDepthLayout(show);
    }
    public void setMeasurementData(MeasurementData data){
        viewModel.setMeasurementData(data);
    }
    /**
     * Writes the view model's visibility field directly instead of calling showDepthLayout.
     */
    public void hideDepthLayout(){
        viewModel.depthLayoutShow.set(View.GONE);
    }

    @Override
    public void show() {
        // isAni is cleared before every show, so each opening starts with it false.
        viewModel.isAni=false;
        super.show();
        // Handlers are registered only after the window is shown and removed after dismiss, so
        // show and dismiss must stay paired or the handlers remain registered.
        viewModel.registerMsg();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        viewModel.unregisterMsg();
    }
}
