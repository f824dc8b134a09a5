/*
 * Represents a type parameter (Header) as a reified, out-variance type whose refine returns
 * itself. Its MR type is not computed at construction. It is computed lazily from the parameter
 * through K01 on the first getType call, under a Lazy built by yT with GT.PUBLICATION.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import org.jetbrains.annotations.NotNull;
import app.ui.GT;
import app.ui.K01;
import app.ui.MR;
import app.ui.SR;
import app.ui.Xj1;
import app.ui.yT;

public final class TypeParameterType extends TypeBase {
    @NotNull
    public final Lazy lazyType;
    @NotNull
    public final Header typeParameter;

    @Override
    public boolean isReified() {
        return true;
    }

    @Override
    @NotNull
    public Type refine(@NotNull SR kotlinTypeRefiner) {
        return this;
    }

    public TypeParameterType(@NotNull Header typeParameter) {
        this.typeParameter = typeParameter;
        // Computes the type lazily from the type parameter
        final class TypeComputer extends Lambda<MR> implements Function0<MR> {
            TypeComputer() {
                super(0);
            }

            @Override
            @NotNull
            public final MR invoke() {
                // Runs only when the lazy value is first read through getLazyType.
                return K01.OooO0O0(TypeParameterType.this.typeParameter);
            }
        }
        this.lazyType = yT.OooO0OO(GT.PUBLICATION, new TypeComputer());
    }

    @Override
    @NotNull
    public Xj1 getVariance() {
        return Xj1.OUT_VARIANCE;
    }

    public final MR getLazyType() {
        // Lazy is used as a raw type here, so the stored value is cast back to MR.
        return (MR) this.lazyType.getValue();
    }

    @Override
    @NotNull
    public MR getType() {
        return getLazyType();
    }
}
