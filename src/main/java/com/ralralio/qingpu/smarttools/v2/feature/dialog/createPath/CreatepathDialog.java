/*
 * Shows a cancelable dialog anchored at the bottom that lists paths through CreatepathViewModel.
 * Most public methods forward straight to the view model. The view getters hand out views from its
 * first or last row, or null when it has none. Opening zeroes the root's bottom margin and then
 * lets every row refresh. Closing commits each row's text and hides every row's keyboard.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgCreatepathBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import library.model.PathModel;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_createpath)
public final class CreatepathDialog extends BaseDialog<CreatepathViewModel, DlgCreatepathBinding> {

    @Inject
    public CreatepathDialog(RxAppCompatActivity activity, CreatepathViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM).setBackgroud(false), viewModel);
    }

    public void initList() {
        viewModel.initList();
    }

    public boolean addPath() {
        return viewModel.addPath();
    }

    public void changeIndex(int index) {
        viewModel.changeIndex(index);
    }

    public void changeText() {
        viewModel.changeText();
    }

    public void addFirstPath() {
        viewModel.addFirstPath();
    }

    public void delPathModel(PathModel pathModel) {
        viewModel.delPathModel(pathModel);
    }


    public List<PathItemViewModel> getViewModels() {
        // Returns the view model's own list, so edits by the caller change the rows this dialog
        // shows.
        return viewModel.itemViewModels;
    }

    public View getFirstColorView() {
        return viewModel.getFirstColorView();
    }

    public View getEyeView() {
        return viewModel.getEyeView();
    }

    public View getCloseView() {
        return viewModel.getCloseView();
    }

    public View getAddNewPathView() {
        return viewModel.getAddNewPathView();
    }

    public View getRoot() {
        return binding.llRoot;
    }

    @AfterViews
    void afterViews() {

    }

    @Override
    public void show() {
        super.show();
        View v = getRoot();
        // The cast requires the root's layout params to be FrameLayout ones; the bottom margin is
        // set back to zero on every opening.
        FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        mParams.bottomMargin = 0;
        v.setLayoutParams(mParams);
        viewModel.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Row text is committed after super.dismiss, then the keyboards for all row fields are
        // hidden.
        viewModel.changeText();
        viewModel.dismissKeyboard();
    }

}
