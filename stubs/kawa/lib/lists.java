// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = element(0);
    public static final Procedure cadr = element(1);
    public static final Procedure caddr = element(2);
    public static final Procedure cadddr = element(3);
    public static final Procedure cdr = new Procedure() {
        @Override
        public Object applyN(final Object[] args) {
            return ((Pair) args[0]).getCdr();
        }
    };

    /**
     * The procedure that gives the index-th element of a list.
     */
    private static Procedure element(final int index) {
        // A non-pair argument throws ClassCastException here, where Kawa reports a WrongType
        // error.
        return new Procedure() {
            @Override
            public Object applyN(final Object[] args) {
                Object rest = args[0];
                for (int i = 0; i < index; i++) {
                    rest = ((Pair) rest).getCdr();
                }
                return ((Pair) rest).getCar();
            }
        };
    }

    public static Pair cons(final Object car, final Object cdr) {
        return Pair.make(car, cdr);
    }

    /**
     * A new list with the elements in reverse order.
     */
    public static LList reverse(final LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }
}
