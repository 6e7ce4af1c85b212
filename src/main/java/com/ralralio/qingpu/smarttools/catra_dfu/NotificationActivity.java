/*
 * Shows nothing: onCreate calls finish, so the activity closes as soon as it starts.
 */
package com.ralralio.qingpu.smarttools.catra_dfu;

import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
