/*
 * Bottom toolbar with rotate, delete and replace buttons. Each accepted click posts "STOP_HAND"
 * and then its own command name through the default Messenger, and the receiver does the actual
 * work.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;

public class ArBottomSelectFragment extends BaseFragment {
    private TextView rotate, delete, replace;


    public static ArBottomSelectFragment newInstance() {
        ArBottomSelectFragment fragment = new ArBottomSelectFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        rotate = (TextView) getContentView().findViewById(R.id.ll_rotate);
        delete = (TextView) getContentView().findViewById(R.id.ll_delete);
        replace = (TextView) getContentView().findViewById(R.id.ll_replace);


        // The 500 ms throttle is longer than the base toolbar's 200 ms. It drops repeats within
        // that window, so a quick double tap posts each command only once.
        RxView.clicks(rotate).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_ROTATE");
        });
        RxView.clicks(delete).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_DELETE");
        });
        RxView.clicks(replace).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_REPLACE");
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.ar_bottom_select_widget;
    }
}
