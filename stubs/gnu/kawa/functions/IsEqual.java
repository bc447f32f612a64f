// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
    /**
     * Scheme's equal?: strings by their characters, anything else by equals.
     */
    public static boolean apply(final Object a, final Object b) {
        // Lists compare by identity here, since Pair has no equals; Kawa's equal? compares them
        // element by element.
        return a instanceof CharSequence && b instanceof CharSequence ? a.toString().equals(b.toString()) : Objects.equals(a, b);
    }
}
