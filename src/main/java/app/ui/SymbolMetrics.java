/*
 * Fixed BaseMetrics configuration: constant constructor arguments, codeFor returning 156 for
 * indices up to 8 and 155 above that, and a base unit of 10.
 */
package app.ui;

public final class SymbolMetrics extends BaseMetrics {
    public SymbolMetrics() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override // app.ui.BaseMetrics
    public int codeFor(int index) {
        return index <= 8 ? 156 : 155;
    }

    @Override // app.ui.BaseMetrics
    public int getBaseUnit() {
        return 10;
    }
}
