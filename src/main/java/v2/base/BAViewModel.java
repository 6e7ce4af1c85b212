package v2.base;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import v2.command.ReplyCommand;

/**
 * View model of a screen (an activity). The activity is set by the constructor, so subclasses may
 * use it in field initialisers; the binding is set by the activity after its layout is inflated,
 * before {@link #afterViews()}. The activity forwards onResume, onPause, onStop and onDestroy.
 */
public class BAViewModel<B extends ViewDataBinding> extends BaseObservable {
    public static String Tag = "BAViewModel";

    protected RxAppCompatActivity activity;
    protected B binding;

    /**
     * Whether this screen wants the device connect dialog; screens that handle the connection
     * themselves turn it off.
     */
    protected boolean isShowConnectDlg = true;

    /** Title and right-hand icon of the screen's title bar. */
    public ObservableField<String> toolTitle = new ObservableField<>();
    public ObservableField<Drawable> rightDrawable = new ObservableField<>();

    /** Closes the screen. */
    public ReplyCommand back = new ReplyCommand(() -> activity.finish());

    public BAViewModel(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public RxAppCompatActivity getActivity() {
        return activity;
    }

    public void setShowConnectDlg(boolean showConnectDlg) {
        isShowConnectDlg = showConnectDlg;
    }

    /**
     * Runs once the layout is bound and the activity's own @AfterViews methods have run.
     */
    public void afterViews() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
