/*
 * Screen that lists files with a right-side drawer menu. The static instance() methods start it
 * with an optional "data" Bundle, the @BeforeViews hook builds and injects a Dagger component, and
 * the toolbar is passed to the BackActivity base with an empty title. The toolbar's menu item logs
 * a tracking event and then toggles the drawer, so the drawer's open state decides whether the tap
 * opens or closes it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.fileList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActFilelistBinding;
import com.ralralio.qingpu.smarttools.v2.base.BackActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerFilelistComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.FilelistComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.FilelistModule;

import java.util.HashMap;
import java.util.Map;

import library.utils.TrackEvent;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

/**
* 文件列表 .
*/
@RootView(R.layout.act_filelist)
public final class FilelistActivity extends BackActivity<FilelistViewModel, ActFilelistBinding> {

  FilelistComponent component;

  public static final void instance(Context context) {
    instance(context, null);
  }

  /**
   * The Bundle is attached as the "data" extra only when it is not null.
   */
  public static final void instance(Context context, Bundle data) {
    Intent intent = new Intent(context, FilelistActivity.class);
    if (data != null) {
      intent.putExtra("data", data);
    }
    context.startActivity(intent);
  }

  @BeforeViews void beforViews() {
    component = DaggerFilelistComponent.builder()
            .appComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .filelistModule(new FilelistModule())
            .build();
    // Runs in the @BeforeViews hook so injected members exist before the layout is bound.
    component.inject(this);
  }

  @Override
  protected Toolbar setToolBar() {
    // The title is blanked before the toolbar is handed to the base class.
    binding.toolbar.toolbar.setTitle("");
    return  binding.toolbar.toolbar;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_drawlayout, menu);
    // Returning true makes the inflated menu visible.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the action_menu item is handled here; any other item goes to the superclass.
    if (item.getItemId() == R.id.action_menu) {
      //埋点
      Map<String, String> map = new HashMap();
      // The event is sent with a single "clickMenu" key whose value is the literal text "NULL".
      map.put("clickMenu", "NULL");
      TrackEvent.EVENT_TRACK("General Menu", map);

      //自动打开或关闭
      if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
        binding.drawerLayout.closeDrawer(Gravity.RIGHT);
      } else {
        binding.drawerLayout.openDrawer(Gravity.RIGHT);
      }
      // Returning true marks the tap as handled so the superclass does not see it.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @AfterViews void afterViews() {

  }
}
