/*
 * Refresh component that turns one boolean value into a boolean verdict.
 */
package app.ui;


import androidx.annotation.RestrictTo;
public interface BooleanPredicate extends RefreshComponent {
  @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
  boolean test(boolean value);
}
