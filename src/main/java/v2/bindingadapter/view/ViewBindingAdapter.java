package v2.bindingadapter.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import v2.command.ReplyCommand;

public final class ViewBindingAdapter {

    /**
     * A click runs the command. A null command leaves the view as it is.
     */
    @BindingAdapter(value = {"clickCommand"}, requireAll = false)
    public static void clickCommand(View view, final ReplyCommand clickCommand) {
        if (clickCommand == null) {
            return;
        }
        view.setOnClickListener(v -> clickCommand.execute());
    }

    /**
     * A long click runs the command and is consumed.
     */
    @BindingAdapter(value = {"longClickCommand"}, requireAll = false)
    public static void longClickCommand(View view, final ReplyCommand longClickCommand) {
        if (longClickCommand == null) {
            return;
        }
        view.setOnLongClickListener(v -> {
            longClickCommand.execute();
            return true;
        });
    }

    /**
     * Touching the view runs the command; the touch then goes on to the view itself (an edit text
     * still takes the focus and the cursor).
     */
    @BindingAdapter(value = {"touchCommand"}, requireAll = false)
    public static void touchCommand(View view, final ReplyCommand touchCommand) {
        if (touchCommand == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchCommand.execute();
            }
            return false;
        });
    }

    /**
     * Bottom margin in px.
     */
    @BindingAdapter(value = {"marginBottom"}, requireAll = false)
    public static void marginBottom(View view, float marginBottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) marginBottom;
            view.setLayoutParams(params);
        }
    }
}
