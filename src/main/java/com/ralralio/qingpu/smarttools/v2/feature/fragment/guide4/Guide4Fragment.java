/*
 * Shows the fourth guide screen from the frg_guide4 layout. Before views are bound, the
 * @BeforeViews hook injects this fragment through the VideoguideComponent, and the @AfterViews
 * hook adds no setup of its own.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide4Binding;
import com.ralralio.qingpu.smarttools.v2.base.BaseFragment;
import com.ralralio.qingpu.smarttools.v2.di.components.VideoguideComponent;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.frg_guide4)
public final class Guide4Fragment extends BaseFragment<Guide4ViewModel, FrgGuide4Binding> {

    public static Guide4Fragment instance() {
        return new Guide4Fragment();
    }

    @BeforeViews
    void beforViews() {
        getComponent(VideoguideComponent.class).inject(this);
    }

    @AfterViews
    void afterViews() {
    }
}
