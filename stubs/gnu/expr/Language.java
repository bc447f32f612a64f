// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.expr;

/**
 * A programming language. Scheme is the only one here, so setting the default changes nothing.
 */
public class Language {
    /**
     * Does nothing here, unlike Kawa, where this makes the language the default.
     */
    public static void setDefaults(final Language language) {
    }
}
