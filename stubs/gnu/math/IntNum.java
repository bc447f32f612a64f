// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.math;

/**
 * An exact integer, here of at most 64 bits.
 */
public class IntNum extends Number {
    private final long value;

    private IntNum(final long value) {
        this.value = value;
    }

    public static IntNum make(final long value) {
        return new IntNum(value);
    }

    /**
     * words holds the number in two's complement, least significant word first.
     */
    public static IntNum make(final int[] words) {
        // Words beyond the low two are shifted out here, unlike Kawa's IntNum, which keeps a
        // number of any size.
        long value = words[words.length - 1];
        for (int i = words.length - 1; --i >= 0; ) {
            value = (value << 32) | (words[i] & 0xFFFFFFFFL);
        }
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
