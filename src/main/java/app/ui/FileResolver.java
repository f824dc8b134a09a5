/*
 * Contract for mapping an Android Context to a File.
 */
package app.ui;

import android.content.Context;

import java.io.File;

public interface FileResolver {
    public File resolve(Context context);
}
