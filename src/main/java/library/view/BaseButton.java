/*
 * Button whose every constructor applies the bundled font fonts/ralralio.ttf, so buttons inflated
 * from XML and buttons made in code look alike.
 */
package library.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button in the app's font, like BaseEditText and BaseCheckbox.
 */
public class BaseButton extends Button {
    public BaseButton(Context context) {
        super(context);
        init();
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // The font file is read from the assets on each call, so each button, and each extra
        // init() call, loads it again.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/ralralio.ttf");
        setTypeface(face);
    }
}
