package library.base_ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import library.base.enentbus.CommonEvent;

/**
 * AActivity that receives EventBus CommonEvents for its whole life, also while another screen
 * is in front (e.g. the cropped image sent back by the crop screen): override update and call
 * super. Events arrive on the main thread.
 */
public abstract class BusBasekActivity extends AActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(CommonEvent commonEvent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
