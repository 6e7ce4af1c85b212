package v2.bindingadapter.SlideLayout;

import androidx.databinding.BindingAdapter;

import library.weight.slidelayout.SlideLayout;

import v2.command.ReplyCommand;

public final class ViewBindingAdapter {

    /**
     * Whether the user can slide the layout open.
     */
    @BindingAdapter(value = {"canDrag"}, requireAll = false)
    public static void canDrag(SlideLayout slideLayout, boolean canDrag) {
        slideLayout.setSlideEnable(canDrag);
    }

    /**
     * true opens the layout, false closes it.
     */
    @BindingAdapter(value = {"dragSlideLayout"}, requireAll = false)
    public static void dragSlideLayout(SlideLayout slideLayout, boolean open) {
        if (open) {
            slideLayout.open();
        } else {
            slideLayout.close();
        }
    }

    /**
     * The command hears each opening (true) and closing (false) of the layout.
     */
    @BindingAdapter(value = {"onStateChangeListener"}, requireAll = false)
    public static void setOnStateChangeListener(SlideLayout slideLayout, final ReplyCommand<Boolean> onStateChangeCommand) {
        if (onStateChangeCommand == null) {
            return;
        }
        slideLayout.setOnStateChangeListener((layout, isOpen) -> onStateChangeCommand.execute(isOpen));
    }
}
