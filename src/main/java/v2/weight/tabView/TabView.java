/*
 * A two-tab switcher that inflates a layout holding two text views and keeps one of them selected.
 * It reports the chosen index, 0 or 1, to an optional listener. A user tap and a setPosition call
 * take the same path: select one view, unselect the other, then notify.
 */
package v2.weight.tabView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.baseble.R;

public class TabView extends RelativeLayout{
    private Context context;
    private int DEFAULT_SIZE = 200;
    int shapeOff = 20;
    int off = 10;
    Typeface typeface;
    private boolean isLeftClick = true;
    private boolean isRightClick = false;
    private String objects = "Objects";
    private String projects = "Projects";
    private TextView leftTv1, leftTv2;
    public onSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(onSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Receives 0 when the first text view becomes selected and 1 for the second, even if that tab
     * was already selected.
     */
    public interface onSelectListener{
        void onSelect(int position);
    }
    private onSelectListener onSelectListener;
    public TabView(Context context) {
        this(context,null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    /**
     * Every shorter constructor chains here, so init runs once per instance whichever constructor
     * the inflater picks.
     */
    public TabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {

        // Passing this as the root attaches the inflated children directly to this RelativeLayout,
        // so the returned view is this layout and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.library_tab,this);
        leftTv1 = view.findViewById(R.id.tv1);
        leftTv2 = view.findViewById(R.id.tv2);
        leftTv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftTv1.setSelected(true);
                leftTv2.setSelected(false);
                // The listener is optional; the selected state changes even when none is set.
                if (onSelectListener!=null){
                    onSelectListener.onSelect(0);
                }
            }
        });
        leftTv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftTv1.setSelected(false);
                leftTv2.setSelected(true);
                if (onSelectListener!=null){
                    onSelectListener.onSelect(1);
                }
            }
        });
    }

    /**
     * Any position other than 0 or 1 is ignored, leaving both the selection and the listener
     * untouched.
     */
    public void setPosition(int position){
        if (position==0){
            // The selected state is set just as the click listener in init sets it for a user tap.
            leftTv1.setSelected(true);
            leftTv2.setSelected(false);
            if (onSelectListener!=null){
                onSelectListener.onSelect(0);
            }
        }else if (position==1){
            leftTv1.setSelected(false);
            leftTv2.setSelected(true);
            if (onSelectListener!=null){
                onSelectListener.onSelect(1);
            }
        }
    }
}
