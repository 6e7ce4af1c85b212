package support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Another app's content provider as the app reads it (a phone's media store, a gallery that shares a picture): every
 * query is answered with the rows it was given; it stores nothing.
 */
public class RowsProvider extends ContentProvider {
    private static String[] columns;
    private static Object[][] rows;

    /** From now on the provider of this authority answers with these rows. */
    public static void serve(String authority, String[] columns, Object[]... rows) {
        RowsProvider.columns = columns;
        RowsProvider.rows = rows;
        Robolectric.setupContentProvider(RowsProvider.class, authority);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
