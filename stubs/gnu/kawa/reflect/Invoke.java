// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.kawa.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import gnu.mapping.Procedure;

/**
 * Java calls by name: make (class name, args...) constructs, invoke (object, method name,
 * args...) calls a public method. Numbers are converted to the parameters' number types.
 */
public class Invoke extends Procedure {
    public static final Invoke make = new Invoke(true);
    public static final Invoke invoke = new Invoke(false);
    private final boolean constructing;

    private Invoke(final boolean constructing) {
        this.constructing = constructing;
    }

    @Override
    public Object applyN(final Object[] args) throws Throwable {
        Object[] callArgs = Arrays.copyOfRange(args, constructing ? 1 : 2, args.length);
        Executable[] candidates = constructing ? Class.forName(args[0].toString()).getConstructors() : args[0].getClass().getMethods();
        for (Executable candidate : candidates) {
            // Takes the first public member with a matching name and count, without type checks,
            // where Kawa picks the most specific applicable method.
            if ((constructing || candidate.getName().equals(args[1].toString())) && candidate.getParameterCount() == callArgs.length) {
                Class<?>[] types = candidate.getParameterTypes();
                for (int i = 0; i < callArgs.length; i++) {
                    callArgs[i] = convert(callArgs[i], types[i]);
                }
                try {
                    return constructing ? ((Constructor<?>) candidate).newInstance(callArgs) : ((Method) candidate).invoke(args[0], callArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException((constructing ? args[0] : args[0].getClass().getName() + "." + args[1]) + " with " + callArgs.length + " arguments");
    }

    private static Object convert(final Object value, final Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        // Only int, float and double parameters get a conversion here; Kawa also converts to long,
        // short, byte and boxed types.
        if (type == int.class) {
            return number.intValue();
        } else if (type == float.class) {
            return number.floatValue();
        } else if (type == double.class) {
            return number.doubleValue();
        }
        return value;
    }
}
