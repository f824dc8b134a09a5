/*
 * Declares read-only accessors for an id, a kind, and non-null name and summary text.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface Summary {
    int getId();
    @NotNull
    String getName();

    int getKind();

    @NotNull
    String getSummary();
}
