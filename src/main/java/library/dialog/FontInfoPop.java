package library.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.baseble.R;

import library.base_ui.BasePopupWindow;
import library.model.DottedLine;

/**
 * Small popup that shows a length (the touched line's) next to the finger, over a drawing view.
 * setWarnInfo only stores the text and the touch point, so it may run off the main thread;
 * showPop puts them on screen.
 */
public class FontInfoPop extends BasePopupWindow {

    private TextView tvInfo;
    private String info;
    private int x;
    private int y;
    private int flag;

    /**
     * @param anchor      the drawing view the touch points are measured in
     * @param contentView the inflated pop_font_info layout
     */
    public FontInfoPop(View anchor, View contentView) {
        super(anchor, contentView, anchor.getContext());
        initView();
    }

    @Override
    public void initView() {
        tvInfo = contentView.findViewById(R.id.tv_info);
    }

    /**
     * @param info the text to show
     * @param x    touch point in the anchor's coordinates
     * @param y    touch point in the anchor's coordinates
     * @param flag direction of the touched line: DottedLine.HORIZONTAL or VERTICAL
     */
    public void setWarnInfo(String info, int x, int y, int flag) {
        this.info = info;
        this.x = x;
        this.y = y;
        this.flag = flag;
    }

    /**
     * Shows the stored text beside the stored point, clear of the finger: above it for a
     * horizontal line, to its left for a vertical one. Type 1 (the only one used) keeps that
     * gap at one popup height; others put the popup on the point itself.
     */
    public void showPop(int type) {
        tvInfo.setText(info);
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int px = location[0] + x - width / 2;
        int py = location[1] + y - height / 2;
        if (type == 1) {
            if (flag == DottedLine.VERTICAL) {
                px = location[0] + x - width - height;
            } else {
                py = location[1] + y - height * 2;
            }
        }
        if (isShowing()) {
            update(px, py, -1, -1);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, px, py);
        }
    }
}
