/*
 * Sorts File lists with folders ahead of plain files, querying the file system on every
 * comparison.
 */
package app.ui;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** Orders directories before files, otherwise by name. */
public final class DirFirstFileComparator implements Comparator<File> {
    @Override
    public int compare(@NotNull File o1, @NotNull File o2) {
        int result;
        Intrinsics.checkNotNullParameter(o1, "o1");
        Intrinsics.checkNotNullParameter(o2, "o2");
        if (o1.isDirectory() && o2.isFile()) {
            result = -1;
        } else if (o1.isFile() && o2.isDirectory()) {
            result = 1;
        } else {
            // Pairs neither rule covers, such as same-kind entries or a path that no longer
            // exists, use case-sensitive String.compareTo, so "B.png" precedes "a.png".
            String name = o1.getName();
            Intrinsics.checkNotNullExpressionValue(o2.getName(), "getName(...)");
            result = name.compareTo(o2.getName());
        }
        return result;
    }
}
