package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.prilara.im.kit.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Reads, copies and opens the files that messages carry.
 */
public final class FileIntents {
    private FileIntents() {
    }

    /** The bytes of the file at path, or an empty array when it can't be read. */
    public static byte[] readBytes(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** The icon shown for a file of this name. */
    public static int fileIconRes(String name) {
        return R.drawable.ic_file;
    }

    /** An intent that views the file in an app that takes its type, reading it through the app's file provider. */
    public static Intent createFileIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".media.files", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileExtensions.extensionOf(file));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** The file opened with an app the user picks. */
    public static Intent buildOpenIntent(Context context, File file) {
        return Intent.createChooser(createFileIntent(context, file), null);
    }

    /** Copies source to target (replacing it); false when it can't. */
    public static boolean copyFile(File source, File target) {
        try {
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
