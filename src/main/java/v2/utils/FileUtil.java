package v2.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ralralio.qingpu.smarttools.utils.CameraUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import library.utils.Static;

/**
 * The app's FileUtil plus the members the v2 code calls. FILE_PATH is the folder for exported and
 * downloaded files, under the app's external files, which the FileProvider shares.
 */
public class FileUtil extends com.ralralio.qingpu.smarttools.utils.FileUtil {

    public static final String FILE_PATH = Static.CONTEXT.getExternalFilesDir("file").getAbsolutePath();

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static byte[] File2byte(String filePath) {
        return file2Byte(filePath);
    }

    /**
     * Writes the bytes to the path, replacing the file; missing folders are created.
     */
    public static void createFile(byte[] data, String path) {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            if (data != null) {
                os.write(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the bitmap as FILE_PATH/name.jpg and returns its content URI for sharing, or null
     * when it cannot be written.
     */
    public static Uri saveJpgImage(Bitmap bitmap, String name) {
        File file = new File(FILE_PATH, name + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(Static.CONTEXT, CameraUtil.FILE_CONTENT_FILEPROVIDER, file);
    }

    /**
     * Copies the asset of that name to FILE_PATH, replacing an earlier copy. Returns false when
     * the asset cannot be read or the copy cannot be written.
     */
    public static boolean copyAssetAndWrite(String fileName) {
        File dir = new File(FILE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, fileName);
        try (InputStream is = Static.CONTEXT.getAssets().open(fileName);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
