/*
 * Value type for a type projection: a variance paired with a type, or the star projection, where
 * both are null. The constructor rejects any pair in which exactly one field is null. The
 * companion factories build invariant, in and out projections from a non-null type, and the static
 * methods forward to them. Equality, hashing and toString use both fields, and toString renders
 * forms such as "*", "T", "in T" or "out T".
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmField;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@SinceKotlin(version = "1.1")
public final class TypeProjection {
  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
  @NotNull
  @JvmField
  public static final TypeProjection STAR = new TypeProjection((Variance) null, (ExecutableDescriptor) null);
  @Nullable
  public final Variance variance;
  @Nullable
  public final ExecutableDescriptor type;

  public TypeProjection(@Nullable Variance variance, @Nullable ExecutableDescriptor type) {
    this.variance = variance;
    this.type = type;
    // True exactly when one field is null and the other is not. Example: (INVARIANT, null) gets
    // the "requires type" message, and (null, someType) gets the star-projection message.
    if ((this.variance == null) != (this.type == null)) {
      String message;
      if (this.variance == null) {
        message = "Star projection must have no type specified.";
      } else {
        message = "The projection variance " + this.variance + " requires type to be specified.";
      }

      throw new IllegalArgumentException(message.toString());
    }
  }

  @FunctionTarget
  @NotNull
  public static final TypeProjection invariant(@NotNull ExecutableDescriptor type) {
    return Companion.invariant(type);
  }

  @FunctionTarget
  @NotNull
  public static final TypeProjection contravariant(@NotNull ExecutableDescriptor type) {
    return Companion.contravariant(type);
  }

  @FunctionTarget
  @NotNull
  public static final TypeProjection covariant(@NotNull ExecutableDescriptor type) {
    return Companion.covariant(type);
  }

  @Nullable
  public final Variance getVariance() {
    return this.variance;
  }

  @Nullable
  public final ExecutableDescriptor getType() {
    return this.type;
  }

  @NotNull
  public final TypeProjection copy(@Nullable Variance variance, @Nullable ExecutableDescriptor type) {
    return new TypeProjection(variance, type);
  }

  /**
   * Mask bit 1 keeps this projection's variance and bit 2 keeps its type in place of the
   * arguments; for example, mask 1 with type T copies (projection.variance, T). The constructor
   * still checks the combined pair, so replacing only one field of STAR throws.
   */
  public static TypeProjection copy$default(TypeProjection projection, Variance variance, ExecutableDescriptor type, int mask, Object unused) {
    if ((mask & 1) != 0) {
      variance = projection.variance;
    }

    if ((mask & 2) != 0) {
      type = projection.type;
    }

    return projection.copy(variance, type);
  }

  @Nullable
  public final ExecutableDescriptor getTypeValue() {
    return this.type;
  }

  @Nullable
  public final Variance getVarianceValue() {
    return this.variance;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TypeProjection)) {
      return false;
    } else {
      TypeProjection that = (TypeProjection)other;
      // Variance is an enum, so comparing by reference is enough; the type uses null-safe equals.
      if (this.variance != that.variance) {
        return false;
      } else if (!Intrinsics.areEqual(this.type, that.type)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    Variance currentVariance = this.variance;
    // Combines the two hashes with the usual multiplier 31 and counts null as 0, so STAR hashes to
    // 0.
    int result = (currentVariance == null ? 0 : currentVariance.hashCode()) * 31;
    ExecutableDescriptor currentType = this.type;
    return result + (currentType == null ? 0 : currentType.hashCode());
  }

  @Override
  @NotNull
  public String toString() {
    Variance currentVariance = this.variance;
    String text;
    // A null variance occurs only in a star projection, because the constructor ties it to a null
    // type.
    if (currentVariance == null) {
      text = "*";
    } else {
      switch(currentVariance) {
        case INVARIANT:
          text = String.valueOf(this.type);
          break;
        case IN:
          text = "in " + this.type;
          break;
        case OUT:
          text = "out " + this.type;
          break;
        default:
          // Reached only by a Variance constant other than the three handled above.
          throw new ProcessingException();
      }
    }

    return text;
  }

  public static final class Companion {
    @Deprecated
    public static void noop() {
    }

    public Companion() {
    }

    /**
     * Returns the shared instance rather than building a new one.
     */
    @NotNull
    public final TypeProjection star() {
      return TypeProjection.STAR;
    }

    @FunctionTarget
    @NotNull
    public final TypeProjection invariant(@NotNull ExecutableDescriptor type) {
      // Rejects a null type before construction, so these factories never produce a star
      // projection.
      Intrinsics.checkNotNullParameter(type, "type");
      return new TypeProjection(Variance.INVARIANT, type);
    }

    @FunctionTarget
    @NotNull
    public final TypeProjection contravariant(@NotNull ExecutableDescriptor type) {
      Intrinsics.checkNotNullParameter(type, "type");
      return new TypeProjection(Variance.IN, type);
    }

    @FunctionTarget
    @NotNull
    public final TypeProjection covariant(@NotNull ExecutableDescriptor type) {
      Intrinsics.checkNotNullParameter(type, "type");
      return new TypeProjection(Variance.OUT, type);
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
