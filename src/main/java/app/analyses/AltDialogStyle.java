/*
 * Supplies the second dialog style option, index 1, as one shared instance.
 */
package app.analyses;

public final class AltDialogStyle extends DialogStyleOption {
    public static final AltDialogStyle INSTANCE = new AltDialogStyle(1, 2132019183);

    public AltDialogStyle(int index, int styleRes) {
        super(index, styleRes);
    }
}
