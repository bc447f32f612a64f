// Stand-in for the blocks runtime (App Inventor's YAIL runtime): only what the app calls.
package com.google.youngandroid;

import java.util.ArrayList;
import java.util.Locale;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import kawa.standard.Scheme;

/**
 * Sets component properties with type coercion, calls component methods and primitives, and
 * signals errors, for the form that is current.
 */
public class runtime extends ModuleBody implements Runnable {
    private static final runtime frame = new runtime();
    public static final ModuleMethod format$Mnas$Mndecimal = new ModuleMethod(frame, 1, "format-as-decimal", 8194);
    public static final ModuleMethod yail$Mndivide = new ModuleMethod(frame, 2, "yail-divide", 8194);
    public static final ModuleMethod close$Mnapplication = new ModuleMethod(frame, 3, "close-application", 0);
    /** Anything but Boolean.FALSE when a REPL drives the running form. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Form $Stthis$Mnform$St;

    /**
     * The definitions above are made when the class loads, so running the module has nothing
     * left to set up.
     */
    @Override
    public void run() {
    }

    @Override
    public Object applyN(final ModuleMethod method, final Object[] args) throws Throwable {
        switch (method.selector) {
            case 1:
                return String.format(Locale.US, "%." + ((Number) args[1]).intValue() + "f", ((Number) args[0]).doubleValue());
            case 2:
                return DFloNum.make(((Number) args[0]).doubleValue() / ((Number) args[1]).doubleValue());
            case 3:
                $Stthis$Mnform$St.finish();
                return null;
            default:
                return super.applyN(method, args);
        }
    }

    /**
     * Makes the form being defined the current one.
     */
    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(final Object component, final Object property, final Object value, final Object type) throws Throwable {
        return Invoke.invoke.apply3($Stthis$Mnform$St.lookupInFormEnvironment((Symbol) component), property, coerce(value, type, property));
    }

    public static Object callComponentMethod(final Object component, final Object method, final Object args, final Object types) throws Throwable {
        ArrayList<Object> call = new ArrayList<>();
        call.add($Stthis$Mnform$St.lookupInFormEnvironment((Symbol) component));
        call.add(method);
        call.addAll(coerceAll(args, types, method));
        // The method's result is returned as is; App Inventor's runtime passes it through
        // sanitize-component-data first.
        return Invoke.invoke.applyN(call.toArray());
    }

    public static Object callYailPrimitive(final Object procedure, final Object args, final Object types, final Object name) throws Throwable {
        return ((Procedure) procedure).applyN(coerceAll(args, types, name).toArray());
    }

    private static ArrayList<Object> coerceAll(final Object args, final Object types, final Object operation) {
        ArrayList<Object> coerced = new ArrayList<>();
        for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar(), operation));
        }
        return coerced;
    }

    /**
     * The value as the type names it (text, number or boolean); a value that is none signals a
     * runtime error that names the operation.
     */
    private static Object coerce(final Object value, final Object type, final Object operation) {
        // Only text, number and boolean are known here; any other type name, such as any or list,
        // signals a runtime error, where App Inventor's runtime coerces those as well.
        switch (type.toString()) {
            case "text":
                return getDisplayRepresentation(value);
            case "number":
                if (value instanceof Number) {
                    return value;
                } else if (value instanceof CharSequence) {
                    String text = value.toString().trim();
                    try {
                        return text.matches("-?\\d+") ? IntNum.make(Long.parseLong(text)) : DFloNum.make(Double.parseDouble(text));
                    } catch (NumberFormatException e) {
                        // not a number: signalled below
                    }
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
        }
        return signalRuntimeError("The operation " + operation + " cannot accept the argument " + getDisplayRepresentation(value),
                "Bad arguments to " + operation);
    }

    /**
     * A value from a component, as the runtime's own: ints as IntNum, floats and doubles as
     * DFloNum.
     */
    public static Object sanitizeComponentData(final Object data) {
        // Java lists pass through unchanged here; App Inventor's runtime turns them into its own
        // YailList.
        if (data instanceof Integer) {
            return IntNum.make((Integer) data);
        } else if (data instanceof Float || data instanceof Double) {
            return DFloNum.make(((Number) data).doubleValue());
        }
        return data;
    }

    public static Object signalRuntimeError(final Object message, final Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    /**
     * The text a user sees for a value: a symbol's name, a number's digits, a text itself.
     */
    public static String getDisplayRepresentation(final Object value) {
        return String.valueOf(value);
    }

    public static void addToCurrentFormEnvironment(final Symbol name, final Object value) {
        $Stthis$Mnform$St.addToFormEnvironment(name, value);
    }

    /**
     * Creates a component at once inside its container, binds it, sets its properties with the
     * init thunk (unless Boolean.FALSE) and initializes it.
     */
    public static Object addComponentWithinRepl(final Object container, final Object type, final Object name, final Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) container));
        addToCurrentFormEnvironment((Symbol) name, component);
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        $Stthis$Mnform$St.callInitialize(component);
        return component;
    }
}
