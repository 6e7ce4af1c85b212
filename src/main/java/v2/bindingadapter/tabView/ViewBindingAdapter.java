/*
 * Binds TabView selection to a command that receives the chosen position, and sets the shown
 * position from a bound int.
 */
package v2.bindingadapter.tabView;

import android.util.Log;

import androidx.databinding.BindingAdapter;

import v2.command.ReplyCommand;
import v2.weight.tabView.TabView;

public final class ViewBindingAdapter {

    @BindingAdapter(value = {"clickCommand"}, requireAll = false)
    public static void clickCommand(TabView tabVew, final ReplyCommand<Integer> replyCommand) {
        tabVew.setOnSelectListener(new TabView.onSelectListener() {
            @Override
            public void onSelect(int position) {
                // The command is called without a null check, so clickCommand must be bound to a
                // non-null command whenever this adapter runs.
                replyCommand.execute(position);
            }
        });
    }

    @BindingAdapter(value = {"setPosition"}, requireAll = false)
    public static void setPosition(TabView tabVew, int position) {
        Log.v("setPosition1",position+"");
        tabVew.setPosition(position);
    }
}
