package com.ralralio.qingpu.smarttools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.ar.core.ArCoreApk;
import com.ralralio.qingpu.smarttools.BuildConfig;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import v2.utils.PathUtils;

/**
 * Taking and picking photos, reading shared files, and the AR support check.
 */
public class CameraUtil {

    /**
     * The authority of the app's FileProvider (the manifest's provider), which shares files under
     * the app's external files and cache folders.
     */
    public static final String FILE_CONTENT_FILEPROVIDER = BuildConfig.APPLICATION_ID + ".fileprovider";

    /**
     * Request code of a photo taken with openSystemCamera(Activity, ...).
     */
    public static final int REQUEST_CAMERA = 100;
    /**
     * Request code of a photo picked with getImageFromAlbum.
     */
    public static final int REQUEST_ALBUM = 300;

    private static final long AR_CHECK_RETRY_MS = 200;

    /**
     * A new photo file path in the app's pictures folder; the folder may not exist yet.
     */
    public static String createImagePath() {
        File dir = Static.CONTEXT.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    private static Intent cameraIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(context, FILE_CONTENT_FILEPROVIDER, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Opens the camera app to take a photo into the file; the result comes back with
     * REQUEST_CAMERA.
     */
    public static void openSystemCamera(Activity activity, File file) {
        activity.startActivityForResult(cameraIntent(activity, file), REQUEST_CAMERA);
    }

    /**
     * As openSystemCamera(activity, file), with the bundle's values added to the intent.
     */
    public static void openSystemCamera(Activity activity, File file, Bundle bundle) {
        Intent intent = cameraIntent(activity, file);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the camera app from a fragment; the result comes back to the fragment with the given
     * request code.
     */
    public static void openSystemCamera(Fragment fragment, File file, Bundle bundle, int requestCode) {
        Intent intent = cameraIntent(fragment.requireContext(), file);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick an image; the result's data is its URI, with REQUEST_ALBUM.
     */
    public static void getImageFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * A readable file path for the URI (see PathUtils.getPath).
     */
    public static String getPath(Context context, Uri uri) {
        return PathUtils.getPath(context, uri);
    }

    /**
     * A readable file path for a picked image's URI (see PathUtils.getPath).
     */
    public static String getFilePath_below19(Context context, Uri uri) {
        return PathUtils.getPath(context, uri);
    }

    /**
     * The file's text with its lines joined without line breaks, or null when it cannot be read.
     */
    public static String readTextFromUri(Uri uri, Context context) {
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file's whole content as UTF-8 text, line breaks kept.
     */
    public static String readNewTextFromUri(Uri uri, Context context) throws IOException {
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is == null) {
                throw new IOException("cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Stores in IS_SUPPORT_AR whether ARCore supports this phone; while ARCore is still checking,
     * asks again shortly after.
     */
    public static void checkSupportAr(final Activity activity) {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(activity);
        if (availability.isTransient()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> checkSupportAr(activity), AR_CHECK_RETRY_MS);
            return;
        }
        SharedUtil.setPreferBool(SharedKey.IS_SUPPORT_AR, availability.isSupported());
    }
}
