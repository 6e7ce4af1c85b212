/*
 * Bottom toolbar for the base AR mode with five buttons. Each accepted click posts "STOP_HAND" and
 * then a button-specific command name through the default Messenger, and whatever registers for
 * those names does the work. initUI is where the views are looked up, so the getters return null
 * until it has run. The background button also carries a selected flag that the click toggles and
 * that onHiddenChanged clears.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;

public class ArBottomBaseFragment extends BaseFragment {

    private TextView addObject, shareObject, changeUnit, guide,bg;


    public TextView getAddObject() {
        return addObject;
    }

    public void setAddObject(TextView addObject) {
        this.addObject = addObject;
    }



    public TextView getGuide() {
        return guide;
    }

    public void setGuide(TextView guide) {
        this.guide = guide;
    }

    public static ArBottomBaseFragment newInstance() {
        ArBottomBaseFragment fragment = new ArBottomBaseFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI() {
        bg = (TextView) getContentView().findViewById(R.id.ll_bg);
        addObject = (TextView) getContentView().findViewById(R.id.ll_addObject);
        shareObject = (TextView) getContentView().findViewById(R.id.ll_share);
        changeUnit = (TextView) getContentView().findViewById(R.id.ll_changeUnit);
        guide = getContentView().findViewById(R.id.ll_guide);
        // throttleFirst passes the first click and drops further clicks for 200 ms, so a quick
        // double tap posts each message once. STOP_HAND is always posted before the command
        // itself.
        RxView.clicks(addObject).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(obj->{
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_ADD_OBJECT");
        });
        RxView.clicks(changeUnit).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(obj->{
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_CHANGE_UNIT");
        });
        RxView.clicks(guide).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(obj->{
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_GUIDE");
        });
        RxView.clicks(shareObject).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(obj->{
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_SHARE");
        });
        RxView.clicks(bg).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(obj->{
            Messenger.getDefault().sendNoMsg("STOP_HAND");
            Messenger.getDefault().sendNoMsg("AR_CHANGE_BACKGROUND");
            // The flag flips once per accepted click, after both messages are posted.
            bg.setSelected(!bg.isSelected());
        });

    }

    /**
     * This runs on both hide and show, so the background button comes back unselected whichever
     * way visibility changed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        bg.setSelected(false);
    }

    @Override
    public int getRootViewId() {
        return R.layout.ar_bottom_base;
    }
}
