/*
 * Builds the disconnect confirmation dialog from layout dlg_disconnectble and pairs it with
 * DisconnectbleViewModel, whose commands handle both buttons.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.disconnectble;

import android.view.Gravity;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgDisconnectbleBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDialog;
import v2.utils.inject.AfterViews;
import v2.utils.inject.RootView;

@RootView(R.layout.dlg_disconnectble)
public final class DisconnectbleDialog extends BaseDialog<DisconnectbleViewModel, DlgDisconnectbleBinding> {


    @Inject
    public DisconnectbleDialog(RxAppCompatActivity activity, DisconnectbleViewModel viewModel) {
        // Margins (200, 0, 200, 0) are set before the cancelable and gravity calls. The result is
        // the same non-cancelable, centred setup used by the delete-path dialog.
        super(BDialog.newDialog(activity).setMargin(200, 0, 200, 0).setCancelable(false).setGravity(Gravity.CENTER), viewModel);
    }


    /**
     * afterViews has no body, so nothing happens after the views are bound.
     */
    @AfterViews
    void afterViews() {
    }
}
