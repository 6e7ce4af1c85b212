package library.weight.showcaseview.target;

/**
 * A label of a guide overlay, shown beside the target of the same index: its text, and whether it
 * goes above the target (true) or below it (false).
 */
public class DataModel {
    private final String content;
    private final boolean top;

    public DataModel(String content, boolean top) {
        this.content = content;
        this.top = top;
    }

    public String getContent() {
        return content;
    }

    public boolean isTop() {
        return top;
    }
}
