/*
 * Base activity that lays out edge to edge under a transparent status bar with dark icons,
 * inflates the layout from getRootViewId, creates a loading popup and then calls initUI.
 * Subclasses supply only the layout id and initUI. When the activity is destroyed, it unregisters
 * itself from the default Messenger and calls clearBytesArrary on the WriteToBle3_0_3 instance.
 */
package library.base_ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.ui.dialog.pop.LoadingPop;

import library.base.BaseActivity;
import library.messenger.Messenger;
import library.servise.ble.WriteToBle3_0_3;

public abstract class AActivity extends BaseActivity {

    public abstract int getRootViewId();

    public abstract void initUI();

    LoadingPop dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View decorView= getWindow().getDecorView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //布局延伸到状态栏下，状态栏使用深色图标
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        //状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Removes any foreground drawable from the content frame, so nothing is drawn over the
        // activity's views.
        findViewById(android.R.id.content).setForeground(null);


        // The layout must be set before initUI runs, so that view lookups inside initUI find the
        // inflated views.
        setContentView(getRootViewId());

        dialog=new LoadingPop(this);
        initUI();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        WriteToBle3_0_3.newInstanse().clearBytesArrary();
    }

    /**
     * Creates the popup again if the field is null and reuses it otherwise, so repeated calls show
     * the same popup.
     */
    public void showLoad(){

        if (dialog==null){
            dialog=new LoadingPop(this);
        }
        Log.v("pictureCat","1");
        dialog.show();
    }

    /**
     * Does nothing if no popup exists, so calling it before showLoad is harmless.
     */
    public void hideLoad(){
        if (dialog!=null){
            Log.v("pictureCat","2");
            dialog.dismiss();
        }
    }

}
