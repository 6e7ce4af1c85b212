/*
 * Binding adapter that only sets a compound button's checked state from a boolean attribute; it
 * runs no command.
 */
package v2.bindingadapter.checkbox;

import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

public final class ViewBindingAdapter {

    /**
     * Checked state of the check box.
     */
    @BindingAdapter(value = {"onCheckedChangeCommand"}, requireAll = false)
    public static void onCheckedChangeCommand(CompoundButton checkBox, boolean checked) {
        checkBox.setChecked(checked);
    }
}
