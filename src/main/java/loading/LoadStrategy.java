/*
 * Declares two loading strategy values, normal and aggressive, with ordinals 0 and 1.
 */
package loading;

public enum LoadStrategy {
    normal,
    aggressive
}
