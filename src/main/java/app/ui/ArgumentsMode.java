/*
 * Three argument-list styles, each set by two flags: whether parentheses are used at all, and
 * whether they appear even when the list is empty.
 */
package app.ui;

public enum ArgumentsMode {
    NO_ARGUMENTS(false, false),
    UNLESS_EMPTY(true, false),
    ALWAYS_PARENTHESIZED(true, true);

    public final boolean hasParentheses;
    public final boolean alwaysParenthesized;

    ArgumentsMode(boolean hasParentheses, boolean alwaysParenthesized) {
        this.hasParentheses = hasParentheses;
        this.alwaysParenthesized = alwaysParenthesized;
    }

    public final boolean getHasParentheses() {
        return hasParentheses;
    }

    public final boolean getAlwaysParenthesized() {
        return alwaysParenthesized;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static ArgumentsMode[] allModes() {
        return new ArgumentsMode[]{NO_ARGUMENTS, UNLESS_EMPTY, ALWAYS_PARENTHESIZED};
    }
}
