// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.mapping;

/**
 * An argument of the wrong type given to a procedure.
 */
public class WrongType extends RuntimeException {
    public WrongType(final ClassCastException cause, final String procedureName, final int argumentNumber, final Object argument) {
        super("Argument #" + argumentNumber + " (" + argument + ") to '" + procedureName + "' has wrong type", cause);
    }
}
