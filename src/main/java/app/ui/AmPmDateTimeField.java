/*
 * Exposes a field with the values 0 and 1, taken from whether the chronology's o00000oO result for
 * an instant is positive. Text and parsing go through the object Cx.OooO0oo returns for the
 * locale, and setting a value shifts the instant by the negated o00000oO result through o0000OO0.
 */
package app.ui;

import java.util.Locale;

public final class AmPmDateTimeField extends o0oo0OOO {
    public static final long serialVersionUID = 4240986525305515528L;

    public final oO00Ooo chronology;

    public AmPmDateTimeField(oO00Ooo chronology) {
        super(B2.OooOooO());
        this.chronology = chronology;
    }

    /**
     * Returns 1 for a positive o00000oO result, so 3 gives 1 while 0 or -2 give 0.
     */
    public int OooO0oO(long l2) {
        return this.chronology.o00000oO(l2) > 0 ? 1 : 0;
    }

    public String OooOOO0(int n2, Locale locale) {
        return Cx.OooO0oo(locale).OooO0oO(n2);
    }

    public int OooOo(Locale locale) {
        return Cx.OooO0oo(locale).OooOO0O();
    }

    public Qb OooOo00() {
        return vh1.o00ooo(Rb.OooO0OO());
    }

    public int OooOoO0() {
        return 1;
    }

    public int OooOoo() {
        return 0;
    }

    public Qb Oooo00o() {
        return null;
    }

    public boolean Oooo0o0() {
        return false;
    }

    public long Oooo(long l2) {
        return this.OooO0oO(l2) == 0
                ? this.chronology.o0000OO0(0L, 1)
                : Long.MAX_VALUE;
    }

    public long OoooO(long l2) {
        return this.OoooO00(l2);
    }

    public long OoooO0(long l2) {
        return this.OoooO00(l2);
    }

    /**
     * Value 1 maps to o0000OO0(0, 1) and value 0 to Long.MIN_VALUE; three other methods delegate
     * here.
     */
    public long OoooO00(long l2) {
        if (this.OooO0oO(l2) == 1) {
            l2 = this.chronology.o0000OO0(0L, 1);
        } else {
            l2 = Long.MIN_VALUE;
        }
        return l2;
    }

    public long OoooO0O(long l2) {
        return this.OoooO00(l2);
    }

    public long OoooOO0(long l2, int n2) {
        Em.OooOOOO(this, n2, 0, 1);

        // An unchanged value returns the instant as it is.
        if (this.OooO0oO(l2) != n2) {
            int n3 = this.chronology.o00000oO(l2);
            l2 = this.chronology.o0000OO0(l2, -n3);
        }

        return l2;
    }

    public long OoooOOO(long l2, String string, Locale locale) {
        int n2 = Cx
                .OooO0oo(locale)
                .OooO0o(string);
        return this.OoooOO0(l2, n2);
    }

    public final Object getChronologyField() {
        return this.chronology.OooOO0O();
    }
}
