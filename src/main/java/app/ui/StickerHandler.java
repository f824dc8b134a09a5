/*
 * Declares a final HandlerBase subclass that adds no members.
 */
package app.ui;

public final class StickerHandler extends HandlerBase {
}
