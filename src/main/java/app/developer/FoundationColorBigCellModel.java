/*
 * Immutable value model for a large color swatch cell that pairs a text color resource with a
 * background color resource and binds through variable 53 to its own layout. Two instances holding
 * the same pair are equal and have the same hash.
 */
package app.developer;

import binding.BindableItem;

import app.menu.delegate.ExceptionsKt;

public final class FoundationColorBigCellModel implements BindableItem {
    public final int textColorResId;
    public final int backgroundColorResId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundationColorBigCellModel)) {
            return false;
        }
        FoundationColorBigCellModel foundationColorBigCellModel = (FoundationColorBigCellModel) obj;
        // The fields are compared one at a time, and the first mismatch returns false.
        if (this.textColorResId != foundationColorBigCellModel.textColorResId) {
            return false;
        }
        return this.backgroundColorResId == foundationColorBigCellModel.backgroundColorResId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so text 3 and background 5 give 3*31+5 = 98.
        return (Integer.hashCode(this.textColorResId) * 31) + Integer.hashCode(this.backgroundColorResId);
    }

    @Override
    public String toString() {
        // The printed label starts with "FoundationColorBigCell(", without the Model suffix of the
        // class name.
        return ExceptionsKt.concat(new StringBuilder("FoundationColorBigCell(textColorResId=").append(this.textColorResId)
                .append(", backgroundColorResId="), this.backgroundColorResId, ")");
    }

    @Override // binding.BindableItem
    public Integer bindingVariableId() {
        return 53;
    }

    @Override // binding.BindableItem
    public int layoutId() {
        return 2131558831;
    }

    @Override // binding.BindableItem
    public boolean requireExecutePendingBindings() {
        return false;
    }

    public FoundationColorBigCellModel(int textColorResId, int backgroundColorResId) {
        this.textColorResId = textColorResId;
        this.backgroundColorResId = backgroundColorResId;
    }

    @Override // binding.BindableItem
    public Long getModelId() {
        return null;
    }
}
