// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.mapping;

import java.util.HashMap;

/**
 * Named bindings from symbols to values.
 */
public class Environment {
    private final String name;
    private final HashMap<Symbol, Object> bindings = new HashMap<>();

    private Environment(final String name) {
        this.name = name;
    }

    public static Environment make(final String name) {
        return new Environment(name);
    }

    public void put(final Symbol key, final Object value) {
        bindings.put(key, value);
    }

    public Object get(final Symbol key) {
        // An unbound symbol gives null here, unlike Kawa, which throws UnboundLocationException.
        return bindings.get(key);
    }

    public boolean isBound(final Symbol key) {
        return bindings.containsKey(key);
    }

    @Override
    public String toString() {
        return "#<environment " + name + ">";
    }
}
