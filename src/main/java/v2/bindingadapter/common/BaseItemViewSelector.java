package v2.bindingadapter.common;

/**
 * An ItemViewSelector with one layout.
 */
public abstract class BaseItemViewSelector<T> implements ItemViewSelector<T> {
    @Override
    public int viewTypeCount() {
        return 1;
    }
}
