/*
 * Interface whose default resolve returns null for every input; DEFAULT is an anonymous instance
 * that overrides nothing, so it behaves the same way.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ResolverDefaults {

  ResolverDefaults DEFAULT = new ResolverDefaults() {};

  @Nullable
  default String resolve(@NonNull String input, @NonNull String namespace) {
    return null;
  }
}
