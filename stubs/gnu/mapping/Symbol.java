// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.mapping;

/**
 * A named symbol; its display form is its name.
 */
public class Symbol {
    final String name;

    protected Symbol(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
