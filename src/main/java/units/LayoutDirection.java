/*
 * The two text layout directions, left to right and right to left.
 */
package units;

public enum LayoutDirection {
    Ltr,
    Rtl
}
