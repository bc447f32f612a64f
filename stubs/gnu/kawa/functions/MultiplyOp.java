// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.kawa.functions;

import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.mapping.Procedure;

/**
 * The product of its numbers: exact when all of them are exact.
 */
public class MultiplyOp extends Procedure {
    public static final MultiplyOp $St = new MultiplyOp();

    @Override
    public Object applyN(final Object[] args) {
        long exact = 1;
        double inexact = 1;
        boolean allExact = true;
        for (Object arg : args) {
            allExact &= arg instanceof IntNum;
            // Wraps past 64 bits here, unlike Kawa's IntNum, which grows without limit.
            exact *= ((Number) arg).longValue();
            inexact *= ((Number) arg).doubleValue();
        }
        return allExact ? IntNum.make(exact) : DFloNum.make(inexact);
    }
}
