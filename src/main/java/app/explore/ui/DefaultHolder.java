/*
 * Holds one shared DefaultHolder instance, created when the class loads.
 */
package app.explore.ui;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE;

    static {
        INSTANCE = new DefaultHolder();
    }
}
