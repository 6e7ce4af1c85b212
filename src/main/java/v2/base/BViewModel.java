package v2.base;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * View model of a list row. The row adapter fills {@link #binding} (the row's binding) and
 * {@link #activity} (the activity that shows the list) when it binds the row.
 */
public class BViewModel<T extends ViewDataBinding> extends BaseObservable {
    protected RxAppCompatActivity activity;
    protected T binding;

    public BViewModel() {
    }

    public void setActivity(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public void setBinding(T binding) {
        this.binding = binding;
    }

    protected void onResume() {
    }
}
