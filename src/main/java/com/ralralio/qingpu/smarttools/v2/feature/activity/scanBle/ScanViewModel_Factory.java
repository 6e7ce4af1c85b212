/*
 * Creates ScanViewModel instances for Dagger. It keeps one provider for each constructor
 * dependency: the activity, the communicating dialog, the disconnect dialog and the info dialog.
 * Each get() asks every provider once and passes the results on in constructor order. create()
 * wraps the four providers, and newInstance() builds a model from values that are already
 * resolved. The scope of the providers decides whether two models share the same dialogs.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating.CommunicatingDialog;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble.DisconnectbleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {

    private final Provider<RxAppCompatActivity> activityProvider;
    private final Provider<CommunicatingDialog> communicatingDialogProvider;
    private final Provider<DisconnectbleDialog> disconnectbleDialogProvider;
    private final Provider<BleinfoDialog> bleinfoDialogProvider;


    public ScanViewModel_Factory(Provider<RxAppCompatActivity> activityProvider, Provider<CommunicatingDialog>
            communicatingDialogProvider, Provider<DisconnectbleDialog> disconnectbleDialogProvider, Provider<BleinfoDialog> bleinfoDialogProvider){
        this.activityProvider = activityProvider;
        this.communicatingDialogProvider = communicatingDialogProvider;
        this.disconnectbleDialogProvider =disconnectbleDialogProvider;
        this.bleinfoDialogProvider=bleinfoDialogProvider;

    }

    @Override
    public ScanViewModel get() {
        // The arguments must stay in the order of the ScanViewModel constructor. Swapping two
        // dialog providers would hand the wrong dialog to the model.
        return newInstance(activityProvider.get(), communicatingDialogProvider.get(),disconnectbleDialogProvider.get(),bleinfoDialogProvider.get());
    }

    public static ScanViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider,
                                               Provider<CommunicatingDialog> communicatingDialogProvider,
                                               Provider<DisconnectbleDialog> disconnectbleDialogProvider,
                                               Provider<BleinfoDialog> bleinfoDialogProvider){
        return new ScanViewModel_Factory(activityProvider, communicatingDialogProvider, disconnectbleDialogProvider,bleinfoDialogProvider);

    }

    /**
     * get() and any caller that already holds the four dependencies use this to skip the
     * providers.
     */
    public static ScanViewModel newInstance(RxAppCompatActivity activity, CommunicatingDialog
            communicatingDialog, DisconnectbleDialog disconnectbleDialog,BleinfoDialog bleinfoDialog){
        return new ScanViewModel(activity, communicatingDialog,disconnectbleDialog,bleinfoDialog);

    }
}
