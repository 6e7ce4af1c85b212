/*
 * Pairs a WidgetModel with the index of the selected picture; both start unset, as null and 0.
 */
package library.model;

import java.io.Serializable;

public class SelectWidgetModel implements Cloneable, Serializable {


    private WidgetModel widgetModel;//存储黑白板
    private int selectIndex;//选择图片的下标

    public SelectWidgetModel(){

    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public WidgetModel getWidgetModel() {
        return widgetModel;
    }

    public void setWidgetModel(WidgetModel widgetModel) {
        this.widgetModel = widgetModel;
    }

    /**
     * Shallow copy: the clone refers to the same WidgetModel object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
