/*
 * Hosts the measurement result screen. The launchers start it with an optional bundle under the
 * "data" extra, which its view model reads back. The BeforeViews hook builds and injects a Dagger
 * component from the application component, the activity module and a new MeasurementModule. The
 * toolbar is shown with an empty title, and its one handled menu action logs a tracking event and
 * opens or closes the right-hand drawer.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActMeasurementBinding;
import com.ralralio.qingpu.smarttools.v2.base.BackActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerMeasurementComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.MeasurementComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.MeasurementModule;

import java.util.HashMap;
import java.util.Map;

import library.utils.TrackEvent;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_measurement)
public final class MeasurementActivity extends BackActivity<MeasurementViewModel ,ActMeasurementBinding> {

    /**
     * Set in beforViews and null until that hook runs.
     */
    MeasurementComponent component;

    public static final void instance(final Context context) {
        instance(context, null);
    }

    public static final void instance(final Context context, final Bundle bundle) {
        final Intent intent = new Intent(context, MeasurementActivity.class);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        this.component = DaggerMeasurementComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .measurementModule(new MeasurementModule())
                .build();
       this.component.inject(this);
    }

    @AfterViews
    void afterViews() {

    }

    @Override
    protected Toolbar setToolBar() {
        // Clears the title before handing the toolbar to the base class.
        binding.toolbar.toolbar.setTitle("");
        return binding.toolbar.toolbar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_drawlayout, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_menu is handled here; any other item falls through to the superclass.
        if (item.getItemId() == R.id.action_menu) {
            Map<String, Object> kv = new HashMap<>();
            kv.put("clickMenu", "NULL");
            TrackEvent.EVENT_TRACK("General Menu", kv);

            // Toggles the drawer on the right edge, so the same button both opens and closes it.
            // The tracking event is logged either way.
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
