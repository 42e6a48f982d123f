/*
 * Immutable list item for a blank spacer of a given padding, with value equality and hashing over
 * padding and visibleLine.
 */
package app.my.card;

import binding.BindableItem;

public final class EmptyPaddingCard implements BindableItem {
    public final float padding;
    public final boolean visibleLine;

    public EmptyPaddingCard(float padding) {
        this.padding = padding;
        // This constructor always sets visibleLine to false, so instances built through it differ
        // only by padding.
        this.visibleLine = false;
    }

    @Override
    public final Integer bindingVariableId() {
        return 53;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyPaddingCard)) {
            return false;
        }
        EmptyPaddingCard emptyPaddingCard = (EmptyPaddingCard) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.padding, emptyPaddingCard.padding) != 0 || this.visibleLine != emptyPaddingCard.visibleLine) {
            return false;
        }
        return true;
    }

    @Override
    public final Long getModelId() {
        // No stable model id; every instance returns null.
        return null;
    }

    @Override
    public final int hashCode() {
        // Standard combine, 31 * hash(padding) + hash(visibleLine); with visibleLine false the
        // second term is Boolean.hashCode(false) = 1237.
        int iHashCode = Float.hashCode(this.padding) * 31;
        return Boolean.hashCode(this.visibleLine) + iHashCode;
    }

    @Override
    public final int layoutId() {
        return 2131558703;
    }

    @Override
    public final boolean requireExecutePendingBindings() {
        return false;
    }

    @Override
    public final String toString() {
        return "EmptyPaddingCard(padding=" + this.padding + ", visibleLine=" + this.visibleLine + ")";
    }
}
