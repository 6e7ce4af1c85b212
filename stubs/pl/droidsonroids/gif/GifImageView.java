/*
 * Stand-in for android-gif-drawable's GifImageView: the published artifact decodes GIFs with its own native
 * library, which does not load on the host JVM (Robolectric), and the app's only call, setImageResource on a GIF,
 * needs that decoder. This ImageView plays an animated resource with the platform's own decoder (ImageDecoder and
 * AnimatedImageDrawable, API 28+); where that is not available it shows the resource as a still image (its first
 * frame).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        Drawable animated = decodeAnimated(resId);
        if (animated == null) {
            super.setImageResource(resId);
            return;
        }
        setImageDrawable(animated);
        ((Animatable) animated).start();
    }

    /** The resource as a running animation, or null when it is no animation or cannot be decoded here. */
    private Drawable decodeAnimated(int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || resId == 0) {
            return null;
        }
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
            return drawable instanceof Animatable ? drawable : null;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
