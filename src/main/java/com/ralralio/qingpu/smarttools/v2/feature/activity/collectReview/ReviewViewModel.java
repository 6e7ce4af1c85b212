package com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview;

import com.ralralio.qingpu.smarttools.databinding.ActReviewBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BAViewModel;
import v2.di.PerActivity;

/**
 * View model of the review screen; its layout binds only the back command of the base.
 */
@PerActivity
public class ReviewViewModel extends BAViewModel<ActReviewBinding> {

    @Inject
    public ReviewViewModel(RxAppCompatActivity activity) {
        super(activity);
    }
}
