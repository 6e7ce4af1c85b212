/*
 * getPath looks for a real file path first: a file URI's own path; for document URIs, a path built
 * from the storage id, or a downloads or media id looked up through dataColumn; for other content
 * URIs, the provider's data column. A found path is used only when the file can be read. Otherwise
 * copyToCache streams the content into the app's cache folder, named after the provider's display
 * name. Both helpers turn query failures into null rather than letting them escape.
 */
package v2.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a URI from a picker or a share into a readable file path.
 */
public class PathUtils {

    /**
     * The file behind the URI: a file URI's path, the path a document or media provider reports,
     * or else a copy of the content in the cache folder under its display name. Null when the URI
     * cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // A primary-volume id looks like primary:folder/file.txt. Ids for other volumes
                // are not resolved here and fall through to the cache copy.
                String[] split = docId.split(":");
                if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Some download ids already hold a file path after the raw: prefix.
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else {
                    // Any other id is expected to be numeric. Long.parseLong throws a
                    // RuntimeException for anything else, which leaves path null.
                    try {
                        path = dataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (RuntimeException e) {
                        path = null;
                    }
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like image:42, and the part after the colon is matched against
                // the _id column.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length == 2) {
                    path = dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = dataColumn(context, uri, null, null);
        }
        // A provider can report a path this app cannot read, so canRead is checked before the path
        // is returned; failing that, the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        // try-with-resources accepts a null cursor and only closes one that exists.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider has no such column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME, the only column requested.
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        }
        if (name == null || name.isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // getName keeps only the last segment of the name, so the copy lands directly in the cache
        // folder and replaces any earlier copy with the same name.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            // openInputStream may return null, and then no path is returned.
            if (is == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
