/*
 * Shares one public array of eight int constants, kept in this order.
 */
package app.layout;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
}
