/*
 * Opens the review screen and sets up its dependencies. Both instance overloads build an explicit
 * Intent for this activity, optionally put a Bundle under the "data" extra, and start it from the
 * given context. The @BeforeViews method builds a Dagger component from the application component,
 * the activity module and a new ReviewModule, then injects this activity; the @AfterViews method
 * is empty.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActReviewBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerReviewComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.ReviewComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ReviewModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_review)
public final class ReviewActivity extends BaseActivity<ReviewViewModel, ActReviewBinding> {

    /**
     * Holds the built component; it stays null until beforViews has run.
     */
    ReviewComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ReviewActivity.class);
        // A null bundle adds no extra, so the started activity finds no "data" entry in its
        // intent.
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        component = DaggerReviewComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .reviewModule(new ReviewModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {

    }
}
