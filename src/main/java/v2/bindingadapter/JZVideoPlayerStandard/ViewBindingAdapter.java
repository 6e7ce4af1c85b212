package v2.bindingadapter.JZVideoPlayerStandard;

import androidx.databinding.BindingAdapter;

import com.jzvd.JZVideoPlayerStandard;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import v2.command.ReplyCommand;

public final class ViewBindingAdapter {

    /** How often the playing position is read, in ms. */
    private static final long PERIOD = 500;

    /** The poller each player got last, stopped when the command is bound again. */
    private static final Map<JZVideoPlayerStandard, WeakReference<Runnable>> POLLERS = new WeakHashMap<>();

    /**
     * While the player is on screen, its playing position (ms) is read every half second and
     * passed to the command whenever it has changed.
     */
    @BindingAdapter(value = "currentProgressChanged", requireAll = false)
    public static void currentProgressChangeCommand(final JZVideoPlayerStandard player, final ReplyCommand<Long> currentProgressChanged) {
        WeakReference<Runnable> old = POLLERS.remove(player);
        if (old != null) {
            player.removeCallbacks(old.get());
        }
        if (currentProgressChanged == null) {
            return;
        }
        Runnable poller = new Runnable() {
            private long last = -1;

            @Override
            public void run() {
                if (player.isAttachedToWindow()) {
                    long position = player.getCurrentPositionWhenPlaying();
                    if (position != last) {
                        last = position;
                        currentProgressChanged.execute(position);
                    }
                }
                player.postDelayed(this, PERIOD);
            }
        };
        POLLERS.put(player, new WeakReference<>(poller));
        player.postDelayed(poller, PERIOD);
    }
}
