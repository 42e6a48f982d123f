package app.analyses;

import jalvitro.mobile.R;

public final class AltDialogStyle extends DialogStyleOption {
    /**
     * Index 1 pairs with DefaultDialogStyle's 0, keeping indexes distinct.
     */
    public static final AltDialogStyle INSTANCE = new AltDialogStyle(1, R.string.alt_dialog_style_text);

    public AltDialogStyle(int index, int styleRes) {
        super(index, styleRes);
    }
}
