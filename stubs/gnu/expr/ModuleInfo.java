// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of module instances, by class name.
 */
public class ModuleInfo {
    public static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

    public static void register(final Object instance) {
        instances.put(instance.getClass().getName(), instance);
    }
}
