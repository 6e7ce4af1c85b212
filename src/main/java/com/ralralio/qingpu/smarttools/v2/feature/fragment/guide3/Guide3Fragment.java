/*
 * Fragment shell for the third video-guide page; it declares its layout and inflates through
 * BaseFragment, and injection runs from the before-views hook.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide3Binding;
import com.ralralio.qingpu.smarttools.v2.base.BaseFragment;
import com.ralralio.qingpu.smarttools.v2.di.components.VideoguideComponent;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.frg_guide3)
public final class Guide3Fragment extends BaseFragment<Guide3ViewModel, FrgGuide3Binding> {


    /**
     * Plain static factory with no arguments bundled.
     */
    public static Guide3Fragment instance() {
        return new Guide3Fragment();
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
