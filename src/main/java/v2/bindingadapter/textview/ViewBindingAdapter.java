package v2.bindingadapter.textview;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public final class ViewBindingAdapter {

    /**
     * Selected state of the text view (its selector drawables and colours follow it).
     */
    @BindingAdapter(value = {"select"}, requireAll = false)
    public static void setSelect(TextView textView, boolean select) {
        textView.setSelected(select);
    }
}
