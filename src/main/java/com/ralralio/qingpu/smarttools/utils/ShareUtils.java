/*
 * Opens a chooser to send one file by mail, with the given subject and the file as EXTRA_STREAM.
 * The chooser is started for a result with request code 1001.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralralio.qingpu.smarttools.v2.util.FileProviderUtils;

public class ShareUtils {
    private static final int SEND_MAIL_RESULT = 1001;


    /**
     * @param context  activity context
     * @param fileUri  file path uri
     * @param mailPath mail subject
     */
    public static void sendMail(Context context, Uri fileUri, String mailPath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Passes the intent and URI to FileProviderUtils after the read-grant flag is set on the
        // intent.
        FileProviderUtils.grantUriPermission(context, shareIntent, fileUri);
        Uri uri = Uri.parse("mailto:" + "");
        shareIntent.setData(uri);
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailPath);
        shareIntent.setType("application/plot");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        ((Activity) context).startActivityForResult(Intent.createChooser(shareIntent, "请选择邮件发送内容"), SEND_MAIL_RESULT);

    }
}
