/*
 * Screen-level view model for the tutorial activity, built by Dagger with the hosting activity. It
 * does no work after views are bound. Each of its two commands opens a separate tutorial activity,
 * using the host activity as the launch Context.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial;

import com.ralralio.qingpu.smarttools.databinding.ActTutorialBinding;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class TutorialViewModel extends BAViewModel<ActTutorialBinding> {

    @Inject
    public TutorialViewModel(RxAppCompatActivity activity) {
        super(activity);
    }


    @Override
    public void afterViews() {


    }


    /**
     * Both commands call instance without a Bundle, so the opened screens receive no "data" extra.
     */
    public ReplyCommand cubitTutorialType = new ReplyCommand<>(() -> CubittutorialActivity.instance(activity));
    public ReplyCommand cartaTutorialType = new ReplyCommand<>(() -> CartatutorialActivity.instance(activity));
}
