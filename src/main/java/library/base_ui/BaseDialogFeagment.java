package library.base_ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Base dialog fragment, the dialog counterpart of BaseFragment. The window has no title and a
 * transparent background, so the layout's own background is the dialog's face. The subclass
 * gives the layout id; it is inflated as contentView, then initUI runs, so initUI can already use
 * getContentView().
 */
public abstract class BaseDialogFeagment extends DialogFragment {

    private View contentView;

    public View getContentView() {
        return contentView;
    }

    public abstract int getRootViewId();

    public abstract void initUI();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        contentView = inflater.inflate(getRootViewId(), container, false);
        initUI();
        return contentView;
    }
}
