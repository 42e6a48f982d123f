package app.analyses;

import jalvitro.mobile.R;

public final class DarkThemeStyle extends ThemeStyleOption {

    /**
     * Index 0 pairs with LightThemeStyle's 1, so the two indexes stay distinct.
     */
    public static final DarkThemeStyle INSTANCE = new DarkThemeStyle(0, R.string.dark_theme_style_text);

    public DarkThemeStyle(int index, int styleRes) {
        super(index, styleRes);
    }
}
