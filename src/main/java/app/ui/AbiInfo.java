/*
 * Holds a word size and a CPU architecture as immutable public fields, with checks against single
 * enum constants and a joined label for display. Each Bits and Arch constant carries a fixed
 * display label.
 */
package app.ui;

public class AbiInfo {

    public final Bits bits;
    public final Arch arch;

    public AbiInfo(Bits bits, Arch arch) {
        this.bits = bits;
        this.arch = arch;
    }

    public Bits getBits() {
        return bits;
    }
    public Arch getArch() {
        return arch;
    }

    public boolean isBit32() {
        // Comparing with == is enough because enum constants are singletons; an UNKNOWN value
        // makes both checks false.
        return Bits.BIT_32 == bits;
    }
    public boolean isBit64() {
        return Bits.BIT_64 == bits;
    }

    public boolean isIa64() {
        return Arch.IA_64 == arch;
    }
    public boolean isAarch64() {
        return Arch.AARCH_64 == arch;
    }
    public boolean isPpc() {
        return Arch.PPC == arch;
    }
    public boolean isX86() {
        return Arch.X86 == arch;
    }

    @Override
    public String toString() {
        // The architecture label comes first, then the word size: AARCH_64 with BIT_64 gives
        // "AArch64 64-bit".
        return arch.getLabel() + " " + bits.getLabel();
    }

    public enum Bits {
        BIT_32("32-bit"),
        BIT_64("64-bit"),
        UNKNOWN("Unknown");

        public final String label;

        Bits(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public enum Arch {
        AARCH_64("AArch64"),
        X86("x86"),
        IA_64("IA-64"),
        PPC("PPC"),
        UNKNOWN("Unknown");

        public final String label;

        Arch(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
