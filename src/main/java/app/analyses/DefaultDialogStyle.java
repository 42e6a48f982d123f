package app.analyses;

import jalvitro.mobile.R;

public final class DefaultDialogStyle extends DialogStyleOption {
    /**
     * Index 0 pairs with AltDialogStyle's 1, keeping indexes distinct.
     */
    public static final DefaultDialogStyle INSTANCE = new DefaultDialogStyle(0, R.string.default_dialog_style_text);

    public DefaultDialogStyle(int index, int styleRes) {
        super(index, styleRes);
    }
}
