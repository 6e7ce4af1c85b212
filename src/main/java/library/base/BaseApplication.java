package library.base;

import android.app.Application;
import android.view.LayoutInflater;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import library.utils.MyMigration;
import library.utils.Static;

/**
 * Application base: publishes the application context (and an inflater on it) through Static, and
 * opens the app's Realm as the default one, schema version 16, upgraded by MyMigration.
 */
public class BaseApplication extends Application {
    private static final String REALM_NAME = "smarttools.realm";
    private static final long SCHEMA_VERSION = 16;

    @Override
    public void onCreate() {
        super.onCreate();
        Static.CONTEXT = getApplicationContext();
        Static.INFLATER = LayoutInflater.from(Static.CONTEXT);
        Realm.init(this);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .schemaVersion(SCHEMA_VERSION)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(configuration);
    }
}
