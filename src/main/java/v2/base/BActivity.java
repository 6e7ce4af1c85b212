package v2.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import javax.inject.Inject;

import library.base.BaseActivity;
import library.messenger.Messenger;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;

/**
 * Activity of the v2 screens. In onCreate it runs the class's @BeforeViews methods (they build the
 * component and inject {@link #viewModel}), sets the @RootView layout as content through data
 * binding, hands the binding to the view model and binds it ({@link #bindViewModel()}), then runs
 * the @AfterViews methods and the view model's afterViews. The lifecycle is forwarded to the view
 * model.
 */
public class BActivity<V extends BAViewModel, B extends ViewDataBinding> extends BaseActivity {
    @Inject
    protected V viewModel;
    protected B binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.invoke(this, BActivity.class, BeforeViews.class);
        int layoutId = ViewInjector.rootView(getClass());
        if (layoutId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        }
        if (viewModel != null) {
            viewModel.binding = binding;
            if (binding != null) {
                bindViewModel();
            }
        }
        ViewInjector.invoke(this, BActivity.class, AfterViews.class);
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
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
            // a closed screen's view model hears no more messages
            Messenger.getDefault().unregister(viewModel);
        }
    }
}
