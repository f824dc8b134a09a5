/*
 * Immutable bundle describing how a Java type is being used: usage, flexibility, raw flag,
 * annotation-parameter flag, visited type parameters and an optional default type. Each modifier
 * builds a new instance through copyWithDefault$default, which takes every argument whose mask bit
 * is set from the current object and then calls copyWith. OooO0Oo grows the visited set in the
 * same way. Equality and hashing leave the visited set out.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Set;

import app.ui.SV0;
import app.ui.jf;
import app.ui.me1;

public final class JavaTypeAttributes extends jf {
    @NotNull
    public final me1 howThisTypeIsUsed;
    @NotNull
    public final TypeFlexibility flexibility;
    public final boolean raw;
    public final boolean forAnnotationParameter;
    @Nullable
    public final Set<Header> visitedTypeParameters;
    @Nullable
    public final SV0 defaultType;

    /**
     * Default-arguments constructor: a set bit in mask swaps in a default (2 flexibility
     * INFLEXIBLE, 4 raw false, 8 annotation flag false, 16 set null, 32 default type null). Bit 1
     * is not checked, so the usage is always the value passed. Example: mask 62 (2+4+8+16+32)
     * keeps only howThisTypeIsUsed and defaults the rest.
     */
    public JavaTypeAttributes(me1 howThisTypeIsUsed, TypeFlexibility flexibility, boolean raw, boolean forAnnotationParameter, Set set, SV0 defaultType, int mask, DefaultConstructorMarker marker) {
        this(howThisTypeIsUsed, (mask & 2) != 0 ? TypeFlexibility.INFLEXIBLE : flexibility, (mask & 4) != 0 ? false : raw, (mask & 8) != 0 ? false : forAnnotationParameter, (mask & 16) != 0 ? null : set, (mask & 32) != 0 ? null : defaultType);
    }

    public final boolean isRaw() {
        return this.raw;
    }

    @Override
    @Nullable
    public SV0 OooO00o() {
        return this.defaultType;
    }

    @Override
    @NotNull
    public me1 OooO0O0() {
        return this.howThisTypeIsUsed;
    }

    @Override
    @Nullable
    public Set<Header> OooO0OO() {
        return this.visitedTypeParameters;
    }

    @Override
    @NotNull
    public JavaTypeAttributes OooO0Oo(@NotNull Header typeParameter) {
        Set plus;
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        if (OooO0OO() != null) {
            plus = SetOperations.plus(OooO0OO(), typeParameter);
        } else {
            plus = SetFactory.setOf(typeParameter);
        }
        return copyWithDefault$default(this, null, null, false, false, plus, null, 47, null);
    }

    /**
     * Each set bit in i keeps the current object's value for that argument (1 usage, 2
     * flexibility, 4 raw, 8 annotation flag, 16 visited set, 32 default type); clear bits use the
     * argument passed in. obj is never read.
     */
    public static JavaTypeAttributes copyWithDefault$default(JavaTypeAttributes javaTypeAttributes, me1 typeUsage, TypeFlexibility typeFlexibility, boolean z, boolean z2, Set set, SV0 simpleType, int i, Object obj) {
        if ((i & 1) != 0) {
            typeUsage = javaTypeAttributes.howThisTypeIsUsed;
        }
        if ((i & 2) != 0) {
            typeFlexibility = javaTypeAttributes.flexibility;
        }
        if ((i & 4) != 0) {
            z = javaTypeAttributes.raw;
        }
        if ((i & 8) != 0) {
            z2 = javaTypeAttributes.forAnnotationParameter;
        }
        if ((i & 16) != 0) {
            set = javaTypeAttributes.visitedTypeParameters;
        }
        if ((i & 32) != 0) {
            simpleType = javaTypeAttributes.defaultType;
        }
        return javaTypeAttributes.copyWith(typeUsage, typeFlexibility, z, z2, set, simpleType);
    }

    @NotNull
    public final JavaTypeAttributes copyWith(@NotNull me1 howThisTypeIsUsed, @NotNull TypeFlexibility flexibility, boolean z, boolean z2, @Nullable Set<? extends Header> set, @Nullable SV0 simpleType) {
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, z, z2, set, simpleType);
    }

    @NotNull
    public final TypeFlexibility getFlexibility() {
        return this.flexibility;
    }

    public final boolean isForAnnotationParameterValue() {
        return this.forAnnotationParameter;
    }

    @NotNull
    public final JavaTypeAttributes withRaw(boolean z) {
        // Mask 59 is 1+2+8+16+32, leaving bit 4 clear, so only raw changes.
        return copyWithDefault$default(this, null, null, z, false, null, null, 59, null);
    }

    @NotNull
    public JavaTypeAttributes withDefaultType(@Nullable SV0 simpleType) {
        // Mask 31 leaves only bit 32 clear, so only the default type changes; passing null clears
        // it.
        return copyWithDefault$default(this, null, null, false, false, null, simpleType, 31, null);
    }

    @NotNull
    public final JavaTypeAttributes withFlexibility(@NotNull TypeFlexibility flexibility) {
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        // Mask 61 is 1+4+8+16+32, leaving bit 2 clear, so only flexibility changes.
        return copyWithDefault$default(this, null, flexibility, false, false, null, null, 61, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
        // Usage is compared with ==, by reference. visitedTypeParameters is not compared, so two
        // attributes that differ only in visited type parameters are equal.
        return Intrinsics.areEqual(javaTypeAttributes.OooO00o(), OooO00o()) && javaTypeAttributes.OooO0O0() == OooO0O0() && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.raw == this.raw && javaTypeAttributes.forAnnotationParameter == this.forAnnotationParameter;
    }

    @Override
    public int hashCode() {
        SV0 defaultType = OooO00o();
        int hashCode = defaultType != null ? defaultType.hashCode() : 0;
        // h + h*31 equals h*32 at each step. With a null default type the first term is 0, so the
        // chain starts from the usage hash; like equals, the visited set is skipped, so equal
        // objects hash alike.
        int hashCode2 = hashCode + (hashCode * 31) + OooO0O0().hashCode();
        int hashCode3 = hashCode2 + (hashCode2 * 31) + this.flexibility.hashCode();
        int i = this.raw ? 1 : 0;
        int i2 = hashCode3 + (hashCode3 * 31) + i;
        boolean z = this.forAnnotationParameter;
        return i2 + (i2 * 31) + (z ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.raw + ", isForAnnotationParameter=" + this.forAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }

    public JavaTypeAttributes(@NotNull me1 howThisTypeIsUsed, @NotNull TypeFlexibility flexibility, boolean z, boolean z2, @Nullable Set<? extends Header> set, @Nullable SV0 simpleType) {
        // Usage, visited set and default type also go to the superclass, and are stored again in
        // this class's own fields, which the getters read.
        super(howThisTypeIsUsed, set, simpleType);
        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.raw = z;
        this.forAnnotationParameter = z2;
        this.visitedTypeParameters = (Set<Header>) set;
        this.defaultType = simpleType;
    }
}
