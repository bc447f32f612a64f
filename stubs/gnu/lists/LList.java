// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.lists;

/**
 * A Scheme list: either Empty or a Pair.
 */
public class LList {
    public static final LList Empty = new LList();

    LList() {
    }

    public static Pair list2(final Object a, final Object b) {
        return new Pair(a, new Pair(b, Empty));
    }

    public static Pair list3(final Object a, final Object b, final Object c) {
        return new Pair(a, list2(b, c));
    }

    public static Pair list4(final Object a, final Object b, final Object c, final Object d) {
        return new Pair(a, list3(b, c, d));
    }

    /**
     * The elements of args from start on, as a list.
     */
    public static LList makeList(final Object[] args, final int start) {
        LList list = Empty;
        for (int i = args.length; --i >= start; ) {
            list = new Pair(args[i], list);
        }
        return list;
    }

    /**
     * Reverses the list by relinking its pairs.
     */
    public static LList reverseInPlace(final Object list) {
        LList reversed = Empty;
        Object rest = list;
        while (rest != Empty) {
            Pair pair = (Pair) rest;
            rest = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }
}
