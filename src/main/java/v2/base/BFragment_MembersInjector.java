/*
 * Fills the view model field of a BFragment: injectMembers takes one view model from the provider
 * and stores it through injectViewModel, and this has to happen before onCreateView inflates the
 * layout, because a null field leaves the binding unconnected.
 */
package v2.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BFragment_MembersInjector<V extends BFViewModel, T extends ViewDataBinding> implements MembersInjector<BFragment<V, T>> {
  private final Provider<V> viewModelProvider;

  public BFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <V extends BFViewModel, T extends ViewDataBinding> MembersInjector<BFragment<V, T>> create(
      Provider<V> viewModelProvider) {
    return new BFragment_MembersInjector<V, T>(viewModelProvider);
  }

  @Override
  public void injectMembers(BFragment<V, T> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <V extends BFViewModel, T extends ViewDataBinding> void injectViewModel(
      BFragment<V, T> instance, V viewModel) {
    // Writing the field directly needs no reflection, which is why this class shares BFragment's
    // package.
    instance.viewModel = viewModel;
  }
}
