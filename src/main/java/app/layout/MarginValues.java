/*
 * Immutable value of four int margins with value equality, hashing and a readable toString.
 */
package app.layout;

import app.hash.HashCombiner;

public final class MarginValues {

    public final int start;

    public final int end;

    public final int top;

    public final int bottom;

    /**
     * The only constructor sets all four to 0, so every instance holds zeros and equals every
     * other.
     */
    public MarginValues() {
        this.start = 0;
        this.top = 0;
        this.end = 0;
        this.bottom = 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarginValues)) {
            return false;
        }
        MarginValues marginValues = (MarginValues) other;
        return this.start == marginValues.start && this.top == marginValues.top && this.end == marginValues.end && this.bottom == marginValues.bottom;
    }

    public final int hashCode() {
        // Folds start, top and end in that order with multiplier 31 through HashCombiner, then
        // adds bottom's hash, so equal margins give equal hashes.
        int combined = HashCombiner.combine(this.end, HashCombiner.combine(this.top, Integer.hashCode(this.start) * 31, 31), 31);
        return Integer.hashCode(this.bottom) + combined;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MarginValues(start=");
        sb.append(this.start);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", bottom=");
        // Fields print as start, top, end, bottom, e.g. MarginValues(start=0, top=0, end=0,
        // bottom=0).
        return sb.append(this.bottom).append(")").toString();
    }
}
