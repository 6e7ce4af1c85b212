/*
 * Text view on top of AppCompatTextView that picks its typeface from the BaseTextView styleable
 * attributes when it is built. init reads a type flag, where 1 selects an icon font asset and any
 * other value reads a typeFace index from 1 to 14 that names one of fourteen font files. Each
 * constructor runs init after the parent constructor, so the face chosen here overrides any
 * typeface that a style has set.
 */
package library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.baseble.R;

public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context) {
        super(context);
        // With a null attribute set, obtainStyledAttributes gives only theme or default values, so
        // in the usual case type is 2 and typeFace is 11, which selects the case 11 font file.
        init(null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        Typeface face = null;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextView);
        // Because the default is 2, a view that never sets type takes the text-font branch.
        int type = a.getInteger(R.styleable.BaseTextView_type, 2);
        // type 1 is the icon font, anything else picks a text font
        if (type != 1) {
            // Values outside 1 to 14 match no case and leave face null, so setTypeface(null) below
            // falls back to the default system typeface.
            int typeFace = a.getInteger(R.styleable.BaseTextView_typeFace, 11);
            switch (typeFace) {
                case 1:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat.otf");
                    break;
                case 2:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Black.otf");
                    break;
                case 3:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Black Italic.otf");
                    break;
                case 4:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Bold.otf");
                    break;
                case 5:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Bold Italic.otf");
                    break;
                case 6:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Hairline.otf");
                    break;
                case 7:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Hairline Italic.otf");
                    break;
                case 8:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Italic.otf");
                    break;
                case 9:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Light.otf");
                    break;
                case 10:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Light Italic.otf");
                    break;
                case 11:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Medium.otf");
                    break;
                case 12:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Medium Italic.otf");
                    break;
                case 13:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Thin.otf");
                    break;
                case 14:
                    face = Typeface.createFromAsset(getContext().getAssets(), "fonts/HVD Fonts - Fabrikat Thin Italic.otf");
                    break;
            }
        } else {
            // The icon font is read from the root of the assets folder, not from the fonts folder
            // that holds the text faces.
            face = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        }
        // Each selected file is read again for every view instance, and a missing file makes
        // createFromAsset throw.
        setTypeface(face);
        // Recycling hands the TypedArray back for reuse, so it must come after the last read from
        // a, and a must not be touched afterward.
        a.recycle();
    }
}
