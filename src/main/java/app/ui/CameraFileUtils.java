/*
 * Saves bitmaps as full-quality JPEG files under an external storage folder and deletes files by
 * path. savePicture writes the shared static folderName and clears the cached cameraDir, so the
 * getCameraDir call that follows rebuilds the path from the new folder and creates it if absent.
 * Every caller shares these static fields, so a save with one folder changes the directory that
 * later getCameraDir calls return.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraFileUtils {

    public static final String tag = "CJT";
    //sd卡文件夹
    public static final File externalStorageDir = Environment.getExternalStorageDirectory();
    /**
     * An empty string means the directory path is not built yet; getCameraDir fills it in on the
     * next call.
     */
    public static String cameraDir = "";
    //文件夹名字
    public static String folderName = "JCamera";

    //判断SDCard是否存在
    public static boolean isSdCardMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    //保存图片到相机文件夹，返回图片路径，失败返回空串
    public static String savePicture(String folder, Bitmap bitmap) {
        folderName = folder;
        // Clearing the cache forces getCameraDir to use the folder just set instead of a path
        // built for an earlier folder.
        cameraDir = "";
        String picturePath = "";
        String dir = getCameraDir();
        long time = System.currentTimeMillis();
        // For example, folder "JCamera" at time 1000 gives <external>/JCamera/picture_1000.jpg.
        picturePath = dir + File.separator + "picture_" + time + ".jpg";
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(picturePath);
            BufferedOutputStream bmpOutputStream = new BufferedOutputStream(outputStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bmpOutputStream);
            bmpOutputStream.flush();
            bmpOutputStream.close();
            return picturePath;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty string tells the caller that the write failed.
        return "";
    }

    //删除文件
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static String getCameraDir() {
        if (cameraDir.equals("")) {
            cameraDir = externalStorageDir.getAbsolutePath()
                    + File.separator
                    + folderName;
            File file = new File(cameraDir);
            if (!file.exists()) {
                // mkdir creates only the last path level, and its result is not checked.
                file.mkdir();
            }
        }
        return cameraDir;
    }
}
