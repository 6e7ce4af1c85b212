/*
 * Toolbar of alignment buttons (top, bottom, left, right, both centres) and two spacing buttons
 * for AR objects. Each click posts its command name through the default Messenger, throttled to
 * one per 500 ms and without the "STOP_HAND" message that the other bars send. enableView can turn
 * the spacing buttons off. The requested state is kept in a field so that a request made before
 * the views exist is applied once initUI finds them.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;

public class ArBottomMultiSelectFragment extends BaseFragment {
    private TextView spaceH, spaceV, top, bottom, left, right,centerH,centerV;

    /**
     * Holds the last state passed to enableView and starts enabled. initUI reapplies it because a
     * call made before the views exist only records the value.
     */
    private boolean isEnable = true;


    public static ArBottomMultiSelectFragment newInstance() {
        ArBottomMultiSelectFragment fragment = new ArBottomMultiSelectFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {

        spaceH = getContentView().findViewById(R.id.tv_space_h);
        spaceV = getContentView().findViewById(R.id.tv_space_v);
        top = getContentView().findViewById(R.id.top);
        bottom = getContentView().findViewById(R.id.tv_bottom);
        left = getContentView().findViewById(R.id.tv_left);
        right = getContentView().findViewById(R.id.tv_right);
        centerH=getContentView().findViewById(R.id.center_h);
        centerV=getContentView().findViewById(R.id.center_v);
        RxView.clicks(top).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_TOP");
        });
        RxView.clicks(bottom).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_BOTTOM");
        });
        RxView.clicks(left).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_LEFT");
        });
        RxView.clicks(right).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_RIGHT");
        });
        RxView.clicks(centerH).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_CENTER_H");
        });
        RxView.clicks(centerV).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_CENTER_V");
        });


        RxView.clicks(spaceH).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_SPACE_H");
        });
        RxView.clicks(spaceV).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_SPACE_V");
        });

        // Applies any enableView call that arrived before the views were found. For example, a
        // host calling enableView(false) before creation leaves both spacing buttons dimmed once
        // the layout loads.
        enableView(isEnable);


    }


    /**
     * Only the two spacing buttons are affected; the alignment buttons stay active. Disabled means
     * not enabled and shown at 30% opacity.
     */
    public void enableView(boolean flag) {
        isEnable = flag;
        if (spaceH != null && spaceV != null) {
            spaceH.setEnabled(flag);
            spaceV.setEnabled(flag);
            if (flag) {
                spaceH.setAlpha(1.0f);
                spaceV.setAlpha(1.0f);
            } else {
                spaceH.setAlpha(0.3f);
                spaceV.setAlpha(0.3f);
            }
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.ar_bottom_multi_select_widget;
    }
}
