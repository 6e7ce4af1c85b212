package com.ralralio.qingpu.smarttools.service;

import android.content.Context;
import android.os.Build;

import com.ralralio.qingpu.smarttools.utils.FileUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import library.utils.PackageInfoUtils;

/**
 * Writes an uncaught exception's report (app version, phone, stack trace) into the crash folder,
 * then hands the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            String report = "version: " + PackageInfoUtils.getVersionName(context)
                    + "\nphone: " + Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")"
                    + "\nthread: " + thread.getName() + "\n\n" + trace;
            FileUtil.saveFile(report, FileUtil.PLOTT_CARSH_DIR);
        } catch (Throwable ignored) {
            // the report is best effort; the exception still goes on below
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
