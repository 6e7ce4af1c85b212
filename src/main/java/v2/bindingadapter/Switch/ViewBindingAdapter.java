package v2.bindingadapter.Switch;

import android.widget.Switch;

import androidx.databinding.BindingAdapter;

import v2.command.ReplyCommand;

public final class ViewBindingAdapter {

    @BindingAdapter(value = {"setCheck"}, requireAll = false)
    public static void setCheck(Switch view, boolean checked) {
        view.setChecked(checked);
    }

    @BindingAdapter(value = {"setIsEnable"}, requireAll = false)
    public static void setIsEnable(Switch view, boolean enable) {
        view.setEnabled(enable);
    }

    /**
     * Every change of the checked state, by the user or by setCheck, runs the command with the new
     * state.
     */
    @BindingAdapter(value = {"setCheckListener"}, requireAll = false)
    public static void setCheckListener(Switch view, final ReplyCommand<Boolean> replyCommand) {
        if (replyCommand == null) {
            view.setOnCheckedChangeListener(null);
            return;
        }
        view.setOnCheckedChangeListener((buttonView, isChecked) -> replyCommand.execute(isChecked));
    }
}
