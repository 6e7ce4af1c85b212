package support;

import androidx.core.content.FileProvider;

import com.vise.baseble.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import library.messenger.Messenger;
import library.servise.SmartWheelConfig;
import library.utils.SmartWheelConfigSave;

/**
 * Robolectric gives every test a new application but keeps the app's static singletons for the whole run. Called
 * at the start of a test, this leaves them as a new app process has them: the Bluetooth manager (with its link and
 * its retry timer) new and set up on this test's application as AApplication.onCreate does, no screen of an earlier
 * test on the message buses, no drawing session, the external files where the app's constants point, and no
 * FileProvider roots kept from an earlier test's folders.
 */
public final class FreshApp {
    private FreshApp() {
    }

    @SuppressWarnings("unchecked")
    public static void start() {
        try {
            BleManager old = BleManager.instance();
            Disposable retry = (Disposable) field(BleManager.class, "disposable").get(old);
            if (retry != null) {
                retry.dispose();
            }
            if (old.getBluetoothGatt() != null) {
                old.getBluetoothGatt().close();
            }
            field(BleManager.class, "viseBluetooth").set(null, null);
            BleManager.instance().init(RuntimeEnvironment.getApplication());
            List<Object> registrations = (List<Object>) field(Messenger.class, "registrations").get(Messenger.getDefault());
            for (Object registration : registrations) {
                if (field(registration.getClass(), "recipient").get(registration) != RuntimeEnvironment.getApplication()) {
                    registrations.remove(registration);
                }
            }
            field(EventBus.class, "defaultInstance").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        sameExternalFilesAsTheFirstTest();
        forgetFileProviderRoots();
        SmartWheelConfigSave.getInstance().clear();
        SmartWheelConfig.unRegister();
    }

    /**
     * The app keeps its export folder (v2.utils.FileUtil.FILE_PATH) in a constant read from the first test's application,
     * as a process reads it once; Robolectric gives each test other external folders. This test's external files are put
     * where that constant points, so what the app writes there is in this test's folders, as on a device.
     */
    private static void sameExternalFilesAsTheFirstTest() {
        String first = v2.utils.FileUtil.FILE_PATH;
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(first.substring(0, first.lastIndexOf("/Android/data/"))));
    }

    /** FileProvider keeps the folders of the first app it served for the JVM's life; each test's app has its own. */
    public static void forgetFileProviderRoots() {
        try {
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
