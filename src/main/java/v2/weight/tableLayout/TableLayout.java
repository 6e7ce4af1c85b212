/*
 * A LinearLayout that also carries a separate list of TableView objects, which is read and
 * replaced through its getter and setter; this class never adds those objects as child views.
 */
package v2.weight.tableLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import v2.weight.TableView;

public class TableLayout extends LinearLayout {
    /**
     * Starts as an empty ArrayList. The getter returns this same list, so callers change it in
     * place, and it is null only after setChildren(null).
     */
    private List<TableView> children;

    public List<TableView> getChildren() {
        return children;
    }

    public void setChildren(List<TableView> children) {
        this.children = children;
    }

    public TableLayout(Context context) {
        this(context,null);
    }

    public TableLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public TableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        children = new ArrayList<>();
        children.clear();
    }
}
