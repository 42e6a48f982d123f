/*
 * Supplies the first dialog style option, index 0, as one shared instance.
 */
package app.analyses;

public final class DefaultDialogStyle extends DialogStyleOption {
    public static final DefaultDialogStyle INSTANCE = new DefaultDialogStyle(0, 2132019180);

    public DefaultDialogStyle(int index, int styleRes) {
        super(index, styleRes);
    }
}
