/*
 * Tests the Rotary900 favourites list (CollectFrg) under Robolectric through the Rotary900Screen
 * helper. openFavourites writes the given RotaryModels as a JSON array under ROTARY900_COLLECT,
 * opens the screen and reaches the list from the drawer's ll_collect item. The tests then tap a
 * row and check what reached screen.device and what the remote fragment shows, swipe a row away
 * and check the preference after going back, or open a favourite with an unknown speed and check
 * the failure message and the vibration pattern.
 */
package com.v3.plott.ui.fragment.collect;

import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.idle;
import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.databinding.FragRotary900Binding;
import com.ralralio.qingpu.smarttools.databinding.ItemCollectBinding;
import com.v3.plott.model.RotaryAngel;
import com.v3.plott.model.RotaryModel;
import com.v3.plott.model.RotaryOrientation;
import com.v3.plott.model.RotarySeed;
import com.v3.plott.model.RotaryWorkModel;
import com.v3.plott.ui.activity.Rotatry900.Rotary900Screen;
import com.v3.plott.ui.fragment.rotary900.Rotary900Frag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class CollectFrgTest {

    /**
     * Set by openFavourites. tearDown closes it only when a test got that far.
     */
    private Rotary900Screen screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.close();
        }
    }

    /**
     * Every favourite built here turns counter-clockwise, which is what the first test expects on
     * the current model after a tap.
     */
    private static RotaryModel favourite(String name, RotaryWorkModel mode, RotaryAngel angle, RotarySeed speed) {
        RotaryModel model = new RotaryModel();
        model.setCollectName(name);
        model.setWorkModel(mode);
        model.setAngel(angle);
        model.setSpeed(speed);
        model.setOrientation(RotaryOrientation.CCW);
        return model;
    }

    private CollectFrg openFavourites(RotaryModel... saved) throws Exception {
        // Written before the screen opens, so the favourites list reads these saved models when it
        // first loads.
        SharedUtil.setPreferStr("ROTARY900_COLLECT", JSONObject.toJSONString(Arrays.asList(saved)));
        screen = Rotary900Screen.open();
        return screen.openFromDrawer(R.id.ll_collect);
    }

    /** The favourites with Terrace (hold, 90°, 1200 rpm) and Garden (normal, 15°, 300 rpm) saved. */
    private CollectFrg terraceAndGarden() throws Exception {
        return openFavourites(
                favourite("Terrace", RotaryWorkModel.HOLD, RotaryAngel.ANGEL_90, RotarySeed.SPEED_1200),
                favourite("Garden", RotaryWorkModel.Normal, RotaryAngel.ANGEL_15, RotarySeed.SPEED_300));
    }

    /**
     * Reads the data binding of the laid-out child at that position, which is a visible position
     * and not an adapter index.
     */
    private static ItemCollectBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.getChildAt(position));
    }

    @Test
    public void aTappedFavouriteIsSentAndTheRemoteShowsIt() throws Exception {
        CollectFrg favourites = terraceAndGarden();
        RecyclerView list = favourites.getBinding().clCollect;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Terrace", row(list, 0).tvTitle.getText().toString());
        // The row summary is the text shown for Terrace's mode, angle and speed, with the
        // semicolon-separated fields exactly as asserted.
        assertEquals("HOLD;90°;0;0;1200rpm", row(list, 0).tvContent.getText().toString());

        list.getChildAt(0).performClick();
        settle(300);

        // Exactly one "1008" among the received messages, so one tap sends that message once.
        assertEquals(1, Collections.frequency(screen.device.received(), "1008"));
        // After the tap the remote fragment shows the favourite: angle "90", hold selected and the
        // favourite's CCW orientation on the view model.
        Rotary900Frag remote = screen.shown();
        FragRotary900Binding view = remote.getBinding();
        assertEquals("90", view.rotaryAngel.getText().toString());
        assertTrue(view.llHold.isSelected());
        assertEquals(RotaryOrientation.CCW, screen.activity.viewModel.getCurrentRotaryModel().getOrientation());
    }

    @Test
    public void aFavouriteSwipedAwayIsGoneAfterBack() throws Exception {
        CollectFrg favourites = terraceAndGarden();
        RecyclerView list = favourites.getBinding().clCollect;
        // Opening the slide reveals the delete button, and the idle lets the slide settle before
        // it is pressed.
        row(list, 0).slide.open();
        idle(300);
        row(list, 0).tvDelete.performClick();
        idle(300);
        assertEquals(1, list.getAdapter().getItemCount());

        // The stored list is checked only after going back, where the test expects the remaining
        // favourites to be written to ROTARY900_COLLECT.
        screen.back(favourites.getBinding().toolbar);
        List<RotaryModel> left = JSONObject.parseArray(SharedUtil.getPreferStr("ROTARY900_COLLECT"), RotaryModel.class);
        assertEquals(1, left.size());
        assertEquals("Garden", left.get(0).getCollectName());
    }

    @Test
    public void aFavouriteTheDeviceRefusesShowsAFailureAndVibratesWhenThatAlertIsOn() throws Exception {
        // These two preferences are set before the screen opens; with them the refusal is expected
        // to vibrate.
        SharedUtil.setPreferBool("EQUIPMENT_OFF", true);
        SharedUtil.setPreferInt("EQUIPMENT", 0);
        // saved before the device had reported its speed
        CollectFrg favourites = openFavourites(
                favourite("Unfinished", RotaryWorkModel.Normal, RotaryAngel.ANGEL_0, RotarySeed.UNKNOW));
        favourites.getBinding().clCollect.getChildAt(0).performClick();
        settle(300);

        Rotary900Frag remote = screen.shown();
        // A refused favourite shows the operate_fail string in the remote fragment's message line.
        assertEquals(screen.activity.getString(R.string.operate_fail), remote.getBinding().tvMsg.getText().toString());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration pattern is 300 then 200 ms.
        assertArrayEquals(new long[]{300, 200}, shadowOf(vibrator).getPattern());
    }
}
