/*
 * Shows one advertisement card. The factory stores an Advertise in the fragment's arguments under
 * the "advertise" key, and initUI reads it back and paints its drawable resource as the image
 * view's background. initUI only does that lookup when arguments are set, so the card shows an
 * image only when it was built through newInstanse.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.Advertise;

import library.base_ui.BaseFragment;

public class AdvertiseCardFragment extends BaseFragment {


    private ImageView adImageView;
    Advertise advertise;

    /**
     * The Advertise is stored as a Serializable argument, so it is restored along with the
     * arguments when the fragment is recreated.
     */
    public static AdvertiseCardFragment newInstanse(Advertise advertise){
        AdvertiseCardFragment advertiseCardFragment = new AdvertiseCardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("advertise", advertise);
        advertiseCardFragment.setArguments(bundle);
        return advertiseCardFragment;
    }

    @Override
    public void initUI() {

        adImageView = getContentView().findViewById(R.id.iv_ad);
        if (getArguments() != null){
            advertise = (Advertise) getArguments().getSerializable("advertise");
            // It is set as the background rather than the image source, so the drawable is
            // stretched to the view's bounds.
            Drawable drawable = getResources().getDrawable(advertise.getDrawId(), null);
            adImageView.setBackground(drawable);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.frag_advertise_card;
    }
}
