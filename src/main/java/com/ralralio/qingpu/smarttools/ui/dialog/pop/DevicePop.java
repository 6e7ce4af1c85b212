/*
 * Wrap-content popup that offers three device choices. Tapping one broadcasts that choice's
 * selection token through the default Messenger and then closes the popup. Clicks are observed
 * through RxBinding observables rather than plain listeners, so rapid repeat taps can be filtered
 * out.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;

import java.util.concurrent.TimeUnit;

import library.base_ui.BasePopupWindow;
import library.messenger.Messenger;
import library.view.BaseTextView;

public class DevicePop extends BasePopupWindow {

    BaseTextView llCubit;
    BaseTextView llMiletus;
    BaseTextView llAzimuth;



    public DevicePop(View outerView, View contentView, Context pContext,int type){
        super(outerView, contentView, pContext,type);
        initView();
    }

    @Override
    public void initView() {
        llCubit = contentView.findViewById(R.id.ll_cubit);
        llMiletus = contentView.findViewById(R.id.ll_miletus);
        llAzimuth = contentView.findViewById(R.id.ll_azimuth);
        // throttleFirst lets the first click through and drops further clicks on the same view for
        // 200 ms, so a double tap sends the selection message only once.
        RxView.clicks(llCubit).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Messenger.getDefault().sendNoMsg("DEVICE_CUBIT_SELECT");
            dismiss();
        });
        RxView.clicks(llMiletus).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Messenger.getDefault().sendNoMsg("DEVICE_MILETUS_SELECT");
            dismiss();
        });
        RxView.clicks(llAzimuth).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Messenger.getDefault().sendNoMsg("DEVICE_AZIMUTH_SELECT");
            dismiss();
        });
    }

    @Override
    public void show(int pWindowGravity) {
        // The size is reset to wrap content on every show, just before the base class displays the
        // window.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        super.show(pWindowGravity);
    }
}
