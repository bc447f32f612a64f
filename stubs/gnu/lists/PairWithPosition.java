// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.lists;

/**
 * A list cell from compiled source. Nothing here reports source positions, so they are not kept.
 */
public class PairWithPosition extends Pair {
    private PairWithPosition(final Object car, final Object cdr) {
        super(car, cdr);
    }

    public static PairWithPosition make(final Object car, final Object cdr, final String fileName, final int position) {
        return new PairWithPosition(car, cdr);
    }
}
