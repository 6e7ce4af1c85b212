/*
 * Edit text that loads one font from the app's assets in every constructor and applies it, so each
 * instance, whether inflated or built in code, shows the same typeface.
 */
package library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class BaseEditText extends EditText {
    public BaseEditText(Context context) {
        super(context);
        init();
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each call builds a new Typeface from the asset file, so the asset is read once per instance,
     * and createFromAsset throws if the file is missing.
     */
    public void init() {
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/ralralio.ttf");
        setTypeface(face);
    }
}
