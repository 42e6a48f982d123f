package app.ui.actions;

/**
 * Maps ItemType ordinals to switch branches. Unset slots stay 0, which selects the default branch.
 */
public abstract class OpenTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$actions$ItemType;

    static {
        int[] iArr = new int[ItemType.values().length];
        // NoSuchFieldError is ignored, so a missing constant leaves its slot at 0.
        try {
            // NAVIGATION takes the first slot and maps to branch 1
            ItemType navigation = ItemType.NAVIGATION;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$actions$ItemType = iArr;
    }
}
