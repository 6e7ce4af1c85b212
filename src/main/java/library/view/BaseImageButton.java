/*
 * ImageButton subclass whose three constructors only pass their arguments on to the platform
 * constructors, so it behaves exactly like a plain ImageButton.
 */
package library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class BaseImageButton extends ImageButton {
    public BaseImageButton(Context context) {
        super(context);
    }

    public BaseImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
