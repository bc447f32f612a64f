// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.lists;

/**
 * A list cell.
 */
public class Pair extends LList {
    Object car;
    Object cdr;

    Pair(final Object car, final Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(final Object car, final Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return car;
    }

    public Object getCdr() {
        return cdr;
    }
}
