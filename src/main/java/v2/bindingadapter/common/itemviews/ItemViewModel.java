/*
 * Lets a model item fill in its own ItemView.
 */
package v2.bindingadapter.common.itemviews;

import v2.bindingadapter.common.ItemView;

public interface ItemViewModel {

    void itemView(ItemView itemView);
}
