/*
 * Dialog that shows details of one connected BLE device, centred on screen and closable by the
 * user. The caller passes the connection to setData, which hands it to the injected view model;
 * the view model builds the rows the dialog lists.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgBleinfoBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import library.model.ConnectBLE;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_bleinfo)
public final class BleinfoDialog extends BaseDialog<BleinfoViewModel, DlgBleinfoBinding> {

    @Inject
    public BleinfoDialog(RxAppCompatActivity activity, BleinfoViewModel viewModel) {
        super(BDialog.newDialog(activity)
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setCancelable(true).setMargin(200, 0, 200, 0)
                , viewModel);
    }

    /**
     * Each call rebuilds the whole row list for the given connection.
     */
    public void setData(ConnectBLE connectBLE) {
        viewModel.setData(connectBLE);
    }

    @AfterViews
    void afterViews() {

    }
}
