/*
 * Static file helpers: directory constants resolved once at class load, plus byte copying between
 * files, raw resources, streams and byte arrays. Each method catches its own I/O exceptions and
 * prints them, so a failure shows up only as a missing file or a null result. Static.CONTEXT must
 * be set before this class is first touched, because the static fields call into it during
 * initialization.
 */
package com.ralralio.qingpu.smarttools.utils;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import library.utils.Static;

public class FileUtil {

    /**
     * These app-specific directories come from getExternalFilesDir, which creates them when
     * needed. They are evaluated once, when the class initializes.
     */
    public static final String VIDEO_PATH = Static.CONTEXT.getExternalFilesDir("video").getAbsolutePath();
    public static final String PLOT_DEMO_PATH = Static.CONTEXT.getExternalFilesDir("plot_demo").getAbsolutePath();
    public static final String PLOTT_CARSH_DIR = Static.CONTEXT.getExternalFilesDir("crash").getAbsolutePath();
    public static final String CACHE_FILE_PATH = Static.CONTEXT.getExternalCacheDir().getAbsolutePath();

    /**
     * Falls back to a fixed path when external storage is not mounted. CAMERA_PATH below has no
     * such fallback.
     */
    public static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard"; // 保存到SD卡
    public static final String SAVE_REAL_PATH = SAVE_PIC_PATH + File.separator + "PLOTT";
    public static final String CAMERA_PATH = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

    private static final String SEPARATOR = File.separator;

    /**
     * mkdir creates only the last path level, so the parent must already exist. Its result is
     * ignored, and the absolute path is returned either way.
     */
    public static String createFileDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }


    /**
     * Copies oldPath to newPath chunk by chunk and overwrites any existing target. It does nothing
     * when the source is missing.
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0; // 读取的字节数
            int bytesum = 0; // 已复制的总字节数
            InputStream in = null;
            FileOutputStream out = null;

            File file = new File(oldPath);
            if (file.exists()) {

                in = new FileInputStream(oldPath);
                try {
                    out = new FileOutputStream(newPath);
                    byte[] buffer = new byte[1444];

                    while ((byteread = in.read(buffer)) != -1) {
                        bytesum += byteread;
                        // Prints the running byte total after each chunk.
                        System.out.println(bytesum);
                        out.write(buffer, 0, byteread);
                    }
                } finally {
                    // The nested finally closes out even when in.close() throws.
                    try {
                        in.close();
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 功能：删除文件
     */
    public static void delFile(String filePath) {
        // File.delete removes a directory only when it is empty, and its result is ignored here.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 将res/raw中的文件复制到SDcard中
     *
     * @param rid
     * @param filename
     * @param localPath
     */
    public static void copyFilesFromRaw(int rid, String filename, String localPath) {
        // The raw resource stream is handed to readInputStream, which closes it. The full
        // directory chain is created first with mkdirs.
        InputStream is_font = Static.CONTEXT.getResources().openRawResource(rid);
        //在SDcard中创建文件夹
        File file = new File(localPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        readInputStream(localPath + SEPARATOR + filename, is_font);
    }



    /**
     * 将输入流中的数据写入SD卡中
     *
     * @param path         SD路径文件名
     * @param is_inputStream 输入流
     */
    public static void readInputStream(String path, InputStream is_inputStream) {
        // Writes only when the target does not exist yet, so an existing file is kept unchanged.
        // The input stream is closed in the finally block in every case.
        File file = new File(path);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {// 若在该目录下并没有这个文件
                fos = new FileOutputStream(file);
                // 将输入流转换为byte
                int readLen = 0;
                // The stream is copied through a fixed-size buffer.
                byte[] buffer = new byte[1024];
                while ((readLen = is_inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, readLen);
                }
                fos.flush();
                fos.close();
                is_inputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is_inputStream != null) {
                    is_inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the whole file as bytes, or null when the file is missing or a read fails.
     */
    public static byte[] file2Byte(String filePath) {
        File file;
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        byte hasNewData[] = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                throw new FileNotFoundException("file not exists");
            }
            // Presizes the buffer to the file length. The cast to int only fits files under 2 GB.
            baos = new ByteArrayOutputStream((int) file.length());
            bis = new BufferedInputStream(new FileInputStream(file));
            byte[] buf = new byte[1024];
            int len;
            while ((len = bis.read(buf, 0, 1024)) != -1) {
                baos.write(buf, 0, len);
            }
            hasNewData = baos.toByteArray();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }
        return hasNewData;
    }

    /**
     * The file name is built from the current time to the second, so two calls within the same
     * second write to the same file. The data is encoded with the platform default charset.
     */
    public static void saveFile(String data, String dirPath) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
        Date date = new Date(System.currentTimeMillis());
        String info = format.format(date);
        String fileName = info + ".txt";
        try {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                // Parent directories are created only when the file does not exist yet.
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(data.getBytes());
            } finally {
                outStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
