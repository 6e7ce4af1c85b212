/*
 * Binding adapters that set a view's layout width or height in pixels; a view with no layout
 * params yet is left unchanged.
 */
package v2.bindingadapter.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

public final class ViewBindingAdapter {

    /**
     * Width of the view in px.
     */
    @BindingAdapter(value = {"layoutWidth"}, requireAll = false)
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // The cast truncates, so 10.9 becomes 10; -1 and -2 match MATCH_PARENT and
            // WRAP_CONTENT.
            params.width = (int) width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Height of the view in px.
     */
    @BindingAdapter(value = {"layoutHeight"}, requireAll = false)
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }
}
