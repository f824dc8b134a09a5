/*
 * Acts as a source element for a package fragment that never points at a real file.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class PackageFragmentSource implements SourceElement {
    @NotNull
    public final PackageFragment packageFragment;

    public PackageFragmentSource(@NotNull PackageFragment packageFragment) {
        Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
        this.packageFragment = packageFragment;
    }

    @NotNull
    @Override
    public SourceFile getSource() {
        SourceFile NO_SOURCE_FILE = SourceFile.NO_SOURCE_FILE;
        // Throws at once if the static NO_SOURCE_FILE field is null, rather than returning null to
        // a caller expecting a non-null value.
        Intrinsics.checkNotNullExpressionValue(NO_SOURCE_FILE, "NO_SOURCE_FILE");
        return NO_SOURCE_FILE;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints the fragment followed by the key set of its entries, e.g. "fragment: [a, b]".
        return this.packageFragment + ": " + this.packageFragment.getEntries().keySet();
    }
}
