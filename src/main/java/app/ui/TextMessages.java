/*
 * Builds a text message by passing the constant 1 and the text to TextMessageFactory.create.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class TextMessages {
    @FunctionMarker
    @NotNull
    @ApiMarker
    public static final TextMessage createTextMessage(@NotNull String text) {return TextMessageFactory.create(1, text);}
}
