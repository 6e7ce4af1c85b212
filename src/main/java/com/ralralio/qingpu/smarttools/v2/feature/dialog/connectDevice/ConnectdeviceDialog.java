/*
 * Dialog for scanning and choosing a BLE device; list and connection work is handed to its view
 * model. Each show dims and disables the complete button, registers the view model's message
 * handlers and stops any scan. After 300 ms it starts a new scan and clears the list on the main
 * thread. dismiss unregisters the handlers, drops the pending timer and stops the scan, so show
 * and dismiss must come in pairs.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice;

import android.graphics.Rect;
import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgConnectdeviceBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableTimer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_connectdevice)
public final class ConnectdeviceDialog extends BaseDialog<ConnectdeviceViewModel, DlgConnectdeviceBinding> {

    private Disposable scanTimer;


    @Inject
    public ConnectdeviceDialog(RxAppCompatActivity activity, ConnectdeviceViewModel viewModel) {
        super(BDialog.newDialog(activity).setCancelable(false)
                .setMargin(150, 0, 150, 0).setGravity(Gravity.CENTER), viewModel);
    }


    @AfterViews
    void afterViews() {

        // Builds the scan filters and initialises the BLE manager once the views exist.
        viewModel.afterView();
    }


    public synchronized void updateList() {
        viewModel.updateList();
    }

    public void restItem() {
        viewModel.restItem();
    }

    @Override
    public void show() {
        super.show();
        // The button stays dim and disabled until restItem finds a row that matches the connected
        // device.
        binding.ivComplete.setAlpha(0.3f);
        binding.ivComplete.setEnabled(false);
        viewModel.initMsg();
        viewModel.stopScan();
        // clearList runs after startScan and keeps only the connected device, so rows left from an
        // earlier show are removed.
        scanTimer = ObservableTimer.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    viewModel.startScan();
                    viewModel.clearList();
                });

    }

    /**
     * Screen bounds of the root layout. Example: location (150, 400), width 600 and height 300
     * give left 150, top 400, right 750, bottom 700.
     */
    public Rect getDialogRect() {
        Rect rect = new Rect();
        int[] location = new int[2];
        binding.llRoot.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + binding.llRoot.getWidth(), location[1] + binding.llRoot.getHeight());
        return rect;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        viewModel.dismiss();
        // Null when dismiss comes before any show.
        if (scanTimer != null) {
            scanTimer.dispose();
        }
        viewModel.stopScan();
    }

    public void setConnectDeviceType(int type) {
        viewModel.setConnectDeviceType(type);


    }
    public void setProjectType(int type) {
        viewModel.setProjectType(type);


    }
}
