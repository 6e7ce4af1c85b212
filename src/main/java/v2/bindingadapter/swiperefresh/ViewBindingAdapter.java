/*
 * Connects SwipeRefreshLayout to bindings: a refresh gesture runs the bound command, and the
 * refreshing attribute drives the spinner.
 */
package v2.bindingadapter.swiperefresh;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import v2.command.ReplyCommand;

public class ViewBindingAdapter {
    @BindingAdapter(value = "onRefreshCommand", requireAll = false)
    public static void onRefreshCommand(final SwipeRefreshLayout swipeRefreshLayout
            , final ReplyCommand onRefreshCommand) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The listener is installed even when no command is bound; a pull then does
                // nothing beyond the layout's own spinner.
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }
        });
    }
    @BindingAdapter("refreshing")
    public static void setRefresh(SwipeRefreshLayout swipeRefreshLayout, Boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }
}
