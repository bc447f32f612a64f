// Stand-in for the Scheme runtime (Kawa): only what the app calls.
package gnu.kawa.functions;

public class Format {
    /**
     * args[0] is the format; each ~A in it takes the display form of the next argument.
     */
    public static String formatToString(final int column, final Object[] args) {
        // Only ~A is handled and the column is ignored; Kawa's format knows many directives.
        String[] pieces = args[0].toString().split("~A", -1);
        StringBuilder text = new StringBuilder(pieces[0]);
        for (int i = 1; i < pieces.length; i++) {
            text.append(args[i]).append(pieces[i]);
        }
        return text.toString();
    }
}
