package app.ui;


import org.jetbrains.annotations.NotNull;
/**
 * Represents objects that have names.
 */
public interface Named extends Identifiable {


    /**
     * Never null, per the annotation.
     */
    @NotNull SymbolName getName();

}
