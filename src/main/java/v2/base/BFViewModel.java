package v2.base;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * View model of a fragment. The binding is set by the fragment when its view is inflated, before
 * {@link #afterViews()}; the fragment forwards onPause and its visibility hint.
 */
public class BFViewModel<T extends ViewDataBinding> extends BaseObservable {
    public static String Tag = "BFViewModel";

    protected RxAppCompatActivity activity;
    protected T binding;

    public BFViewModel(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public void afterViews() {
    }

    public void onPause() {
    }

    protected void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
