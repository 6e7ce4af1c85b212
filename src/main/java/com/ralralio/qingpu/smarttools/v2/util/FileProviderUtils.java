/*
 * Gives every app that can open a given intent read and write access to a content Uri. It asks the
 * package manager which activities handle the intent and grants the Uri to each one's package.
 */
package com.ralralio.qingpu.smarttools.v2.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class FileProviderUtils {
    /**
     * mediaPlayer等创建新的intent向系统请求使用文件时应该在新intent的所有activities授权
     */
    public static void grantUriPermission(Context activity, Intent intent, Uri videoUri) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category; if none
        // match, nothing is granted.
        List<ResolveInfo> resInfoList =
                activity.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            // The grant goes to the package, so several matching activities from one package each
            // repeat the same grant.
            activity.grantUriPermission(
                    packageName, videoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

    }
}
