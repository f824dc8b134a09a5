/*
 * Pairs a simple type as written (delegate, also exposed as origin) with an enhanced form, and
 * keeps the pair together through every change. Refinement, delegate replacement, nullability and
 * attribute changes all build a new wrapped value rather than dropping to the bare delegate.
 * toString prints the enhancement as an annotation prefix before the origin.
 */
package app.ui

import org.jetbrains.kotlin.types.DelegatingSimpleType
import app.ui.KotlinType
import org.jetbrains.kotlin.types.SimpleType
import org.jetbrains.kotlin.types.TypeAttributes
import org.jetbrains.kotlin.types.TypeWithEnhancement
import app.ui.KotlinTypeRefiner
import org.jetbrains.kotlin.types.wrapEnhancement

class EnhancedSimpleType(override val delegate: SimpleType, override val enhancement: KotlinType) : DelegatingSimpleType(), TypeWithEnhancement {
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): EnhancedSimpleType {
        // Both halves are refined. The delegate result is cast back because refineType returns a
        // general KotlinType.
        return EnhancedSimpleType(kotlinTypeRefiner.refineType(delegate) as SimpleType, kotlinTypeRefiner.refineType(enhancement))
    }

    override val origin: SimpleType
        get() = delegate

    override fun replaceDelegate(delegate: SimpleType): EnhancedSimpleType {
        return EnhancedSimpleType(delegate, enhancement)
    }

    override fun makeNullableAsSpecified(nullable: Boolean): SimpleType {
        // Nullability goes to both halves, unwrapping the enhancement first, so making the type
        // nullable gives a nullable origin and a nullable enhancement.
        return wrapEnhancement(origin.makeNullableAsSpecified(nullable), enhancement.unwrap().makeNullableAsSpecified(nullable)) as SimpleType
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType {
        // Only the origin receives the new attributes; the enhancement is carried over unchanged.
        return wrapEnhancement(origin.replaceAttributes(newAttributes), enhancement) as SimpleType
    }

    override fun toString(): String {
        return "[@EnhancedForWarnings($enhancement)] $origin"
    }
}
