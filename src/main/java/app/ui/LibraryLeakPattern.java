/*
 * Value object pairing a pattern of type nH0 with a description and a predicate over AD values
 * that decides whether the pattern applies. It follows the Kotlin data-class shape: component
 * accessors, copy and copy$default with bitmask defaults, and equals and hashCode over all three
 * fields. toString shows only the pattern. The pattern is read through the overridden OooO00o
 * rather than the field, so every member agrees with that accessor.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class LibraryLeakPattern extends lH0 {
    @NotNull
    public final nH0 pattern;
    @NotNull
    public final String description;
    @NotNull
    public final Function1<AD, Boolean> patternApplies;

    /**
     * Overrides the lH0 accessor, returning the stored pattern.
     */
    @Override
    @NotNull
    public nH0 OooO00o() {
        return pattern;
    }

    @NotNull
    public final nH0 component1() {
        return OooO00o();
    }

    @NotNull
    public final String component2() {
        return description;
    }

    @NotNull
    public final Function1<AD, Boolean> component3() {
        return patternApplies;
    }

    @NotNull
    public final LibraryLeakPattern copy(@NotNull nH0 pattern, @NotNull String description,
                                         @NotNull Function1<? super AD, Boolean> patternApplies) {
        return new LibraryLeakPattern(pattern, description, patternApplies);
    }

    // Each set bit of mask takes that argument from the given instance instead
    public static LibraryLeakPattern copy$default(LibraryLeakPattern leakPattern, nH0 pattern, String description,
                                                  Function1 patternApplies, int mask, Object marker) {
        // Example: mask 5 sets bits 1 and 4, so the pattern and predicate come from leakPattern
        // and only the passed description is used.
        return leakPattern.copy((mask & 1) != 0 ? leakPattern.OooO00o() : pattern,
                (mask & 2) != 0 ? leakPattern.description : description,
                (mask & 4) != 0 ? leakPattern.patternApplies : patternApplies);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-circuits to true; otherwise all three fields must match. Predicates
        // compare by their own equals, so separately built lambdas differ, while defaults sharing
        // AlwaysTrue.INSTANCE compare equal.
        if (this != other) {
            if (other instanceof LibraryLeakPattern) {
                LibraryLeakPattern that = (LibraryLeakPattern) other;
                if (Intrinsics.areEqual(OooO00o(), that.OooO00o()) && Intrinsics.areEqual(description, that.description)
                        && Intrinsics.areEqual(patternApplies, that.patternApplies)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        nH0 matcher = OooO00o();
        // Combines as (h(pattern) * 31 + h(description)) * 31 + h(patternApplies), using the same
        // fields as equals so equal objects hash alike.
        int result = (matcher != null ? matcher.hashCode() : 0) * 31;
        String text = description;
        int result1 = (result + (text != null ? text.hashCode() : 0)) * 31;
        Function1<AD, Boolean> applies = patternApplies;
        return result1 + (applies != null ? applies.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Leaves out the description and the predicate.
        return "library leak: " + OooO00o();
    }

    @NotNull
    public final String getDescription() {
        return description;
    }

    @NotNull
    public final Function1<AD, Boolean> getPatternApplies() {
        return patternApplies;
    }

    public LibraryLeakPattern(@NotNull nH0 pattern, @NotNull String description,
                              @NotNull Function1<? super AD, Boolean> patternApplies) {
        super(null);
        this.pattern = pattern;
        this.description = description;
        // Unchecked cast: a predicate accepting any supertype of AD also accepts every AD.
        this.patternApplies = (Function1<AD, Boolean>) patternApplies;
    }

    // Bit 2 of mask defaults the description to "", bit 4 the check to one that always applies
    public LibraryLeakPattern(nH0 pattern, String description, Function1 patternApplies, int mask, DefaultConstructorMarker marker) {
        this(pattern, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? AlwaysTrue.INSTANCE : patternApplies);
    }
}
