/*
 * Supplies the theme style option at index 0 as one shared instance.
 */
package app.analyses;

public final class DarkThemeStyle extends ThemeStyleOption {

    public static final DarkThemeStyle INSTANCE = new DarkThemeStyle(0, 2132017274);

    public DarkThemeStyle(int index, int styleRes) {
        super(index, styleRes);
    }
}
