package app.ui;

import app.ui.Dg0;
import app.ui.GT;
import app.ui.K01;
import app.ui.MR;
import app.ui.Nv;
import app.ui.SR;
import app.ui.VS;
import app.ui.Xj1;
import app.ui.jS;
import app.ui.yT;

public final class TypeParameterType extends TypeBase {
    @Dg0
    public final VS lazyType;
    @Dg0
    public final Header typeParameter;

    @Override
    public boolean isReified() {
        return true;
    }

    @Override
    @Dg0
    public Type refine(@Dg0 SR kotlinTypeRefiner) {
        return this;
    }

    public TypeParameterType(@Dg0 Header typeParameter) {
        this.typeParameter = typeParameter;
        // Computes the type lazily from the type parameter
        final class TypeComputer extends jS<MR> implements Nv<MR> {
            TypeComputer() {
                super(0);
            }

            @Override
            @Dg0
            public final MR invoke() {
                return K01.OooO0O0(TypeParameterType.this.typeParameter);
            }
        }
        this.lazyType = yT.OooO0OO(GT.PUBLICATION, new TypeComputer());
    }

    @Override
    @Dg0
    public Xj1 getVariance() {
        return Xj1.OUT_VARIANCE;
    }

    public final MR getLazyType() {
        return (MR) this.lazyType.getValue();
    }

    @Override
    @Dg0
    public MR getType() {
        return getLazyType();
    }
}
