/*
 * Supplies the theme style option at index 1 as one shared instance.
 */
package app.analyses;

public final class LightThemeStyle extends ThemeStyleOption {

    public static final LightThemeStyle INSTANCE = new LightThemeStyle(1, 2132017273);

    public LightThemeStyle(int index, int styleRes) {
        super(index, styleRes);
    }
}
