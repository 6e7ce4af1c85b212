package v2.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;

/**
 * Fragment of the v2 screens. Creating its view runs the class's @BeforeViews methods (they inject
 * {@link #viewModel}), inflates the @RootView layout through data binding and binds the view model
 * ({@link #bindViewModel()}); once the view exists the @AfterViews methods and the view model's
 * afterViews run. onPause and the visibility hint are forwarded to the view model.
 */
public class BFragment<V extends BFViewModel, T extends ViewDataBinding> extends Fragment {
    @Inject
    protected V viewModel;
    protected T binding;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewInjector.invoke(this, BFragment.class, BeforeViews.class);
        int layoutId = ViewInjector.rootView(getClass());
        if (layoutId == -1) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        if (viewModel != null) {
            viewModel.binding = binding;
            bindViewModel();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInjector.invoke(this, BFragment.class, AfterViews.class);
        if (viewModel != null) {
            viewModel.afterViews();
        }
    }

    /**
     * Puts the view model into the layout's variables.
     */
    protected void bindViewModel() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.setUserVisibleHint(isVisibleToUser);
        }
    }
}
