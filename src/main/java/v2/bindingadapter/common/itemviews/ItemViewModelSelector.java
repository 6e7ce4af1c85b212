/*
 * Selects layouts by handing the ItemView to each model, so every item decides its own binding
 * variable and layout.
 */
package v2.bindingadapter.common.itemviews;

import v2.bindingadapter.common.BaseItemViewSelector;
import v2.bindingadapter.common.ItemView;

public class ItemViewModelSelector<T extends ItemViewModel> extends BaseItemViewSelector<T> {

    @Override
    public void select(ItemView itemView, int index, T model) {
        model.itemView(itemView);
    }
}
