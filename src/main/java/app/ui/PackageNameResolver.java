package app.ui;

import java.util.List;

public interface PackageNameResolver {

    @NonNullable
    List<String> getClassNames(@NonNullable String str);

    /**
     * Default resolver: after the null check it reports no classes for any package, always
     * returning an empty list.
     */
    public static final class DefaultPackageNameResolver implements PackageNameResolver {

        @NonNullable
        public static final DefaultPackageNameResolver INSTANCE = new DefaultPackageNameResolver();

        @Override
        @NonNullable
        public List<String> getClassNames(@NonNullable String packageFqName) {
            ParameterChecks.checkNotNullParameter(packageFqName, "packageFqName");
            return ListUtils.emptyList();
        }
    }
}
