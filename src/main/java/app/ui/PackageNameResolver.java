/*
 * Defines lookup of class names for a package name; the default implementation checks the name for
 * null and otherwise always returns an empty list.
 */
package app.ui;

import androidx.annotation.NonNull;
import java.util.List;

public interface PackageNameResolver {

    @NonNull
    List<String> getClassNames(@NonNull String str);

    public static final class DefaultPackageNameResolver implements PackageNameResolver {

        @NonNull
        public static final DefaultPackageNameResolver INSTANCE = new DefaultPackageNameResolver();

        @Override
        @NonNull
        public List<String> getClassNames(@NonNull String packageFqName) {
            ParameterChecks.checkNotNullParameter(packageFqName, "packageFqName");
            return ListUtils.emptyList();
        }
    }
}
