/*
 * Declares a KotlinType-to-KotlinType transformation together with a readiness query.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface Transformer4 {

    boolean isReady();

    @NotNull
    KotlinType transform(@NotNull KotlinType kotlinType);
}
