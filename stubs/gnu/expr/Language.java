// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.expr;

/**
 * A programming language; the one set as default is the one that the running modules use.
 */
public class Language {
    private static Language defaultLanguage;

    public static void setDefaults(final Language language) {
        defaultLanguage = language;
    }
}
