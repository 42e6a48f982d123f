/*
 * Formats a dp float as text: 16f gives 16.0.dp, and NaN gives Dp.Unspecified.
 */
package units;

public abstract class Dp implements Comparable {
    public static String toDpString(float value) {
        if (java.lang.Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }
}
