package library.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the library code; the paths and the rest come from the v2 FileUtil and the
 * app's FileUtil it extends.
 */
public class FileUtil extends v2.utils.FileUtil {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        }
        return sb.toString();
    }

    /**
     * Writes the text (UTF-8) to a file of that name in FILE_PATH, replacing any earlier one, and
     * returns the file; FILE_PATH lies under the FileProvider's paths, so the file can be shared.
     * Returns null when the file cannot be written.
     */
    public static File getFileFromBytes(String content, String fileName) {
        File dir = new File(FILE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * The project export: the same, as "fileName.plot", the extension that the import
     * (WorkSpaceListActivity) and the share type (application/plot) go by.
     */
    public static File getFileFromBytes(Context context, String content, String fileName) {
        return getFileFromBytes(content, fileName + ".plot");
    }
}
