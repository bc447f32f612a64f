// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A procedure of a module: a call is matched by the module's matchN for its selector, then run
 * by the module's applyN.
 */
public class ModuleMethod extends Procedure {
    /** The no-match code for a wrong type in argument 1; argument n gives this plus n - 1. */
    static final int WRONG_TYPE = -786431;
    public final ModuleBody module;
    public final int selector;
    final Object name;
    /** The argument count: min + (max << 12). */
    final int numArgs;

    public ModuleMethod(final ModuleBody module, final int selector, final Object name, final int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    /** A property such as the source location; nothing here reads them, so none is kept. */
    public void setProperty(final String key, final Object value) {
    }

    @Override
    public Object applyN(final Object[] args) throws Throwable {
        CallContext ctx = CallContext.getInstance();
        switch (args.length) {
            case 0:
                check(module.match0(this, ctx), args);
                return module.apply0(this);
            case 1:
                check(module.match1(this, args[0], ctx), args);
                return module.apply1(this, args[0]);
            case 2:
                check(module.match2(this, args[0], args[1], ctx), args);
                return module.apply2(this, args[0], args[1]);
            case 4:
                check(module.match4(this, args[0], args[1], args[2], args[3], ctx), args);
                return module.apply4(this, args[0], args[1], args[2], args[3]);
            default:
                check(module.matchN(this, args, ctx), args);
                return module.applyN(this, args);
        }
    }

    private void check(final int code, final Object[] args) {
        int argument = code - WRONG_TYPE + 1;
        if (code == 0) {
            return;
        } else if (argument >= 1 && argument <= args.length) {
            throw new WrongType(null, String.valueOf(name), argument, args[argument - 1]);
        }
        // A wrong argument count throws IllegalArgumentException here, where Kawa throws its
        // WrongArguments exception.
        throw new IllegalArgumentException("call to '" + name + "' has the wrong number of arguments (" + args.length + ")");
    }
}
