/*
 * Describes one tab: a text resource or literal content, an optional drawable, a tag, and two
 * flags that the custom tab layout reads for initial selection and for whether a tap may change
 * selection.
 */
package v2.bindingadapter.tablayout;

public class TabRes {
    /**
     * A value of 0 means no text resource, and the tab adapters then show the content string
     * instead.
     */
    private int textRes;
    private String tag;
    private String content;
    /**
     * A value of 0 leaves the icon as it was inflated.
     */
    private int drawableRes;
    private boolean defaultSelect=false;
    /**
     * True by default; tabs set to false still report taps but never change which tab is selected.
     */
    private boolean canSelect=true;

    public boolean isDefaultSelect() {
        return defaultSelect;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public TabRes(int textRes, int drawableRes, String tag) {
        this.textRes = textRes;
        this.drawableRes = drawableRes;
        this.tag = tag;
    }

    public TabRes(int textRes, String tag) {
        this.textRes = textRes;
        this.tag = tag;
    }

    public TabRes(String content, String tag) {
        this.content = content;
        this.tag = tag;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
