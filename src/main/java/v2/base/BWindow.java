package v2.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import v2.utils.inject.AfterViews;
import v2.weight.popupWindow.BasePopupWindow;
import v2.weight.popupWindow.WindowBuilder;

/**
 * Popup window of the v2 screens, built in full by its constructor: it inflates the class's
 * @RootView layout through data binding as its content, gives the view model the binding and this
 * window, binds it ({@link #bindViewModel()}) and runs the class's @AfterViews methods.
 */
public class BWindow<V extends BWindowViewModel, T extends ViewDataBinding> extends BasePopupWindow {
    protected T binding;
    protected V viewModel;

    /**
     * Entry point: set options on the returned builder, then pass it to the window's constructor.
     */
    public static WindowBuilder newWindow(Context context) {
        return new WindowBuilder(context);
    }

    @SuppressWarnings("unchecked")
    public BWindow(WindowBuilder builder, V viewModel) {
        super(builder);
        this.viewModel = viewModel;
        binding = DataBindingUtil.inflate(LayoutInflater.from(builder.getContext()), ViewInjector.rootView(getClass()), null, false);
        setContentView(binding.getRoot());
        if (viewModel != null) {
            viewModel.binding = binding;
            viewModel.bWindow = this;
            bindViewModel();
        }
        ViewInjector.invoke(this, BWindow.class, AfterViews.class);
    }

    /**
     * Puts the view model into the layout's variables.
     */
    protected void bindViewModel() {
    }
}
