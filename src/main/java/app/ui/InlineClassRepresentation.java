/*
 * Holds the single property name and type behind an inline-class representation and exposes them
 * as one name and type pair. getUnderlyingTypes builds that one-pair list from the two fields, and
 * the getters return the fields directly. Both values are checked for null at construction and
 * never change afterwards.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import java.util.List;

@SourceDebugExtension("SMAP\nInlineClassRepresentation.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InlineClassRepresentation.kt\norg/jetbrains/kotlin/descriptors/InlineClassRepresentation\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,25:1\n1#2:26\n*E\n")
public final class InlineClassRepresentation<Type extends TypeModel> extends ClassRepresentation<Type> {
    @NotNull
    public final SymbolName underlyingPropertyName;
    @NotNull
    public final Type underlyingType;

    public InlineClassRepresentation(@NotNull SymbolName underlyingPropertyName, @NotNull Type underlyingType) {
        // The superclass constructor receives null. The argument checks below run only after it
        // returns.
        super(null);
        Intrinsics.checkNotNullParameter(underlyingPropertyName, "underlyingPropertyName");
        Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    @Override
    @NotNull
    public List<ValuePair<SymbolName, Type>> getUnderlyingTypes() {
        // The list is built from a single pair of this name and this type, on each call.
        return CollectionUtils.listOf(Pairs.of(this.underlyingPropertyName, this.underlyingType));
    }

    @NotNull
    public final SymbolName getUnderlyingPropertyName() {
        return this.underlyingPropertyName;
    }

    @NotNull
    public final Type getUnderlyingType() {
        return this.underlyingType;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints both fields in the form "InlineClassRepresentation(underlyingPropertyName=…,
        // underlyingType=…)".
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
    }
}
