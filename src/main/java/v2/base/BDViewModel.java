package v2.base;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * View model of a {@link BDialog}. The activity is set by the constructor; the binding and the
 * dialog are set when the dialog is built.
 */
public class BDViewModel<T extends ViewDataBinding> extends BaseObservable {
    protected RxAppCompatActivity activity;
    protected T binding;
    protected BDialog dialog;

    public BDViewModel(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public RxAppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Called by the dialogs themselves from their @AfterViews method; the base never calls it.
     */
    public void afterView() {
    }
}
