/*
 * Holds the details of a version mismatch as an immutable value. There are four version values of
 * a generic type T, any of which may be null, plus a required file path and ClassId. The
 * constructor checks only the two required fields. Equality, hashing and the text form all cover
 * all six fields, so two instances with the same contents are interchangeable as map keys.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class IncompatibleVersionError<T> {
    public final T actualVersion;
    public final T compilerVersion;
    public final T languageVersion;
    public final T expectedVersion;
    @NotNull
    public final String filePath;
    @NotNull
    public final ClassId classId;

    public IncompatibleVersionError(@Nullable T actualVersion, @Nullable T compilerVersion,
                                    @Nullable T languageVersion,
                                    @Nullable T expectedVersion,
                                    @NotNull String filePath, @NotNull ClassId classId) {
        super();
        // Only these two parameters are checked, because the version fields are allowed to hold
        // null.
        Checks.checkNotNullParameter(filePath, "filePath");
        Checks.checkNotNullParameter(classId, "classId");
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The raw instanceof ignores T, so instances with different type arguments but equal field
        // values compare equal.
        if (!(obj instanceof IncompatibleVersionError)) {
            return false;
        }
        IncompatibleVersionError that = (IncompatibleVersionError) obj;
        if(!Checks.areEqual(this.actualVersion, that.actualVersion))
            return false;
        if(!Checks.areEqual(this.compilerVersion, that.compilerVersion))
            return false;
        if(!Checks.areEqual(this.languageVersion, that.languageVersion))
            return false;
        if(!Checks.areEqual(this.expectedVersion, that.expectedVersion))
            return false;
        if(!Checks.areEqual(this.filePath, that.filePath))
            return false;
        if(!Checks.areEqual(this.classId, that.classId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines each field with a 31 multiplier, and a null version counts as 0. For
        // example, with all four versions null and the path and id hashing to p and c, the result
        // is 31*p + c. The path and id are hashed directly, which relies on them being non-null.
        int result = 0;
        result = result + (this.actualVersion == null ? 0 : this.actualVersion.hashCode());
        result = 31 * result + (this.compilerVersion == null ? 0 : this.compilerVersion.hashCode());
        result = 31 * result + (this.languageVersion == null ? 0 : this.languageVersion.hashCode());
        result = 31 * result + (this.expectedVersion == null ? 0 : this.expectedVersion.hashCode());
        result = 31 * result + this.filePath.hashCode();
        result = 31 * result + this.classId.hashCode();
        return result;
    }
    @Override
    @NotNull
    public String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", compilerVersion=" + this.compilerVersion + ", languageVersion=" + this.languageVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ")";
    }
}
