/*
 * Fragment shell for the second video-guide page; it declares its layout and inflates through
 * BaseFragment, and injection runs from the before-views hook.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide2Binding;
import com.ralralio.qingpu.smarttools.v2.base.BaseFragment;
import com.ralralio.qingpu.smarttools.v2.di.components.VideoguideComponent;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.frg_guide2)
public final class Guide2Fragment extends BaseFragment<Guide2ViewModel, FrgGuide2Binding> {


    /**
     * Plain static factory with no arguments bundled.
     */
    public static Guide2Fragment instance() {
        return new Guide2Fragment();
    }

    @BeforeViews
    void beforViews() {
        // Obtains the shared VideoguideComponent and injects this fragment before the views are
        // set up.
        getComponent(VideoguideComponent.class).inject(this);
    }

    @AfterViews
    void afterViews() {

    }
}
