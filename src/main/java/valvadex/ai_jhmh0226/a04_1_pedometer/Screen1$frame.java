/*
 * Routes calls on Kawa ModuleMethod objects to the Screen1 instance held in $main, choosing the
 * target by each method's selector number. Each arity has a pair of methods. The matchN method
 * checks the arguments, stores them and the procedure in the CallContext, and returns 0 on success
 * or a nonzero code. The applyN method casts the arguments and calls the Screen1 method. The
 * selector numbers are the ones Screen1's constructor gives each ModuleMethod, so a number must
 * change in both places together, and selectors not listed fall through to ModuleBody.
 */
package valvadex.ai_jhmh0226.a04_1_pedometer;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody {
    /**
     * Back-reference to the screen. Screen1's constructor assigns it right after creating this
     * frame, and every apply branch dereferences it, so no call may reach the frame before that
     * assignment.
     */
    Screen1 $main;

    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object o) throws Throwable {
        // Selectors here are the one-argument form helpers. Selector 5 appears in both apply1 and
        // apply2 because lookup-in-form-environment has an optional default: the one-argument call
        // goes to the overload that defaults to Boolean.FALSE.
        switch (moduleMethod.selector) {
            case 1:
                return this.$main.getSimpleName(o);
            case 2: {
                Bundle bundle;
                try {
                    // A failed cast is rethrown as WrongType carrying the Scheme-level procedure
                    // name and the 1-based argument position, so the error names the called
                    // procedure rather than being a bare ClassCastException.
                    bundle = (Bundle) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, o);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 3:
                this.$main.androidLogForm(o);
                return Values.empty;
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, o);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, o);
                }
                // The Java boolean is boxed to the shared Boolean constants because apply1 returns
                // Object and callers in Screen1 test results against Boolean.FALSE by identity.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 12:
                this.$main.addToFormDoAfterCreation(o);
                return Values.empty;
            case 13:
                this.$main.sendError(o);
                return Values.empty;
            case 14:
                this.$main.processException(o);
                return Values.empty;
            default:
                // Any other selector is left to ModuleBody.
                return super.apply1(moduleMethod, o);
        }
    }

    @Override
    public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
        // Starts at a nonzero no-match code and is set to 0 only in branches that accept the
        // argument; the default branch takes the superclass's answer instead.
        int match0 = -786431;
        switch (moduleMethod.selector) {
            default:
                match0 = super.match1(moduleMethod, o, callContext);
                break;
            case 1:
            case 3:
            case 12:
            case 13:
                // Stores the argument and procedure and sets pc to the argument count, 1, so the
                // CallContext later runs apply1 with value1.
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                match0 = 0;
                break;
            case 2:
                if (!(o instanceof Screen1)) {
                    break;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                match0 = 0;
                break;
            case 5:
            case 7:
                // Selectors 5 and 7 accept only a Symbol, the type apply1 casts to, so a wrong
                // argument is rejected at match time and match0 keeps its no-match value.
                if (o instanceof Symbol) {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    match0 = 0;
                    break;
                }
                break;
            case 14:
                if (!(o instanceof Screen1)) {
                    break;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                match0 = 0;
                break;
        }
        return match0;
    }

    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) throws Throwable {
        // Selector 36 is the Pedometer WalkStep handler, which takes the two values the event
        // delivers; selectors 9, 11 and 17 pass both values on uncast.
        switch (moduleMethod.selector) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, o);
                }
                this.$main.addToFormEnvironment(symbol, o2);
                return Values.empty;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, o);
                }
                return this.$main.lookupInFormEnvironment(symbol, o2);
            }
            case 8: {
                Symbol symbol;
                try {
                    symbol = (Symbol) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, o);
                }
                this.$main.addToGlobalVarEnvironment(symbol, o2);
                return Values.empty;
            }
            case 9:
                this.$main.addToEvents(o, o2);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(o, o2);
                return Values.empty;
            case 17:
                return this.$main.lookupHandler(o, o2);
            case 36:
                return this.$main.Pedometer1$WalkStep(o, o2);
            default:
                return super.apply2(moduleMethod, o, o2);
        }
    }

    @Override
    public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
        // Unlike match1, this starts at 0, meaning a match. The unchecked selectors 9, 11, 17 and
        // 36 therefore accept any pair of values, and only the Symbol checks below set a no-match
        // code.
        int match0 = 0;
        switch (moduleMethod.selector) {
            default:
                match0 = super.match2(moduleMethod, o, o2, callContext);
                break;
            case 9:
            case 17:
            case 36:
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            // Selectors 4, 8 and 5 need a Symbol first because apply2 casts it for the form or
            // global environment; the second argument may be any value.
            case 4:
                if (!(o instanceof Symbol)) {
                    match0 = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 8:
                if (!(o instanceof Symbol)) {
                    match0 = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 5:
                if (!(o instanceof Symbol)) {
                    match0 = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            case 11:
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
        }
        return match0;
    }

    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
        switch (moduleMethod.selector) {
            case 10:
                // addToComponents takes its four values uncast, since it only stores them in a
                // list for $define to read later.
                this.$main.addToComponents(o, o2, o3, o4);
                return Values.empty;
            case 15: {
                Component component;
                try {
                    component = (Component) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, o);
                }
                String componentName;
                try {
                    componentName = (String) o2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, o2);
                }
                String eventName;
                try {
                    eventName = (String) o3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, o3);
                }
                Object[] args;
                try {
                    // The array is passed on as the event's argument list; dispatchEvent turns it
                    // into a Scheme list before applying the handler.
                    args = (Object[]) o4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, o4);
                }
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                Component component;
                try {
                    component = (Component) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, o);
                }
                String eventName;
                try {
                    eventName = (String) o2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, o2);
                }
                // Follows Scheme truthiness: every value except Boolean.FALSE, including null or
                // 0, becomes true. For example, o3 = Boolean.TRUE or an IntNum both give
                // notAlreadyHandled = true.
                boolean notAlreadyHandled = o3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[]) o4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, o4);
                }
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            default:
                return super.apply4(moduleMethod, o, o2, o3, o4);
        }
    }

    @Override
    public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
        // Starts at the no-match code for a bad first argument. For selectors 15 and 16, each
        // later failed check replaces it with a code one higher per position; for example, a bad
        // third argument gives -786429, so the result tells which argument failed.
        int match0 = -786431;
        switch (moduleMethod.selector) {
            default:
                match0 = super.match4(moduleMethod, o, o2, o3, o4, callContext);
                break;
            case 10:
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                match0 = 0;
                break;
            case 15:
                if (!(o instanceof Screen1)) {
                    break;
                }
                callContext.value1 = o;
                if (!(o2 instanceof Component)) {
                    match0 = -786430;
                    break;
                }
                callContext.value2 = o2;
                if (!(o3 instanceof String)) {
                    match0 = -786429;
                    break;
                }
                callContext.value3 = o3;
                if (!(o4 instanceof String)) {
                    match0 = -786428;
                    break;
                }
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                match0 = 0;
                break;
            case 16:
                if (!(o instanceof Screen1)) {
                    break;
                }
                callContext.value1 = o;
                if (!(o2 instanceof Component)) {
                    match0 = -786430;
                    break;
                }
                callContext.value2 = o2;
                if (!(o3 instanceof String)) {
                    match0 = -786429;
                    break;
                }
                callContext.value3 = o3;
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                match0 = 0;
                break;
        }
        return match0;
    }

    /**
     * Zero-argument procedures. Selector 18 yields null for the *the-null-value* global and 19
     * runs $define. Selector 20 applies the screen properties. Selectors 22 to 34, except 32, set
     * component properties. Selectors 21, 32 and 35 are the Initialize and Click handlers.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 18:
                return Screen1.nullValue();
            case 19:
                this.$main.$define();
                return Values.empty;
            case 20:
                return Screen1.setupScreen();
            case 21:
                return this.$main.Screen1$Initialize();
            case 22:
                return Screen1.image1Picture();
            case 23:
                return Screen1.image1PictureInit();
            case 24:
                return Screen1.lblWalkText();
            case 25:
                return Screen1.lblWalkTextInit();
            case 26:
                return Screen1.lblDistText();
            case 27:
                return Screen1.lblDistTextInit();
            case 28:
                return Screen1.lblCalText();
            case 29:
                return Screen1.lblCalTextInit();
            case 30:
                return Screen1.btnResetProps();
            case 31:
                return Screen1.btnResetPropsInit();
            case 32:
                return this.$main.btnRESET$Click();
            case 33:
                return Screen1.btnQuitProps();
            case 34:
                return Screen1.btnQuitPropsInit();
            case 35:
                return this.$main.btnQuit$Click();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        // Starts at 0, and every listed selector matches with pc = 0 since there are no arguments
        // to store; only unknown selectors consult the superclass.
        int match0 = 0;
        switch (moduleMethod.selector) {
            default:
                match0 = super.match0(moduleMethod, callContext);
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
        }
        return match0;
    }
}
