/*
 * Immutable value model for a small color swatch cell that adds a visibleOpacity flag to the text
 * and background color resources. All three fields take part in equality, hashing and the printed
 * form, and the item binds through variable 53 to its own layout.
 */
package app.developer;

import binding.BindableItem;

import app.menu.delegate.ExceptionsKt;

import app.hash.HashCombiner;

public final class FoundationColorSmallCellModel implements BindableItem {
    public final int textColorResId;
    public final int backgroundColorResId;
    /**
     * This flag is the third field compared in equals, so two cells with the same colors but
     * different flags are not equal.
     */
    public final boolean visibleOpacity;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundationColorSmallCellModel)) {
            return false;
        }
        FoundationColorSmallCellModel foundationColorSmallCellModel = (FoundationColorSmallCellModel) obj;
        if (this.textColorResId != foundationColorSmallCellModel.textColorResId) {
            return false;
        }
        if (this.backgroundColorResId != foundationColorSmallCellModel.backgroundColorResId) {
            return false;
        }
        return this.visibleOpacity == foundationColorSmallCellModel.visibleOpacity;
    }

    @Override
    public int hashCode() {
        // The text color is multiplied by 31 first, and HashCombiner then combines the background
        // color with that partial hash and the factor 31.
        int hash = Integer.hashCode(this.textColorResId) * 31;
        int combined = HashCombiner.combine(this.backgroundColorResId, hash, 31);
        // Boolean.hashCode adds 1231 for true and 1237 for false, so cells that differ only in the
        // flag get different hashes.
        return Boolean.hashCode(this.visibleOpacity) + combined;
    }

    @Override
    public String toString() {
        return ExceptionsKt.concat(new StringBuilder("FoundationColorSmallCell(textColorResId=").append(this.textColorResId)
                .append(", backgroundColorResId=").append(this.backgroundColorResId).append(", visibleOpacity="), this.visibleOpacity, ")");
    }

    @Override // binding.BindableItem
    public Integer bindingVariableId() {
        return 53;
    }

    @Override // binding.BindableItem
    public int layoutId() {
        return 2131558833;
    }

    @Override // binding.BindableItem
    public boolean requireExecutePendingBindings() {
        return false;
    }

    public FoundationColorSmallCellModel(int textColorResId, int backgroundColorResId, boolean visibleOpacity) {
        this.textColorResId = textColorResId;
        this.backgroundColorResId = backgroundColorResId;
        this.visibleOpacity = visibleOpacity;
    }

    @Override // binding.BindableItem
    public Long getModelId() {
        return null;
    }
}
