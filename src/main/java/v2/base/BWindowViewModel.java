package v2.base;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * View model of a {@link BWindow}. The binding and the window are set when the window is built.
 */
public class BWindowViewModel<T extends ViewDataBinding> extends BaseObservable {
    protected RxAppCompatActivity activity;
    protected T binding;
    protected BWindow bWindow;

    public BWindowViewModel(RxAppCompatActivity activity) {
        this.activity = activity;
    }
}
