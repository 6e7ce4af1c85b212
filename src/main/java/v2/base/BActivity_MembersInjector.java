/*
 * Fills the view model field of a BActivity: injectMembers takes one view model from the provider
 * and stores it through injectViewModel, and this has to happen before onCreate binds the layout,
 * because onCreate reads the field right then.
 */
package v2.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BActivity_MembersInjector<V extends BAViewModel, B extends ViewDataBinding> implements MembersInjector<BActivity<V, B>> {
  private final Provider<V> viewModelProvider;

  public BActivity_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <V extends BAViewModel, B extends ViewDataBinding> MembersInjector<BActivity<V, B>> create(
      Provider<V> viewModelProvider) {
    return new BActivity_MembersInjector<V, B>(viewModelProvider);
  }

  @Override
  public void injectMembers(BActivity<V, B> instance) {
    // The provider is asked again on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <V extends BAViewModel, B extends ViewDataBinding> void injectViewModel(
      BActivity<V, B> instance, V viewModel) {
    instance.viewModel = viewModel;
  }
}
