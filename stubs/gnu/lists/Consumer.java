// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.lists;

/**
 * Where a module writes its results.
 */
public interface Consumer {
    void writeObject(Object value);
}
