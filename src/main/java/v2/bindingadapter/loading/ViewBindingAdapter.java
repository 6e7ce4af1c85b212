/*
 * Maps a bound visibility int onto the Loading view, clearing any animation first.
 */
package v2.bindingadapter.loading;

import android.view.View;

import androidx.databinding.BindingAdapter;

import v2.weight.loading.Loading;

public class ViewBindingAdapter {
    /**
     * VISIBLE时显示loading，GONE时将loading设为INVISIBLE
     */
    @BindingAdapter(value = "isVisible",requireAll = false)
    public static void loadingShow(final Loading loading,int isVisible){
        if (isVisible==View.VISIBLE){
            loading.getVisibility();
            // Any running animation is dropped before the visibility changes.
            loading.setAnimation(null);
            loading.clearAnimation();
            loading.setVisibility(View.VISIBLE);
            loading.invalidate();
        }else if (isVisible==View.GONE){
            loading.getVisibility();
            loading.setAnimation(null);
            loading.clearAnimation();
            loading.setVisibility(View.INVISIBLE);
        }
    }
}
