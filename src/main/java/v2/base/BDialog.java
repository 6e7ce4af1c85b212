package v2.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import v2.utils.inject.AfterViews;
import v2.weight.picker.listener.OnDismissListener;
import v2.weight.picker.listener.OnShowListener;
import v2.weight.picker.view.DialogBuilder;

/**
 * Dialog of the v2 screens, built in full by its constructor: it inflates the class's @RootView
 * layout through data binding into {@link #rootView}, gives the view model its binding and this
 * dialog, binds it ({@link #bindViewModel()}) and runs the class's @AfterViews methods, so a
 * dialog's views can be used before it is first shown.
 * <p>
 * The dialog covers the screen: {@link #rootView} is a full-screen FrameLayout, dimmed unless the
 * builder says otherwise, with the content placed by the builder's gravity, margins and size. When
 * the builder makes it cancelable, a tap outside the content or Back dismisses it, through
 * {@link #dismiss()}.
 */
public class BDialog<V extends BDViewModel, T extends ViewDataBinding> {
    private static final int DIM_COLOR = 0x80000000;

    protected T binding;
    protected V viewModel;
    protected Context context;
    protected ViewGroup rootView;

    private final Dialog dialog;
    private boolean showing = false;
    private OnDismissListener onDismissListener;
    private OnShowListener onShowListener;

    /**
     * Entry point: set options on the returned builder, then pass it to the dialog's constructor.
     */
    public static DialogBuilder newDialog(Context context) {
        return new DialogBuilder(context);
    }

    @SuppressWarnings("unchecked")
    public BDialog(DialogBuilder builder, V viewModel) {
        this.context = builder.getContext();
        this.viewModel = viewModel;

        FrameLayout root = new FrameLayout(context);
        rootView = root;
        if (builder.isBackground()) {
            root.setBackgroundColor(DIM_COLOR);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ViewInjector.rootView(getClass()), root, false);
        View content = binding.getRoot();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = builder.getGravity();
        if (builder.isMarginSet()) {
            params.setMargins(builder.getMarginLeft(), builder.getMarginTop(), builder.getMarginRight(), builder.getMarginBottom());
        }
        if (builder.getWidth() != DialogBuilder.SIZE_UNSET) {
            params.width = builder.getWidth();
        }
        if (builder.getHeight() != DialogBuilder.SIZE_UNSET) {
            params.height = builder.getHeight();
        }
        root.addView(content, params);
        // taps on the content stay there; taps beside it reach the root
        content.setClickable(true);
        final boolean cancelable = builder.isCancelable();
        root.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        // Back closes the window itself: route it through dismiss() so overrides run
        dialog.setOnDismissListener(d -> {
            if (showing) {
                dismiss();
            }
        });

        if (viewModel != null) {
            viewModel.binding = binding;
            viewModel.dialog = this;
            bindViewModel();
        }
        ViewInjector.invoke(this, BDialog.class, AfterViews.class);
    }

    /**
     * Puts the view model into the layout's variables.
     */
    protected void bindViewModel() {
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        dialog.show();
        if (onShowListener != null) {
            onShowListener.onShow(this);
        }
    }

    /**
     * Closes the dialog and tells the dismiss listener; does nothing when it is not showing, so it
     * may be called again (also from the listener).
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    /**
     * Same as {@link #dismiss()}: the dialog has no closing animation to skip.
     */
    public void dismiss(boolean immediately) {
        dismiss();
    }

    public boolean isShowing() {
        return showing;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }
}
