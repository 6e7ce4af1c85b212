/*
 * Dagger factory for VideoguideViewModel. get reads the activity from the provider on every call
 * and passes it to newInstance. newInstance calls the constructor directly, so it can also be used
 * without a provider, while create wraps a provider in a new factory.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.guide;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoguideViewModel_Factory implements Factory<VideoguideViewModel> {
  private final Provider<RxAppCompatActivity> activityProvider;

  public VideoguideViewModel_Factory(Provider<RxAppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VideoguideViewModel get() {
    return newInstance(activityProvider.get());
  }

  public static VideoguideViewModel_Factory create(Provider<RxAppCompatActivity> activityProvider) {
    return new VideoguideViewModel_Factory(activityProvider);
  }

  public static VideoguideViewModel newInstance(RxAppCompatActivity activity) {
    return new VideoguideViewModel(activity);
  }
}
