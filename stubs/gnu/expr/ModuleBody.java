// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A module's frame: the procedures it creates call back into it by selector. A subclass
 * overrides the matchN/applyN methods for its selectors and leaves the others to these.
 */
public abstract class ModuleBody {
    /** The no-match code for a wrong argument count. */
    static final int WRONG_COUNT = -983040;

    public Object apply0(final ModuleMethod method) throws Throwable {
        return applyN(method, new Object[0]);
    }

    public Object apply1(final ModuleMethod method, final Object arg1) throws Throwable {
        return applyN(method, new Object[]{arg1});
    }

    public Object apply2(final ModuleMethod method, final Object arg1, final Object arg2) throws Throwable {
        return applyN(method, new Object[]{arg1, arg2});
    }

    public Object apply4(final ModuleMethod method, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
        return applyN(method, new Object[]{arg1, arg2, arg3, arg4});
    }

    public Object applyN(final ModuleMethod method, final Object[] args) throws Throwable {
        throw new IllegalStateException("no selector " + method.selector + " in " + getClass().getName());
    }

    public int match0(final ModuleMethod method, final CallContext ctx) {
        return matchN(method, new Object[0], ctx);
    }

    public int match1(final ModuleMethod method, final Object arg1, final CallContext ctx) {
        return matchN(method, new Object[]{arg1}, ctx);
    }

    public int match2(final ModuleMethod method, final Object arg1, final Object arg2, final CallContext ctx) {
        return matchN(method, new Object[]{arg1, arg2}, ctx);
    }

    public int match4(final ModuleMethod method, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final CallContext ctx) {
        return matchN(method, new Object[]{arg1, arg2, arg3, arg4}, ctx);
    }

    /**
     * Matches any arguments whose count fits the method's numArgs (min + (max << 12), max -1 for
     * no limit).
     */
    public int matchN(final ModuleMethod method, final Object[] args, final CallContext ctx) {
        int min = method.numArgs & 0xFFF;
        int max = method.numArgs >> 12;
        if (args.length < min || (max >= 0 && args.length > max)) {
            return WRONG_COUNT;
        }
        ctx.proc = method;
        ctx.pc = args.length;
        return 0;
    }

    /**
     * Puts the saved consumer back, then rethrows what the module's run threw, if anything.
     */
    public static void runCleanup(final CallContext ctx, final Throwable thrown, final Consumer saved) {
        ctx.consumer = saved;
        if (thrown != null) {
            ModuleBody.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
