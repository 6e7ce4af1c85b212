/*
 * Stand-in for RxPermissions' RxPermissions: asks Android's runtime-permission API and hands the answer back through
 * an RxJava Observable. The app builds one on an activity and calls request(String...) only, subscribing for a
 * single Boolean: true when every named permission is granted.
 *
 * Permissions that are already granted are not asked for. The rest go to the system dialog through the activity's
 * ActivityResultRegistry (androidx ComponentActivity, which every screen of the app is), so the answer arrives
 * through the activity's own onRequestPermissionsResult without a helper fragment and without touching the
 * activity's fragment transactions.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();
    /** Request code for activities that have no result registry (none of the app's screens). */
    private static final int FALLBACK_REQUEST_CODE = 0x5ec;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("RxPermissions needs an activity");
        }
        this.activity = activity;
    }

    /**
     * On subscription, asks for the permissions that are not granted yet (on the main thread), then emits once and
     * completes: true when all of them are granted, false when the user refused any of them.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ask(permissions, emitter);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ask(permissions, emitter));
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void ask(final String[] permissions, final ObservableEmitter<Boolean> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        final List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!isGranted(permission) && !missing.contains(permission)) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            answer(emitter, true);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            answer(emitter, false);
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (!(activity instanceof ComponentActivity)) {
            // No registry to get the answer from: the dialog is shown, and this request reports "not yet granted".
            ActivityCompat.requestPermissions(activity, asked, FALLBACK_REQUEST_CODE);
            answer(emitter, false);
            return;
        }
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "rxpermissions#" + NEXT_REQUEST.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean all = true;
                    for (String permission : missing) {
                        Boolean granted = result == null ? null : result.get(permission);
                        if (granted == null || !granted) {
                            all = false;
                            break;
                        }
                    }
                    answer(emitter, all);
                });
        launcher[0].launch(asked);
    }

    private static void answer(ObservableEmitter<Boolean> emitter, boolean granted) {
        if (!emitter.isDisposed()) {
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
