/*
 * Resolves and creates the app's photo, cache and download directories. When external storage is
 * mounted, they go under a folder named after the package there; otherwise they go under the
 * internal files directory. All three are cached in static fields and filled together on the first
 * request, so the storage choice made then lasts for the process.
 */
package com.brilavik.mvvmframework.utils;

import android.content.Context;
import android.os.Environment;

import com.brilavik.mvvmframework.cachefile.CacheFile;

import java.io.File;

public class FileDIRUtils {
    /**
     * 照片路径
     */
    private static File DIR_PHOTO;
    /**
     * 缓存路径
     */
    private static File DIR_CACHE;
    /**
     * 下载路径
     */
    private static File DIR_DOWNLOAD;

    /**
     * 文件路径
     * @return
     */
    public static File getFileAbsPath(Context context,String savePath) {
        File file = null;
        // For example, package com.example and savePath img give the path
        // external-root/com.example/img. Without mounted storage the path is the files dir plus
        // img.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String packName = AndroidUtils.getPackageName(context);
            File rootSdPath = Environment.getExternalStorageDirectory();
            file = new File(rootSdPath, packName + "/" + savePath);
        } else {
            File rootSdPath = context.getFilesDir();
            file = new File(rootSdPath, savePath);
        }
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
        return file;
    }

    /**
     * 初始化文件路径
     */
    private static void initFilePath(Context context) {
        // All three fields are set at once, so the first call to any getter fills the other two as
        // well.
        DIR_PHOTO = getFileAbsPath(context,CacheFile.getImageFile());
        DIR_CACHE = getFileAbsPath(context,CacheFile.getCacheFile());
        DIR_DOWNLOAD = getFileAbsPath(context,CacheFile.getTempFile());
    }

    /**
     * @return 照片目录
     */
    public static File getDirPhoto(Context context) {
        if (null == DIR_PHOTO) {
            initFilePath(context);
        }
        return DIR_PHOTO;
    }

    /**
     * @return 缓存目录
     */
    public static File getDirCache(Context context) {
        if (null == DIR_CACHE) {
            initFilePath(context);
        }
        return DIR_CACHE;
    }

    /**
     * @return 下载目录
     */
    public static File getDirDownload(Context context) {
        if (null == DIR_DOWNLOAD) {
            initFilePath(context);
        }
        return DIR_DOWNLOAD;
    }
}
