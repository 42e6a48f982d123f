/*
 * Immutable value model for a medium color swatch cell. It has the same two fields and the same
 * equality and hash rules as the big variant, and differs only in its layout id and printed name;
 * it also binds through variable 53.
 */
package app.developer;

import binding.BindableItem;

import app.menu.delegate.ExceptionsKt;

public final class FoundationColorMediumCellModel implements BindableItem {
    public final int textColorResId;
    public final int backgroundColorResId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundationColorMediumCellModel)) {
            return false;
        }
        FoundationColorMediumCellModel foundationColorMediumCellModel = (FoundationColorMediumCellModel) obj;
        // The text color is checked before the background color, and either mismatch returns
        // false.
        if (this.textColorResId != foundationColorMediumCellModel.textColorResId) {
            return false;
        }
        return this.backgroundColorResId == foundationColorMediumCellModel.backgroundColorResId;
    }

    @Override
    public int hashCode() {
        // For example, text 7 and background 2 hash to 7*31+2 = 219, while swapping them gives
        // 2*31+7 = 69, so the order of the fields matters.
        return (Integer.hashCode(this.textColorResId) * 31) + Integer.hashCode(this.backgroundColorResId);
    }

    @Override
    public String toString() {
        // The output starts with "FoundationColorMediumCell(" rather than the class name.
        return ExceptionsKt.concat(new StringBuilder("FoundationColorMediumCell(textColorResId=").append(this.textColorResId)
                .append(", backgroundColorResId="), this.backgroundColorResId, ")");
    }

    @Override // binding.BindableItem
    public Integer bindingVariableId() {
        return 53;
    }

    @Override // binding.BindableItem
    public int layoutId() {
        return 2131558832;
    }

    @Override // binding.BindableItem
    public boolean requireExecutePendingBindings() {
        return false;
    }

    public FoundationColorMediumCellModel(int textColorResId, int backgroundColorResId) {
        this.textColorResId = textColorResId;
        this.backgroundColorResId = backgroundColorResId;
    }

    @Override // binding.BindableItem
    public Long getModelId() {
        return null;
    }
}
