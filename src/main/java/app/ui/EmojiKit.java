/*
 * Keeps process-wide static state for stickers: the application context, the display densities, a
 * root directory on disk and an image loader. initWithRoot, directly or through initDefault, init
 * or initWithLoader, stores the context and densities, sets the root, and then copies into the
 * root any asset entries under the "sticker" folder that are not there yet. The copy runs on a
 * background thread and recurses into asset subfolders, placing them under the root with the
 * leading "sticker/" segment removed. The dp, sp and px conversions need initDisplay to have run,
 * and getImageLoader needs setImageLoader to have run.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EmojiKit {

    public static final int DEFAULT_SIZE = 200;
    /**
     * Serves as both the asset folder copied at init and the subdirectory of filesDir used by
     * initDefault and getCollectPath.
     */
    public static String stickerDirName = "sticker";
    /**
     * Stays null until initWithRoot sets it; every copy target is built from it.
     */
    public static String rootPath;
    public static Context appContext;
    public static float density;
    public static float scaledDensity;
    public static EmojiImageLoader imageLoader;

    public static Context getContext() {
        return appContext;
    }

    public static String getStickerDirName() {
        return stickerDirName;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    /**
     * Used as the recursion step when copyAssetFiles meets an asset subfolder.
     */
    public static void copyAssets(final String assetsPath) {
        copyMissingAssets(assetsPath);
    }

    /**
     * Each listed asset name is looked up directly under the root, and only the absent ones are
     * copied; a background copy is started only if at least one is missing, and an IOException
     * from listing is printed and swallowed.
     */
    public static void copyMissingAssets(final String assetsPath) {
        AssetManager assets = getContext().getResources().getAssets();
        List<String> missingFiles = new ArrayList<>();
        try {
            String[] fileNames = assets.list(assetsPath);
            for (String fileName : fileNames) {
                File f = new File(getRootPath(), fileName);
                if (!f.exists()) {
                    missingFiles.add(fileName);
                }
            }
            if (missingFiles.size() > 0) {
                copyAssetFiles(assetsPath, missingFiles);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding 0.5 before truncation rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     * With density still 0 it returns 0.
     */
    public static int dp2px(final float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Starts a new thread per call; a name containing a dot is copied as a file, any other name is
     * treated as a folder and recursed into.
     */
    public static void copyAssetFiles(final String assetsPath, final List<String> fileNames) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AssetManager assets = getApplicationContext().getResources().getAssets();
                for (String f : fileNames) {
                    if (f.contains(".")) {
                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        try {
                            inputStream = assets.open(assetsPath + File.separator + f);
                            File outFileName;
                            // Maps sticker subfolders under the root: assetsPath "sticker/emoji"
                            // is cut after its first separator to "emoji", so file f lands at
                            // root/emoji/f; the top-level "sticker" has no trailing separator and
                            // writes straight into the root.
                            if (assetsPath.startsWith(getStickerDirName() + File.separator)) {
                                String path = assetsPath;
                                path = path.substring(path.indexOf(File.separator) + 1);
                                File dir = new File(getRootPath(), path);
                                outFileName = new File(dir, f);
                            } else {
                                outFileName = new File(getRootPath(), f);
                            }
                            // Parent folders are made before the output stream opens, so nested
                            // targets can be written; the mkdirs result is not checked.
                            outFileName.getParentFile().mkdirs();
                            outputStream = new FileOutputStream(outFileName);

                            // Copies in 1 KB chunks until read returns -1 at end of stream.
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = inputStream.read(buf)) != -1) {
                                outputStream.write(buf, 0, len);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Same path mapping as for files, applied to the folder so it exists
                        // before its contents are copied.
                        File file = assetsPath.startsWith(getStickerDirName() + File.separator)
                                ? new File(new File(getRootPath(), assetsPath.substring(assetsPath.indexOf(File.separator) + 1)), f)
                                : new File(getRootPath(), f);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Runs copyMissingAssets on this worker, which starts yet another thread
                        // only if that subfolder has missing entries.
                        copyAssets(assetsPath + File.separator + f);
                    }
                }
            }
        }).start();
    }

    public static void initDisplay(Context context) {
        // The application context is kept instead of the caller's, so it stays valid after an
        // activity passed in is gone.
        appContext = context.getApplicationContext();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
    }

    //获取当前Conllect表情包文件存放路径
    public static String getCollectPath(Context mContext) {
        // Built from the given context's filesDir, not from rootPath, so it sits inside the root
        // only in the initDefault layout.
        File stickerRoot = new File(mContext.getFilesDir(), stickerDirName);
        if (!stickerRoot.exists()) {
            stickerRoot.mkdir();
        }
        // "Collect" is the directory of the collected stickers. Its path is returned even when
        // creation fails.
        File collectPath = new File(stickerRoot.getAbsolutePath(), "Collect");
        if (!collectPath.exists()) {
            collectPath.mkdirs();
        }
        return collectPath.getAbsolutePath();
    }

    public static EmojiImageLoader getImageLoader() {
        if (imageLoader == null) {
            // Throws until setImageLoader runs, which happens directly or through init or
            // initWithLoader.
            throw new RuntimeException("you should use setImageLoader() in your App onCreate()");
        }
        return imageLoader;
    }

    public static String getRootPath() {
        return rootPath;
    }

    public static void initDefault(Context context) {
        // Default root is filesDir/sticker.
        File root = new File(context.getFilesDir(), stickerDirName);
        initWithRoot(context, root.getAbsolutePath());
    }

    public static void init(Context context, String rootPath, EmojiImageLoader imageLoader) {
        initWithRoot(context, rootPath);
        setImageLoader(imageLoader);
    }

    public static void initWithRoot(Context context, String rootPath) {
        // Context and densities are set first because copyMissingAssets reads getContext, and
        // rootPath before the copy because every target path comes from it.
        initDisplay(context);
        EmojiKit.rootPath = rootPath;
        copyMissingAssets(stickerDirName);
    }

    public static void initWithLoader(Context context, EmojiImageLoader loader) {
        initDefault(context);
        setImageLoader(loader);
    }

    public static int px2dp(float pxValue) {
        // Divides by density, so initDisplay must have run first; density starts at 0.
        return (int) (pxValue / density + 0.5f);
    }

    public static int sp2px(float spValue) {
        // Uses scaledDensity, which includes the user's font scale, unlike dp2px.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static void setImageLoader(EmojiImageLoader imageLoader) {
        EmojiKit.imageLoader = imageLoader;
    }
}
